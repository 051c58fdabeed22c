/*
 * Edits a group's settings under command 191, with login required. Seven values go by position
 * into the base args. Both outcomes post only the result code with a null object.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyModifyGroupReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class ModifyGroupInfoRequest extends QmiPluginHttpProtocolRequest {

    public ModifyGroupInfoRequest(Handler handler, int msgWhat, long groupId, String gameName, String gamePkgName,
            String groupDesc, int recommendFlag, int newsFlag, int joinVerifyFlag) {
        super(191, handler, msgWhat, groupId, gameName, gamePkgName, groupDesc,
                recommendFlag, newsFlag, joinVerifyFlag);
        setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), null);
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), null);
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodyModifyGroupReq req = new TBodyModifyGroupReq();
        // Parsing the text form of the boxed Long that the constructor passed yields the primitive
        // group id.
        req.groupId = Long.parseLong(args[0].toString());
        // Null strings are skipped, so the struct keeps its default for that field. The second
        // value, named gameName in the constructor, is written into groupName.
        if (args[1] != null) {
            req.groupName = (String) args[1];
        }
        if (args[2] != null) {
            req.gamePkgName = (String) args[2];
        }
        if (args[3] != null) {
            req.groupDesc = (String) args[3];
        }
        // The three flags are primitive ints at the constructor, so here they are boxed Integers
        // and never null.
        req.recommendFlag = (Integer) args[4];
        req.newsFlag = (Integer) args[5];
        req.joinVerifyFlag = (Integer) args[6];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }
}
