package com.tencent.wegame.common.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.thread.MainLooper;

/**
 * A WGProgressDialog that show() opens only after SHOW_DELAY ms, so that work finishing sooner
 * does not flash a dialog; showNow() opens it at once. While it is open, show texts replace the
 * text shown.
 */
public class SmartProgress {
    private static final String TAG = "SmartProgress";
    private static final long SHOW_DELAY = 500;

    private Context context;
    private WGProgressDialog dialog;
    private String text;
    private int animationDrawableRes;

    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showNow(text);
        }
    };

    public SmartProgress(Context context) {
        this.context = context;
    }

    /**
     * The animation the dialog's spinner shows, in place of the default one.
     */
    public void setAnimationDrawableRes(int resId) {
        animationDrawableRes = resId;
    }

    public void show(String text) {
        this.text = text;
        if (dialog != null && dialog.isShowing()) {
            setText(text);
        } else {
            MainLooper.getInstance().removeCallbacks(showRunnable);
            MainLooper.getInstance().postDelayed(showRunnable, SHOW_DELAY);
        }
    }

    public void showNow(String text) {
        this.text = text;
        MainLooper.getInstance().removeCallbacks(showRunnable);
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            setText(text);
            return;
        }
        try {
            dialog = new WGProgressDialog(context, text);
            if (animationDrawableRes != 0) {
                ProgressBar spinner = (ProgressBar) dialog.findViewById(R.id.pb_loading);
                spinner.setIndeterminateDrawable(context.getResources().getDrawable(animationDrawableRes));
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    public void dismissNow() {
        MainLooper.getInstance().removeCallbacks(showRunnable);
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
            dialog = null;
        }
    }

    public void dismiss() {
        dismissNow();
    }

    /**
     * Dismisses the dialog and lets go of the context; the SmartProgress is not used after.
     */
    public void release() {
        dismissNow();
        context = null;
    }

    private void setText(String text) {
        TextView textView = (TextView) dialog.findViewById(R.id.tv_loading_tips);
        if (textView != null) {
            textView.setText(text);
        }
    }
}
