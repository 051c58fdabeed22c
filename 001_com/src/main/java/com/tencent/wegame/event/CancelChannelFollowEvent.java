/*
 * Event object holding one public field, the string channelId it is posted with.
 */
package com.tencent.wegame.event;

public class CancelChannelFollowEvent {
    public String channelId;
}
