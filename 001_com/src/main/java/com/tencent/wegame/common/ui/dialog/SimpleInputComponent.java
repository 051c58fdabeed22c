/*
 * Full-screen transparent dialog that hosts a SimpleInputView and keeps the two in step. Showing
 * or dismissing the dialog turns the input's cursor on or off. When the view closes itself, from
 * its outside area or after a send, the dialog is dismissed too.
 */
package com.tencent.wegame.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.wegame.common.R;

public class SimpleInputComponent extends Dialog {
    @NonNull
    private SimpleInputView mInputView;

    public SimpleInputComponent(Context context) {
        super(context, R.style.transparent_dialog);

        mInputView = new SimpleInputView(context);
        mInputView.setCloseCallback(new SimpleInputView.CloseCallback() {
            @Override
            public void onClose() {
                dismiss();
            }
        });
        setContentView(mInputView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        init();
    }

    private void init() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.windowDialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // ADJUST_RESIZE shrinks the window while the soft keyboard is open, so the content is laid
        // out above the keyboard rather than under it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public SimpleInputView getInputView() {
        return mInputView;
    }

    @Override
    public void dismiss() {
        // Only hides the cursor, so it is harmless that a close started by the view reaches it
        // twice, once from the view and again through this dismiss.
        mInputView.dismiss();
        super.dismiss();
    }

    @Override
    public void show() {
        mInputView.show();
        super.show();
    }

}
