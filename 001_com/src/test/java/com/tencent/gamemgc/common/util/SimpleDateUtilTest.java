package com.tencent.gamemgc.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.gamemgc.core.MGCSystemCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class SimpleDateUtilTest {

    @Test
    public void aKeyRecordedForTheDayIsRecordedAndOthersAreNot() {
        MGCSystemCore.createContext(RuntimeEnvironment.getApplication());

        assertFalse(SimpleDateUtil.isRecorded("5_bbs"));
        TimeUtils.markDailyFlag("5_bbs");

        assertTrue(SimpleDateUtil.isRecorded("5_bbs"));
        assertFalse(SimpleDateUtil.isRecorded("5_gift"));
    }
}
