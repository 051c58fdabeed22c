/*
 * A full-screen loading hint whose message line is shown only when there is text to show.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.OverlapLayout;

/**
 * 全界面加载提示的组件
 */
public class LoadingView extends OverlapLayout {

    private TextView messageText;

    /**
     * 设置加载提示语
     *
     * @param loadingMsg
     */
    public void setLoadingMsg(String loadingMsg) {
        // Null or empty text hides the line with GONE, so it takes up no space in the layout.
        if (!TextUtils.isEmpty(loadingMsg)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(loadingMsg);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    protected LoadingView() {
        super(null);
    }
}
