package com.tencent.gamemgc.common.ui.component;

import android.view.View;

/**
 * MGCActionBar 的返回按钮
 */
class ActionBarBackListener implements View.OnClickListener {
    private final MGCActionBar actionBar;

    ActionBarBackListener(MGCActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        actionBar.onBackPressed();
    }
}
