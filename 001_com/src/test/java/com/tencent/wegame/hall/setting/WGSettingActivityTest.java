package com.tencent.wegame.hall.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wegame.hall.R;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings hub as the drawer opens it (WGSettingActivity.launch); its feedback row opens app_page_scheme://feed_back, the form counts the words. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class WGSettingActivityTest {

    @Test
    public void feedbackRowOpensTheFeedbackForm() {
        Application app = RuntimeEnvironment.getApplication();
        Activity drawerHost = Robolectric.buildActivity(Activity.class).setup().get();
        WGSettingActivity.launch(drawerHost);
        Intent next = shadowOf(drawerHost).getNextStartedActivity();
        WGSettingActivity settings = Robolectric.buildActivity(WGSettingActivity.class, next).setup().get();

        assertTrue(settings.findViewById(R.id.set_feedback).performClick());
        next = shadowOf(settings).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(WGFeedbackActivity.class.getName(), target.activityInfo.name);

        WGFeedbackActivity feedback = Robolectric.buildActivity(WGFeedbackActivity.class,
                next.setClassName(app.getPackageName(), target.activityInfo.name)).setup().get();
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("卡顿了");
        assertEquals("(3/200)", ((TextView) feedback.findViewById(R.id.tv_left_wordnum)).getText().toString());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.feedbackImg1).getVisibility());
        assertEquals(View.GONE, feedback.findViewById(R.id.feedbackImg2).getVisibility());
    }
}
