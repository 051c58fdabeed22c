/*
 * Processes chart replies on the given looper, merges paged results into the provider's caches,
 * and posts the value to show to chartObservable through GroupChartNotifyTask. what 1 handles full
 * chart pages kept in chartList, and what 2 handles brief chart pages keyed by chart id in
 * briefChartCache. what 3 and 4 pass obj straight through. A reply with arg1 of -1 is forwarded at
 * once without touching any cache.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.qqgame.chatgame.core.data.observer.GroupChartObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupBriefChartByPageResponse;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupChartResponse;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

class GroupChartHandler extends Handler {

    final GroupChartProvider provider;

    GroupChartHandler(GroupChartProvider provider, Looper looper) {
        super(looper);
        this.provider = provider;
    }

    @Override
    public void handleMessage(Message msg) {

        // This path calls the observable directly on the handler's thread instead of posting
        // through HandlerUtils.postToMain like the other paths.
        if (msg.arg1 == -1) {
            // request failed: pass the error on to the observers
            provider.chartObservable.notifyObserver(GroupChartObserver.TAG, msg.obj);
            return;

        }
        Object data = null;
        switch (msg.what) {
            case 1:
                GetGroupChartResponse mChartRsp = (GetGroupChartResponse) msg.obj;
                data = mChartRsp;
                // 判断是否已经缓存
                if (!provider.isChartInList(mChartRsp, provider.chartList)) {
                    // 没缓存，直接缓存
                    provider.saveChart(mChartRsp);

                } else {
                    // 已经缓存了，判断是否是下一页的内容
                    GetGroupChartResponse cacheChartRsp = provider.findChartInList(
                            mChartRsp, provider.chartList);
                    String rspContext = cacheChartRsp.mRsp.context;
                    // Example: if the cached page's context is "A" and the reply was requested
                    // with page context "A", the reply is the next page; it is merged into the
                    // cached entry, which observers receive. A reply requested with an empty
                    // context replaces the cache, and any other context leaves the cache alone, so
                    // observers receive the cached entry.
                    if (!TextUtils.isEmpty(rspContext)
                            && rspContext.equals(mChartRsp.mRsqPageContext)) {
                        // 请求下一页，合并缓存
                        provider.combineChartCache(cacheChartRsp, mChartRsp);
                        data = cacheChartRsp;
                    } else {
                        // 请求第一页数据
                        if (TextUtils.isEmpty(mChartRsp.mRsqPageContext)) {
                            provider.chartList.remove(cacheChartRsp);
                            provider.saveChart(mChartRsp);
                        } else {
                            data = cacheChartRsp;
                        }
                    }
                }
                break;
            case 2:
                GetGroupBriefChartByPageResponse mBriefChartRsp = (GetGroupBriefChartByPageResponse) msg.obj;
                data = mBriefChartRsp;
                // 判断是否已经缓存
                if (!provider.briefChartCache.containsKey(mBriefChartRsp.mChartId)) {
                    // 直接缓存
                    provider.saveBriefChart(mBriefChartRsp.mChartId, mBriefChartRsp);

                } else {
                    // 已经缓存了，判断是否是下一页的内容
                    GetGroupBriefChartByPageResponse cacheChartRsp = (GetGroupBriefChartByPageResponse) provider.briefChartCache
                            .get(mBriefChartRsp.mChartId);
                    data = cacheChartRsp;
                    String rspContext = cacheChartRsp.mRsp.context;
                    // As with what 1, a matching page context is merged. A non-empty, non-matching
                    // context is not saved and observers get the cached entry, while an empty
                    // context overwrites the cache entry for that chart id.
                    if (!TextUtils.isEmpty(rspContext)
                            && rspContext.equals(mBriefChartRsp.mRsqPageContext)) {
                        // 请求下一页，合并缓存
                        provider.combineBriefChartCache(cacheChartRsp,
                                mBriefChartRsp);
                    } else {
                        // 请求第一页数据
                        if (TextUtils.isEmpty(mBriefChartRsp.mRsqPageContext)) {
                            provider.saveBriefChart(mBriefChartRsp.mChartId, mBriefChartRsp);
                            data = mBriefChartRsp;
                        }
                    }
                }

                break;
            case 3:
                data = msg.obj;
                break;
            case 4:
                // Replies that are not an Object[] of at least two items are dropped without
                // notifying.
                if (msg.obj == null || !(msg.obj instanceof Object[])
                        || ((Object[]) msg.obj).length < 2) {
                    return;
                }

                data = msg.obj;
                break;
        }
        // A what outside 1 to 4 still posts, carrying null data.
        HandlerUtils.postToMain(new GroupChartNotifyTask(this, data));
    }
}
