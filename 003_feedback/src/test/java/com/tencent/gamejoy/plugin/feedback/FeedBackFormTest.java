package com.tencent.gamejoy.plugin.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tencent.gamejoy.plugin.GameJoyPluginShellActivity;
import com.tencent.gamejoy.ui.global.widget.GameJoyTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackFormTest extends GameJoyHostTest {

    @Test
    public void thePluginStartsAndTheFormValidatesAndSends() throws Exception {
        Intent shell = startFeedback();
        assertNotNull("the plugin opens its page in the shell", shell);
        GameJoyPluginShellActivity activity = Robolectric.buildActivity(GameJoyPluginShellActivity.class, shell).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup form = (ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).getView();
        EditText content = (EditText) form.findViewById(R.id.context);
        CheckBox attachLog = (CheckBox) form.findViewById(R.id.feedback_log_check);
        View send = titleBar(form).getRightLayout();
        assertEquals("意见反馈", titleBar(form).getTitleTextView().getText().toString());

        content.setText("卡");
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈内容需在5到1200个字之间", ShadowToast.getTextOfLatestToast());
        content.setText(new String(new char[1201]).replace('\0', '长'));
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈内容需在5到1200个字之间", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        attachLog.setChecked(false);
        content.setText("进游戏时偶尔会卡住");
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static GameJoyTitleBar titleBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof GameJoyTitleBar) {
                return (GameJoyTitleBar) child;
            }
            if (child instanceof ViewGroup) {
                GameJoyTitleBar bar = titleBar((ViewGroup) child);
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }
}
