/*
 * Fetches one user's profile by id and converts it into a WGUser, including phone-binding details.
 * packRequest casts the parameter to a String id, and packUserId encodes the request with infotime
 * 0. parseResponse decodes the reply through unpackUser, whose callback copies the profile fields
 * into a new WGUser. getCacheKey derives a key from the command, subcommand and id, so each user
 * id gets its own key.
 */
package com.tencent.wegame.user.base;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileReq;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileRsp;
import com.tencent.wegame.user.protocol.MwegameUserPhoneBindInfo;
import com.tencent.wegame.user.protocol.cmd_types;
import com.tencent.wegame.user.protocol.mwegame_subcmd_types;

public class GetUserProtocol extends BasePBHttpProtocol {
    public static final String TAG = GetUserProtocol.class.getSimpleName();

    @Override
    public String getCacheKey(Object param) {
        // The parameter must be a String id, the same one packRequest receives, so a request and
        // its key match.
        return buildCacheKey((String) param);
    }

    @Override
    protected byte[] packRequest(Object param) {
        return packUserId((String) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] body) {
        return unpackUser(body);
    }

    public String buildCacheKey(String param) {
        // Joins command, subcommand and id with underscores; for id "abc" the key is the command
        // number, "_", the subcommand number, "_abc". req_flag is not part of the key.
        return String.format("%d_%d_%s", this.getCmd(), this.getSubCmd(), param);
    }

    @Override
    protected int getCmd() {
        return cmd_types.CMD_MUSERCENTER.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_subcmd_types.SUBCMD_GET_MWEGAMEUSER_PROFILE.getValue();
    }

    protected byte[] packUserId(String param) {
        GetMwegameUserProfileReq.Builder req = new GetMwegameUserProfileReq.Builder();
        req.user_id(param);
        req.appid(GlobalConfig.appId);
        req.clienttype(GlobalConfig.clientType);
        // 0x1F is 0xF plus the 0x10 bit, which GetUserInfoProtocol does not set.
        req.req_flag(0x1F);
        req.infotime(0);

        return req.build().encode();
    }

    protected GetUserResult unpackUser(byte[] body) {
        GetUserResult result = UnpackProtoHelper.unpackIgnoringErrMsg(body, GetMwegameUserProfileRsp.class, GetUserResult.class,
                new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message protoRsp, ProtocolResult protocolRsp) {
                        fillUser((GetMwegameUserProfileRsp) protoRsp, (GetUserResult) protocolRsp);
                    }

                    public void fillUser(GetMwegameUserProfileRsp rsp, GetUserResult getUserResult) {
                        // A WGUser is always created, so the result's user is non-null even
                        // without userinfo; it then has null fields, null gender and grade 0.
                        WGUser user = new WGUser();
                        if (rsp.userinfo != null) {
                            user.userId = rsp.userinfo.user_id;
                            user.name = rsp.userinfo.name;
                            user.setGender(rsp.userinfo.gender);
                            user.faceUrl = rsp.userinfo.face;
                            if (rsp.userinfo.user_channel_info != null) {
                                user.nameColor = rsp.userinfo.user_channel_info.name_color;
                                // A missing boxed grade would throw on unboxing, so it defaults to
                                // 0.
                                user.grade = rsp.userinfo.user_channel_info.grade != null ? rsp.userinfo.user_channel_info.grade : 0;
                            }

                            // Phone-binding data is copied only when present; otherwise
                            // phoneBindInfo stays null.
                            MwegameUserPhoneBindInfo phoneBindInfo = rsp.userinfo.phone_bind_info;
                            if (phoneBindInfo != null) {
                                user.phoneBindInfo = new UserServiceProtocol.PhoneBindInfo(phoneBindInfo.bind_phone_num,
                                        phoneBindInfo.activity_word, phoneBindInfo.activity_jump_url);
                            }
                        }
                        getUserResult.user = user;
                    }
                });

        return result;
    }

    /**
     * Holds the user built by the callback; it is null only if the callback never runs.
     */
    public static class GetUserResult extends ProtocolResult {
        public WGUser user;
    }
}
