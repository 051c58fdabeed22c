/*
 * Keeps the dialog's tab strip in step with swipes of its ViewPager and reports each page
 * selection. It reads and writes the dialog's package-visible scrollState and tabLayout fields.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.support.v4.view.ViewPager;

import com.tencent.qqgame.chatgame.constant.ReportAgent;

class FriendPageChangeListener implements ViewPager.OnPageChangeListener {

    final FriendComfirmDialog dialog;
    private int lastScrollState;

    FriendPageChangeListener(FriendComfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        dialog.scrollState = state;
    }

    @Override
    public void onPageSelected(int position) {
        // When the tab is already current, for example after a tab click, selectTab changes
        // nothing, but the report below still runs, with a 1-based position.
        dialog.selectTab(position);
        ReportAgent.reportNewDopAction(dialog.title,
                dialog.getReportId(),
                "01", position + 1, "200",
                "");
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // The indicator follows the finger, using the page position and the fraction of the
        // offset.
        dialog.tabLayout.scrollIndicator(arg0, arg1);
        lastScrollState = dialog.scrollState;
    }

}
