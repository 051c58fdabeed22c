/*
 * Keeps at most one loading dialog for the whole app in a static field. Show and dismiss requests
 * are posted to a shared Handler, so they run one at a time on that handler's thread, in the order
 * they were made. A show replaces any dialog still on screen.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.os.Handler;

import com.tencent.gamejoy.ui.global.widget.LoadingDialog;

/**
 * Loading对话框的hook
 * <p/>
 * 全局管理loading对话框，即整个app中同一时间只显示一个loading对话框
 */
public class LoadingUtils {
    /**
     * A Handler built with no arguments binds to the looper of the thread that first loads this
     * class, so that thread must have a looper, such as the main thread.
     */
    static Handler handler = new Handler();
    static LoadingDialog dialog;

    /**
     * 显示loading对话框
     * <p/>
     *
     * @param text    对话框中显示的文字信息
     */
    public static void showLoading(Context context, String text) {
        showLoading(context, text, true);
    }

    public static void showLoading(Context context, String text, boolean cancelable) {
        handler.post(new ShowLoadingTask(context, cancelable, text));
    }

    public static void dismissLoading() {
        handler.post(new HideLoadingTask());
    }

    private static class ShowLoadingTask implements Runnable {
        private final Context context;
        private final boolean cancelable;
        private final String text;

        ShowLoadingTask(Context context, boolean cancelable, String text) {
            this.context = context;
            this.cancelable = cancelable;
            this.text = text;
        }

        @Override
        public void run() {
            // 同一时间只显示一个loading对话框
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new LoadingDialog(context, text);
            dialog.setCancelable(cancelable);
            // If show throws, the field is cleared so that a later dismiss finds nothing to close.
            try {
                dialog.show();
            } catch (Exception e) {
                dialog = null;
            }
        }
    }

    private static class HideLoadingTask implements Runnable {
        @Override
        public void run() {
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // the window may already be gone
                }
                // Cleared even when dismiss throws, so the next show starts fresh.
                dialog = null;
            }
        }
    }
}
