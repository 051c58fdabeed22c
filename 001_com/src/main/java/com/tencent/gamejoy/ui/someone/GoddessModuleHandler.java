/*
 * Passes the popular-image response to the owning GoddessModule on the looper it was given.
 * Message 9000 carries an Object[] whose first slot is the response. When arg1 is nonzero, the
 * response is also handed to a SaveCacheRunnable off the UI thread. The module's list and adapter
 * are then set, and populateGallery is called.
 */
package com.tencent.gamejoy.ui.someone;

import TelreZo.TBodyGetPopImgResp;
import TelreZo.TUserImgItem;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;

class GoddessModuleHandler extends Handler {

    final GoddessModule module;

    GoddessModuleHandler(GoddessModule module, Looper looper) {
        super(looper);        
        this.module = module;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 9000: {
                if ((msg.obj != null) && (msg.obj instanceof Object[])) {
                    Object[] objs = (Object[]) msg.obj;
                    TBodyGetPopImgResp resp = (TBodyGetPopImgResp) objs[0];
                    if (msg.arg1 != 0) {
                        // resp is passed as it is, even when it is null, so the cache task runs
                        // for any nonzero arg1.
                        ThreadPool.runOnNonUIThread(new SaveCacheRunnable(this, resp));
                    }
                    if (resp != null) {
                        module.itemList = null;
                        module.goddessList = resp.vecLbsImg;
                        if ((module.goddessList != null) && (module.goddessList.size() > 0)) {
                            // A blank TUserImgItem follows the real items, so 3 results reach the
                            // adapter as 4 entries; a null or empty vecLbsImg leaves the adapter
                            // untouched.
                            TUserImgItem empty = new TUserImgItem();
                            module.goddessList.add(empty);
                            module.adapter.setDatas(module.goddessList);
                            module.populateGallery();
                        }
                    } else {
                        // With no response, the adapter still gets a one-entry list holding a
                        // blank item, so the gallery is populated either way.
                        ArrayList<TUserImgItem> list = new ArrayList<TUserImgItem>();
                        list.add(new TUserImgItem());
                        module.adapter.setDatas(list);
                        module.populateGallery();
                    }

                }
                break;
            }
        }
    }
}
