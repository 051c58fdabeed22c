/*
 * Runnable that fetches the patch list from the server through the manager. If patchList is then
 * non-empty, it schedules message 100 on the manager's handler.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.app.RLog;

class PatchListFetchTask
        implements Runnable
{
    final LocalSoftUpdateManager manager;

    PatchListFetchTask(LocalSoftUpdateManager manager)
    {
        this.manager = manager;
    }

    public void run()
    {
        RLog.debug("TT", "getZipPatchListFromServer s");
        this.manager.getZipPatchListFromServer();
        RLog.debug("TT", "getZipPatchListFromServer e");
        if (!this.manager.patchList.isEmpty()) {
            // Pending 100 messages are removed first, so fetches close together collapse into a
            // single message, delivered 500 ms after the latest one.
            this.manager.handler.removeMessages(100);
            this.manager.handler.sendEmptyMessageDelayed(100, 500L);
        }
    }
}
