/*
 * Refreshable controller that builds its ListAdapter once, in onInit, after the superclass init
 * has run. It exposes that adapter so a list can merge it, and getAdapter returns null until the
 * context has been set.
 */
package com.tencent.gamemgc.framework.viewcontroller;

import android.widget.ListAdapter;

/**
 * 适配器控制器 该控制器将被整合加入一个ListView中
 */
public abstract class AdapterController extends RefreshableViewController {

    private ListAdapter adapter;

    @Override
    protected void onInit() {
        super.onInit();
        this.adapter = createAdapter();
    }

    /**
     * 返回 {@link #createAdapter()} 创建的Adapter
     */
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 创建Adapter，在 {@link ViewController#onInit()} 中调用
     */
    protected abstract ListAdapter createAdapter();

}
