/*
 * Describes one pager page: key, title, fragment class and argument bundle, all fixed at
 * construction. It also holds a mutable recreation flag that SimpleFragmentPagerAdapter reads in
 * setPages and getItemPosition and clears in getItem.
 */
package com.tencent.dslist.adapterview.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabPageMetaData {
    
    public final String key;
    public final String pageTitle;
    public final Class<? extends Fragment> fragmentClass;
    public final Bundle args;
    
    // 为true时getItemPosition()返回POSITION_NONE，使该页面被重新创建；创建fragment后清除
    private boolean needRecreated;
    
    /**
     * Only this private constructor can start a page with needRecreated true; the public ones pass
     * false.
     */
    private TabPageMetaData(String key, String pageTitle, Class<? extends Fragment> fragmentClass, Bundle args, boolean needRecreated) {
        this.key = key;
        this.pageTitle = pageTitle;
        this.fragmentClass = fragmentClass;
        // A null args becomes an empty Bundle, so the adapter can always write _page_key and
        // _page_position into it.
        this.args = args == null ? new Bundle() : args;
        this.needRecreated = needRecreated;
    }
    
    public TabPageMetaData(String key, String pageTitle, Class<? extends Fragment> fragmentClass, Bundle args) {
        this(key, pageTitle, fragmentClass, args, false);
    }
    
    /**
     * The key doubles as the page title.
     */
    public TabPageMetaData(String key, Class<? extends Fragment> fragmentClass, Bundle args) {
        this(key, key, fragmentClass, args);
    }
    
    
    public void clearNeedRecreated() {
        needRecreated = false;
    }
    
    public boolean isNeedRecreated() {
        return needRecreated;
    }
    
    @Override
    public String toString() {
        return "TabPageMetaData{" +
                "key='" + key + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                ", clazz=" + fragmentClass +
                ", args=" + args +
                ", needRecreated=" + needRecreated +
                '}';
    }
}
