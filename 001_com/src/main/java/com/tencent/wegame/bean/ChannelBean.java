/*
 * Holds one voice channel's data as parsed from JSON by Gson, plus helpers that move its editable
 * fields to and from a ChannelInfoChangedEvent. getEventFromChannel builds an event from a bean,
 * and copyFromEvent writes an event back into a bean with the same channel_id, so the two must
 * keep the same field pairing. rolesUserMap maps user ids to roles and is kept in step by helpers
 * that match entries by role_id.
 */
package com.tencent.wegame.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.event.ChannelInfoChangedEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelBean implements NonProguard, Serializable {
    public ChannelOwnerInfo owner_info;
    public GameItem game_info;
    public long channel_id;
    public long channel_display_id;
    public String channel_icon;
    public String channel_name;
    public String channel_state;//private  表示私密
    public String channel_plat;

    public String owner_voice_state;
    public String voice_type;
    public long voice_room_id;
    public List<MicUserInfosBean> mic_user_infos;
    public int online_number;
    public String update_time_desc;
    public int channel_power;
    public int channel_power_level;
    public int favorite_num;
    public AudioBean voice_sign;

    public int is_top;
    public int mic_pos_num;
    public int tcloud_id;
    public int voice_engine_type;

    public List<ChannelRoleInfo> channel_role_infos;//角色信息
    public boolean is_owner_online;
    /**
     * Keyed by user id; it starts empty, so the role helpers can run before anything fills it.
     */
    public Map<String, ChannelRoleInfo> rolesUserMap = new HashMap<>();

    public List<MicStatusItem> mic_status_list = new ArrayList<>();
    public int flags;
    public int lucky_power_days;
    public int online_limit;

    public GameZone zone_info;

    public ChannelBean(String name) {
        channel_name = name;
    }

    public ChannelBean() {
    }

    /**
     * Json转ChannelBean
     */
    public static ChannelBean objectFromData(String str) {
        // Creates a new Gson per call; a null string gives null, and malformed JSON throws from
        // Gson.
        return new Gson().fromJson(str, ChannelBean.class);
    }

    public static ChannelInfoChangedEvent getEventFromChannel(ChannelBean bean) {
        // Returns null for a null bean. The pairing below (icon into channelName, name into
        // channelIcon, flags into channelMemberCount, mic_pos_num into channelLevel) is the one
        // copyFromEvent reverses, so a round trip restores each field.
        if (bean == null) {
            return null;
        }

        ChannelInfoChangedEvent event = new ChannelInfoChangedEvent();
        event.channelId = bean.channel_id;
        event.channelName = bean.channel_icon;
        event.channelIcon = bean.channel_name;
        event.channelNotice = bean.channel_plat;
        event.channelDesc = bean.channel_state;
        event.channelAudio = bean.voice_sign;
        event.channelMemberCount = bean.flags;
        event.channelGameId = bean.game_info != null ? bean.game_info.game_id : 0;
        event.channelGame = bean.game_info;
        event.channelRoles = bean.channel_role_infos;
        event.channelLevel = bean.mic_pos_num;

        return event;
    }

    public void copyFromEvent(ChannelInfoChangedEvent event, boolean ignoreEmpty) {
        if (event == null) {
            return;
        }
        // Applies the event only when its channelId matches. With ignoreEmpty true, null audio and
        // empty strings are skipped so a partial event keeps current values; with it false, those
        // fields are overwritten even with null.
        if (event.channelId != this.channel_id) {
            return;
        }
        if (!(ignoreEmpty) || event.channelAudio != null) {
            this.voice_sign = event.channelAudio;
        }
        if (!(ignoreEmpty) || !TextUtils.isEmpty(event.channelName)) {
            this.channel_icon = event.channelName;
        }
        if (!(ignoreEmpty) || !TextUtils.isEmpty(event.channelIcon)) {
            this.channel_name = event.channelIcon;
        }
        if (!(ignoreEmpty) || !TextUtils.isEmpty(event.channelNotice)) {
            this.channel_plat = event.channelNotice;
        }
        if (!(ignoreEmpty) || !TextUtils.isEmpty(event.channelDesc)) {
            this.channel_state = event.channelDesc;
        }
        // flags is taken only when the event says channelPrivate; otherwise the current flags
        // stay.
        if (event.channelPrivate) {
            this.flags = event.channelMemberCount;
        }
        // A new game object replaces the old one; without one, only the id is patched into the
        // existing game, and nothing changes if this bean has no game.
        if (event.channelGame != null) {
            this.game_info = event.channelGame;
        } else if (this.game_info != null) {
            this.game_info.game_id = event.channelGameId;
        }
        if (event.channelRoles != null) {
            this.channel_role_infos = event.channelRoles;
        }
        // Levels of 0 or below are ignored, so an event without a level keeps the current
        // mic_pos_num.
        if (event.channelLevel > 0) {
            this.mic_pos_num = event.channelLevel;
        }
    }

    /**
     * 同步角色数据到rolesUserMap
     *
     * @param roleInfo 你要同步到用户map中的角色数据
     */
    public void updateRolesUserMap(ChannelRoleInfo roleInfo) {
        if (roleInfo == null) {
            return;
        }
        // Matching users each get the given roleInfo object itself; users with another role or a
        // null entry are untouched, and no new users are added.
        if (!CollectionUtils.isEmpty(rolesUserMap)) {
            List<String> updateUserIdList = new ArrayList<String>();
            for (String key : rolesUserMap.keySet()) {
                if (key == null) {
                    continue;
                }
                ChannelRoleInfo tempInfo = rolesUserMap.get(key);
                if (tempInfo != null && tempInfo.role_id == roleInfo.role_id) {
                    //如果当前角色的roleId与目标角色ID一样，则需要更新
                    updateUserIdList.add(key);
                }
            }
            for (String userId : updateUserIdList) {
                rolesUserMap.put(userId, roleInfo);
            }
        }

    }

    /**
     * 从rolesUserMap中移除拥有该角色的用户
     *
     * @param roleInfo 要移除的角色数据
     */
    public void removeRolesUserMap(ChannelRoleInfo roleInfo) {
        if (roleInfo == null) {
            return;
        }
        if (!CollectionUtils.isEmpty(rolesUserMap)) {
            // Keys are collected before removing so the HashMap is not changed while its key set
            // is iterated, which would throw ConcurrentModificationException.
            List<String> updateUserIdList = new ArrayList<String>();
            for (String key : rolesUserMap.keySet()) {
                if (key == null) {
                    continue;
                }
                ChannelRoleInfo tempInfo = rolesUserMap.get(key);
                if (tempInfo != null && tempInfo.role_id == roleInfo.role_id) {
                    //如果当前角色的roleId与目标角色ID一样，则需要移除
                    updateUserIdList.add(key);
                }
            }
            for (String userId : updateUserIdList) {
                rolesUserMap.remove(userId);
            }
        }

    }

    //免提,自由上麦
    public static boolean isAutoUpMicEnable(int flags) {
        // Auto up-mic is on when bit 0 is clear: flags 2 gives 2 & 1 = 0, true; flags 3 gives 1,
        // false.
        return (flags & 1) == 0;
    }

    public String getState() {
        // Only the exact value "private" yields the private label; null or any other state reads
        // as public.
        if ("private".equals(this.channel_state)) {
            return "私密";
        }

        return "公开";
    }

    public boolean isPrivate() {
        return "private".equals(this.channel_state);
    }

    public enum MicMode {
        FIVE, EIGHT;

        public static int maxMicNum() {
            return 8;
        }

        /**
         * Only 5 and 8 map to a mode; any other count, including 0, returns null, so callers must
         * check.
         */
        public static MicMode fromInt(int n) {
            switch (n) {
                case 5:
                    return FIVE;
                case 8:
                    return EIGHT;
            }
            return null;
        }

        public int toInteger() {
            switch (this) {
                case FIVE:
                    return 5;
                case EIGHT:
                    return 8;
            }
            // The switch covers both constants, so this return is not reached with the current
            // enum.
            return -1;
        }
    }

    @Override
    public String toString() {
        // Lists a subset of the fields; any field not named here does not appear in the output.
        return "ChannelBean{" +
                "owner_info=" + owner_info +
                ", game_info=" + game_info +
                ", channel_id=" + channel_id +
                ", channel_display_id=" + channel_display_id +
                ", channel_icon='" + channel_icon + '\'' +
                ", channel_name='" + channel_name + '\'' +
                ", channel_state='" + channel_state + '\'' +
                ", channel_plat='" + channel_plat + '\'' +
                ", owner_voice_state='" + owner_voice_state + '\'' +
                ", voice_type='" + voice_type + '\'' +
                ", voice_room_id=" + voice_room_id +
                ", mic_user_infos=" + mic_user_infos +
                ", online_number=" + online_number +
                ", update_time_desc='" + update_time_desc + '\'' +
                ", channel_power=" + channel_power +
                ", channel_power_level=" + channel_power_level +
                ", voice_sign=" + voice_sign +
                ", online_limit='" + online_limit + '\'' +
                ", flags=" + flags +
                '}';
    }

    public static final int E_CHANNEL_FLAG_TYPE_NEED_REQ_MIC = 0;

    public static final int E_CHANNEL_FLAG_TYPE_GOOD_ID = 1;

}
