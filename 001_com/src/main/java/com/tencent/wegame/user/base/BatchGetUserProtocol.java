/*
 * Fetches profiles for several users in one protobuf request and turns each returned profile into
 * a WGUser. packRequest casts its untyped parameter to a list of ByteString ids, and packUserIds
 * decodes them to strings and encodes the request. parseResponse hands the body to unpackUsers,
 * whose callback maps every profile in the response into GetUserResult.userList. getCmd and
 * getSubCmd pick the user-center command and its batch-profile subcommand.
 */
package com.tencent.wegame.user.base;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegame.user.protocol.BtGetMwegameUserProfileReq;
import com.tencent.wegame.user.protocol.BtGetMwegameUserProfileRsp;
import com.tencent.wegame.user.protocol.MwegameUserProfile;
import com.tencent.wegame.user.protocol.cmd_types;
import com.tencent.wegame.user.protocol.mwegame_subcmd_types;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 批量拉取用户信息
 */
public class BatchGetUserProtocol extends BasePBHttpProtocol {
    public static final String TAG = BatchGetUserProtocol.class.getSimpleName();

    @Override
    protected byte[] packRequest(Object param) {
        // The parameter must be a List of ByteString; any other type fails here with a
        // ClassCastException.
        return packUserIds((List) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] body) {
        return unpackUsers(body);
    }

    @Override
    protected int getCmd() {
        return cmd_types.CMD_MUSERCENTER.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_subcmd_types.SUBCMD_BT_GET_MWEGAMEUSER_PROFILE.getValue();
    }

    /**
     * Ids keep their input order, and an empty list yields a request with an empty user_id list; a
     * null list throws when the loop starts.
     */
    protected byte[] packUserIds(List<ByteString> param) {
        BtGetMwegameUserProfileReq.Builder req = new BtGetMwegameUserProfileReq.Builder();

        List<String> wrappedList = new ArrayList<>();
        for (ByteString id : param) {
            // Each id is decoded to a String through safeDecodeUtf8, because the request field
            // holds strings.
            wrappedList.add(ByteStringUtils.safeDecodeUtf8(id));
        }
        req.user_id = wrappedList;
        req.appid(GlobalConfig.appId);
        req.clienttype(GlobalConfig.clientType);
        // The flag differs from the single-user protocols, which send 0xF and 0x1F.
        req.req_flag(0x7);

        return req.build().encode();
    }

    /**
     * The helper decodes the body into BtGetMwegameUserProfileRsp and creates the GetUserResult,
     * and the callback then fills the list from the decoded message.
     */
    protected GetUserResult unpackUsers(byte[] body) {
        GetUserResult result = UnpackProtoHelper.unpackIgnoringErrMsg(body, BtGetMwegameUserProfileRsp.class, GetUserResult.class,
                new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message protoRsp, ProtocolResult protocolRsp) {
                        fillUserList((BtGetMwegameUserProfileRsp) protoRsp, (GetUserResult) protocolRsp);
                    }

                    public void fillUserList(BtGetMwegameUserProfileRsp rsp, GetUserResult getUserResult) {
                        // The list is replaced before filling, so a response with no profiles
                        // gives an empty list rather than null.
                        getUserResult.userList = new ArrayList<>();

                        if (rsp.userinfo_list != null) {
                            for (MwegameUserProfile user : rsp.userinfo_list) {
                                WGUser wgUser = new WGUser();
                                wgUser.userId = user.user_id;
                                wgUser.name = user.name;
                                wgUser.setGender(user.gender);
                                wgUser.faceUrl = user.face;

                                // Without channel info, nameColor stays null and grade keeps its
                                // default of 0.
                                if (user.user_channel_info != null) {
                                    wgUser.nameColor = user.user_channel_info.name_color;
                                    // grade is a boxed value that may be absent, and unboxing null
                                    // would throw, so a missing grade becomes 0.
                                    wgUser.grade = user.user_channel_info.grade != null ? user.user_channel_info.grade : 0;
                                }

                                getUserResult.userList.add(wgUser);
                            }
                        }
                    }
                });

        return result;
    }

    public static class GetUserResult extends ProtocolResult {
        /**
         * Starts as an empty list, so it is non-null even if doBusinessProcess is never called.
         */
        public List<WGUser> userList = new ArrayList<>();
    }
}
