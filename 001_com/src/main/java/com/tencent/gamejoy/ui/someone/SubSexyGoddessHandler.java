package com.tencent.gamejoy.ui.someone;

import TelreZo.TBodyViewPopImgDetailResp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.gamejoy.business.photo.PhotoManager;

/**
 * Replies for the picture screen: 9004 brings a picture's detail, which is drawn on that
 * picture's footer; 8814 (and 8800, the server's already-done codes) confirm a like or unlike,
 * 8815 refuses it. arg1 of a like reply is the request handle kept in likeRecords.
 */
class SubSexyGoddessHandler extends Handler {

    final SubSexyGoddessActivity activity;

    SubSexyGoddessHandler(SubSexyGoddessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9004: {
                TBodyViewPopImgDetailResp detail = (TBodyViewPopImgDetailResp) msg.obj;
                if (detail != null && detail.imgItem != null) {
                    int index = activity.indexOfImgId(detail.imgItem.imgId);
                    if (index >= 0) {
                        activity.bindDetailView((View) activity.cachedViews.get(index), detail);
                    }
                }
                break;
            }
            case 8800:
            case 8814: {
                SubSexyGoddessActivity.LikeRecord record = (SubSexyGoddessActivity.LikeRecord) activity.likeRecords.get(msg.arg1);
                if (record != null) {
                    activity.likeRecords.remove(msg.arg1);
                    int index = activity.indexOfImgId(record.picId);
                    if (index >= 0) {
                        PicInfo picInfo = (PicInfo) activity.picList.get(index);
                        boolean liked = record.likeState == 1;
                        if (picInfo.likedByMe != liked) {
                            picInfo.likedByMe = liked;
                            picInfo.likeNum += liked ? 1 : -1;
                        }
                    }
                    // The detail is fetched again, so the footer shows the new like state and list.
                    PhotoManager.getInstance().getImageDetail(record.picId, this, true);
                }
                break;
            }
            case 8815: {
                activity.likeRecords.remove(msg.arg1);
                activity.showToast((String) msg.obj);
                break;
            }
            default:
                break;
        }
    }
}
