/*
 * Asks for info on games the user has played, command 2810, given a list of package names. The
 * list is stored in the constructor and put into a TGetUserPlayedGameInfoReq by packageJceStruct,
 * with TGetUserPlayedGameInfoRsp as the reply type. Both callbacks have empty bodies.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TGetUserPlayedGameInfoReq;
import TelreZo.TGetUserPlayedGameInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

/**
 * 根据包名列表获取用户玩过的游戏的相关信息
 * 
 * @ClassName: GetUserRecentGameRequest
 * @PackageName com.tencent.gamejoy.protocol.business
 */
public class GetUserRecentGameRequest extends QQGameProtocolRequest {

    /**
     * Held by reference, so changes the caller makes before the body is built will show up in it.
     */
    private ArrayList<String> packageNameList;

    /**
     * the constructor
     * 
     * @param reqHandler the req handler
     */
    public GetUserRecentGameRequest(Handler reqHandler,
            ArrayList<String> packageNameList) {
        // The list goes to a field rather than to super, so packageJceStruct reads the field.
        super(2810, reqHandler);
        this.packageNameList = packageNameList;
    }

    /**
     * Replaces the inherited success handling with nothing, so no message is sent from here.
     */
    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int resultCode, String resultMessage) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... args) {
        TGetUserPlayedGameInfoReq rRoomReq = new TGetUserPlayedGameInfoReq();
        // The caller's list object is placed in the body as is, with no copy or null check.
        rRoomReq.gamePackageNameList = packageNameList;
        return rRoomReq;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetUserPlayedGameInfoRsp.class;
    }
}
