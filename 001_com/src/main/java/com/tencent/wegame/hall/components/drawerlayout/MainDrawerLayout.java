package com.tencent.wegame.hall.components.drawerlayout;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * The hall's drawer layout: holds the main content and the left menu drawer
 * (see DrawerLayoutFragment, which uses its DrawerListener, scrim and open/close calls).
 */
public class MainDrawerLayout extends DrawerLayout {

    public MainDrawerLayout(Context context) {
        super(context);
    }

    public MainDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
