/*
 * Manages per-game show-info settings, keeping a local database table of QmiShowInfo rows and
 * broadcasting the current list to observers as event 1. refresh reloads the list from the
 * database. A game-item response replaces the list with the server's entries and then saves them.
 * setShowInfoEnabled sends the change to the server and, on the thread pool, updates the local
 * row, reloads it and notifies observers. Observers receive a copy of the list, so later changes
 * to the source list do not reach them.
 */
package com.tencent.gamejoy.business.setting;

import RalvoMex.TBodyGetGameExtendInfoRsp;
import RalvoMex.TGameExtendInfo;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.model.setting.QmiShowInfo;
import com.tencent.gamejoy.protocol.business.QmiGameItemRequest;
import com.tencent.gamejoy.protocol.business.QmiShowOperationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class QmiSettingManager extends Observable implements ProtocolRequestListener
{
    private static volatile QmiSettingManager instance;

    private QmiSettingManager()
    {
        super("Settings");
    }

    /**
     * Double-checked locking; the volatile field makes the published instance visible to other
     * threads.
     */
    public static QmiSettingManager getInstance()
    {
        if (instance == null)
        {
            synchronized (QmiSettingManager.class)
            {
                if (instance == null)
                {
                    instance = new QmiSettingManager();
                }
            }
        }
        return instance;
    }

    public void refresh()
    {
        loadFromDatabase();
    }

    public void sendGameItemRequest(ArrayList firstList, ArrayList secondList)
    {
        // The lists are passed to the request in reverse order, secondList first and then
        // firstList.
        QmiGameItemRequest req = new QmiGameItemRequest(secondList, firstList);
        // Registers this manager so that the response arrives in onRequestSucessed.
        req.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(req);
    }

    public void setShowInfoEnabled(String pkgName, boolean enabled)
    {
        HashMap map = new HashMap();
        // Server flag: 3 when enabled, 1 when disabled.
        map.put(pkgName, enabled ? Integer.valueOf(3) : Integer.valueOf(1));
        QmiShowOperationRequest req = new QmiShowOperationRequest(map);
        GameJoyProtocolManager.getInstance().sendRequest(req);
        // The local update runs on a worker thread whether or not the server request succeeds.
        ThreadPool.getInstance().submit(new UpdateShowInfoJob(this, enabled, pkgName));
    }

    final void loadFromDatabase()
    {
        List list = getEntityManager().findAll();
        notifyListChanged(list);
    }

    private void notifyListChanged(List arrayList)
    {
        // A null list is forwarded as null rather than as an empty list.
        Object param = arrayList == null ? null : new ArrayList(arrayList);
        notifyNormal(1, param);
    }

    final EntityManager getEntityManager()
    {
        return QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false).getEntityManager(
            QmiShowInfo.class, null);
    }

    @Override
    public void onRequestSucessed(int cmdId, ProtocolRequest request, ProtocolResponse response)
    {
        // The cast assumes the response body is a game-extend-info reply; a null body is ignored.
        TBodyGetGameExtendInfoRsp rsp = (TBodyGetGameExtendInfoRsp) response.getBusiResponse();
        if (rsp == null)
        {
            return;
        }

        ArrayList vGameExtendInfo = rsp.vGameExtendInfo;
        ArrayList list = new ArrayList();
        if (vGameExtendInfo != null)
        {
            TGameExtendInfo tGameExtendInfo;
            // The update clause adds each entry after the body reads it, so three infos yield
            // three QmiShowInfo objects in the same order.
            for (Iterator iterator = vGameExtendInfo.iterator(); iterator.hasNext(); list.add(new QmiShowInfo(tGameExtendInfo)))
            {
                tGameExtendInfo = (TGameExtendInfo) iterator.next();
            }

        }
        // Observers are notified before the save, so they can see the list before it is persisted.
        // A null vGameExtendInfo leads to an empty list being notified and saved.
        notifyListChanged(list);
        getEntityManager().saveOrUpdateAll(list);
    }

    @Override
    public void onRequestFailed(int cmdId, ProtocolRequest request, ProtocolResponse response)
    {
    }
}
