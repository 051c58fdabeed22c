/*
 * Builds and handles a request that binds or unbinds a third-party account for the logged-in user.
 * The account is named by wechatOpenId when accountType is 2 and by qqUin when it is 1. The
 * constructor reads the account type from params[1] and picks the service type. packageJceStruct
 * then reads the operation from params[0], fills in the account name and records the operation in
 * operType. Both callbacks branch on operType and accountType, so they rely on packageJceStruct
 * having already run on this instance.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBind3rdPartyAccountReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 绑定/解绑第三方账号请求
 */

public class BindOtherAccountRequest extends QQGameProtocolRequest {
    /**
     * Set only in packageJceStruct. A value of 0 leads to messages 8703/8704; any other value
     * leads to 8705/8706.
     */
    public int operType = 0;
    /**
     * The default of 2 is always overwritten in the constructor from params[1].
     */
    public int accountType = 2;

    public BindOtherAccountRequest(Handler handler, Object... params) {
        super(324, handler, params);
        setNeedDeviceInfo(false);
        // params[1] must be an Integer, or this line throws. A type other than 1 or 2 sets no
        // service type here, and packageJceStruct then sets no account name.
        accountType = (Integer) params[1];
        if (accountType == 2) {
            setSvcType(5);
        } else if (accountType == 1) {
            setSvcType(3);
        }

        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBind3rdPartyAccountReq req = new TBind3rdPartyAccountReq();
        req.accountType = accountType;
        req.bind3rdPartyAccountOper = (Integer) params[0];
        operType = req.bind3rdPartyAccountOper;

        // For operation 1 the name comes from the cached profile of the current uin. If no profile
        // is found, accountName stays unset.
        if (operType == 1) {
            BusinessUserInfo info = MainLogicCtrl.userInfoService.getUserInfo(MainLogicCtrl.sybLoginManager.getUin(), false, null);
            if (info != null) {
                if (accountType == 2) {
                    req.accountName = info.getAccoutInfo().wechatOpenId;
                } else if (accountType == 1) {
                    req.accountName = Long.toString(info.getAccoutInfo().qqUin);
                }
            }
        } else {
            // For any other operation the name comes from the current login credentials: the
            // access token's openid for type 2, or the tickets' uin for type 1. Each is skipped
            // when its object is null.
            if (accountType == 2) {
                if (MainLogicCtrl.sybLoginManager.getWxAccessToken() != null) {
                    req.accountName = MainLogicCtrl.sybLoginManager.getWxAccessToken().openid;
                }
            } else if (accountType == 1) {
                if (MainLogicCtrl.sybLoginManager.getQQTickets() != null) {
                    req.accountName = Long.toString(MainLogicCtrl.sybLoginManager.getQQTickets().qqUin);
                }
            }
        }
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        if (operType == 0) {
            sendMessage(8703, getSeqNo(), null);
        } else {
            //解绑成功后清Uin
            if (accountType == 2) {
                // Only the stored identity that matches accountType is cleared, and this happens
                // before the 8705 message is sent.
                UserInfoManager.getInstance().clearWechatInfo();
            } else if (accountType == 1) {
                UserInfoManager.getInstance().clearQqUin();
            }

            sendMessage(8705, getSeqNo(), null);

        }
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        if (operType == 0) {
            // Sends the error code, the command and the message under 8704 or 8706, chosen by the
            // same operType rule as on success.
            sendMessage(8704, errorCode, getCmd(), errorMsg);
        } else {
            sendMessage(8706, errorCode, getCmd(), errorMsg);
        }
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
