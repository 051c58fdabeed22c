/*
 * Dialog that gets fixed window attributes once it is created: centered with no offset,
 * wrap-content width and height, a dim of 0.8, and focus, touch and touch-modal flags set from
 * three booleans.
 */
package com.tencent.gamemgc.common.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.gamejoy.R;

public class CommonDialog extends Dialog {
    private float dimAmount = 0.8f;
    private int offsetX;
    private int offsetY;
    private int gravity = Gravity.CENTER;
    private boolean touchable = true;
    private boolean focusable = true;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean notTouchModal = false;

    public CommonDialog(final Context context, final int theme) {
        super(context, theme);

    }

    public CommonDialog(final Context context) {
        this(context, R.style.CommonDialogTheme);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, when the window exists, so these values replace what the
        // theme set on it.
        applyWindowAttributes();
    }

    private void applyWindowAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = gravity;
        attributes.x = offsetX;
        attributes.y = offsetY;
        attributes.width = width;
        attributes.height = height;
        attributes.dimAmount = dimAmount;
        // Two flags are negated: focusable true clears FLAG_NOT_FOCUSABLE and touchable true
        // clears FLAG_NOT_TOUCHABLE. notTouchModal is applied as it stands.
        attributes.flags = setFlag(attributes.flags, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, !focusable);
        attributes.flags = setFlag(attributes.flags, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, !touchable);
        attributes.flags = setFlag(attributes.flags, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, notTouchModal);
        window.setAttributes(attributes);
    }

    /**
     * Sets or clears one bit: flags 0b0101 with flag 0b0100 and value false gives 0b0001.
     */
    private int setFlag(int flags, int flag, boolean value) {
        return value ? flags | flag : flags & ~flag;
    }
}
