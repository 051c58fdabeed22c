package com.tencent.gamejoy.global.utils.richtext.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 正文中的用户昵称: 用给定颜色显示, 点击时把用户的 uin 交给监听者.
 */
public class UserNameSapn extends ClickableSpan {

    public interface OnUserNameClickListener {
        void onUserNameClick(View widget, String uin);
    }

    private final String uin;
    private final int color;
    private final OnUserNameClickListener listener;

    public UserNameSapn(String uin, int color, OnUserNameClickListener listener) {
        this.uin = uin;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onUserNameClick(widget, uin);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
