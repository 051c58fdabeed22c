/*
 * Holds a picture-and-text topic for a channel feed, copied from a PicWordTopicContentInfo
 * message. The summary becomes the title, and the message also supplies the content and parallel
 * thumbnail and full-size picture URL arrays.
 */
package com.tencent.gamejoy.business.channel.feeds.detail;

import PindaoProto.PicWordTopicContentInfo;
import PindaoProto.TPicUrl;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

import java.util.ArrayList;

/**
 * 图文消息 信息数据封装类
 */
public class TextImageInfo implements ChannelFeed.CTInfo {
    public String title;
    public String[] bigPics;
    public String[] smallPics;
    public String content;

    public TextImageInfo() {
    }

    public TextImageInfo(PicWordTopicContentInfo info) {
        if (null == info) {
            return;
        }

        title = info.content_summary;
        content = info.content;
        ArrayList<TPicUrl> picList = info.url_list;
        // An absent or empty picture list leaves both arrays null; entries at the same index come
        // from the same picture.
        if (picList != null && picList.size() > 0) {
            int size = picList.size();
            smallPics = new String[size];
            bigPics = new String[size];
            for (int index = 0; index < size; index++) {
                smallPics[index] = picList.get(index).thumb_url;
                bigPics[index] = picList.get(index).pic_url;
            }
        }
    }

    @Override
    public String toString() {
        // Prints the picture count, or 0 when the arrays were never filled.
        return new StringBuffer().append("TITLE:").append(title).append("CONTENT:").append(content).append("PICS:").append(smallPics != null ? smallPics.length : "0").toString();
    }
}
