/*
 * Full-screen dialog for a guide. It fills the window, hides the status bar in sticky immersive
 * mode from KitKat on, and reports to its GuideCallback when dismissed.
 */
package com.tencent.wegame.mangod.guide;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.wegame.common.ui.dialog.CommonDialog;

public class GuideDialog extends CommonDialog {

    /**
     * Must be non-null, since dismiss calls it unconditionally.
     */
    protected GuideCallback callback;

    public GuideDialog(Context context, int resId, GuideCallback callback) {
        super(context, R.style.guide_dialog);
        setContentView(resId);
        this.callback = callback;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setImmersiveUi(getWindow().getDecorView());
    }

    @Override
    public void dismiss() {
        // The callback runs before the dialog closes, so GuideManager may already show the next
        // guide while this one is still on screen.
        callback.onGuideFinished(getContext());
        super.dismiss();
    }

    private void setImmersiveUi(View decorView) {
        // Below KitKat the flags are not applied and the system bars stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
