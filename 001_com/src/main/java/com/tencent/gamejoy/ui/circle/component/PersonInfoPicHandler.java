/*
 * Handler on the given Looper for a PersonInfoPicPanel's photo list and photo delete results. A
 * list reply (9002) goes to a PicListBuilder posted through DLApp. A delete reply (8904) is
 * checked step by step before a PicRemover is posted for the deleted file id. Every failed check,
 * and a delete error (8905), shows the panel's delete failure. A list failure (9003) is only
 * logged.
 */
package com.tencent.gamejoy.ui.circle.component;

import TelreZo.TBodyGetUploadPopImgResp;
import TelreZo.TDelUserPicRsp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.business.DelUserPicRequest;
import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;

class PersonInfoPicHandler extends Handler {

    final PersonInfoPicPanel panel;

    PersonInfoPicHandler(PersonInfoPicPanel personinfopicpanel, Looper looper) {
        super(looper);
        panel = personinfopicpanel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            switch (msg.what) {
                case 9002: {
                    DLog.debug("PersonInfoPicPanel", "MSG_GET_USER_PHOTO_LIST");
                    final TBodyGetUploadPopImgResp resp = (TBodyGetUploadPopImgResp) msg.obj;
                    // A null list reply is dropped with no message to the user.
                    if (resp != null) {
                        DLApp.post(new PicListBuilder(this, resp));
                    }
                    break;
                }

                // Both delete cases first hide the host activity's loading view, so it closes
                // whatever the outcome.
                case 8904: {
                    ((BasePersonCenterActivity) panel.context)
                            .hideLoadingView();

                    // Each check ends with the failure text and a break, so the casts below run
                    // only on an Object[] of at least two items.
                    if (msg.obj == null || !(msg.obj instanceof Object[])) {
                        panel.showDeleteFailure();
                        break;
                    }
                    final Object[] delObj = (Object[]) msg.obj;
                    if (delObj.length < 2) {
                        panel.showDeleteFailure();
                        break;
                    }
                    // Slot 0 holds the request that was sent and slot 1 the response; a wrong type
                    // in either slot throws a ClassCastException, which nothing here catches.
                    final DelUserPicRequest request = (DelUserPicRequest) delObj[0];
                    if (request == null) {
                        panel.showDeleteFailure();
                        break;
                    }
                    final TDelUserPicRsp delRsp = (TDelUserPicRsp) delObj[1];
                    if (delRsp == null) {
                        panel.showDeleteFailure();
                        break;
                    }
                    DLog.debug("PersonInfoPicPanel", "MSG_DEL_USER_PIC delObj.retcode = " + delRsp.retcode);
                    // Only retcode 0 counts as deleted, and the id to remove comes from the
                    // request, not the response.
                    if (delRsp.retcode == 0) {
                        final String imgId = request.fileId;
                        if (TextUtils.isEmpty(imgId)) {
                            panel.showDeleteFailure();
                            break;
                        }
                        // The removal itself runs later through DLApp.post, not inside this
                        // handler.
                        DLApp.post(new PicRemover(this, imgId));
                    } else {
                        panel.showDeleteFailure();
                    }

                    break;
                }

                case 8905: {
                    ((BasePersonCenterActivity) panel.context)
                            .hideLoadingView();

                    panel.showDeleteFailure();

                    break;
                }

                // Nothing besides the log happens on a list failure.
                case 9003:
                    DLog.debug("PersonInfoPicPanel", "MSG_GET_USER_PHOTO_LIST_FAILED");
                    break;
            }
        }
    }
}
