/*
 * Builds a channel-creation request (command 28001, no handler) from public fields set by the
 * caller. Through IAttachPhotoRequest it receives uploaded photo ids, and the first one becomes
 * userIcon. packageJceStruct then copies every field into a TCreatePindaoReq, so photo ids must
 * arrive before packaging for the icon to be sent.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TCreatePindaoReq;
import PindaoProto.TCreatePindaoRsp;
import PindaoProto.TPindaoBaseInfo;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.IAttachPhotoRequest;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

/**
 * 创建频道请求
 */
public class CreateChannelRequest extends QQGameProtocolRequest implements IAttachPhotoRequest {
    public int type;
    public int contentType;
    public long gameId;
    public String icon;
    public String userIcon;
    public String name;
    public String subtitle;

    public CreateChannelRequest() {
        super(28001, null);
    }


    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TCreatePindaoRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... objects) {
        // A null icon is replaced by "" and stored back in the field, so that value is used for
        // both the icon and the background picture.
        if (icon == null) {
            icon = "";
        }
        TCreatePindaoReq req = new TCreatePindaoReq();
        req.baseInfo = new TPindaoBaseInfo();
        req.baseInfo.iType = type;
        req.baseInfo.iContentType = contentType;
        req.baseInfo.lGameId = gameId;
        req.baseInfo.sIcon = icon;
        // The background picture always gets the same value as the icon.
        req.baseInfo.sBackgroupPic = icon;
        req.baseInfo.sName = name;
        req.baseInfo.sSubtract = subtitle;
        req.sUserIcon = userIcon;
        // The source is always sent as 0.
        req.iSource = 0;


        return req;
    }

    /**
     * Photo URLs are ignored here; only ids are used.
     */
    @Override
    public void setPhotoUrls(ArrayList<String> photoUrls) {
    }

    @Override
    public void setPhotoIds(ArrayList<String> photoIds) {
        // Only the first id is taken; a null or empty list leaves userIcon as it was.
        if (photoIds != null && !photoIds.isEmpty()) {
            userIcon = photoIds.get(0);
        }
    }
}
