/*
 * Shows a dialog with the heart count. When the OK view is tapped, it dismisses itself and then
 * invokes the supplied callback.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;
import com.tencent.wegame.gamevoice.R;

public class PraiseDialog extends CommonDialog {

    public PraiseDialog(Context context, int heart, final AppModuleServiceProtocol.AdCallback callback) {
        super(context, R.style.wegame_dialog);
        setContentView(R.layout.dialog_praise);

        TextView textHeart = (TextView)findViewById(R.id.heart_num);
        // A heart value of 5 is shown as "+5".
        textHeart.setText("+" + heart);

        View ok = findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, so the callback sees it already
                // gone.
                dismiss();
                callback.onCallback();
            }
        });
    }


}
