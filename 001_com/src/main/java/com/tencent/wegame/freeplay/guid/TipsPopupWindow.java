/*
 * Shows a guide with a spinning icon as an overlay window added directly through the
 * WindowManager. The overlay is removed when its close button is tapped, when its timer runs out,
 * or when dismiss is called. One shared instance holds the current overlay view, its animation and
 * a Handler for the timeout. show replaces any overlay already on screen, and dismiss removes it,
 * clears the pending timeout and stops the animation. If the window cannot be added, a permission
 * message is shown as a toast instead.
 */
package com.tencent.wegame.freeplay.guid;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.freeplay.R;

/**
 * 打开权限的引导弹窗
 */
public class TipsPopupWindow {
    private Activity activity;
    private FrameLayout popWindowWrap;
    private WindowManager windowManager;
    private View contentView;
    private ImageView iconView;
    private Animation rotateAnimation;
    private WindowManager.LayoutParams layoutParams;

    /**
     * Static but reassigned in the constructor; it posts and clears the auto-dismiss timer.
     */
    private static Handler handler;

    private static TipsPopupWindow instance;

    /**
     * Creates the instance lazily. Later calls return the same object and ignore the activity
     * passed in, so every overlay is built from the first activity's context.
     */
    public static TipsPopupWindow getInstance(Activity activity) {
        if (instance == null) {
            instance = new TipsPopupWindow(activity);
        }
        return instance;
    }

    private TipsPopupWindow(Activity activity) {
        this.activity = activity;
        windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        layoutParams.gravity = Gravity.CENTER;
        // Not focusable and not touch-modal: the overlay never takes key focus, and touches
        // outside its area go to the windows behind it.
        layoutParams.flags = layoutParams.flags
                | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;

        // The window type depends on the API level: a system alert window above 23, a toast window
        // otherwise. Neither type uses an app token, so the token is left null.
        layoutParams.type = Build.VERSION.SDK_INT > 23 ? WindowManager.LayoutParams.TYPE_SYSTEM_ALERT : WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.token = null;

        handler = new Handler();
    }

    public void dismiss() {
        TLog.i("TipsPopupWindow", "dismiss popwindow " + popWindowWrap);
        if (popWindowWrap != null) {
            try {
                // Clears the pending timeout so that an old timer cannot later dismiss an overlay
                // shown afterwards.
                handler.removeCallbacksAndMessages(null);
                windowManager.removeView(popWindowWrap);

            } catch (Throwable e) {
                TLog.e("TipsPopupWindow", "", e);
            }
            // Cleared even if removal threw, so a second dismiss does nothing and show builds a
            // fresh overlay.
            popWindowWrap = null;
            cancelRotateAnimation();
        }
    }

    public void showShort() {
        show(true);
    }

    public void show(boolean shortTime) {
        // An overlay already on screen is taken down and its timer cleared before the new one is
        // built. Its rotation reference is simply overwritten by startRotateAnimation.
        if (popWindowWrap != null) {
            handler.removeCallbacksAndMessages(null);
            try {
                windowManager.removeView(popWindowWrap);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            TLog.i("TipsPopupWindow", "mPopWindowWrap not null, dissmiss first " + popWindowWrap);
        }
        popWindowWrap = new FrameLayout(activity);
        TLog.i("TipsPopupWindow", "show " + popWindowWrap);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the FrameLayout wrapper carries the window layout params.
        contentView = inflater.inflate(R.layout.layout_accessiblity_guid, null);
        iconView = (ImageView) contentView.findViewById(R.id.icon);

        ImageView close = (ImageView) contentView.findViewById(R.id.btn_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TLog.d("TipsPopupWindow", "onclick");
                dismiss();
            }
        });

        popWindowWrap.setLayoutParams(layoutParams);
        popWindowWrap.addView(contentView);

        WindowManager winManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        try {
            // Throws when the window cannot be added, for example without the overlay permission.
            // The toast is then shown, but the timer and the animation are still started.
            winManager.addView(popWindowWrap, popWindowWrap.getLayoutParams());
        } catch (Throwable e) {
            TLog.e("TipsPopupWindow", "", e);
            WGToast.showToast(activity, activity.getString(R.string.permission_floatingwindow_drawoverlay));
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TLog.i("TipsPopupWindow", "timer dismiss");
                dismiss();
            }
        }, shortTime ? 15000 : 60000);

        startRotateAnimation();
    }

    private void startRotateAnimation() {
        if (contentView != null) {
            if (iconView != null) {
                // Pivot type 1 with 0.5 puts the pivot at half the icon's own width and height, so
                // the icon turns about its centre once every 2000 ms and repeats until cancelled.
                Animation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                animation.setDuration(2000L);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setInterpolator(new LinearInterpolator());
                iconView.startAnimation(animation);
                rotateAnimation = animation;
            }
        }
    }

    private void cancelRotateAnimation() {
        // Does nothing if no animation was started.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
    }
}
