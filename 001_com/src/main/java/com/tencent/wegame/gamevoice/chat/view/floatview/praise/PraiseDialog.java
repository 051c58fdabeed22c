/*
 * Shows a dialog reporting the number of hearts gained. Tapping OK closes it and then reports
 * completion through the supplied ad callback.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;
import com.tencent.wegame.gamevoice.R;

public class PraiseDialog extends CommonDialog {

    public PraiseDialog(final Context context, int heartNum, final AppModuleServiceProtocol.AdCallback callback) {
        super(context, R.style.wegame_dialog);
        setContentView(R.layout.dialog_praise);

        TextView tvHeartNum = (TextView) findViewById(R.id.heart_num);
        // The count is shown with a leading plus sign, for example 5 shows as "+5".
        tvHeartNum.setText("+" + heartNum);

        View btOK = findViewById(R.id.ok);
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss();
                callback.onAdCompleted();
            }
        });

    }
}
