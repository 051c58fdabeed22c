/*
 * Carries a removed trend's id and the list type that removed it.
 */
package com.tencent.gamemgc.topic.feeds;

public final class TopicFeedsEvent {
    public int listType;
    public String trendId;
    public enum eventType {
    }
}
