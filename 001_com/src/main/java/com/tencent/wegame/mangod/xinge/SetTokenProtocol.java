/*
 * Uploads a user's push token to the push proxy service through the protobuf-over-HTTP base class.
 * The base class calls packRequest to build the body, tags it with the command and subcommand
 * returned here, and passes the reply bytes to parseResponse. Callers only fill a Param and call
 * postReq, as XGPushHelper does once a session is established.
 */
package com.tencent.wegame.mangod.xinge;

import com.tencent.protocol.xingeproxy.SetAccountTokenNewReq;
import com.tencent.protocol.xingeproxy.SetAccountTokenNewRsp;
import com.tencent.protocol.xingeproxy.cmd_types;
import com.tencent.protocol.xingeproxy.subcmd_types;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.resource.GlobalConfig;

public class SetTokenProtocol extends BasePBHttpProtocol<SetTokenProtocol.Param, ProtocolResult> {

    /**
     * Request input: userId is sent both as uuid and as account, and token is the push token.
     */
    public static class Param {

        public String userId;
        public String token;
    }

    @Override
    protected byte[] packRequest(Param param) {
        return encodeRequest(param);
    }


    @Override
    protected int getCmd() {
        return cmd_types.CMD_XINGEPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_SET_ACCOUNT_TOKEN_NEW.getValue();
    }


    protected byte[] encodeRequest(Param param) {
        // Client type and app id come from GlobalConfig rather than from Param, so every request
        // from this build carries the same values.
        SetAccountTokenNewReq request = new SetAccountTokenNewReq.Builder()
                .client_type(GlobalConfig.clientType)
                .uuid(ByteStringUtils.safeEncodeUtf8(param.userId))
                .account(ByteStringUtils.safeEncodeUtf8(param.userId))
                .token(ByteStringUtils.safeEncodeUtf8(param.token))
                .m_appid(GlobalConfig.appId)
                .build();
        return request.encode();
    }

    @Override
    protected ProtocolResult parseResponse(byte[] responseData) {
        // The reply is decoded as SetAccountTokenNewRsp into a base ProtocolResult; the callback
        // adds nothing, so callers see only what the helper fills in.
        return UnpackProtoHelper.unpack(responseData, SetAccountTokenNewRsp.class, ProtocolResult.class,
                new UnpackProtoHelper.ParserCallback<SetAccountTokenNewRsp, ProtocolResult>() {
                    @Override
                    public void doBusinessProcess(SetAccountTokenNewRsp response, ProtocolResult result) {
                        // the response carries nothing beyond the base result
                    }
                }
        );
    }

}
