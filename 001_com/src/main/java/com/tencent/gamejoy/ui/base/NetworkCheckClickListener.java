/*
 * Click listener that, while the no-network view inside the clicked view is showing, puts the
 * given text view into the not-connected connecting state.
 */
package com.tencent.gamejoy.ui.base;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;

class NetworkCheckClickListener implements View.OnClickListener {
    final TActivity activity;
    final boolean showToast;
    final Handler handler;
    final TextView textView;

    NetworkCheckClickListener(TActivity tactivity, boolean flag, Handler handler_, TextView textview) {
        activity = tactivity;
        showToast = flag;
        handler = handler_;
        textView = textview;
    }

    @Override
    public void onClick(View view) {
        // Visibility 8 is View.GONE, so both VISIBLE and INVISIBLE count as showing; the
        // three-argument form with false is used only when showToast is set and a handler was
        // given.
        if (view.findViewById(R.id.conn_no_network).getVisibility() != 8) {
            if (!showToast || handler == null)
                activity.setConnectingState(textView, "网络未连接");
            else
                activity.setConnectingState(textView, "网络未连接", false);
        }
    }
}
