/*
 * Holds one recommended channel entry for a channel feed, copied field by field from a
 * PindaoRecommendPindaoInfo message, and builds the member and post count line for display.
 */
package com.tencent.gamejoy.business.channel.feeds.detail;

import PindaoProto.PindaoRecommendPindaoInfo;

import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

/**
 * 频道推荐 信息数据封装类
 * 
 */
public class ChannelRecommandInfo implements ChannelFeed.CTInfo {
    public String iconUrl;
    public String name;
    public long channelId;
    public String content;
    public int joinedPeopleNum;
    public int contentNum;
    public String recommand;

    public ChannelRecommandInfo() {
    }

    public ChannelRecommandInfo(PindaoRecommendPindaoInfo info) {
        // A null message leaves every field at its default: null strings and zero counts.
        if (null == info)
            return;
        name = info.sName;
        iconUrl = info.sIcon;
        channelId = info.lPindaoId;
        content = info.sContent;
        joinedPeopleNum = info.iJoinedPeopleNum;
        contentNum = info.iContentNum;
        recommand = info.sRecommend;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getMemberAndContentCountText() {
        // Fills both counts into a fixed template; for example 12 joined and 3 posts give
        // "12人加入，3条动态".
        return String.format("%d人加入，%d条动态", joinedPeopleNum, contentNum);
    }

}
