package com.tencent.qqgame.chatgame.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;

/**
 * 进度对话框：转圈动画，下面是标题和提示文字
 */
public class CustomProgressDialog extends Dialog {

    /** 当前显示的进度对话框，关闭时从这里取 */
    public static CustomProgressDialog dialog;

    private TextView titleView;
    private TextView messageView;

    private CustomProgressDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.customprogressdialog);
        titleView = (TextView) findViewById(R.id.chatplug_progress_title);
        messageView = (TextView) findViewById(R.id.chatplug_progress_message);
        ImageView loadingImage = (ImageView) findViewById(R.id.loadingImageView);
        loadingImage.setBackgroundResource(R.anim.comm_loading_anim);
        ((AnimationDrawable) loadingImage.getBackground()).start();
    }

    public static CustomProgressDialog create(Context context, boolean cancelable) {
        CustomProgressDialog progressDialog = new CustomProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    public void setMessageText(String message) {
        setText(messageView, message);
    }

    public void setTitleText(String title) {
        setText(titleView, title);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
