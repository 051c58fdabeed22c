/*
 * Runnable that writes a list of verify records to the manager's record table with
 * saveOrUpdateAll; saveRecordsAsync posts it through HandlerUtils.postToWorker.
 */
package com.tencent.qqgame.chatgame.core.data;

import java.util.ArrayList;

class GangGroupVerifySaveTask implements Runnable {

    final GangGroupVerifyDataManager manager;
    final ArrayList                  records;

    GangGroupVerifySaveTask(GangGroupVerifyDataManager manager, ArrayList records) {

        this.manager = manager;
        this.records = records;
    }

    @Override
    public void run() {

        manager.verifyRecordDb.saveOrUpdateAll(records);
    }
}
