/*
 * Declares the callbacks through which protocol results are delivered to a listener. Each callback
 * carries an actionType naming the request and a payload object. The variants add result codes,
 * dialog info, list or paged results, a flag, failure codes, progress, or a list position for
 * updates, deletions and cancellations.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TDialogBaseInfo;

import java.util.ArrayList;
import java.util.List;

public abstract interface IProcotolDispatcher
{
    public abstract void notifyResult(int actionType, int resultCode, int msgType, Object obj);

    public abstract void notifyStatus(int actionType, int resultCode, Object obj);

    public abstract void notifyTimedResult(int actionType, int resultCode, Object obj, long elapsed, Object extra);

    public abstract void notifyDialogResult(int actionType, TDialogBaseInfo info, int msgType, Object obj);

    public abstract void notifyObject(int actionType, Object obj);

    public abstract void notifyListResult(int actionType, ArrayList result, int msgType, Object obj);

    public abstract void notifyPagedResult(int actionType, List result, int msgType, Object obj);

    public abstract void notifyFlaggedResult(int actionType, List result, int msgType, boolean flag, Object obj);

    /**
     * This is the only callback without an actionType, so an implementation cannot tell from the
     * arguments alone which request it answers.
     */
    public abstract void notifyAll(Object obj);

    public abstract void notifyFailure(int actionType, int resultCode, Object obj);

    public abstract void notifyDialogFailure(int actionType, TDialogBaseInfo info, int errorCode, Object obj);

    public abstract void notifyPagedFailure(int actionType, List result, int errorCode, Object obj);

    public abstract void notifyProgress(int actionType, int progress, Object obj);

    public abstract void notifyUpdate(int actionType, int position, Object obj);

    public abstract void notifyDelete(int actionType, int position, Object obj);

    public abstract void notifyCancel(int actionType, int position, Object obj);
}
