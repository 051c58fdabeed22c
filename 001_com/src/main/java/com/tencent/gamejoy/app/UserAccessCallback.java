package com.tencent.gamejoy.app;

import com.tencent.gamejoy.business.dau.DAUReportManager;
import com.tencent.gamejoy.business.stat.UserAccessStatics;

/**
 * 日活记录完成：当天第一次访问时上报日活
 */
class UserAccessCallback implements UserAccessStatics.AccessCallback {

    final DLApp app;

    UserAccessCallback(DLApp app) {
        this.app = app;
    }

    @Override
    public void onAccessRecorded(int accessCount, boolean firstToday) {
        if (firstToday && DAUReportManager.canSendDau()) {
            DAUReportManager.reportDauWhenReady();
        }
    }
}
