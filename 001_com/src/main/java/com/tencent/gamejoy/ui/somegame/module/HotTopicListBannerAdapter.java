/*
 * Adapter showing one row that holds up to two hot-topic entries side by side, each with an image,
 * a title wrapped in '#' and a join count. getCount yields that row whenever data exists. getView
 * fills both slots from the first two BannerInfo items, or fills the first slot and hides the
 * second when there is only one. Each item container is tagged with its BannerInfo, so onClick
 * forwards it to the listener with action 4; items past the second are never shown.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

/** 
 * @ClassName: HotTopicListBannerAdapter
 * @Description: 热门话题列表 Adapter
 */
public class HotTopicListBannerAdapter extends SafeAdapter<BannerInfo> implements View.OnClickListener  {
    
    private OnShowcaseElementClickListener listener;
    
    public HotTopicListBannerAdapter(OnShowcaseElementClickListener listener) {
        this.listener = listener;
    }
    
	@Override
	public int getCount() {
		// One row for any non-empty list, because that single row carries both entries.
		return getDatas() != null && getDatas().size() > 0 ? 1 : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    if(convertView == null){
	        convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.hot_topic_list_item
                    , null);
	    }
	    
	    GameJoyAsyncMarkImageView firstImageView = (GameJoyAsyncMarkImageView) convertView
	            .findViewById(R.id.hottopic_first_imageview);
	    GameJoyAsyncMarkImageView secondImageView = (GameJoyAsyncMarkImageView) convertView
	            .findViewById(R.id.hottopic_second_imageview);
	    ViewGroup firstItemView=(ViewGroup) convertView.findViewById(R.id.hot_topic_first_item);
	    ViewGroup secondItemVier=(ViewGroup) convertView.findViewById(R.id.hot_topic_second_item);
	    
	    TextView firstTopicTitle_UP = (TextView) convertView.findViewById(R.id.hottopic_first_textview_up);
	    TextView firstTopicjoinNum_DOWN = (TextView) convertView.findViewById(R.id.hottopic_first_textview_down);
	    TextView SecondTopicTitle_UP = (TextView) convertView.findViewById(R.id.hottopic_second_textview_up);
	    TextView SecondTopicJoinNum_DOWN = (TextView) convertView.findViewById(R.id.hottopic_second_textview_down);
	    
	    // A null item hides the whole row.
	    if(getItem(position) != null) {
	    	if(getDatas() != null && getDatas().size() > 0) {
	    		convertView.setVisibility(View.VISIBLE);
	    	} else {
	    		convertView.setVisibility(View.GONE);
	    		return convertView;
	    	}
	    	// Two or more items fill both slots from indexes 0 and 1; any further items are
	    	// ignored.
	    	if(getDatas().size() > 1) {
	    		// The check is false only when the first element is null, and in that case nothing
	    		// in the row is rebound.
	    		if(getDatas().get(0) instanceof BannerInfo) {
		    		firstImageView.setAsyncImageUrl(getDatas().get(0).sPicUrl);
		    		secondImageView.setAsyncImageUrl(getDatas().get(1).sPicUrl);
		    		// Titles come from sTitle with '#' on both sides, e.g. "Foo" is shown as
		    		// "#Foo#".
		    		firstTopicTitle_UP.setText("#" + getDatas().get(0).sTitle + "#");
		    		firstTopicjoinNum_DOWN.setText( getDatas().get(0).topicjoinNum);
		    		SecondTopicTitle_UP.setText("#" + getDatas().get(1).sTitle + "#");
		    		SecondTopicJoinNum_DOWN.setText( getDatas().get(1).topicjoinNum);
		    		// Tags and listeners sit on the item containers rather than the images, so a
		    		// tap anywhere in an item reports that item's BannerInfo.
		    		firstItemView.setTag(getDatas().get(0));
		    		secondItemVier.setTag(getDatas().get(1));
		    		firstItemView.setOnClickListener(this);
		    		secondItemVier.setOnClickListener(this);
		    		// 复用的视图可能在单条数据时隐藏了第二项
		    		firstItemView.setVisibility(View.VISIBLE);
		    		secondItemVier.setVisibility(View.VISIBLE);
	    		} 
	    	} else {
	    		// Exactly one item: only the first slot is bound, and the second container is
	    		// hidden below.
	    		firstImageView.setAsyncImageUrl(getDatas().get(0).sPicUrl);
	    		firstTopicTitle_UP.setText("#" + getDatas().get(0).sTitle + "#");
	    		firstTopicjoinNum_DOWN.setText( getDatas().get(0).topicjoinNum);
	    		firstItemView.setTag(getDatas().get(0));
	    		firstItemView.setOnClickListener(this);
	    		firstItemView.setVisibility(View.VISIBLE);
	    		// Hiding the second slot here is why the two-item branch has to make it visible
	    		// again when the row is reused.
	    		secondItemVier.setVisibility(View.GONE);
	    	}
	    	
	    	
	    } else {
	    	convertView.setVisibility(View.GONE);
	    }
	    return convertView;
	}
	
	@Override
	public void onClick(View view) {
		// The view passed on is the tapped item container, so its id tells the listener which slot
		// was tapped.
		listener.onElementClick(view, 4, view.getTag());// 4 代表Banner类型
	}
}
