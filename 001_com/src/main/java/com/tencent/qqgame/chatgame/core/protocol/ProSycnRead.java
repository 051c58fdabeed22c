/*
 * Builds the secure read-sync request with package id 15. From a collection of ChatInfo it sends
 * one dialogId and unread count for each dialog that has new messages.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodySyncRead;
import DalbeRio.TDialogNotRead;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

import java.util.ArrayList;
import java.util.Collection;

public class ProSycnRead extends BaseSendProtocolData
{
    public ProSycnRead(Collection collection)
    {
        super(collection);
        setPkgId(15);
        this.setSecure(true);
    }

    @Override
    protected JceStruct buildBody(Object[] args)
    {
        // This is an unchecked cast, so an element that is not a ChatInfo only fails with
        // ClassCastException inside the loop.
        Collection<ChatInfo> collection = (Collection<ChatInfo>) args[0];
        ArrayList<TDialogNotRead> list = new ArrayList<TDialogNotRead>();
        for (ChatInfo info : collection)
        {
            // Dialogs with zero new messages are skipped, so a fully read collection yields an
            // empty list, and that empty body is still sent.
            if (info.countOfNewMessage == 0)
                continue;
            TDialogNotRead read = new TDialogNotRead();
            read.dialogId = info.dialogId;
            read.notReadNum = info.countOfNewMessage;
            list.add(read);
        }
        LogUtil.d("ChatInfoProvider", "send syncSize:" + list.size());
        return new TBodySyncRead(list);
    }
}
