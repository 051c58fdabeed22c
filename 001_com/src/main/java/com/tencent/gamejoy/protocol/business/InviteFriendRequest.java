/*
 * The constructor stores the friend's uin, skey and invite type in public fields, and passes
 * command 329 with skey and type as extra data. packageJceStruct ignores its arguments and copies
 * the three fields into TBodyInviteReq. A field changed after construction therefore goes out with
 * its value at packaging time.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyInviteReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 邀请微友来玩的请求<br>
 * 注：它只是简单的通知后台就不管了<br>
 * 
 */
public class InviteFriendRequest extends QQGameProtocolRequest {

    public long friendUin = 0;
    public String skey = "";
    public int inviteType = 0;

    /**
     * friendUin reaches the request body only through its field, because it is not in the argument
     * list handed to the base class.
     */
    public InviteFriendRequest(Handler handler, long friendUin, String skey, int inviteType) {
        super(329, handler, skey, inviteType);
        this.friendUin = friendUin;
        this.skey = skey;
        this.inviteType = inviteType;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyInviteReq jr = new TBodyInviteReq();
        jr.friendUin = friendUin;
        jr.skey = skey;
        jr.inviteType = inviteType;
        return jr;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {        
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {        
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
