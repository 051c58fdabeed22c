/*
 * Defines the sub-command codes of a chatroom backend service as a Wire protobuf enum, grouping
 * room operations at 0x01-0x19, voice and microphone operations at 0x20-0x25 and a cloud signature
 * request at 0x30. Each constant stores its integer code, which getValue exposes for encoding.
 * fromValue maps a received code back to its constant, and ADAPTER lets Wire read and write the
 * enum in messages.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 聊天室后台服务子命令字
 */
public enum middle_chatroommgr_subcmd_types implements WireEnum {
    /**
     0x01-0x0f 用作聊天室
     */
    SUBCMD_ENTER_CHAT_ROOM(0x01),  // 进入聊天室
    SUBCMD_JOIN_CHAT_ROOM(0x02), // 加入聊天室
    SUBCMD_QUIT_CHAT_ROOM(0x03),  // 退出聊天室
    SUBCMD_CHAT_ROOM_HELLO(0x04),  // 聊天室心跳
    SUBCMD_GET_ROOM_MEMBERS(0x05),  // 聊天室成员列表
    SUBCMD_KICK_USER(0x06),         // 踢人
    SUBCMD_DISSOLVE_ROOM(0x07),  // 解散房间
    SUBCMD_BATCH_GET_ROOM_INFOS(0x08),  //批量拉取房间信息
    SUBCMD_SET_ROOM_ADMIN(0x09),  //设置/取消管理员


    /**
     * Codes 0x0a-0x0f are skipped, so fromValue returns null for them even though they fall inside
     * the chatroom range.
     */
    SUBCMD_BATCH_GET_USER_ONLINEINFO(0x10),  // 批量拉取聊天室用户在线信息
    SUBCMD_JOIN_VOICE_ROOM(0x11),  // 加进语音房（语音语聊）
    SUBCMD_QUIT_VOICE_ROOM(0x12),  // 加出语音房（语音语聊）
    SUBCMD_ROOM_BROADCAST(0x13),           //聊天室广播
    SUBCMD_UNSEAL_ROOM(0x14),               // 解封房间
    SUBCMD_SET_USER_EXT_INFO(0x15),         //设置用户扩展信息
    SUBCMD_SEND_MSG_SPECIAL_USER(0x16),        //消息指定人
    SUBCMD_GET_ROOM_HISTORY_MSG(0x17),          //拉取房间历史消息
    SUBCMD_GET_USER_ROOM_INFO(0x18),        //获取用户房间信息
    SUBCMD_DEL_HIS_MSG_INFO(0x19),          //删除房间消息

    /**
     0x20-0x27 用作语音
     */
    SUBCMD_APPLY_VOICE_TOKEN(0x20),     //  申请上麦许可
    SUBCMD_SET_MICROPHONE_STATUS(0x21),     //  (取消)申请上麦, 邀请上麦,取消宇宙, 下麦, 主动全部下速,强制关麦(开麦),禁麦(取消禁麦)
    SUBCMD_USER_MICROPHONE_HELLO(0x22),     //上麦心跳
    SUBCMD_BATCH_GET_MIC_INFOS(0x23),     //  批量拉取客户端麦位信息
    SUBCMD_SET_ROOM_MIC_NUM(0x24),         //  设置房间麦位      设置房间麦位数量
    SUBCMD_SET_ROOM_MIC_STATUS(0x25),         //  修改房间语音状态  静音等

    // 0x30-0x3f 用作腾讯云cloud
    SUBCMD_GET_TCLOUD_USERSIG(0x30);        //获取腾讯云 UserSig
    /**
     * Built from this class, so the adapter covers every constant declared above it.
     */
    public final static ProtoAdapter<middle_chatroommgr_subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(middle_chatroommgr_subcmd_types.class);

    /**
     * Holds the wire code given to the constructor and is never changed afterwards.
     */
    private final int value;

    private middle_chatroommgr_subcmd_types(int value) {
        this.value = value;
    }

    /**
     @discuss 返回枚举类型的数字
     */
    @Override public int getValue() {
        // This code, not ordinal(), is what goes on the wire, because the codes have gaps that
        // ordinals would not reproduce.
        return value;
    }

    /**
     @discuss 传入数字返回枚举类型, 未知数字返回 null
     */
    public static middle_chatroommgr_subcmd_types fromValue(int value) {
        // Each case must match a constructor argument above. For example, 0x21 returns
        // SUBCMD_SET_MICROPHONE_STATUS, while 0x0a matches no case.
        switch (value) {
        case 0x01: return SUBCMD_ENTER_CHAT_ROOM;
        case 0x02: return SUBCMD_JOIN_CHAT_ROOM;
        case 0x03: return SUBCMD_QUIT_CHAT_ROOM;
        case 0x04: return SUBCMD_CHAT_ROOM_HELLO;
        case 0x05: return SUBCMD_GET_ROOM_MEMBERS;
        case 0x06: return SUBCMD_KICK_USER;
        case 0x07: return SUBCMD_DISSOLVE_ROOM;
        case 0x08: return SUBCMD_BATCH_GET_ROOM_INFOS;
        case 0x09: return SUBCMD_SET_ROOM_ADMIN;
            
        case 0x10: return SUBCMD_BATCH_GET_USER_ONLINEINFO;
        case 0x11: return SUBCMD_JOIN_VOICE_ROOM;
        case 0x12: return SUBCMD_QUIT_VOICE_ROOM;
        case 0x13: return SUBCMD_ROOM_BROADCAST;
        case 0x14: return SUBCMD_UNSEAL_ROOM;
        case 0x15: return SUBCMD_SET_USER_EXT_INFO;
        case 0x16: return SUBCMD_SEND_MSG_SPECIAL_USER;
        case 0x17: return SUBCMD_GET_ROOM_HISTORY_MSG;
        case 0x18: return SUBCMD_GET_USER_ROOM_INFO;
        case 0x19: return SUBCMD_DEL_HIS_MSG_INFO;
            
        case 0x20: return SUBCMD_APPLY_VOICE_TOKEN;
        case 0x21: return SUBCMD_SET_MICROPHONE_STATUS;
        case 0x22: return SUBCMD_USER_MICROPHONE_HELLO;
        case 0x23: return SUBCMD_BATCH_GET_MIC_INFOS;
        case 0x24: return SUBCMD_SET_ROOM_MIC_NUM;
        case 0x25: return SUBCMD_SET_ROOM_MIC_STATUS;

        // 0x30 is the only code defined in the 0x30-0x3f range.
        case 0x30: return SUBCMD_GET_TCLOUD_USERSIG;

        // Callers must check for null, because any unlisted code, such as 0x26 or 0x31, ends up
        // here.
        default: return null;
        }
    }
}
