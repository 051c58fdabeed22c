/*
 * Worker job that writes a game's enabled flag into the local show-info table, reloads and
 * rebroadcasts the list, then sends the updateShowInfoSettingTime command through the proxy.
 */
package com.tencent.gamejoy.business.setting;

import android.content.ContentValues;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.WhereBuilder;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.qqgamemi.startup.QmiProxyApi;

class UpdateShowInfoJob implements ThreadPool.Job
{

    final QmiSettingManager manager;
    final boolean enable;
    final String pkgName;

    UpdateShowInfoJob(QmiSettingManager manager, boolean enable, String pkgName)
    {
        this.manager = manager;
        this.enable = enable;
        this.pkgName = pkgName;
    }

    @Override
    public Object run(ThreadPool.JobContext context)
    {
        EntityManager entityManager = manager.getEntityManager();
        ContentValues values = new ContentValues();
        values.put("_enable", Boolean.valueOf(enable));
        // Updates every row whose package name matches; if no row matches, the table stays
        // unchanged but the reload and command still run.
        entityManager.update(values, WhereBuilder.create("_pkgName", "=", pkgName));
        manager.loadFromDatabase();
        QmiProxyApi.getInstance().sendCommand("qmi.updateShowInfoSettingTime", null);
        return null;
    }
}
