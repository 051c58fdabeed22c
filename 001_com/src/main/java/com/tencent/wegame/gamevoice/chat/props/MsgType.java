package com.tencent.wegame.gamevoice.chat.props;

/**
 * Each constant has a fixed int from -5 to 7. Keep the values unique so value() identifies exactly
 * one constant.
 */
public enum MsgType {

    PRAISE_TITLE(-5), // 点赞标题
    PRAISE(-4), // 点赞滚动区域
    SYSTEM(-3), // 系统类通知
    NOTIFY_MSG(-2), // SDK命令消息映射
    HIS_TIPS(-1), // 历史文字消息Tips

    V_TEXT(0), // 文字消息
    ENTER_ROOM(1), // 上麦消息
    REQ_MIC(2), // 请求上麦消息
    RCD_VOICE(3), // 语音消息
    INVITE_TIPS(4), // 这是 XXX 邀请的好友
    QUICK_BATTLE(5), // 快速约战
    PIC(6), // 图片消息
    FOLLOW(7) // 关注消息
    ;

    private final int value;

    private MsgType(int val) {
        value = val;
    }

    public int value() {
        return value;
    }
}
