package com.tencent.component.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Factory of the inflater proxy before API 11: asks the proxy's impl for each view.
 */
final class InflaterFactory implements LayoutInflater.Factory {

    private final LayoutInflaterProxy proxy;

    InflaterFactory(LayoutInflaterProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return proxy.createViewFromImpl(null, name, context, attrs);
    }
}
