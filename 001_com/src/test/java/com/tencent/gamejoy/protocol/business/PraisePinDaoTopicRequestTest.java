package com.tencent.gamejoy.protocol.business;

import static org.junit.Assert.assertEquals;

import PindaoProto.TCancelPraisePindaoTopicReq;
import PindaoProto.TPraisePindaoTopicReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The channel topic praise and cancel-praise requests as a subclass fills them in.
 */
@RunWith(RobolectricTestRunner.class)
public class PraisePinDaoTopicRequestTest {

    @Test
    public void sendsTheTopicThatWasSet() {
        PraisePinDaoTopicRequest praise = new PraisePinDaoTopicRequest() {};
        praise.topicId = 3001L;
        CancelPraisePinDaoTopicRequest cancel = new CancelPraisePinDaoTopicRequest() {};
        cancel.topicId = 3002L;

        assertEquals(3001L, ((TPraisePindaoTopicReq) praise.getRequestStruct()).topic_id);
        assertEquals(3002L, ((TCancelPraisePindaoTopicReq) cancel.getRequestStruct()).topic_id);
    }
}
