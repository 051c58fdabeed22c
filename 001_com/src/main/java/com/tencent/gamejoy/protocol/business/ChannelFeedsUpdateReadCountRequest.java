/*
 * Batches read counts for topics and reports them in one call. Callers add counts per topic
 * through addReadCount, and packageJceStruct wraps the whole map in a TUpdatePindaoTopicCountReq
 * with 0 as its second value. Both callbacks log a line and then defer to the base class.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TUpdatePindaoTopicCountReq;
import PindaoProto.TUpdatePindaoTopicCountResp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.HashMap;
import java.util.Map;

public class ChannelFeedsUpdateReadCountRequest extends QQGameProtocolRequest
{

    public ChannelFeedsUpdateReadCountRequest()
    {
        super(28102, null);
        this.readCounts = new HashMap<>();
    }

    // accumulates read counts per topic until the request is sent
    public void addReadCount(long topicId, int count)
    {
        // A topic seen for the first time keeps its count as given. Adding (7, 2) and then (7, 3)
        // leaves topic 7 at 5. Sums use int arithmetic, so they wrap past Integer.MAX_VALUE, and a
        // negative count lowers the total.
        Integer current = this.readCounts.get(Long.valueOf(topicId));
        if(current == null)
        {
            this.readCounts.put(Long.valueOf(topicId), Integer.valueOf(count));
            return;
        } else
        {
            this.readCounts.put(Long.valueOf(topicId), Integer.valueOf(count + current.intValue()));
            return;
        }
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TUpdatePindaoTopicCountResp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args)
    {
        return new TUpdatePindaoTopicCountReq(this.readCounts, 0);
    }

    @Override
    public void onRequestFailed(ProtocolResponse response)
    {
        DLog.debug("Corwin", "failure...");
        super.onRequestFailed(response);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response)
    {
        DLog.debug("Corwin", "success...");
        super.onRequestSuccess(response);
    }

    private Map<Long, Integer> readCounts;
}
