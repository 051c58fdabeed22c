/*
 * Creates one ADWindowManager and one ADView for a context, then forwards show and hide to that
 * view.
 */
package com.tencent.gamejoy.ui.somegame.module.ad;

import android.content.Context;
import android.view.LayoutInflater;

public class ADViewManager {
    static final String tag = ADViewManager.class.getSimpleName();
    private Context context = null;
    private LayoutInflater layoutInflater = null;
    private ADWindowManager windowManager = null;
    public ADView adView;
    /**
     * Static, so it is shared by every instance; ADView sets it on the first image load.
     */
    public static boolean imageLoaded = false;

    public ADViewManager(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        windowManager = new ADWindowManager(context);
        adView = new ADView(this, context, windowManager);
    }

    public void show() {
        adView.show();
    }

    public void hide() {
        adView.hide();
    }


}
