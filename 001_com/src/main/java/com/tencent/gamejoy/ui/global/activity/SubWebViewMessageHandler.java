/*
 * Handles messages for the web view activity. Game info replies under codes 1006 and 6006 set the
 * activity's game and bind its game item when the game passes isNormalGame. Code 1 hands a picture
 * that has a path to addPictureResult. Game messages are dropped when the activity is finishing or
 * destroyed, or when their object has the wrong type.
 */
package com.tencent.gamejoy.ui.global.activity;

import TelreZo.TUnitBaseInfo;
import TelreZo.TUnitDetailInfo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.gamejoy.business.game.SoftStateHelper;
import com.tencent.gamejoy.ui.bbs.TopicMsg;

class SubWebViewMessageHandler extends Handler {

    final SubWebViewActivity activity;

    SubWebViewMessageHandler(SubWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1006:
                if (activity.isFinishing() || activity.destroyed)
                    return;
                TUnitDetailInfo tUnitDetailInfo = null;
                if (msg.obj instanceof TUnitDetailInfo) {
                    tUnitDetailInfo = (TUnitDetailInfo) msg.obj;
                } else {
                    return;
                }
                // The detail reply carries the base info inside it; code 6006 delivers the base
                // info directly.
                activity.gameInfo = tUnitDetailInfo.baseInfo;
                if (SoftStateHelper.isNormalGame(activity.gameInfo)) {
                    activity.bindGameItem();
                }
                break;
            case 6006:
                if (activity.isFinishing() || activity.destroyed)
                    return;
                TUnitBaseInfo tUnitBaseInfo = null;
                if (msg.obj instanceof TUnitBaseInfo) {
                    tUnitBaseInfo = (TUnitBaseInfo) msg.obj;
                } else {
                    return;
                }
                activity.gameInfo = tUnitBaseInfo;
                if (SoftStateHelper.isNormalGame(activity.gameInfo)) {
                    activity.bindGameItem();
                }
                break;
            case 1:
                TopicMsg.PictureInfo pictureInfo = (TopicMsg.PictureInfo) msg.obj;
                // Pictures without a path are ignored; the upload state is set to 1 before the
                // activity receives it, with a null second argument.
                if (pictureInfo != null && !TextUtils.isEmpty(pictureInfo.path)) {
                    pictureInfo.uploadState = 1;
                    activity.addPictureResult(pictureInfo, null);
                }
                break;
            default:
                break;
        }
    }
}
