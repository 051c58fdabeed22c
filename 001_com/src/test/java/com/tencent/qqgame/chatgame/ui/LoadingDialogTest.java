package com.tencent.qqgame.chatgame.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class LoadingDialogTest {

    @Test
    public void showsItsSpinningLayoutWithTheMessageBelow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoadingDialog dialog = new LoadingDialog(activity, "正在加载");

        dialog.show();

        View image = dialog.findViewById(R.id.loadingImageView);
        assertNotNull(image);
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
        ViewGroup container = (ViewGroup) dialog.findViewById(0x12345678).getParent();
        TextView message = (TextView) container.getChildAt(1);
        assertTrue("正在加载".contentEquals(message.getText()));
    }
}
