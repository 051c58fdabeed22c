/*
 * Fetches pages of NewsEntry items for one news subcommand through a messager built for it.
 * requestData sends the base's cursor and page size, and the reply goes to a NewsListCallback that
 * holds this proxy.
 */
package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.RequestListProxy;

import java.util.ArrayList;

public class NewsListProxy extends RequestListProxy<NewsEntry> {
    NewsPBMessager messager;

    private NewsPBMessagerHelper.request_subcmd_types subCmdType;

    protected NewsListProxy(Context context, NewsPBMessagerHelper.request_subcmd_types subCmdType) {
        super(new ArrayList<NewsEntry>());
        this.subCmdType = subCmdType;
        // One messager per proxy, reused for every page request.
        messager = NewsPBMessagerHelper.createMessager(context, subCmdType);
    }

    @Override
    protected String getCacheKey() {
        // One cache per subcommand, with its ordinal zero-padded to two digits, e.g. NewsEntry_03.
        // subCmdType is the one the proxy was built for.
        return String.format("%s_%02d", NewsEntry.class.getSimpleName(), subCmdType.ordinal());
    }

    @Override
    protected String getEntryKey(NewsEntry entry) {
        return entry.getId() + entry.getSubId();
    }

    @Override
    protected void requestData() {
        sendRequest(getCursor(), getPageSize());
    }

    private void sendRequest(long cursor, int pagesize) {
        ALog.d("devuser", String.format("sendRequest:Cmd=%d,subCmd=%d,cursor=%d", messager.getCmd(), messager.getSubCmd(), cursor));
        // Arguments go as an Object array in the order cursor, then page size.
        messager.send(new NewsListCallback<NewsEntry>(this), new Object[]{cursor, pagesize});
    }

}
