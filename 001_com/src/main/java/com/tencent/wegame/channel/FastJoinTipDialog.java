/*
 * A dark tip dialog for fast join. showJoinFailed swaps in the failure icon and text, then
 * schedules cancel() to close the dialog 2000 ms later through MainLooper.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.dialog.CommonDialog;

public class FastJoinTipDialog extends CommonDialog {

    public FastJoinTipDialog(Context context) {
        super(context, R.style.common_black_dialog);
        setContentView(R.layout.dialog_fast_join_tip);

    }

    public void showJoinFailed() {
        ImageView icon = (ImageView) findViewById(R.id.icon);
        TextView tipsView = (TextView) findViewById(R.id.tips);

        icon.setImageResource(R.drawable.channel_fast_join_failed);
        tipsView.setText(getContext().getString(R.string.channel_join_failed));

        // The dialog closes itself 2000 ms after the failure text is set, whether or not the user
        // has already dismissed it.
        MainLooper.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        }, 2000);
    }
}
