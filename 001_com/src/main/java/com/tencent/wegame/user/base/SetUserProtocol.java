/*
 * Sends changes to the user's own profile and decodes only the generic result. packRequest casts
 * the parameter to a WGUser, and packUser copies its id, name, gender and avatar into a
 * MwegameUserProfile inside a SetMwegameUserProfileReq. Only fields that are set are copied;
 * nameColor, grade and phoneBindInfo are never sent.
 */
package com.tencent.wegame.user.base;

import android.text.TextUtils;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegame.user.protocol.MwegameUserProfile;
import com.tencent.wegame.user.protocol.SetMwegameUserProfileReq;
import com.tencent.wegame.user.protocol.SetMwegameUserProfileRsp;
import com.tencent.wegame.user.protocol.cmd_types;
import com.tencent.wegame.user.protocol.mwegame_subcmd_types;

public class SetUserProtocol extends BasePBHttpProtocol {
    public static final String TAG = SetUserProtocol.class.getSimpleName();

    @Override
    protected byte[] packRequest(Object param) {
        // The parameter must be a WGUser; any other type throws a ClassCastException.
        return packUser((WGUser) param);
    }

    @Override
    protected int getCmd() {
        return cmd_types.CMD_MUSERCENTER.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_subcmd_types.SUBCMD_SET_MWEGAMEUSER_PROFILE.getValue();
    }

    protected byte[] packUser(WGUser param) {
        SetMwegameUserProfileReq.Builder req = new SetMwegameUserProfileReq.Builder();
        req.appid(GlobalConfig.appId);
        req.clienttype(GlobalConfig.clientType);

        MwegameUserProfile.Builder user = new MwegameUserProfile.Builder();
        // The id is always copied, even when it is null.
        user.user_id = param.userId;
        // A null or empty name is left unset instead of being sent as an empty string; the avatar
        // URL is treated the same way below.
        if (!TextUtils.isEmpty(param.name)) {
            user.name = param.name;
        }
        // A null gender is left unset; otherwise the enum is turned into its integer form.
        if (param.gender != null) {
            user.gender = param.gender.toInteger();
        }
        if (!TextUtils.isEmpty(param.faceUrl)) {
            user.face = param.faceUrl;
        }
        req.userinfo = user.build();

        return req.build().encode();
    }

    @Override
    protected ProtocolResult parseResponse(byte[] body) {
        // With a null callback, nothing beyond the base ProtocolResult is filled in.
        return UnpackProtoHelper.unpack(body, SetMwegameUserProfileRsp.class, ProtocolResult.class, null);
    }
}
