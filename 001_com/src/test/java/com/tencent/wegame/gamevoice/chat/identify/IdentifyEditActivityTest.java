package com.tencent.wegame.gamevoice.chat.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.mangod.MangodApplication;

import java.time.Duration;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A role tapped in the identity manager opens its edit page; a new name is saved (24645/33) and the manager lists the role under it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class IdentifyEditActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("wegame.server.url", new LoopbackWeGameServer(24645, 33, request -> {
            JsonObject role = new JsonObject();
            for (String key : new String[]{"role_id", "role_name", "role_color", "role_perm_set"}) {
                role.add(key, request.getAsJsonObject().get(key));
            }
            JsonObject answer = new JsonObject();
            answer.add("channel_role_info", role);
            return answer;
        }).url());
    }

    @Test
    public void renamedRoleIsSavedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelRoleInfo captain = new ChannelRoleInfo();
        captain.role_id = 7;
        captain.role_name = "Captain";
        captain.role_color = "#ff0000ff";
        ChannelBean channel = new ChannelBean();
        channel.channel_id = 42;
        channel.channel_role_infos = Collections.singletonList(captain);
        // as the room's operate menu (ChannelOperatePopWindow) opens it
        IdentifyMgrActivity.launch(app, channel);
        IdentifyMgrActivity manager = Robolectric.buildActivity(IdentifyMgrActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        float y = list.getChildAt(0).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        Intent edit = shadowOf(manager).getNextStartedActivity();
        assertEquals(IdentifyEditActivity.class.getName(), edit.getComponent().getClassName());

        IdentifyEditActivity page = Robolectric.buildActivity(IdentifyEditActivity.class, edit).setup().get();
        EditText name = page.findViewById(R.id.editText);
        assertEquals("Captain", name.getText().toString());
        name.setText("Leader");
        page.findViewById(R.id.nav_right_text_button).performClick();
        for (int t = 0; t < 50 && !page.isFinishing(); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertTrue("the edit page stays open", page.isFinishing());
        list.layout(0, 0, 1080, 1920);
        assertEquals("Leader", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
