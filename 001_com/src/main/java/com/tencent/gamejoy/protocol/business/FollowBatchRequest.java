/*
 * Follows a batch of users (command 370, no handler) by boxing the id array into an
 * ArrayList<Long> for a TBodyFollowBatchReq.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyFollowBatchReq;
import TelreZo.TBodyFollowBatchRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class FollowBatchRequest extends QQGameProtocolRequest {

    public long[] userIds;

    public FollowBatchRequest(long[] userIds) {
        super(370, null);
        this.userIds = userIds;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TBodyFollowBatchRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... objects) {
        // userIds must be non-null; an empty array gives an empty list, and order and duplicates
        // are kept.
        ArrayList<Long> users = new ArrayList<Long>(userIds.length);
        for (long userId : userIds) {
            users.add(userId);
        }
        return new TBodyFollowBatchReq(users);
    }


}
