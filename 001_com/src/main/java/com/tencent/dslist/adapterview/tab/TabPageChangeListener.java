/*
 * Page-change listener that ignores scroll events; on page selection it updates the tab highlight
 * and reports the change through this$0.
 */
package com.tencent.dslist.adapterview.tab;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    SimpleTabHelper this$0;
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
    @Override
    public void onPageSelected(int position) {
        // Read before selectTab, which overwrites currentIndex with the new position.
        int oldIndex = this.this$0.getCurrentIndex();
        this.this$0.selectTab(position);
        this.this$0.dispatchTabChanged(oldIndex, position);
    }
}
