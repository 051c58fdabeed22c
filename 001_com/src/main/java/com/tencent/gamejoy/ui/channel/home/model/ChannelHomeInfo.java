/*
 * Holds one channel's home page data as a record for the component database layer: the annotations
 * mark each field as a column and channelId as the key, and the table is declared at version 4.
 * The constants give paired 0/1 codes for the membership and sign-in states. One constructor
 * leaves every field at its default, the other fills only the recommendation list. toString joins
 * a subset of the fields for logging.
 */
package com.tencent.gamejoy.ui.channel.home.model;

import PindaoProto.TPindaoRecommInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

@Table(version = 4)
public class ChannelHomeInfo {
    public static final int STATUS_UNJOINED = 0;
    public static final int STATUS_JOINED_CHANNEL = 1;

    public static final int SIGN_IN_TYPE_NODONE = 0;
    public static final int SIGN_IN_TYPE_ALREADY = 1;

    @Id(strategy = 1)
    public long channelId;
    @Column
    public String name;
    @Column
    public long creatorId;
    @Column
    public String creatorName;
    @Column
    public long gameId;
    @Column
    public String icon;
    @Column
    public String iconThumb;
    @Column
    public String bgPic;
    @Column
    public ArrayList<String> tags;
    @Column
    public int contentType;
    @Column
    public int sendType;
    @Column
    public String substract;
    @Column
    public String tips;
    @Column
    public int memberNum;

    /**
     * 用户在频道里的等级
     */
    @Column
    public int currentLevel;
    /**
     * 当前升级到下一级的经验次数
     */
    @Column
    public int curScore2NextLevelPercent;
    /**
     * 连续签到天数
     */
    @Column
    public int contSignDays;
    /**
     * 是否已经签到了
     */
    @Column
    public int alreadySingUp;
    /**
     * 当前用户在这个频道的身份
     */
    @Column
    public int memberStatus;

    @Column
    public ArrayList<TPindaoRecommInfo> recInfo;

    @Column
    public String latestMedalUrl;

    public ChannelHomeInfo() {

    }

    /**
     * Only recInfo is set, to the caller's list reference itself; every other field keeps its
     * default of 0 or null.
     */
    public ChannelHomeInfo(ArrayList<TPindaoRecommInfo> recInfos) {
        this.recInfo = recInfos;
    }

    @Override
    public String toString() {
        // Labels are appended with no separator, so channelId 7 and name "a" give
        // "channelId7name:a..."; icons, tags, levels and recommendations are left out.
        return new StringBuffer().append("channelId").append(channelId).append("name:").append(name).append("creatorId:").append(creatorId).append("creatorName:").append(creatorName).append("contentType:").append(contentType).append("sendType:").append(sendType).append("tips:").append(tips).append("memberStatus").append(memberStatus)
                .toString();
    }

}
