/*
 * Fetches the detail of one PK record and reports the outcome through EventCenter. queryPkList
 * hands the stored request bean to a fresh PKDetailProtoProxy along with a DetailResultListener.
 * That listener then posts either two success events carrying the parsed detail or a failure event
 * carrying a message, always with source name "PKList" and this manager as sender.
 */
package com.tencent.gamemgc.ttxd.pk.proto;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.ttxd.pk.bean.PkDetailFlowReqBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkDetailFlowRespBean;

public class PKDetailManager
{
    private PkDetailFlowReqBean reqBean;
    private GameIdentity identity;

    public PKDetailManager(PkDetailFlowReqBean bean, GameIdentity identity)
    {
        this.reqBean = bean;
        this.identity = identity;
    }

    public void queryPkList()
    {

        log("queryPkList-----------");
        // A new listener and proxy are built on every call, so repeated calls send independent
        // requests and each gets its own callback.
        DetailResultListener listener = new DetailResultListener(reqBean);
        PKDetailProtoProxy proxy = new PKDetailProtoProxy();
        // The bean is wrapped in a one-element array because PKDetailProtoProxy.encode casts its
        // varargs to PkDetailFlowReqBean[] and reads only the first entry.
        proxy.sendWithListener(listener, new PkDetailFlowReqBean[]{reqBean});
    }

    private class DetailResultListener implements OnProtoMessagerListener<PkDetailFlowRespBean, Boolean>
    {

        PkDetailFlowReqBean reqBean;

        private DetailResultListener(PkDetailFlowReqBean reqBean)
        {
            this.reqBean = reqBean;
        }

        @Override
        public void onError(ProtoError e) {
            log("onError============" + e.toString());
            // detail query failed
            EventCenter.getInstance().notify(new EventSource("PKList", PKDetailManager.this),
                                             -268499456,
                                             Event.EventRank.NORMAL, e.getErrorMsg() + "(" + e.toString() + ")");
        }

        @Override
        public void onResult(Boolean success, PkDetailFlowRespBean rsp) {
            log("onResult============");
            // decodeResponse returns null when parsing throws and leaves detailResult null unless
            // the server result was OK, so both checks are needed to tell success from failure.
            if(rsp != null && rsp.detailResult != null){
                // Two events with different ids are posted with the same detail object, so
                // listeners of either id share one instance.
                EventCenter.getInstance().notify(new EventSource("PKList", PKDetailManager.this),
                                                 -268499200,
                                                 Event.EventRank.NORMAL, rsp.detailResult);
                EventCenter.getInstance().notify(new EventSource("PKList", PKDetailManager.this),
                                                 -268498944,
                                                 Event.EventRank.NORMAL, rsp.detailResult);
            } else {
                // detail query failed
                EventCenter.getInstance().notify(new EventSource("PKList", PKDetailManager.this),
                                                 -268499456,
                                                 Event.EventRank.NORMAL, "加载数据失败，点击重新加载");
            }
        }
    }

    private void log(String msg) {
        ALog.debug("PKDetailManager-->" + (identity == null ? 0 : identity.getGameId()), msg);
    }
}
