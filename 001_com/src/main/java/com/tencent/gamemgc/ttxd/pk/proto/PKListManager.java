/*
 * Loads a paged list of PK records and reports each page, the account summary and the end of the
 * list through EventCenter. currentIndex is the page start last requested, and nextIndex is the
 * start the server says comes next; both are -1 before the first query. queryFirstPageList must
 * run first because it creates the PKListProtoProxy that requestPage uses. queryDownList then asks
 * for nextIndex, and PageListListener updates nextIndex from each reply under the lock. While
 * paused, listeners drop their replies; resume lets later replies through.
 */
package com.tencent.gamemgc.ttxd.pk.proto;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.ttxd.pk.bean.PkBriefFlowListReqBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkBriefFlowListRespBean;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PKListManager {

    /**
     * The same bean is reused for every page; only its index field is rewritten before each
     * request.
     */
    private PkBriefFlowListReqBean reqBean;
    private PKListProtoProxy proxy;

    //查询的参数
    private int currentIndex = -1;
    private int nextIndex = -1;
    private boolean paused = false;
    private boolean downward = false;

    /**
     * Guards currentIndex, nextIndex and paused, which are written both by callers and by listener
     * callbacks.
     */
    private Lock lock = new ReentrantLock();
    protected GameIdentity identity = null;

    public PKListManager(PkBriefFlowListReqBean bean, GameIdentity identity) {
        this.identity = identity;
        this.reqBean = bean;
    }

    public void queryFirstPageList() {
        try {
            lock.lock();

            // Both indexes at 0 means the first page was already asked for and no reply has moved
            // nextIndex yet, so another call would only duplicate that request.
            if(currentIndex == 0 && nextIndex == 0){
                return;
            }

            currentIndex = nextIndex = 0;
            reqBean.index = currentIndex;
        } finally {
            lock.unlock();
        }
        downward = false;

        // A fresh proxy is made for each first-page load and reused by later page requests, so
        // state the proxy keeps from the first reply carries into the following pages.
        proxy = new PKListProtoProxy();
        requestPage(reqBean);

        log("queryFirstPageList============ end");
    }

    public void queryDownList() {
        try {
            lock.lock();

            // nextIndex is negative before any first-page query, after the server reports no
            // further page, and after a failed reply; in each case the end-of-list event is posted
            // instead of a request.
            if(nextIndex < 0){ //当已经到最后一页的时候
                EventCenter.getInstance().notify(new EventSource("PKList", PKListManager.this),
                        -268500224, Event.EventRank.NORMAL);
                return ;
            }

            // Equal indexes mean the page at nextIndex was already requested and is still
            // unanswered, so the call is ignored.
            if (currentIndex == nextIndex || nextIndex < 0) {
                return;
            }

            // Example: the first page replies with next index 10, so currentIndex moves from 0 to
            // 10 and index 10 is sent; a repeat call before that reply sees 10 == 10 and returns.
            currentIndex = nextIndex;
            reqBean.index = nextIndex;
        } finally {
            lock.unlock();
        }
        downward = true;
        requestPage(reqBean);
        log("queryDownVideoLis============ end");
    }

    public void requestPage(PkBriefFlowListReqBean bean) {
        // The listener records the index that was sent, so its page event names the right page
        // even if the bean's index changes later.
        PageListListener listener = new PageListListener(bean.index);
        proxy.sendWithListener(listener, new PkBriefFlowListReqBean[]{bean});
    }

    public void resume() {
        try {
            lock.lock();

            try {
                paused = false;
            } finally {
                lock.unlock();
            }

        } catch (Exception e) {
        }
    }

    public void pause() {
        try {
            lock.lock();

            try {
                paused = true;

                // Steps currentIndex back by one only when the two indexes are equal (a request is
                // in flight), so the dropped page can be requested again after resume.
                if(currentIndex == nextIndex){
                    --currentIndex;
                }
            } finally {
                lock.unlock();
            }

        } catch (Exception e) {
        }
    }


    private class PageListListener implements OnProtoMessagerListener<PkBriefFlowListRespBean, Boolean> {

        int index;

        private PageListListener(int index) {
            this.index = index;
        }

        @Override
        public void onError(ProtoError e) {
            log("onError============" + e.toString() + paused);
            lock.lock();
            try {
                // A reply to a request made before pause is dropped here and leaves both indexes
                // as they were.
                if (paused) {
                    return;
                }
            } finally {
                lock.unlock();
            }
            log("onError process============" + e.toString());
            // list query failed
            EventCenter.getInstance().notify(new EventSource("PKList", PKListManager.this),
                                             -268500736,
                                             Event.EventRank.NORMAL, e.getErrorMsg() + "(" + e.toString() + ")");

        }

        @Override
        public void onResult(Boolean success, PkBriefFlowListRespBean bean) {
            log("onResult============");
            lock.lock();
            try {
                if (paused) {
                    return;
                }
            } finally {
                lock.unlock();
            }

            // total holds the server result code copied by PKListProtoProxy, and 0 is taken as
            // success here; a null bean falls to the failure branch.
            if (bean != null && bean.total == 0){
                // Only the reply to the first page posts the summary event with the count bean.
                if (index == 0) {
                    log("mVideoListReqBean.index==0" + (index == 0));
                    EventCenter.getInstance().notify(new EventSource("PKList", PKListManager.this),
                                                     -268499968,
                                                     Event.EventRank.NORMAL, bean.countBean);
                }

                EventCenter.getInstance().notify(new EventSource("PKList", PKListManager.this),
                                                 -268500480,
                                                 Event.EventRank.NORMAL, index, bean.briefInfos, bean.countBean);

                lock.lock();
                try {
                    // status holds the reply's next start index, or 0 when the reply carried none,
                    // and it decides what queryDownList requests next.
                    nextIndex = bean.status;
                } finally {
                    lock.unlock();
                }

                // no further page: the last page was reached
                if (nextIndex == -1) {
                    EventCenter.getInstance().notify(new EventSource("PKList", PKListManager.this),
                                                     -268500224,
                                                     Event.EventRank.NORMAL);
                }
            }else{
                lock.lock();
                try {
                    // With nextIndex at -1, the next queryDownList posts the end-of-list event
                    // instead of retrying, while queryFirstPageList can still restart because the
                    // indexes are no longer both 0.
                    nextIndex = -1;
                } finally {
                    lock.unlock();
                }

                // The proxy's error text is used when present, otherwise a fixed reload prompt.
                String msg = bean != null && bean.errorMsg != null ? bean.errorMsg : "加载数据失败，点击重新加载";
                // list query failed
                EventCenter.getInstance().notify(new EventSource("PKList", PKListManager.this),
                                                 -268500736, Event.EventRank.NORMAL, msg);
            }
        }
    }

    private void log(String msg) {
        ALog.debug("PKListManager-->" + (identity == null ? 0 : identity.getGameId()), msg);
    }
}
