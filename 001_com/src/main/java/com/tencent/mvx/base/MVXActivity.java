package com.tencent.mvx.base;

import android.os.Bundle;

import com.tencent.wegame.framework.app.activity.WGActivity;

/**
 * A page whose views are filled by key: subclasses tie keys to view ids in their constructor
 * (bindView) and set the values once the layout is in place. binder and dataBinder are the same
 * binder.
 */
public abstract class MVXActivity extends WGActivity {

    protected final DataBinder binder = new DataBinder();
    protected final DataBinder dataBinder = binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder.attach(getMContentView());
    }
}
