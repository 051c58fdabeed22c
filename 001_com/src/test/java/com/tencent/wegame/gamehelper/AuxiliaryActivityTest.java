package com.tencent.wegame.gamehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wegame.gamelauncher.R;
import com.tencent.wegame.hall.setting.WGFeedbackActivity;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The game card's helper entry opens the do-not-disturb page: one row per helper, and its notice leads to feedback. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class AuxiliaryActivityTest {

    @Test
    public void helperPageListsTheHelpersAndOpensFeedback() {
        Application app = RuntimeEnvironment.getApplication();
        // the game card calls it with its view's context, the hall
        MainActivity hall = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(hall).getNextStartedActivity() != null) { }
        AuxiliaryActivity.launch(hall);
        Intent next = shadowOf(hall).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("AuxiliaryActivity is not declared", target);

        AuxiliaryActivity page = Robolectric.buildActivity(AuxiliaryActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = page.findViewById(R.id.grid_view);
        assertEquals(AuxiliaryItem.values().length, list.getAdapter().getCount());

        // the trailing words of the notice are its link
        TextView notice = page.findViewById(R.id.notice);
        Spanned text = (Spanned) notice.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(notice);
        Intent feedback = shadowOf(page).getNextStartedActivity();
        assertNotNull("the notice opens nothing", feedback);
        target = app.getPackageManager().resolveActivity(feedback, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + feedback.getData(), target);
        assertEquals(WGFeedbackActivity.class.getName(), target.activityInfo.name);
    }
}
