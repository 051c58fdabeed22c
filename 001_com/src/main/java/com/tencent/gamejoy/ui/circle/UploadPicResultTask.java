package com.tencent.gamejoy.ui.circle;

import TelreZo.TBodyGetUploadPopImgResp;
import TelreZo.TImgItem;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the first three picture urls of the uploaded-picture list and shows them.
 */
class UploadPicResultTask implements Runnable {
    final PersonInfoActivity activity;
    final TBodyGetUploadPopImgResp resp;

    UploadPicResultTask(PersonInfoActivity activity, TBodyGetUploadPopImgResp resp) {
        this.activity = activity;
        this.resp = resp;
    }

    @Override
    public void run() {
        List picUrls = new ArrayList();
        if (resp.vecLbsImg != null) {
            for (int i = 0; i < resp.vecLbsImg.size() && picUrls.size() < 3; i++) {
                TImgItem item = (TImgItem) resp.vecLbsImg.get(i);
                if (item != null && !TextUtils.isEmpty(item.url)) {
                    picUrls.add(item.url);
                }
            }
        }
        new LoadPicListTask(activity, picUrls).run();
    }
}
