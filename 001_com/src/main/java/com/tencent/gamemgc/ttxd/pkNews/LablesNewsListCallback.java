package com.tencent.gamemgc.ttxd.pkNews;

import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a page of strategy news to the proxy: the reply's extras (labels, picture prefix), the
 * relay as the next page's cursor, and more pages while the relay is positive.
 */
class LablesNewsListCallback implements OnProtoMessagerListener<List<NewsEntry>, Object>
{
    private final LablesNewsListProxy proxy;

    LablesNewsListCallback(LablesNewsListProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void onResult(Object status, List<NewsEntry> data)
    {
        int resultCode = proxy.messager instanceof XDStrategyPBMessager ? ((XDStrategyPBMessager) proxy.messager).resultCode : 0;
        if (data == null && resultCode != 0)
        {
            proxy.onLoadFailed(resultCode, null);
            return;
        }
        List<NewsEntry> entries = data != null ? data : new ArrayList<NewsEntry>();
        proxy.getExtraParams().putAll(proxy.messager.getExtras());
        int relay = proxy.messager.getLastIndex();
        proxy.setHasMore(relay > 0 && entries.size() > 0);
        proxy.setPendingTotal(relay);
        proxy.onDataLoaded(entries, false);
    }

    @Override
    public void onError(ProtoError protoError)
    {
        proxy.onLoadFailed(protoError.getCode(), protoError.getErrorMsg());
    }
}
