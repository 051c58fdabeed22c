/*
 * Keeps a row of SimpleTab views in step with a ViewPager and reports tab changes to a listener. A
 * page selection calls selectTab, which marks only the matching tab selected, then
 * dispatchTabChanged. A tab click calls switchToTab, which moves the pager. Both paths update
 * currentIndex.
 */
package com.tencent.dslist.adapterview.tab;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class SimpleTabHelper<T extends SimpleTab> {
    
    public interface Listener<T extends SimpleTab> {
        public void onTabChanged(int oldIndex, T oldTab, int newIndex, T newTab);
    }
    
    public enum SpacingMode {
        
        /**
         * 不要对间隙做任何调整
         */
        SM_NONE,
        
        /**
         * 均分tab之间的间隙
         */
        SM_UNIFORM_SPACING,
        
        /**
         * 均分间隙，tab之间以及tab和container两侧边缘的间隙都一样
         */
        SM_UNIFORM_SPACING_WITH_BOTH_SIDE,
    }
    
    private ViewPager viewPager;
    private int currentIndex;
    private SpacingMode spacingMode = SpacingMode.SM_NONE;
    
    private Listener<T> listener;
    
    private List<T> tabs = new ArrayList<>();
    
    /**
     * Nothing is reported without a listener or when either index is outside the tab list; with 3
     * tabs, a change from 5 to 1 is not reported.
     */
    final void dispatchTabChanged(int oldIndex, int newIndex) {
        
        if(listener != null) {
            if(oldIndex>=0 && oldIndex<tabs.size() && newIndex>=0 && newIndex<tabs.size()) {
                listener.onTabChanged(oldIndex, tabs.get(oldIndex), newIndex, tabs.get(newIndex));
            }
        }
    }
    
    /**
     * An index outside the list deselects every tab but still becomes currentIndex.
     */
    final void selectTab(int index) {
        for(int i=0; i<tabs.size(); ++i) {
            tabs.get(i).setSelected(i == index);
        }
        
        currentIndex = index;
    }
    
    /**
     * currentIndex is assigned after setCurrentItem returns, so a page-change callback run inside
     * setCurrentItem still reads the previous index as the old one.
     */
    final void switchToTab(int index) {
        viewPager.setCurrentItem(index);
        currentIndex = index;
    }
    
    public int getCurrentIndex() {
        return currentIndex;
    }
}
