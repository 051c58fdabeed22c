package com.tencent.wegame.hall.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.hall.R;
import com.tencent.wegame.hall.test.SecretDataActivity;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings hub as the drawer opens it (WGSettingActivity.launch); its feedback row opens app_page_scheme://feed_back, the form counts the words; its privacy row opens its page; its about row the version, whose logo opens the secret page in the test environment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class WGSettingActivityTest {

    private static WGSettingActivity openSettings() {
        Activity drawerHost = Robolectric.buildActivity(Activity.class).setup().get();
        WGSettingActivity.launch(drawerHost);
        return Robolectric.buildActivity(WGSettingActivity.class, shadowOf(drawerHost).getNextStartedActivity()).setup().get();
    }

    @Test
    public void feedbackRowOpensTheFeedbackForm() {
        Application app = RuntimeEnvironment.getApplication();
        WGSettingActivity settings = openSettings();

        assertTrue(settings.findViewById(R.id.set_feedback).performClick());
        Intent next = shadowOf(settings).getNextStartedActivity();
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

    /** The privacy row opens PrivatePermissionActivity: a granted permission reads 已开启, another 去设置, which opens the app's system settings. */
    @Test
    public void privacyRowShowsThePermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WGSettingActivity settings = openSettings();
        assertTrue(settings.findViewById(R.id.set_private).performClick());
        Intent next = shadowOf(settings).getNextStartedActivity();
        PrivatePermissionActivity privacy = Robolectric.buildActivity(PrivatePermissionActivity.class, next).setup().get();

        assertEquals("已开启", ((TextView) privacy.findViewById(R.id.camera_set)).getText().toString());
        TextView mic = privacy.findViewById(R.id.mic_set);
        assertEquals("去设置", mic.getText().toString());
        assertTrue(mic.performClick());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** The about row opens app_page_scheme://about_us, which shows the version as name(code,patch id); no patch is loaded here. */
    @Test
    public void aboutRowShowsTheVersion() {
        Application app = RuntimeEnvironment.getApplication();
        WGSettingActivity settings = openSettings();
        assertTrue(settings.findViewById(R.id.set_about).performClick());
        Intent next = shadowOf(settings).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(WGAboutUsActivity.class.getName(), target.activityInfo.name);

        WGAboutUsActivity about = Robolectric.buildActivity(WGAboutUsActivity.class, next).setup().get();
        assertEquals("1.0(1,)", ((TextView) about.findViewById(R.id.tv_aboutus_version)).getText().toString());
    }

    /** The about page's logo opens app_page_scheme://secret only in the test environment (env_config's server_env, which
     * ConfigActivity's box sets through EnvConfig.setTestEnv); the page shows the user and the session state. */
    @Test
    public void logoOpensTheSecretPageInTheTestEnvironment() {
        Application app = RuntimeEnvironment.getApplication();
        Intent aboutUs = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(app.getString(R.string.app_page_scheme) + "://about_us"));
        WGAboutUsActivity about = Robolectric.buildActivity(WGAboutUsActivity.class, aboutUs).setup().get();
        View logo = ((android.view.ViewGroup) about.findViewById(R.id.tv_aboutus_version).getParent()).getChildAt(0);
        assertTrue(logo.performClick());
        assertNull(shadowOf(about).getNextStartedActivity());

        EnvConfig.setTestEnv(true);
        try {
            assertTrue(logo.performClick());
            Intent next = shadowOf(about).getNextStartedActivity();
            ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
            assertNotNull("no activity for " + next.getData(), target);
            assertEquals(SecretDataActivity.class.getName(), target.activityInfo.name);
            SecretDataActivity secret = Robolectric.buildActivity(SecretDataActivity.class, next).setup().get();
            assertEquals("GUEST", ((TextView) secret.findViewById(R.id.tv_userId)).getText().toString());
            assertEquals("GUEST_SUCCESS", ((TextView) secret.findViewById(R.id.tv_session_state)).getText().toString());
        } finally {
            EnvConfig.setTestEnv(false);
        }
    }
}
