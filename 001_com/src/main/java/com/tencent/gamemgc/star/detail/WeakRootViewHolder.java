package com.tencent.gamemgc.star.detail;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the root view
 */
public class WeakRootViewHolder {

    private WeakReference<View> viewRef;

    /**
     * The weak reference lets the view be collected while it is held here.
     */
    public void setView(View view) {
        viewRef = new WeakReference<View>(view);
    }

}
