/*
 * Provides an EditText that hands back-key presses to an optional KeyDownListener, so its owner
 * can decide how back behaves; other keys, and every key when no listener is set, get the default
 * handling.
 */
package com.tencent.gamejoy.voiceball;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class FloatEditText extends EditText {

    private KeyDownListener keyDownListener;

    public FloatEditText(Context context) {
        super(context);
    }

    public FloatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(KeyDownListener listener) {
        this.keyDownListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // The listener's return value becomes the result, so returning false leaves the back press
        // unconsumed.
        if (keyDownListener != null && keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            result = keyDownListener.onKeyDown2(keyCode, event);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public interface KeyDownListener {
        boolean onKeyDown2(int keyCode, KeyEvent event);
    }
}
