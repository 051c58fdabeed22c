/*
 * Shows a full-screen activity with one guide image and closes it when back or home is pressed or
 * when a touch reaches the activity unhandled. onCreate inflates the layout and asks getImageResId
 * for the drawable, so a subclass changes the picture by overriding that one method.
 */
package com.tencent.wegame.freeplay.guid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tencent.wegame.freeplay.R;

/**
 * 引导权限开启
 */
public class PopGuid extends Activity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, PopGuid.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notification_access_guid);

        ImageView imageView = (ImageView) findViewById(R.id.tips_popwindowframe);
        // If the layout has no view with this id, the image step is skipped instead of throwing.
        if (imageView!=null) {
            imageView.setImageResource(getImageResId());
        }
    }

    /**
     * Default image. It is called from PopGuid.onCreate, which runs before a subclass's own
     * onCreate body, so an override must not rely on fields set there.
     */
    protected int getImageResId() {
        return R.drawable.notification_chose;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean res;
        // Back and home close the guide and are consumed; all other keys go through normal
        // dispatch.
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
        // Activity.onTouchEvent only receives touches that no view consumed, so such a tap closes
        // the guide.
        finish();
        return super.onTouchEvent(event);
    }
}
