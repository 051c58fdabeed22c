/*
 * Feeds a ViewPager with fragments built from a list of TabPageMetaData, and tags each fragment's
 * arguments with its page key and position so pages can be matched again after the list changes.
 * setPages replaces the list, moves cached fragments to their new index by key unless their page
 * is flagged for recreation, then calls notifyDataSetChanged, which makes the pager ask
 * getItemPosition about each live fragment. getItem builds a fresh instance by reflection and
 * clears the recreation flag. getItemId hashes the key, so a page that moves keeps its identity.
 */
package com.tencent.dslist.adapterview.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    
    /**
     * Pages in display order; a page's position is its index in this list.
     */
    private List<TabPageMetaData> pageList = new ArrayList<>();
    /**
     * Fragments created by getItem, keyed by position; getCachedFragment reads from here.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();
    
    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    public void setPages(List<TabPageMetaData> pages) {
        pageList.clear();
        if(pages != null) {
            pageList.addAll(pages);
        }
        // A new cache is filled instead of editing in place, so an entry moving from index 2 to
        // index 0 cannot overwrite, or be overwritten by, another entry during the pass.
        SparseArray<Fragment> oldCache = fragmentCache;
        fragmentCache = new SparseArray<>();
        for(int i=0; i<oldCache.size(); ++i) {
            Fragment cached = oldCache.valueAt(i);
            // The key stored by getItem ties the fragment to its page; an entry is dropped when
            // its key is no longer listed or its page needs recreation.
            int newIndex = findPageIndex(cached.getArguments().getString("_page_key"));
            if(newIndex >= 0 && !pageList.get(newIndex).isNeedRecreated()) {
                fragmentCache.put(newIndex, cached);
            }
        }
        // Makes the pager call getItemPosition for each attached fragment.
        notifyDataSetChanged();
    }
    
    public List<TabPageMetaData> getPages() {
        return pageList;
    }
    
    @Override
    public Fragment getItem(int position) {
        // An out-of-range position yields null instead of throwing.
        if(position < 0 || position >= pageList.size()) {
            return null;
        }
        
        final TabPageMetaData pageMetaData = pageList.get(position);
        try {
            // Needs an accessible no-argument constructor; on failure the exception is printed and
            // null is returned.
            final Fragment fragment = pageMetaData.fragmentClass.newInstance();
            // The key and position go into the page's own args bundle before it is set on the
            // fragment; getItemPosition and setPages read them back from there.
            pageMetaData.args.putString("_page_key", pageMetaData.key);
            pageMetaData.args.putInt("_page_position", position);
            fragment.setArguments(pageMetaData.args);
            // Once a fresh fragment exists, the page no longer forces POSITION_NONE.
            pageMetaData.clearNeedRecreated();
            // The cache is keyed by position and setPages moves entries to their new positions.
            fragmentCache.put(position, fragment);
            return fragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    @Override
    public int getCount() {
        return pageList.size();
    }
    
    /**
     * The id comes from the key's hashCode, so a page keyed "news" gets the same id at any
     * position; an out-of-range position gets 0.
     */
    @Override
    public long getItemId(int position) {
        if(position >= 0 && position < pageList.size()) {
            return pageList.get(position).key.hashCode();
        }
        return 0;
    }
    
    // 在setPages()之后notifyDataSetChanged()时，根据页面key判断fragment的新位置
    @Override
    public int getItemPosition(Object object) {
        Bundle args = ((Fragment)object).getArguments();
        String key = args.getString("_page_key");
        int oldPosition = args.getInt("_page_position");
    
        int curIndex = findPageIndex(key);
        
        if(curIndex < 0) {
            // pageList中已经不存在 旧的page了
            return POSITION_NONE;
        }
        
        if(pageList.get(curIndex).isNeedRecreated()) {
            return POSITION_NONE;
        }
    
        // Example: a page created at position 2 that setPages moved to index 0 gives curIndex 0,
        // which differs from 2, so the stored position becomes 0 and 0 is returned.
        if(curIndex == oldPosition) {
            return POSITION_UNCHANGED;
        } else {
            args.putInt("_page_position", curIndex);
            return curIndex;
        }
    }
    
    /**
     * Linear scan comparing keys with equals, so each listed page needs a non-null key; with
     * duplicate keys the first match wins, and -1 means absent.
     */
    private int findPageIndex(String key) {
        for(int i=0; i<pageList.size(); ++i) {
            if(pageList.get(i).key.equals(key)) {
                return i;
            }
        }
        
        return -1;
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        if(position >= 0 && position < pageList.size()) {
            return pageList.get(position).pageTitle;
        }
    
        return null;
    }
    
    /**
     * Null when getItem has not built a fragment for this position, or when setPages dropped it.
     */
    public Fragment getCachedFragment(int position) {
        return fragmentCache.get(position, null);
    }
}
