package com.tencent.gamejoy.ui.channel.mine.Data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.io.Serializable;

/**
 * 用户在频道中发表的话题数和回复数（28020），缓存为一行
 */
@Table(version = 1)
public class TopicCountInfo implements Serializable
{
    @Id(strategy = 3)
    private int id;

    @Column
    private int createdTopicCount;

    @Column
    private int replyTopicCount;

    public TopicCountInfo() {
    }

    public int getCreatedTopicCount() {
        return createdTopicCount;
    }

    public void setCreatedTopicCount(int createdTopicCount) {
        this.createdTopicCount = createdTopicCount;
    }

    public int getReplyTopicCount() {
        return replyTopicCount;
    }

    public void setReplyTopicCount(int replyTopicCount) {
        this.replyTopicCount = replyTopicCount;
    }
}
