package com.tencent.qqgame.chatgame.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A gang announcement or name is saved through collapseBlankLines: blank lines go, the rest stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertUtilsTest {

    @Test
    public void blankLinesCollapseAndCommasStay() {
        assertEquals("a\nb", ConvertUtils.collapseBlankLines("a\r\n\r\nb"));
        assertEquals("raid at 8,,\nbring potions,", ConvertUtils.collapseBlankLines("raid at 8,,\nbring potions,"));
    }
}
