/*
 * Holds a video topic for a channel feed: the thumbnail URL, video URL, title and recommendation
 * text, copied from a VideoTopicContentInfo message.
 */
package com.tencent.gamejoy.business.channel.feeds.detail;

import PindaoProto.VideoTopicContentInfo;

import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

/**
 * 视频消息 信息数据封装类
 * 
 */
public class VideoInfo implements ChannelFeed.CTInfo {
    public String videoCaptureUrl;
    public String videoSourceUrl;
    public String videoTitle;
    public String content;

    public VideoInfo(VideoTopicContentInfo info) {
        // A null message leaves all four fields null.
        if (null == info)
            return;
        videoCaptureUrl = info.sThumbUrl;
        videoSourceUrl = info.sUrl;
        videoTitle = info.sTitle;
        content = info.sRecommendDesc;
    }

}
