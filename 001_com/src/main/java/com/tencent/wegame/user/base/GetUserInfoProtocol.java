/*
 * Fetches one user's full profile by id and returns the raw protobuf profile, not a WGUser.
 * packRequest casts the parameter to a String id, packUserId builds and encodes the request, and
 * parseResponse decodes the reply through unpackUserInfo. It uses the same command and subcommand
 * as GetUserProtocol but sends a different req_flag and stores the profile without converting it.
 */
package com.tencent.wegame.user.base;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileReq;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileRsp;
import com.tencent.wegame.user.protocol.MwegameUserProfile;
import com.tencent.wegame.user.protocol.cmd_types;
import com.tencent.wegame.user.protocol.mwegame_subcmd_types;

public class GetUserInfoProtocol extends BasePBHttpProtocol {
    public static final String TAG = GetUserInfoProtocol.class.getSimpleName();

    @Override
    protected byte[] packRequest(Object param) {
        // The parameter must be a String user id; any other type throws a ClassCastException.
        return packUserId((String) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] body) {
        return unpackUserInfo(body);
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
        // infotime is always sent as 0.
        req.infotime(0);
        // 0xF lacks the 0x10 bit that GetUserProtocol sets for the same subcommand.
        req.req_flag(0xF);

        return req.build().encode();
    }

    /**
     * This uses unpack, where the other read protocols here use unpackIgnoringErrMsg.
     */
    protected GetUserInfoResult unpackUserInfo(byte[] body) {
        GetUserInfoResult result = UnpackProtoHelper.unpack(body, GetMwegameUserProfileRsp.class, GetUserInfoResult.class,
                new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message protoRsp, ProtocolResult protocolRsp) {
                        fillUserInfo((GetMwegameUserProfileRsp) protoRsp, (GetUserInfoResult) protocolRsp);
                    }

                    public void fillUserInfo(GetMwegameUserProfileRsp rsp, GetUserInfoResult getUserResult) {
                        // The profile is stored as it is, so userInfo is null when the response
                        // carries no userinfo.
                        getUserResult.userInfo = rsp.userinfo;
                    }
                });

        return result;
    }

    public static class GetUserInfoResult extends ProtocolResult {
        public MwegameUserProfile userInfo;
    }
}
