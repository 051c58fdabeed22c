package com.tencent.wegame.event;

import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.bean.GameItem;

import java.util.List;

/**
 * Snapshot of channel fields. Fields a sender leaves unset stay 0, false or null, so receivers
 * cannot tell them from real values.
 */
public class ChannelInfoChangedEvent {
    public long channelId;
    public String channelName;
    public String channelIcon;
    public String channelDesc;
    public String channelNotice;
    public AudioBean channelAudio;
    public long channelGameId;
    public GameItem channelGame;
    public int channelMemberCount;
    public boolean channelPrivate;
    public List<ChannelRoleInfo> channelRoles;
    public int channelLevel;
    /** True when the chat room posted this event after its own refresh of the channel. */
    public boolean fromChatRoom;
}
