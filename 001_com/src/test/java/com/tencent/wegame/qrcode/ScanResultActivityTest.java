package com.tencent.wegame.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.util.ActivityOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scan result page, opened as the app opens it: ActivityOpenHelper.openQrcodeResult (app_page_scheme://qrcode_result). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ScanResultActivityTest {

    @Test
    public void resultLinkShowsTheScannedText() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityOpenHelper.openQrcodeResult(app, "WG-1234");

        Intent next = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(ScanResultActivity.class.getName(), target.activityInfo.name);

        ScanResultActivity page = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        assertEquals("WG-1234", ((TextView) page.findViewById(R.id.text)).getText().toString());
    }
}
