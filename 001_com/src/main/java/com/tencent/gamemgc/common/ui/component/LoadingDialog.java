/*
 * A dialog showing a frame animation and an optional label; the animation starts when the window
 * gains focus and stops on dismiss or cancel. When toastOnBack is set, the back key shows
 * toastMessage instead of closing the dialog.
 */
package com.tencent.gamemgc.common.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;

public class LoadingDialog extends Dialog {


    /**
     * Null until the window first gains focus; dismiss and cancel check for that.
     */
    private AnimationDrawable frameAnimation;
    private ImageView loadingImage;
    private TextView messageView;
    
    private boolean toastOnBack = false; // 控制返回键逻辑是否走父类
    private String toastMessage; 

    public LoadingDialog(Context context) {
        this(context, null);
    }
   
    public LoadingDialog(Context context, String message) {
        this(context, message, false, null);
    }
 
    /**
     * 
     * @param toastOnBack 是否自己处理返回键逻辑
     * @param toastMessage 返回键提示toast
     */
    public LoadingDialog(Context context, String message, boolean toastOnBack, String toastMessage) {
        super(context);
        this.toastOnBack = toastOnBack;
        this.toastMessage = toastMessage;

        // The theme is set before setContentView, which inflates the layout.
        getContext().setTheme(android.R.style.Theme_InputMethod);
        setContentView(R.layout.mgc_loading_dialog);
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
        messageView = (TextView) findViewById(R.id.tv_loading_label);

        // A null or empty message leaves the layout's own label text in place.
        if (!TextUtils.isEmpty(message)) {
            setMessage(message);
        }
        // -2 is WRAP_CONTENT for both width and height.
        getWindow().setLayout(-2, -2);
    }

    public void setMessage(String message) {
        if (message != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 获得焦点时启动加载动画
        if (hasFocus) {

            // The image's background must be an AnimationDrawable, or the cast throws; each focus
            // gain restarts it.
            frameAnimation = (AnimationDrawable)loadingImage.getBackground();
            frameAnimation.start();
        }
    }

    @Override
    public void dismiss() {
        if (frameAnimation != null) { 
            frameAnimation.stop();
        }
        super.dismiss();
    }
    
    @Override
    public void cancel() {
        if (frameAnimation != null) { 
            frameAnimation.stop();
        }
        super.cancel();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && toastOnBack) {
            Toast.makeText(getContext(), toastMessage, Toast.LENGTH_SHORT).show();
            // Returning true consumes the back key, so the base class never cancels the dialog.
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
}
