/*
 * Gives an empty body to every IProcotolDispatcher callback, plus notifyPackage, so a receiver can
 * extend it and override only the events it handles. Nothing here keeps state or returns a value,
 * so calling any method on an instance of this class itself has no effect.
 */
package com.tencent.qqgame.chatgame.core.data;

import DalbeRio.TDialogBaseInfo;
import DalbeRio.TPackage;

import com.tencent.qqgame.chatgame.core.protocol.IProcotolDispatcher;

import java.util.ArrayList;
import java.util.List;

public class ProtocolReceiverStub implements IProcotolDispatcher
{
    /**
     * This overloads, not overrides, the final no-argument Object.notifyAll(). A call without an
     * argument still reaches the monitor method, not this one.
     */
    @Override
    public void notifyAll(Object content)
    {
    }

    /**
     * The raw ArrayList and List parameters carry no element type, so an overriding method must
     * cast the items itself.
     */
    @Override
    public void notifyListResult(int eventId, ArrayList result, int rcv, Object obj)
    {
    }

    @Override
    public void notifyObject(int eventId, Object result)
    {
    }

    @Override
    public void notifyStatus(int eventId, int result, Object obj)
    {
    }

    @Override
    public void notifyUpdate(int eventId, int result, Object obj)
    {
    }

    @Override
    public void notifyDelete(int eventId, int result, Object obj)
    {
    }

    @Override
    public void notifyResult(int eventId, int result, int rcv, Object obj)
    {
    }

    @Override
    public void notifyDialogResult(int eventId, TDialogBaseInfo baseInfo, int rsp, Object transInfo)
    {
    }

    @Override
    public void notifyFailure(int eventId, int rsp, Object transInfo)
    {
    }

    @Override
    public void notifyPagedResult(int eventId, List list, int rsp, Object transInfo)
    {
    }

    @Override
    public void notifyPagedFailure(int eventId, List list, int rsp, Object transInfo)
    {
    }

    @Override
    public void notifyCancel(int eventId, int rsp, Object transInfo)
    {
    }

    @Override
    public void notifyDialogFailure(int eventId, TDialogBaseInfo baseInfo, int rsp, Object transInfo)
    {
    }

    @Override
    public void notifyProgress(int eventId, int progress, Object progressInfo)
    {
    }

    @Override
    public void notifyFlaggedResult(int eventId, List list, int rsp, boolean flag, Object transInfo)
    {
    }

    /**
     * A package the protocol manager passes on whole (the live chat room's, ids 53 to 56), with
     * the request it answers or null.
     */
    public void notifyPackage(short pkgId, Object request, TPackage pack)
    {
    }

    @Override
    public void notifyTimedResult(int eventId, int update, Object transInfo, long timeGap, Object updateInfo)
    {
    }
}
