package com.tencent.gamejoy.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.tencent.component.plugin.Plugin;
import com.tencent.component.plugin.PluginCommander;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.server.PluginServer;
import com.tencent.gamejoy.R;

import TelreZo.TInfomation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A news article shared as the news page shares it (ShareActivity.startShareInfomation): the share sheet's QQ
 * button hands the article to GameJoy's share plugin (com.tencent.gamejoy.plugin.share, outside these sources;
 * a recording plugin takes its place) and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    static final CopyOnWriteArrayList<Object> shared = new CopyOnWriteArrayList<Object>();

    public static class RecordingSharePlugin extends Plugin {
        @Override
        public PluginCommander getPluginCommander() {
            return new PluginCommander() {
                @Override
                public void write(String commandId, Object value) {
                    shared.add(value);
                }
            };
        }
    }

    @Test
    public void qqButtonSharesTheArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginInfo info = new PluginInfo();
        info.pluginId = "com.tencent.gamejoy.plugin.share";
        info.pluginClass = RecordingSharePlugin.class.getName();
        info.platformId = "gamejoy";
        PluginServer.getInstance().installPlugin(info, false);

        ShareActivity.startShareInfomation(app, new TInfomation(7L, "新版本攻略", 0, "summary", 0,
                "http://pic.example/7.png", "http://news.example/7", 0, 0L));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened the share sheet", started);
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, started).setup().get();
        sheet.findViewById(R.id.share_qq).performClick();
        assertTrue("the sheet stays", sheet.isFinishing());

        for (int i = 0; i < 3000 && shared.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(String.valueOf(shared), 1, shared.size());
        Map<?, ?> data = (Map<?, ?>) shared.get(0);
        assertEquals("http://news.example/7", data.get("_shared_web_url"));
        assertEquals("新版本攻略", data.get("_shared_title"));
    }

    @Test
    public void cancelClosesTheSheetWhileOffline() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ShareActivity.startShareInfomation(app, new TInfomation(8L, "新版本攻略", 0, "summary", 0,
                "http://pic.example/8.png", "http://news.example/8", 0, 0L));
        Intent started = shadowOf(app).getNextStartedActivity();
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, started).setup().get();
        sheet.findViewById(R.id.cancel_button).performClick();
        assertTrue("cancel leaves the sheet open", sheet.isFinishing());
    }
}
