/*
 * Runnable that fills the gang validate list from DataModel's cached requests, sorted newest first
 * when there are at least two, and then asks DataModel to load fresh data.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.GangGroupVerifyRequestRecord;

import java.util.Collections;
import java.util.List;

class GangValidateLoadTask implements Runnable {

    final GangValidateLayout layout;

    GangValidateLoadTask(GangValidateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        List<GangGroupVerifyRequestRecord> list = DataModel.getInstance(layout.getContext())
                .getGangVerifyRequests();
        if (list != null && list.size() > 1) {
            Collections.sort(list, layout.timeComparator);
        }
        // The data is set before loadGangVerify is called, so the cached rows are already in the
        // adapter when the reload starts.
        layout.adapter.setDatas(list);

        DataModel.getInstance(layout.getContext()).loadGangVerify();
    }

}
