package com.tencent.gamejoy.ui.jumpproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.tencent.gamejoy.ui.global.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With no one signed in, a sybapp link reaching the deep-link proxy is handed to the splash page
 * (SplashActivity.launch, jump type 1) with the link itself, and the proxy closes.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpProxySignedOutTest {

    @Test
    public void signedOutLinkGoesToTheSplashWithTheLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri link = Uri.parse("sybapp://game/detail?andGameID=1234");
        Intent view = new Intent(Intent.ACTION_VIEW, link).setClassName(app, JumpProxyActivity.class.getName());
        JumpProxyActivity proxy = Robolectric.buildActivity(JumpProxyActivity.class, view).setup().get();
        assertTrue("the proxy did not close", proxy.isFinishing());

        Intent splash = shadowOf(proxy).getNextStartedActivity();
        assertNotNull("the link opened nothing", splash);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(link, splash.getData());
        assertEquals(1, splash.getIntExtra("jumpType", 0));
    }
}
