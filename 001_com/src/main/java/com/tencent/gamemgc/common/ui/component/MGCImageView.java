package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyImageViewLogic;

/**
 * 创建时应用默认设置的AsyncImageView
 * 
 * 
 */
public class MGCImageView extends GameJoyAsyncImageView {

    /**
     * Every constructor applies the shared defaults after the base constructor has finished, so
     * they take effect over what the base set up.
     */
    public MGCImageView(Context context) {
        super(context);
        GameJoyImageViewLogic.applyDefaults(context, this);
    }

    public MGCImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        GameJoyImageViewLogic.applyDefaults(context, this);
    }

    public MGCImageView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        GameJoyImageViewLogic.applyDefaults(context, this);
    }
}
