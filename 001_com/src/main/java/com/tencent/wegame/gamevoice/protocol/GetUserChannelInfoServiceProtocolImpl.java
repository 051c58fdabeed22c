/*
 * Turns one user's profile into service-level UserInfo and decides whether to show a praise-tips
 * dialog, with both results arriving asynchronously through ProtocolCallback. reqUserChannelInfo
 * sends a GetUserInfoProtocol request for the user id and maps the returned profile into UserInfo
 * with a nested ChannelInfo and game list. It passes that UserInfo to the caller's callback and
 * then stores the channel grade in CacheServiceProtocol under "KEY_USER_CHANNEL_GRADE" plus the
 * user id. showPraiseTipsIfNeeded asks PraiseUtils for praise prop tips and either shows a
 * PraiseDialog or completes the ad callback.
 */
package com.tencent.wegame.gamevoice.protocol;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.gamevoice.chat.view.floatview.PraiseUtils;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseDialog;
import com.tencent.wegame.user.protocol.MwegameUserChannelInfo;
import com.tencent.wegame.user.protocol.MwegameUserProfile;
import com.tencent.wegame.user.protocol.VoiceSign;

import java.util.ArrayList;
import java.util.List;

public class GetUserChannelInfoServiceProtocolImpl implements GetUserChannelInfoServiceProtocol {

    @Override
    public void reqUserChannelInfo(final String userId, final ResultCallback<UserInfo> callback) {
        TLog.i("GetUserChannelInfoServiceProtocolImpl", "reqUserChannelInfo userId = " + userId);
        GetUserInfoProtocol protocol = new GetUserInfoProtocol();

        protocol.postReq(userId, new ProtocolCallback() {
            @Override
            public void onSuccess(Object o) {
                TLog.i("GetUserChannelInfoServiceProtocolImpl", "GetUserInfoProtocol onSuccess result = " + o);
                // The cast relies on GetUserInfoProtocol.parseResponse producing a
                // GetUserInfoResult.
                GetUserInfoProtocol.GetUserInfoResult result = (GetUserInfoProtocol.GetUserInfoResult)o;
                UserInfo userInfo = new UserInfo();

                // Grade stays -1 unless channel info is present, so the cache holds -1 when the
                // profile or its channel info is missing, unlike the 0 used for a missing grade
                // value.
                int grade = -1;
                MwegameUserProfile mwegameUserProfile = result.userInfo;
                // A null profile still yields a callback, with an empty UserInfo whose fields keep
                // their initial values.
                if (mwegameUserProfile != null) {
                    userInfo.face = ByteStringUtils.safeDecodeUtf8(mwegameUserProfile.face);
                    userInfo.gender = mwegameUserProfile.gender;
                    userInfo.name = ByteStringUtils.safeDecodeUtf8(mwegameUserProfile.name);
                    userInfo.userId = ByteStringUtils.safeDecodeUtf8(mwegameUserProfile.user_id);
                    ChannelInfo channelInfo = new ChannelInfo();
                    MwegameUserChannelInfo info = mwegameUserProfile.user_channel_info;
                    if (info != null) {
                        channelInfo.titleLogo = info.v_title_logo;
                        channelInfo.title = info.v_title;
                        channelInfo.titleSideLogo = info.v_title_side_logo;
                        channelInfo.voiceSig = info.voice_sig;

                        List<MwegameUserChannelInfo.GameInfo> gameInfos = info.game_infos;
                        // A null or empty game list leaves channelInfo.games as ChannelInfo
                        // initializes it, never as an empty list.
                        if (gameInfos != null && gameInfos.size() > 0) {
                            List<ChannelGame> arrayList = new ArrayList<ChannelGame>();
                            for (MwegameUserChannelInfo.GameInfo gameInfo : gameInfos) {
                                ChannelGame game = new ChannelGame();
                                game.gameName = gameInfo.game_name;
                                game.gameLevel = gameInfo.game_level;
                                arrayList.add(game);
                            }

                            channelInfo.games = arrayList;
                        }

                        // A null grade becomes 0. For example, info.grade null gives
                        // channelInfo.grade 0, and 0 is also what gets cached.
                        channelInfo.grade = info.grade != null ? info.grade : 0;
                        grade = channelInfo.grade;
                        channelInfo.voiceSign = toAudioBean(info.voice_sign);
                        // Null praise fields fall back to defaults: praise_num null gives 0, and
                        // praise_icon or praise_title2 null gives "".
                        channelInfo.praiseNum = NumberUtils.toPrimitive(info.praise_num, 0);
                        channelInfo.praiseIcon = Wire.get(info.praise_icon, "");
                        channelInfo.praiseTitle = Wire.get(info.praise_title2, "");

                        userInfo.channelInfo = channelInfo;
                    }
                }

                // The caller's callback runs before the grade is written to the cache, so a cache
                // read made inside onResult may still see the old grade.
                callback.onResult(userInfo);

                // 缓存阶位到本地
                WGServiceManager.findService(CacheServiceProtocol.class).put("KEY_USER_CHANNEL_GRADE" + userId, grade);
            }

            @Override
            public void onFail(int errorCode, String errMsg, Object o) {
                TLog.e("GetUserChannelInfoServiceProtocolImpl", "GetUserInfoProtocol onFail errorCode = " + errorCode + " errMsg = " + errMsg);
                // Only the message reaches the caller; the error code is only logged.
                callback.onError(errMsg);
            }
        });
    }

    @Override
    public void showPraiseTipsIfNeeded(final Context context,final AppModuleServiceProtocol.AdCallback callback) {
        PraiseUtils.requestPraisePropTips(new ProtocolCallback() {
            @Override
            public void onSuccess(Object result) {
                ChannelGetPraisePropTipsProtocol.Result praiseResult = (ChannelGetPraisePropTipsProtocol.Result) result;
                // Only show_tips == 1 leads to the dialog; any other value completes the callback
                // at once.
                if (praiseResult.show_tips == 1) {
                    if (context != null) {
                        // With a null context or a finishing Activity, no dialog is shown and the
                        // callback is not invoked here.
                        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
                            return;
                        }
                        // The ad callback is handed to the dialog, so completion after a shown
                        // dialog goes through PraiseDialog.
                        PraiseDialog dialog = new PraiseDialog(context, praiseResult.prop_num, callback);
                        dialog.show();
                    }
                } else {
                    callback.onComplete();
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable Object result) {
                // A failed tips request is handled like "no tips", so the caller can continue.
                callback.onComplete();
            }
        });
    }

    /**
     * Returns null for a null VoiceSign; otherwise copies its six fields into a new AudioBean.
     */
    private AudioBean toAudioBean(VoiceSign voiceSign) {
        AudioBean audioBean = null;
        if (voiceSign != null) {
            audioBean = new AudioBean();
            audioBean.status = voiceSign.status;
            audioBean.timbre_type = voiceSign.timbre_type;
            audioBean.voice_id = voiceSign.voice_id;
            audioBean.pass_reason = voiceSign.pass_reason;
            audioBean.show_tips = voiceSign.show_tips;
            audioBean.timbre_score = voiceSign.timbre_score;
        }
        return audioBean;
    }
}
