package com.tencent.wegame.gamevoice.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.ChannelOperateServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

/** The channel operate service GameVoiceModule registers at start: push-to-top and member-call limits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class ChannelOperateServiceTest {

    @Test
    public void limitsPushToTopAndMemberCalls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelOperateServiceProtocol service = WGServiceManager.getService(ChannelOperateServiceProtocol.class);
        CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);

        // pushed to top a moment ago: the next push waits 60 s
        cache.put("COP_PUSH_CHANNEL_TOP_TIMESTAMP" + "u1_7", System.currentTimeMillis());
        service.reportOperate(activity, 7, "u1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.channel_push_top_duration_tips, 60), toastText());

        // two calls today: the third is refused before the dialog
        String today = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        cache.put("COP_CALL_CHANNEL_MEMBER_TIMES" + "u1_7" + today, 2);
        service.cancelOperate(activity, 7, "u1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.channel_max_call_tips), toastText());
        assertNull(ShadowDialog.getLatestDialog());

        // another channel, no call yet: the confirm dialog asks first
        service.cancelOperate(activity, 8, "u1");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        return ((TextView) toast.getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }
}
