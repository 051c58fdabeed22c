/*
 * Guides the user toward a permission with a PopGuid screen whose image is chosen by a "type"
 * extra. It closes after three seconds, on back or home, or on any touch that no view consumed. It
 * keeps PopGuid's layout and only overrides the image choice and adds the timer; launch is the
 * entry point that sets the type.
 */
package com.tencent.wegame.freeplay.guid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tencent.wegame.freeplay.R;

/**
 * 透明的Activity, 点击后立即关闭引导用户开启权限
 */
public class TransparentGuid extends PopGuid {

    /**
     * TYPE_MSG_SHIELD and any unknown value both map to the msg_chose image.
     */
    public static final int TYPE_FLOATING_WINDOW = 0;
    public static final int TYPE_MSG_SHIELD = 1;
    public static final int DELAY_MILLIS = 3000;

    /**
     * Puts the type under the "type" key, where getImageResId reads it.
     */
    public static void launch(Context context, int type){
        Intent intent = new Intent(context, TransparentGuid.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created on the UI thread in onCreate, so the delayed close runs on that thread.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips finish when a key or touch has already closed the screen.
                if (!TransparentGuid.this.isFinishing()) {
                    finish();
                }
            }
        }, DELAY_MILLIS);
    }

    @Override
    protected int getImageResId() {
        int type = getIntent().getIntExtra("type", TYPE_FLOATING_WINDOW);
        // Example: an intent without the extra reads 0 and gets floating_window; type 1 gets
        // msg_chose.
        return type == TYPE_FLOATING_WINDOW ? R.drawable.floating_window : R.drawable.msg_chose;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean res;
        // Consumes back and home after closing; other keys pass to PopGuid's normal handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            finish();
            res = true;
        } else {
            res = super.dispatchKeyEvent(event);
        }
        return res;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes on the first touch that reaches the activity unhandled, then lets the base class
        // handle it.
        finish();
        return super.onTouchEvent(event);
    }
}
