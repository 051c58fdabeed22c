/*
 * Keeps the chat dialog's tab strip and message list in step with its view pager. Selecting a page
 * switches the tab and sends a report. Scrolling moves the tab indicator and lets the message list
 * update only while the pager rests on page 0. When scrolling stops, the indicator snaps to the
 * tab layout's current index.
 */
package com.tencent.qqgame.chatgame.ui;

import android.support.v4.view.ViewPager;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.ui.chat.MessageListLayout;

/**
 *  listen to the ChatMainDialog view page scroll event
 */
class ChatMainPageListener  implements  ViewPager.OnPageChangeListener{
	final ChatMainDialog dialog;
	ChatMainPageListener(ChatMainDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onPageSelected(int position) {
		dialog.selectTab(position);
		// The page index is reported one-based, so page 0 is sent as 1.
		ReportAgent.reportNewDopAction(dialog.title,dialog.getReportId(), "02", (position + 1), "200", "");
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		dialog.tabLayout.scrollIndicator(position, positionOffset);
    	LogUtil.d("", "InitViewPager onPageScrolled position = "+position+"; positionOffset = "+positionOffset+";positionOffsetPixels = "+positionOffsetPixels);
    	// A nonzero pixel offset means a swipe is under way, so list updates are held off. At
    	// offset 0 only page 0 turns updates on and refreshes; for example, position 1 with offset
    	// 0 keeps them off.
    	if(positionOffsetPixels!=0){
		    getMessageList().setCanUpdate(false);
    	}else if(position == 0){
    		getMessageList().setCanUpdate(true);
    		getMessageList().refreshList();
    	}else{
    		getMessageList().setCanUpdate(false);
    	}
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
    	LogUtil.d("", "onPageScrollStateChanged onTouch arg0 = "+state);
		// State 0 is ViewPager's idle state, reached once a drag or settle has ended.
		if(state==0){
			dialog.tabLayout.moveIndicatorTo(dialog.tabLayout.getcurrentIndex());
		}
		
	}
    private MessageListLayout getMessageList() {
		// The cast requires the dialog's messageView to be a MessageListLayout; any other view
		// type throws ClassCastException.
		return (MessageListLayout)dialog.messageView;
	}
}
