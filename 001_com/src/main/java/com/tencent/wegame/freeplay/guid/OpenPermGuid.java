/*
 * Shows a permission guide screen that picks one of two images from a "type" extra and closes
 * itself on back, on home, on any touch no view consumed, or after three seconds. It builds on
 * PopGuid: it swaps in its own layout and its own image choice, and its launch method starts
 * TransparentGuid with the given type.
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
 * 引导用户打开权限
 */
public class OpenPermGuid extends PopGuid {

    /**
     * Values for the "type" extra; any value other than TYPE_FLOATING_WINDOW gets the
     * message-shield image.
     */
    public static final int TYPE_FLOATING_WINDOW = 0;
    public static final int TYPE_MSG_SHIELD = 1;
    public static final int DELAY_MILLIS = 3000;

    /**
     * Starts TransparentGuid and puts the type under the "type" key.
     */
    public static void launch(Context context, int type){
        Intent intent = new Intent(context, TransparentGuid.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout that PopGuid.onCreate has just set with this screen's own layout.
        setContentView(R.layout.layout_permission_exception);

        Handler handler = new Handler();

        // Closes the screen automatically DELAY_MILLIS (3000 ms) after creation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may already have closed it by key or touch, so finish is skipped then.
                if (!OpenPermGuid.this.isFinishing()) {
                    finish();
                }
            }
        }, DELAY_MILLIS);
    }

    @Override
    protected int getImageResId() {
        int type = getIntent().getIntExtra("type", TYPE_FLOATING_WINDOW);
        // A missing extra falls back to the floating-window image.
        return type == TYPE_FLOATING_WINDOW ? R.drawable.floating_window : R.drawable.msg_chose;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean res;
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
        // Any touch that reaches the activity closes it.
        finish();
        return super.onTouchEvent(event);
    }
}
