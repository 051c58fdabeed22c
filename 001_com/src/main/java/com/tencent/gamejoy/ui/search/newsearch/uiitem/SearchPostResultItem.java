/*
 * Shows one post in the search results, with its title, summary, source board and author. Tapping
 * the row opens the post's pageUrl in a web view activity. bindData writes the PostInfo into the
 * views and onto the root view's tag, and keeps the keyword, position and activity for the report
 * that onClick sends after starting the page.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import TelreZo.PostInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

public class SearchPostResultItem extends LinearLayout implements View.OnClickListener {
	
	/**rootView*/
	public View rootView;
	/**攻略标题*/
	public TextView postName;
	/**攻略内容*/
	public TextView postContent;
	/**圈子名称*/
	public TextView postGroup;
	/**用户名称*/
	public TextView postUser;
	/** 底部分割线*/
    public View dividerLine;
    
    /**
     * Only onClick reads these, for its report; bindData replaces them on every non-null bind.
     */
    private TActivity activity = null;
    private String   keyword  = "";
    private int      position = 0;
	
	public SearchPostResultItem(final Context context) {
        super(context);
        initViews(context);
    }
	
	public SearchPostResultItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
	
	/**
	 * rootView is this item, since inflate attaches the layout to it and returns that root, so the
	 * listener covers the whole row.
	 */
	private void initViews(final Context context) {
        // 获取控件
        rootView = LayoutInflater.from(context).inflate(R.layout.item_searchresult_post, this);
        
        postName = (TextView)findViewById(R.id.post_name);
        postContent = (TextView)findViewById(R.id.post_content);
        postGroup = (TextView)findViewById(R.id.post_group);
        postUser = (TextView)findViewById(R.id.post_user);
        dividerLine = findViewById(R.id.divider_line);
        
        // 添加view点击的监听
		rootView.setOnClickListener(this);
    }
	
	/**
	 * A null post returns before anything is stored, so a reused row keeps its earlier content and
	 * report values.
	 */
	public void bindData(final PostInfo info, boolean isLastData, String keyword, int position, TActivity activity) {
        if (info == null) {
        	return;
        }
        
        this.keyword  = keyword;
        this.position = position;
        this.activity = activity;

        // 保存信息到view tag中，点击时使用
    	rootView.setTag(info);
    	
    	postName.setText(info.title);
    	
    	postContent.setText(info.brief);
    	
    	// The board name gets a prefix; a null boardName would show as the text "null" after it.
    	postGroup.setText("来自" + info.boardName);
    	
    	postUser.setText(info.authorName);
        
        // 列表最后一项的时候，隐藏分隔线
        if (isLastData) {
        	dividerLine.setVisibility(View.GONE);
        } else {
        	dividerLine.setVisibility(View.VISIBLE);
        }
    }
	
	@Override
	public void onClick(View v) {
		if (v == rootView) {
			PostInfo info = (PostInfo)v.getTag();
			if (info != null) {
				SubWebViewActivity.start(DLApp.getAppContext(), info.pageUrl);
				
				// 发送上报
				MainLogicCtrl.statics.reportActivityEventCode(activity, position, "", new String[]{keyword});
			}
		}
	}

}
