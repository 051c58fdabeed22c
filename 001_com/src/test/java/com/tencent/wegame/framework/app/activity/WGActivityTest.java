package com.tencent.wegame.framework.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class WGActivityTest {

    @Test
    public void intParameterBeyondIntRangeGivesTheDefault() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("wegame://page?mode=3000000000&isAdmin=1"));
        WGActivity activity = Robolectric.buildActivity(WGActivity.class, intent).get();
        assertEquals(1, activity.getIntIntentParameter("isAdmin"));
        assertEquals(-1, activity.getIntIntentParameter("mode", -1));
    }
}
