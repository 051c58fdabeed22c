package com.tencent.component.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Factory2 of the inflater proxy: asks the proxy's impl for each view, with its parent.
 */
final class InflaterFactory2 implements LayoutInflater.Factory2 {

    private final LayoutInflaterProxy proxy;

    InflaterFactory2(LayoutInflaterProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return proxy.createViewFromImpl(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return proxy.createViewFromImpl(null, name, context, attrs);
    }
}
