/*
 * Sets whether a member may publish in a pindao. Either constructor fixes the pindao id, user id
 * and flag, and buildJceStruct copies them into a TDisableSendPindaoMsgReq. The getters let the
 * result handler read back what was sent, including the member record when one was given.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TDisableSendPindaoMsgReq;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberInfo;

public class ChannelDisablePublishRequest extends BaseModuleCacheableRequest
{

    public ChannelDisablePublishRequest(long pindaoId, long userId, int disableFlag)
    {
        super(28600);
        this.memberInfo = null;
        this.pindaoId = pindaoId;
        this.userId = userId;
        this.disableFlag = disableFlag;
    }

    /**
     * memberInfo must not be null, since its userId and gag are read at once.
     */
    public ChannelDisablePublishRequest(long pindaoId, ChannelMemberInfo memberInfo)
    {
        super(28600);
        this.memberInfo = null;
        this.pindaoId = pindaoId;
        this.userId = memberInfo.userId;
        // toggles the member's current gag state
        if(memberInfo.gag)
            this.disableFlag = 0;
        else
            this.disableFlag = 1;
        // getMemberInfo returns this record; it stays null for requests made with the first
        // constructor.
        this.memberInfo = memberInfo;
    }

    @Override
    public JceStruct buildJceStruct()
    {
        TDisableSendPindaoMsgReq req = new TDisableSendPindaoMsgReq();
        req.pindao_id = pindaoId;
        req.user_id = userId;
        // is_disable takes the flag as stored. When it came from a member record, gag true gives 0
        // and gag false gives 1.
        req.is_disable = disableFlag;
        return req;
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return null;
    }

    public int getDisableFlag()
    {
        return disableFlag;
    }

    public ChannelMemberInfo getMemberInfo()
    {
        return memberInfo;
    }

    public long getPindaoId()
    {
        return pindaoId;
    }

    public long getUserId()
    {
        return userId;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return null;
    }

    private int disableFlag;
    private ChannelMemberInfo memberInfo;
    private long pindaoId;
    private long userId;
}
