/*
 * Infers whether the soft keyboard is showing from the layout bottom and reports it through one
 * listener as state codes. -1 comes after the first layout, -3 when the view is laid out shorter
 * than the tallest bottom seen at the current width, and -2 when the height returns to that
 * bottom. A back key that reaches this view before the IME while an input method is active also
 * reports -2.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.app.DLog;

public class KeyboardListenRelativeLayout extends RelativeLayout {
    private static final String logTag = KeyboardListenRelativeLayout.class.getSimpleName();
    private boolean laidOut = false;
    private boolean keyboardVisible = false;
    private int maxBottom;
    private int lastWidth;
    private IOnKeyboardStateChangedListener keyboardListener;

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            laidOut = true;
            maxBottom = b;
            lastWidth = r - l;
            // first layout
            if (keyboardListener != null)
                keyboardListener.onKeyboardStateChanged(-1);
        } else {
            // maxBottom only grows while the width stays the same, so it holds the bottom with the keyboard hidden.
            maxBottom = (r - l != lastWidth || maxBottom < b) ? b : maxBottom;
            lastWidth = r - l;
        }

        // -3 is sent on every layout while the view is shorter, not only when it changes. Example:
        // maxBottom 1800 and b 1100 report -3, and a later layout with b 1800 reports -2.
        if (laidOut && maxBottom > b) {
            keyboardVisible = true;
            // keyboard shown
            if (keyboardListener != null)
                keyboardListener.onKeyboardStateChanged(-3);
        }
        if (laidOut && keyboardVisible && maxBottom == b) {
            keyboardVisible = false;
            // keyboard hidden
            if (keyboardListener != null)
                keyboardListener.onKeyboardStateChanged(-2);
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        InputMethodManager imManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // This runs for both the down and the up event of the back key, so -2 can be reported
        // twice; the event then goes on to the IME as usual.
        if (imManager.isActive() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            DLog.info("VideoDetailActivity_KeyBoardRela", "dispatchKeyEventPreIme imavtivit: back");
            if (keyboardListener != null)
                keyboardListener.onKeyboardStateChanged(-2);
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface IOnKeyboardStateChangedListener {
        public void onKeyboardStateChanged(int state);
    }
}
