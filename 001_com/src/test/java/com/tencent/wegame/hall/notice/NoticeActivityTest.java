package com.tencent.wegame.hall.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.wegame.hall.R;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The main page's notice (NoticeAdvertising launches NoticeActivity with the ad's picture and link): a tap on the picture opens the link and closes the notice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class NoticeActivityTest {

    @Test
    public void tapOnThePictureOpensItsLinkAndClosesTheNotice() {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeActivity.launch(main, 7, "https://img.example/notice.png", "https://wegame.qq.com/notice?id=7");
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // SafeClickListener takes no click in the first 500 ms
        assertTrue(notice.findViewById(R.id.imageView).performClick());
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(),
                app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        assertEquals("https://wegame.qq.com/notice?id=7", next.getData().getQueryParameter("url"));
        assertTrue(notice.isFinishing());
    }
}
