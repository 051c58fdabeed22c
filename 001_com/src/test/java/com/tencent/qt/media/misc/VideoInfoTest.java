package com.tencent.qt.media.misc;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VideoInfoTest {

    @Test
    public void urlByDefinitionIsNullWhileNoStreamIsAdded() {
        assertNull(new VideoInfo().getUrlByDefinition(VideoInfo.VIDEO_DEFINITION_HD));
    }
}
