package com.tencent.qqgamemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;

import com.tencent.component.plugin.LeafService;
import com.tencent.component.plugin.Plugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * QMiService is QMi's tree service: a plugin's leaf service (QMi's core plugin has one; none is in
 * the sources) puts it in the foreground with QMi's notification, and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QMiServiceTest {

    static class Leaf extends LeafService {
        void foreground(boolean on) {
            if (on) {
                setServiceForeground();
            } else {
                setServiceBackground();
            }
        }
    }

    @Test
    public void aLeafServicePutsQmiInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        QMiService tree = Robolectric.setupService(QMiService.class);
        Leaf leaf = new Leaf();
        leaf.init(new Plugin(), tree);

        leaf.foreground(true);
        Notification shown = shadowOf(tree).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(app.getString(R.string.qmi_foreground_notify_title),
                shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        leaf.foreground(false);
        assertTrue(shadowOf(tree).isForegroundStopped());
    }
}
