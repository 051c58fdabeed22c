/*
 * Event object holding a single public long filterId for receivers to read.
 */
package com.tencent.wegame.event;

public class ChannelFilterEvent {
    public long filterId;
}
