/*
 * LayoutInflater that routes view creation to a pluggable InflaterImpl. On construction it
 * installs a factory holding this inflater, using the Factory2 form on API 11 and up. It falls
 * back to the older Factory if setFactory2 is unavailable or throws. The factory then calls
 * createViewFromImpl, which asks whichever impl is current.
 */
package com.tencent.component.plugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

final class LayoutInflaterProxy extends LayoutInflater
{

    private InflaterImpl impl;

    protected LayoutInflaterProxy(Context context) {
        this(context, null);
    }

    protected LayoutInflaterProxy(Context context, InflaterImpl factory) {
        super(context);
        setImpl(factory);
        installFactory();
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return null;
    }

    public void setImpl(InflaterImpl factory) {
        impl = factory;
    }

    @SuppressLint({
            "InlinedApi", "NewApi"
    })
    private void installFactory() {
        boolean installed = false;
        if (isFactory2Supported()) {
            try {
                setFactory2(new InflaterFactory2(this));
                installed = true;
            } catch (Throwable e) {
            }
        }
        if (!installed) {
            setFactory(new InflaterFactory(this));
        }
    }

    /**
     * Reads impl once into a local, so a concurrent setImpl cannot swap it between the check and
     * the call. Returns null when no impl is set or when the impl throws, including
     * ClassNotFoundException.
     */
    final View createViewFromImpl(View parent, String name, Context context, AttributeSet attrs) {
        View view = null;
        InflaterImpl iffInner = impl;
        if (iffInner != null) {
            try {
                view = iffInner.createView(parent, name, context, attrs);
            } catch (Throwable e) {
            }
        }

        return view;
    }

    private static boolean isFactory2Supported() {
        return Build.VERSION.SDK_INT >= 11;
    }

    public static abstract interface InflaterImpl
    {
        public abstract View createView(View paramView, String paramString, Context paramContext, AttributeSet paramAttributeSet)
                throws ClassNotFoundException;
    }
}
