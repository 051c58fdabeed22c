/*
 * Defines the user-profile request on top of BasePBHttpProtocol by overriding its pack, parse and
 * command hooks. packRequest encodes a user id into a GetMwegameUserProfileReq, and
 * getCmd/getSubCmd pick the user-center command and profile sub-command. parseResponse unpacks a
 * GetMwegameUserProfileRsp and copies its userinfo into a GetUserInfoResult.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileReq;
import com.tencent.wegame.user.protocol.GetMwegameUserProfileRsp;
import com.tencent.wegame.user.protocol.MwegameUserProfile;
import com.tencent.wegame.user.protocol.cmd_types;
import com.tencent.wegame.user.protocol.mwegame_subcmd_types;

public class GetUserInfoProtocol extends BasePBHttpProtocol {

    public static final String TAG = GetUserInfoProtocol.class.getSimpleName();

    @Override
    protected byte[] packRequest(Object data) {
        // The request data must be a String user id; any other type throws ClassCastException
        // here.
        String userId = (String) data;
        return buildProfileRequest(userId);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] responseData) {
        GetUserInfoResult result = parseUserInfoResult(responseData);
        return result;
    }

    @Override
    protected int getCmd() {
        return cmd_types.CMD_MUSERCENTER.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_subcmd_types.SUBCMD_GET_MWEGAMEUSER_PROFILE.getValue();
    }

    protected byte[] buildProfileRequest(String userId) {
        GetMwegameUserProfileReq.Builder builder = new GetMwegameUserProfileReq.Builder();
        builder.user_id(userId);
        builder.appid(GlobalConfig.appId);
        builder.clienttype(GlobalConfig.clientType);
        // Each request sends the same infotime and req_flag values, while appid and clienttype
        // come from GlobalConfig.
        builder.infotime(0);
        builder.req_flag(15);
        return builder.build().encode();
    }

    protected GetUserInfoResult parseUserInfoResult(byte[] data) {
        // Passes the response message class, the result class and a callback that fills the result
        // from the decoded message.
        return UnpackProtoHelper.unpack(
                data,
                GetMwegameUserProfileRsp.class,
                GetUserInfoResult.class,
                new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message message, ProtocolResult result) {
                        applyUserInfo((GetMwegameUserProfileRsp) message, (GetUserInfoResult) result);
                    }

                    public void applyUserInfo(GetMwegameUserProfileRsp rsp, GetUserInfoResult dataResult) {
                        // Copies the profile reference as is, so userInfo is null when the
                        // response carries no userinfo; GetUserChannelInfoServiceProtocolImpl
                        // checks for that.
                        dataResult.userInfo = rsp.userinfo;
                    }
                });
    }

    public static class GetUserInfoResult extends ProtocolResult {
        public MwegameUserProfile userInfo;
    }
}
