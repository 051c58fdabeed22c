/*
 * Chat entry for a gift or flower: id, count, image URL, direction and local-echo flag.
 */
package com.tencent.gamejoy.ui.video.qtlive;

public class GiftChatMsg extends BaseChatMsg {

    public boolean isSendGift = false;
    // 地址
    public String giftImageUrl;
    // 礼物id
    public int giftId;
    // 礼物数
    public int giftNum;
    //是不是本机发送的
    public boolean isLocalEcho = false;
}
