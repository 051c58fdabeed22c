/*
 * Hosts one feed item as a set of optional areas that are inflated from ViewStubs only when first
 * requested. stubs maps each area class to its ViewStub until inflation; after that, the area is
 * kept in areas under the same class. The position, feed data and click listener are stored here.
 * They are pushed both to areas that already exist and to any area inflated later. Binding follows
 * a fixed order: reset clears each area's used flag and recycles it, the caller fetches and fills
 * the areas it needs, and updateVisibility hides every area whose used flag is still false.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.ui.global.widget.CustomLinearLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 首页feed展示View
 */
public class FeedView extends FrameLayout {
    private CustomLinearLayout contentLayout;
	/**
	 * Pending stubs, keyed by area class. An entry is removed once inflated, because a ViewStub
	 * can only be inflated once.
	 */
	private HashMap stubs;
	/**
	 * Inflated areas, keyed by class. Lookup, creation and the setters are synchronized on this
	 * view.
	 */
	private ConcurrentHashMap areas;
	private int feedPosition; // feed所在list位置
	private BusinessFeedData feedData;
	private OnFeedElementClickListener elementClickListener;

	public FeedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		stubs = new HashMap();
		areas = new ConcurrentHashMap();
        initView(context);
	}

	public FeedView(Context context) {
		super(context);
		stubs = new HashMap();
		areas = new ConcurrentHashMap();
		initView(context);
	}

	private void initView(Context context) {
	    //关闭 drawingCache的生成
	    setDrawingCacheEnabled(false);
	    
		LayoutInflater.from(context).inflate(R.layout.item_feed_view, this);
		
		contentLayout = (CustomLinearLayout) findViewById(R.id.feed_item_layout);
		contentLayout.setEnableDisptchSetPress(false);
		
		// 5dp converted to pixels: at a density of 2.0 this is 10 px on each side.
		int padding = (int) (5.0F * context.getResources()
                .getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
		
		ViewStub titleAreaStub = (ViewStub) findViewById(R.id.feed_title_area_stub);
		ViewStub contentAreaStub = (ViewStub) findViewById(R.id.feed_content_area_stub);
		ViewStub operationAreaStub = (ViewStub) findViewById(R.id.feed_operation_area_stub);
		ViewStub commentAreaStub = (ViewStub) findViewById(R.id.feed_comment_area_stub);
		ViewStub groupAreaStub = (ViewStub) findViewById(R.id.feed_chat_group_area_stub);
		
		stubs.put(FeedTitle.class, titleAreaStub);
		stubs.put(FeedContent.class, contentAreaStub);
		stubs.put(FeedOperation.class, operationAreaStub);
		stubs.put(FeedComment.class, commentAreaStub);
		stubs.put(FeedChatGroup.class, groupAreaStub);
	}

	/**
	 * 回收FeedView
	 */
	public void reset() {
		// Areas stay attached. Only their used flag is cleared and their state recycled, so a view
		// reused for another feed does not show old areas.
		Iterator iter = areas.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			FeedArea area = (FeedArea) entry.getValue();
			if (area != null) {
				area.setUsed(false);
				area.recycle();
			}
		}
		
		// Undoes hide, so a view hidden for a null feed is shown again on the next bind.
		setVisibility(VISIBLE);
		contentLayout.setVisibility(VISIBLE);
	}
	
	/**
	 * 更新显示
	 */
	public void updateVisibility() {
		Iterator iter = areas.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			FeedArea area = (FeedArea) entry.getValue();
			if (area != null) {
			    if (!area.isUsed()) {
                    area.setVisibility(GONE);
                }else {
                    area.setVisibility(VISIBLE);
                }
			}
		}
	}
	
	/**
	 * 获取改FeedView的某个区域视图
	 * @return 没有则返回null
	 */
	public synchronized FeedArea getArea(Class clazz) {
		return (FeedArea) areas.get(clazz);
	}
	
	/**
	 * 获取FeedView的区域视图,没有则创建
	 */
	public synchronized FeedArea getOrCreateArea(Class clazz) {
		// Only the five classes registered in initView have stubs. A class that was never
		// registered has no stub to inflate.
		FeedArea area = (FeedArea) areas.get(clazz);
		if (area == null) {
			ViewStub stub = (ViewStub) stubs.get(clazz);
			area = inflateArea(stub);
			stubs.remove(clazz);
			areas.put(clazz, area);
		}
		return area;
	}

	/**
	 * 真正创建里面的视图
	 */
	private FeedArea inflateArea(ViewStub stub) {
		// The new area gets the current position, data and listener, so it matches the areas
		// created earlier.
		FeedArea area = (FeedArea) stub.inflate();
		area.setFeedPosition(feedPosition);
		area.setFeedData(feedData);
		area.setOnFeedElementClickListener(elementClickListener);
		return area;
	}
	
	public synchronized void setFeedPosition(int feedPosition) {
		this.feedPosition = feedPosition;
		// Also pushes the new position to areas already inflated; areas inflated later receive it
		// in inflateArea.
		Iterator iter = areas.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			FeedArea area = (FeedArea) entry.getValue();
			if (area != null) {
				area.setFeedPosition(feedPosition);
			}
		}
	}

	public synchronized void setFeedData(BusinessFeedData feedData) {
		this.feedData = feedData;
		// Replaces the data on every inflated area, so each one refers to the same feed as this
		// view.
		Iterator iter = areas.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			FeedArea area = (FeedArea) entry.getValue();
			if (area != null) {
				area.setFeedData(feedData);
			}
		}
		
	}

	public synchronized void setOnFeedElementClickListener(OnFeedElementClickListener clickListener) {
		this.elementClickListener = clickListener;
		Iterator iter = areas.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			FeedArea area = (FeedArea) entry.getValue();
			if (area != null) {
				area.setOnFeedElementClickListener(clickListener);
			}
		}
	}
	
	/**
	 * 隐藏所有view的显示
	 */
	public synchronized void hide() {
	    // Collapses the whole item; reset makes it visible again.
	    contentLayout.setVisibility(GONE);
		setVisibility(GONE);
	}
	
	
	/**FeedView的元素*/
	public static enum FeedElement{
		/**用户头像*/
		USER_AVATAR,
		/**用户昵称*/
		USER_NICKNAME,
		/**朋友昵称*/
		FRIEND_NICKNAME,
		
		/**赞按钮*/
		PRAISE_BUTTON,
		/**添加评论*/
		COMMENT_BUTTON,
		/**更多操作*/
		MORE_OPERATION,
		/**1条左缩略图*/
		LEFT_THUMB,
		/**圈子*/
		CHAT_GROUP,
		/**一条评论*/
		COMMENT_ITEM,
		/**一条回复*/
		REPLY_ITEM,
		/**头图*/
		PHOTO,
		/**视频*/
		VIDEO,
		/**来源信息*/
		SOURCE_INFO,
		
		/**动态转发内容*/
		PROFILE_CONTENT,
		/**动态转发*/
		PROFILE_FORWARD_CONTENT;
	}


	/**
	 * feed元素的点击事件
	 *
	 */
	public interface OnFeedElementClickListener {
		/**
		 * The obj argument depends on the element. The operation buttons send feedData, the avatar
		 * sends the uid and the nickname sends the cell's data.
		 */
		public void onFeedElementClick(View elementView, FeedElement viewType,
				Object obj);
	}
	
}
