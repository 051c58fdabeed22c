/*
 * Loads one user's profile and converts it into the framework's UserInfo, with channel details
 * when the profile has them. getUserChannelInfo posts the id through GetUserInfoProtocol. The
 * asynchronous success handler copies the profile fields and builds a ChannelInfo with its game
 * list and voice sign. It then returns the result to the callback and stores the channel grade in
 * the cache service. Failures are logged, and only the message reaches the callback.
 */
package com.tencent.wegame.user;

import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.user.base.GetUserInfoProtocol;
import com.tencent.wegame.user.protocol.MwegameUserChannelInfo;
import com.tencent.wegame.user.protocol.MwegameUserProfile;
import com.tencent.wegame.user.protocol.VoiceSign;

import java.util.ArrayList;
import java.util.List;

public class GetUserChannelInfoServiceProtocolImpl implements GetUserChannelInfoServiceProtocol {

    @Override
    public void getUserChannelInfo(final String userId, final com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol.ResultCallback<UserInfo> callback) {
        TLog.i("GetUserChannelInfoServiceProtocolImpl", "reqUserChannelInfo userId = " + userId);

        new GetUserInfoProtocol().postReq(userId, new ProtocolCallback<GetUserInfoProtocol.GetUserInfoResult>() {
            @Override
            public void onSuccess(GetUserInfoProtocol.GetUserInfoResult result) {
                TLog.i("GetUserChannelInfoServiceProtocolImpl", "GetUserInfoProtocol onSuccess result = " + result);

                // A UserInfo is delivered on success even when the profile is absent. In that case
                // every field keeps its default and channel stays unset.
                UserInfo userInfo = new UserInfo();
                // stays -1 when the profile carries no channel info
                int role = -1;
                if (result.userInfo != null) {
                    MwegameUserProfile profile = result.userInfo;

                    userInfo.avatarUrl = profile.face;
                    userInfo.gender = profile.gender;
                    userInfo.userId = profile.name;
                    userInfo.nickname = profile.user_id;

                    ChannelInfo channelInfo = new ChannelInfo();

                    if (profile.user_channel_info != null) {
                        MwegameUserChannelInfo channel = profile.user_channel_info;
                        channelInfo.channelName = channel.v_title_logo;
                        channelInfo.channelId = channel.v_title;
                        channelInfo.channelIcon = channel.v_title_side_logo;
                        channelInfo.channelDesc = channel.voice_sig;
                        // joinTime is only overwritten when the source value is present, so a
                        // missing value leaves ChannelInfo's default in place.
                        if (channel.channel_id != null) {
                            channelInfo.joinTime = channel.channel_id;
                        }

                        List<MwegameUserChannelInfo.GameInfo> gameList = channel.game_infos;
                        // games is left unset for a null or empty list rather than being set to an
                        // empty list.
                        if (gameList != null && gameList.size() > 0) {
                            List<ChannelGame> channelGameList = new ArrayList<>();
                            for (MwegameUserChannelInfo.GameInfo gameInfo : gameList) {
                                ChannelGame channelGame = new ChannelGame();
                                channelGame.gameId = gameInfo.game_name;
                                channelGame.gameName = gameInfo.game_level;
                                channelGameList.add(channelGame);
                            }
                            channelInfo.games = channelGameList;
                        }

                        // A channel with no grade yields role 0, which differs from the -1 used
                        // when there is no channel at all.
                        role = channel.grade != null ? channel.grade : 0;
                        channelInfo.role = role;

                        channelInfo.extra = convertVoiceSign(channel.voice_sign);

                        // Missing praise values fall back to 0 and to empty strings, because
                        // Wire.get returns its second argument when the first is null.
                        channelInfo.level = NumberUtils.toPrimitive(channel.praise_num, 0);
                        channelInfo.noticeUrl = Wire.get(channel.praise_icon, "");
                        channelInfo.joinUrl = Wire.get(channel.praise_title2, "");

                        userInfo.channel = channelInfo;
                    }
                }

                // The callback is called before the grade is cached, so code it runs synchronously
                // cannot yet read the new grade under this key.
                callback.onSuccess(userInfo);

                // The key joins the prefix with the requested id, not with the id in the profile.
                // The stored role is -1 without channel info, 0 for a channel with no grade, and
                // the grade otherwise. Example: id "42" with grade 3 stores 3 under
                // "KEY_USER_CHANNEL_GRADE42".
                WGServiceManager.getService(CacheServiceProtocol.class).put("KEY_USER_CHANNEL_GRADE" + userId, role);
            }

            @Override
            public void onFail(int code, String msg, GetUserInfoProtocol.GetUserInfoResult result) {
                TLog.e("GetUserChannelInfoServiceProtocolImpl", "GetUserInfoProtocol onFail errorCode = " + code + " errMsg = " + msg);
                callback.onFail(msg);
            }
        });
    }

    /**
     * Copies the six voice-sign fields into an AudioBean for ChannelInfo.extra. A null voice sign
     * gives null, which leaves extra empty.
     */
    private AudioBean convertVoiceSign(VoiceSign voiceSign) {
        if (voiceSign == null) {
            return null;
        }

        AudioBean extra = new AudioBean();
        extra.status = voiceSign.status;
        extra.timbre_type = voiceSign.timbre_type;
        extra.voice_id = voiceSign.voice_id;
        extra.pass_reason = voiceSign.pass_reason;
        extra.show_tips = voiceSign.show_tips;
        extra.timbre_score = voiceSign.timbre_score;

        return extra;
    }
}
