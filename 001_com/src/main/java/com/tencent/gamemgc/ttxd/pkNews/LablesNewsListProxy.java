/*
 * Paged list proxy for news entries that sends each page request through a messager built for its
 * request type, carrying an optional label filter. The base class decides when requestData runs.
 * The label must be set before that call to be included in the request.
 */
package com.tencent.gamemgc.ttxd.pkNews;

import android.content.Context;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.NewsPBMessager;
import com.tencent.gamemgc.model.newsmessage.NewsPBMessagerHelper;

import java.util.ArrayList;

public class LablesNewsListProxy extends RequestListProxy<NewsEntry>
{
    private NewsPBMessagerHelper.request_subcmd_types requestType;

    NewsPBMessager messager;
    String label;
    private Context context;

    public LablesNewsListProxy(Context x, NewsPBMessagerHelper.request_subcmd_types type)
    {
        super(new ArrayList<NewsEntry>());
        setRequestType(type);
        messager = NewsPBMessagerHelper.createMessager(x, getRequestType());
        context = x;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    @Override
    protected String getCachePrefix()
    {
        // Example: a request type with ordinal 3 gives the prefix "NewsEntry_03", so each request
        // type gets its own cache entries.
        return String.format("%s_%02d", NewsEntry.class.getSimpleName(),
                requestType.ordinal());
    }

    @Override
    protected String getKey(NewsEntry item)
    {
        // Entries are keyed by id and time joined together, so the same id with a different time
        // counts as a separate entry.
        return item.getId() + item.getTime();
    }

    @Override
    protected void requestData()
    {
        long cursor = getPendingTotal();
        int pageSize = getPageSize();

        sendRequest(cursor, pageSize);
    }

    public NewsPBMessagerHelper.request_subcmd_types getRequestType()
    {
        return requestType;
    }

    public void setRequestType(NewsPBMessagerHelper.request_subcmd_types type)
    {
        requestType = type;
    }

    private void sendRequest(long cursor, int pageSize)
    {
        ALog.d("pknews",
                String.format("sendRequest:Cmd=%d,subCmd=%d,cursor=%d", messager.getCmd(),
                        messager.getSubCmd(), cursor));
        // The arguments go as a boxed long, a boxed int and the label, which matches what
        // XDStrategyPBMessager.encode unpacks.
        messager.sendWithListener(new LablesNewsListCallback(this), cursor, pageSize, label);
    }
}
