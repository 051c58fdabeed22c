/*
 * Handles photo-list results for a RencountreLinearLayout on the given looper. Message 9000
 * carries an Object[] of response and request. A result is applied only if the echoed request
 * still matches the layout's current page and four filter flags. A matching result updates
 * currentPage and firstLoad, sets the list's refresh and load-more state, and posts a
 * RencountreLoadDataRunnable through DLApp. Message 9001 marks a failed load. While
 * layout.refreshing is set, every message is ignored.
 */
package com.tencent.gamejoy.ui.someone;

import TelreZo.TBodyGetPopImgReq;
import TelreZo.TBodyGetPopImgResp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

class RencountreHandler extends Handler {

    final RencountreLinearLayout layout;

    RencountreHandler(RencountreLinearLayout layout, Looper looper) {
        super(looper);
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        // Returning here also skips clearing loading, so a result dropped during a refresh leaves
        // loading unchanged.
        if (layout.refreshing) {
            return;
        }
        switch (msg.what) {
            case 9000:
                layout.loading = false;
                // A null or non-array obj is treated like a null response: refresh and load-more
                // are both completed and no data changes.
                if ((msg.obj != null) && (msg.obj instanceof Object[])) {
                    Object[] objs = (Object[]) msg.obj;
                    TBodyGetPopImgResp resp = (TBodyGetPopImgResp) objs[0];
                    if (resp == null) {
                        DLog.error("RencountreLinearLayout",
                                "MSG_GET_PHOTO_LIST and resp == null...fuck");
                        layout.listView.setRefreshComplete(true);
                        layout.listView.setLoadMoreComplete(true);
                        return;
                    }
                    // The request is compared field by field: index with currentPage,
                    // viewImgInWeek with firstSelected, viewImgofAge with hasMore, viewImgOfboy
                    // with thirdSelected, viewImgOfGirl with secondSelected. Any mismatch means
                    // page or filters changed after sending, so the result is dropped without
                    // touching the list state.
                    TBodyGetPopImgReq req = (TBodyGetPopImgReq) objs[1];
                    if (req == null) {
                        layout.listView.setRefreshComplete(true);
                        layout.listView.setLoadMoreComplete(true);
                        return;
                    } else if (!((req.index == layout.currentPage)
                            && (req.viewImgInWeek == layout.firstSelected)
                            && (req.viewImgofAge == layout.hasMore)
                            && (req.viewImgOfboy == layout.thirdSelected) && (req.viewImgOfGirl == layout.secondSelected))) {
                        DLog.debug("RencountreLinearLayout",
                                "MSG_GET_PHOTO_LIST the req is not the last request, so back");
                        return;
                    }
                    DLog.debug("RencountreLinearLayout",
                            "MSG_GET_PHOTO_LIST the req is the last request");
                    // lastIndex keeps the page that was requested: 0 makes the loader replace the
                    // data, any other value makes it append; resp.index becomes the page the
                    // load-more listener asks for next.
                    int lastIndex = layout.currentPage;
                    layout.currentPage = resp.index;
                    DLog.debug("RencountreLinearLayout",
                            "MSG_GET_PHOTO_LIST mIsContinue = " + layout.firstLoad + ";index = "
                                    + layout.currentPage + ";type = " + layout.type + "; lastIndex ="
                                    + lastIndex);
                    // isContinue is stored in firstLoad and, for a non-empty page, passed to
                    // setLoadMoreComplete.
                    layout.firstLoad = resp.isContinue;

                    ArrayList list = resp.vecLbsImg;
                    // An empty first page (lastIndex 0) still falls through, so setData runs on it
                    // and clears what was shown; an empty later page returns and keeps the current
                    // data.
                    if ((list == null) || (list.size() == 0)) {
                        DLog.error("RencountreLinearLayout",
                                "MSG_GET_PHOTO_LIST and list is null or size == 0...fuck");
                        layout.listView.setRefreshComplete(true);
                        layout.listView.setLoadMoreComplete(false);
                        if (lastIndex != 0) {
                            return;
                        }
                    } else {
                        layout.listView.setHasMore(true);
                        layout.listView.setLoadMoreComplete(layout.firstLoad);
                    }
                    // The helper lists are changed inside the posted runnable, which then posts
                    // the adapter update to layout.handler.
                    DLApp.post(new RencountreLoadDataRunnable(this, lastIndex, list));
                } else {
                    DLog.error("RencountreLinearLayout",
                            "MSG_GET_PHOTO_LIST and resp == null...fuck");
                    layout.listView.setRefreshComplete(true);
                    layout.listView.setLoadMoreComplete(true);
                    return;
                }
                break;
            case 9001:
                DLog.debug("RencountreLinearLayout", "MSG_GET_PHOTO_LIST_FAILED");
                // Clearing loading lets the load-more listener request page 0 again; the refresh
                // is completed with false.
                layout.loading = false;
                layout.listView.setRefreshComplete(false);
                layout.listView.setLoadMoreComplete(true);
                return;

        }
    }
}
