package com.tencent.wegame.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A home-key broadcast reaching two callbacks that unregister themselves, as FloatChatView's does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class VirtualKeyUtilTest {

    private final int[] calls = new int[2];

    private Callback counter(final int index) {
        return new Callback() {
            @Override
            public void callback(Object obj) {
                calls[index]++;
                VirtualKeyUtil.unRegister(VirtualKeyUtil.KEY_HOME, this);
            }
        };
    }

    @Test
    public void homeKeyNotifiesEachCallbackOnce() {
        VirtualKeyUtil.register(VirtualKeyUtil.KEY_HOME, counter(0));
        VirtualKeyUtil.register(VirtualKeyUtil.KEY_HOME, counter(1));
        ContextHolder.getApplicationContext().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", VirtualKeyUtil.KEY_HOME));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }
}
