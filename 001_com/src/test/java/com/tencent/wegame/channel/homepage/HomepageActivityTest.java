package com.tencent.wegame.channel.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.wegame.channel.R;
import com.tencent.wegame.login.session.Session;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wglogin.datastruct.SsoAuthType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A room's user card opens another user's homepage (ActivityOpenHelper.openHomepage): it shows that user's id and the follow and message actions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class HomepageActivityTest {

    @Test
    public void userCardOpensTheHomepageOfThatUser() {
        Application app = RuntimeEnvironment.getApplication();
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "u1", "open1", "sso1");
        ActivityOpenHelper.openHomepage(app, "u2", 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(HomepageActivity.class.getName(), target.activityInfo.name);

        HomepageActivity page = Robolectric.buildActivity(HomepageActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals("ID:u2", ((TextView) page.findViewById(R.id.userIdText)).getText().toString());
        assertTrue(page.findViewById(R.id.userIdText).isShown());
        assertTrue("no follow / message actions", page.findViewById(R.id.edit).isShown());
    }
}
