/*
 * Callback for long presses on info-flow elements, carrying an element code and its data.
 */
package com.tencent.gamejoy.ui.ric;

import android.view.View;

/**
 * 信息流元素长按事件的回调
 * 
 */
public interface OnShowcaseElementLongClickListener {
    public void onShowcaseElementLongClick(View view, int code, Object data);
}
