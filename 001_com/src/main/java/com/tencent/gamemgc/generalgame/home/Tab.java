package com.tencent.gamemgc.generalgame.home;

import android.support.v4.app.Fragment;

/**
 * 专区首页的一个标签页：标签 id、标题和它的页面
 */
public class Tab {
    private int tabId;
    private String tabName;
    private Fragment fragment;

    public Tab() {
    }

    public Tab(String tabName, Fragment fragment) {
        this.tabName = tabName;
        this.fragment = fragment;
    }

    public int getTagId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTitle() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
