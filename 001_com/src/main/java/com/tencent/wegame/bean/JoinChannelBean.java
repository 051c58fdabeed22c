/*
 * Parses the join-channel response with Gson, bundling the channel info, the voice settings and
 * credentials, and the current and member user lists. Static helpers test status bit flags, and
 * getVoiceEngine maps the numeric voice_type onto RoomProxyV2.VoiceEngine.
 */
package com.tencent.wegame.bean;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wgroom.RoomProxyV2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JoinChannelBean extends ProtocolResult implements NonProguard, Serializable {
    /**
     * cur_user_info : {}
     * member_user_infos : []
     * user_type : 0
     * gvoice_token : gvoice test token
     */
    public int user_type;
    public String gvoice_token;
    public ChannelBean channel_base_info;
    public int voice_type;//RoomProxyV2.VoiceEngine.GVOICE
    public int is_favorite;
    public int report_energy_interval;
    public ZegoAppInfo zego_app_info;
    public String common_room_id;
    public long timestamp;
    public int room_status;
    public WGXAudioSignBean qt_voice_sign_info;
    public int admin_type;
    public MicUserInfosBean cur_user_info = null;
    /**
     * Starts empty, so a response without member_user_infos gives an empty list rather than null.
     */
    public List<MicUserInfosBean> member_user_infos = new ArrayList<>();
    public int mic_pos;

    /**
     * The status constants are single bits and can combine. For example, 5 means playing and team
     * forming together.
     */
    public static final int STATUS_MUSIC_PLAYING = 1;//音乐播放中
    public static final int STATUS_MUSIC_PAUSE = 2;//音乐暂停
    public static final int STATUS_TEAM_FORMING = 4;//组队中

    public static JoinChannelBean objectFromData(String str) {

        return new Gson().fromJson(str, JoinChannelBean.class);
    }


    /**
     * Masks one bit and ignores the others. Status 5 gives 5 & 1 = 1 and returns true, while
     * status 2 returns false.
     */
    public static boolean isMusicPlaying(int status) {
        return ((status & STATUS_MUSIC_PLAYING) == STATUS_MUSIC_PLAYING);
    }

    public static boolean isTeamForming(int status) {
        return ((status & STATUS_TEAM_FORMING) == STATUS_TEAM_FORMING);
    }

    @Override
    public String toString() {
        // Serialises every field as JSON, nested beans included.
        return new Gson().toJson(this);
    }

    /**
     * voice_type 对应的语音引擎，其他值为 AGORA
     */
    public RoomProxyV2.VoiceEngine getVoiceEngine() {
        // Values 1 and 4, like any unlisted value, reach the final return.
        if (voice_type == 0)
            return RoomProxyV2.VoiceEngine.GVOICE;
        else if (voice_type == 2)
            return RoomProxyV2.VoiceEngine.ZEGO;
        else if (voice_type == 3)
            return RoomProxyV2.VoiceEngine.YOUME;
        else if (voice_type == 5)
            return RoomProxyV2.VoiceEngine.WGXAUDIO;
        return RoomProxyV2.VoiceEngine.AGORA;
    }
}
