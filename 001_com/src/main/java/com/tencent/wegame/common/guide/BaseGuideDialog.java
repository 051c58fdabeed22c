/*
 * Full-screen guide dialog: it shows a given layout in the guide_dialog style with width and
 * height both set to -1, and on creation switches the window's decor view to sticky immersive
 * full-screen so the system bars stay hidden.
 */
package com.tencent.wegame.common.guide;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tencent.wegame.common.R;
import com.tencent.wegame.common.ui.dialog.CommonDialog;

public class BaseGuideDialog extends CommonDialog {

    public BaseGuideDialog(Context context, int layoutId) {
        super(context, R.style.guide_dialog);
        setContentView(layoutId);
        setWidth(-1);
        setHeight(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏沉浸式，需添加flag进去
        fullScreenImmersive(getWindow().getDecorView());
    }

    private void fullScreenImmersive(View view) {
        // These flags need API 19 (KitKat); older devices keep the default system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
