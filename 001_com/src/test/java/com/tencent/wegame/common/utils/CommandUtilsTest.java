package com.tencent.wegame.common.utils;

import static org.junit.Assert.assertEquals;

import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * exec on a command whose output is larger than a pipe buffer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class CommandUtilsTest {

    @Test(timeout = 20000)
    public void execReturnsAllOutputOfALongCommand() {
        String out = CommandUtils.getInstance().exec("seq 1 30000");
        assertEquals(30000, out.trim().split("\n").length);
    }
}
