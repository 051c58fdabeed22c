/*
 * Builds the secure message-fetch request with package id 6, whose body is a TBodyGetMsg holding
 * the Long given as the first constructor argument.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyGetMsg;
import DalbeRio.TPackExtHead;
import DalbeRio.TPackage;

import com.qq.taf.jce.JceStruct;

public class ProGetMsgList extends BaseSendProtocolData
{
    public long lastMsgId = 0;

    public ProGetMsgList(Object... args)
    {
        super(args);
        setPkgId(6);
        this.setSecure(true);
        // args[0] must be a Long: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        lastMsgId = (Long) args[0];
    }

    @Override
    protected JceStruct buildBody(Object[] args)
    {
        return new TBodyGetMsg(((Long) args[0]).longValue());
    }

    @Override
    protected void fillExtHead(TPackage pack, TPackExtHead exHead)
    {
        super.fillExtHead(pack, exHead);
        pack.pkgType = 1;
    }
}
