package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that reports the back key pressed while the soft keyboard is up (the key reaches
 * the layout before the input method), e.g. to close an input panel together with the keyboard.
 */
public class BackLinearLayout extends LinearLayout {

    public interface onBackListener {
        void onBack();
    }

    private onBackListener backListener;

    public BackLinearLayout(Context context) {
        super(context);
    }

    public BackLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackListener(onBackListener listener) {
        this.backListener = listener;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (backListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            backListener.onBack();
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
