package com.tencent.gamemgc.common.ui.base;

import android.os.Bundle;
import android.view.Window;

import com.tencent.component.app.BaseActivity;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;

/**
 * 专区（MGC）页面的基类. As a BaseActivity it reports its lifecycle to the application's
 * listeners, such as topic tracking's foreground and background count.
 */
public class MGCActivity extends BaseActivity {
    /**
     * 子类在super.onCreate之前置为true，页面不显示窗口标题栏
     */
    protected boolean hideTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (hideTitleBar) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 在setContentView之前调用
     */
    protected void setTitleBarEnabled(boolean enabled) {
        hideTitleBar = !enabled;
        if (hideTitleBar) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    private LoadingDialog blockingLoadingDialog;

    /**
     * 显示不可取消的加载框，直到dismissAllDialog
     */
    protected void showBlockingLoadingDialog() {
        if (blockingLoadingDialog == null) {
            blockingLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !blockingLoadingDialog.isShowing()) {
            blockingLoadingDialog.show();
        }
    }

    protected void dismissAllDialog() {
        if (blockingLoadingDialog != null && blockingLoadingDialog.isShowing()) {
            blockingLoadingDialog.dismiss();
        }
    }
}
