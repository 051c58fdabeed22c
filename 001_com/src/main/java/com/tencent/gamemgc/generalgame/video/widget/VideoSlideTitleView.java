/*
 * Hosts a two-tab indicator for the latest and the hottest videos and forwards tab taps to a
 * VideoTitleChangeListener. Tab 0 calls onTitleSelected(true) and any other tab calls
 * onTitleDeselected(false). A list-type event is reported once when the view is built and again on
 * each tap while a listener is set.
 */
package com.tencent.gamemgc.generalgame.video.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.SpecialPagerIndicator;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

public class VideoSlideTitleView extends FrameLayout {
	private Context context = null;
	private VideoLabelView labelView;
	int listType;
	
	SpecialPagerIndicator tabIndicator;
	
	VideoTitleChangeListener titleChangeListener;
	
	public void setVideoTitleChangeListener(VideoTitleChangeListener listener){
		titleChangeListener = listener;
	}
	
	public VideoLabelView getVideoLabelView(){
		return labelView;
	}
	
    public VideoSlideTitleView(Context context, int listType) {
        super(context);
        this.context = context;
        this.listType = listType;
        initView();
    }
    
    
    private void initView() {
    	LinearLayout rootView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.mgc_item_video_slide_title_content, null);
    	tabIndicator = (SpecialPagerIndicator) rootView.findViewById(R.id.vpi_tab);
    	tabIndicator.setIndicatorWidthThanTitle(7);
    	tabIndicator.setTabTextViewLayoutResId(R.layout.mgc_item_video_tab_text_view);
    	tabIndicator.setIsTextViewAverage(true);
    	String[] titles = new String[] {"最新视频", "最热视频"};
    	tabIndicator.setTitles(titles);
    	// The indicator starts on tab 0; the listener is still null here, so nothing is forwarded.
    	tabIndicator.selectTab(0);
    	tabIndicator.setOnTabClickListener(new SpecialPagerIndicator.OnTabClickListener() {

			@Override
			public void onTabClick(int index) {
				// Taps before a listener is set are neither forwarded nor reported.
				if (titleChangeListener == null) {
					return;
				}
				if (index == 0) {
					titleChangeListener.onTitleSelected(true);
				} else {
					titleChangeListener.onTitleDeselected(false);
				}
				// The flag is true only for list types below 1.
				ReportZoneEvt.reportGameNameEvent("VIDEO_NEW_LIST_TYPE_CLICK",(Integer)listType,
						listType < 1);
			}
    		
    	});
    	addView(rootView);
    	ReportZoneEvt.reportGameNameEvent("VIDEO_NEW_LIST_TYPE_CLICK",(Integer)listType,
    			listType < 1);
    }
}
