package com.tencent.gamejoy.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A pushed message as the system hands it over: the push's click intent (action com.tencent.gamejoy.push, the
 * push's key-values as extras) or a com.tencent.gamejoy:// link resolves to PushActivity, which opens the page
 * the push names and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    private static Intent open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing takes " + intent, target);
        assertEquals(PushActivity.class.getName(), target.activityInfo.name);
        PushActivity push = Robolectric.buildActivity(PushActivity.class,
                intent.setClassName(app, target.activityInfo.name)).setup().get();
        assertTrue("the push screen stays", push.isFinishing());
        Intent next = shadowOf(push).getNextStartedActivity();
        assertNotNull("the push opened nothing", next);
        return next;
    }

    @Test
    public void pushedUrlOpensInTheWebView() {
        Intent next = open(new Intent("com.tencent.gamejoy.push").putExtra("url", "http://news.example/push/7"));
        assertEquals(SubWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("URL_KEY"), next.getStringExtra("URL_KEY")
                .startsWith("http://news.example/push/7"));
    }

    @Test
    public void pushWithAnUnknownViewTypeOpensTheApp() {
        Intent next = open(new Intent("com.tencent.gamejoy.push").putExtra("viewtype", "news"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                next.getComponent());
    }

    @Test
    public void linkWithAGameOpensItsDetail() {
        Intent next = open(new Intent(Intent.ACTION_VIEW, Uri.parse("com.tencent.gamejoy://viewtype=9&id=1234")));
        assertEquals(QQGameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1234L, next.getLongExtra("GAME_ID_KEY", 0));
    }

    @Test
    public void emptyLinkOpensTheApp() {
        Intent next = open(new Intent(Intent.ACTION_VIEW, Uri.parse("com.tencent.gamejoy:")));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                next.getComponent());
    }
}
