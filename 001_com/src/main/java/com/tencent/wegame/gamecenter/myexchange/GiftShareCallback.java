/*
 * Receives a game-detail lookup result and, in both onResult and onError, shows a five-channel
 * share dialog for one gift. The title and memo come from entity and the link from
 * GetGiftHelper.buildGiftShareUrl. onResult attaches the game icon as the share image, onError
 * shares with no image, and a null detail shows nothing. Tapping a channel claims the gift through
 * GetGiftHelper.requestGetGift, using the stored role fields, and reports the share.
 */
package com.tencent.wegame.gamecenter.myexchange;

import android.app.Activity;

import com.tencent.wegame.common.sharex.ShareDialog;
import com.tencent.wegame.common.sharex.ShareType;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.business.GameDetailInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol;

import java.util.ArrayList;
import java.util.Properties;

/**
 * The class has no constructor, so the caller must set every field before passing it as the
 * callback.
 */
final class GiftShareCallback implements WGServiceCallback<GameDetailInfoServiceProtocol.GameDetailInfo> {
    Activity activity;
    int giftId;
    long batchId;
    ExchangeGiftEntity entity;

    // params for requestGetGift
    String uid;
    Integer partition;
    String roleId;
    String roleName;
    Integer level;
    GameInfoServiceProtocol.GetGiftCallback callback;
    /**
     * Must be non-null. Each channel tap overwrites share_type in this same object before
     * reporting it.
     */
    Properties props;

    @Override
    public void onResult(int retCode, GameDetailInfoServiceProtocol.GameDetailInfo gameDetail) {
        // A null detail shows no dialog.
        if (gameDetail != null) {
            ShareDialog shareDialog = new ShareDialog(activity);

            ArrayList<String> urls = new ArrayList<>();
            // gameDetail.iconUrl is passed as the share image list.
            urls.add(gameDetail.iconUrl);
            shareDialog.setWebShareParams(new ArrayList<ShareType>() {
                        {
                            add(ShareType.SHARE_TYPE_WX_FRIEND);
                            add(ShareType.SHARE_TYPE_WX_PYQ);
                            add(ShareType.SHARE_TYPE_QQ);
                            add(ShareType.SHARE_TYPE_QZONE);
                            add(ShareType.SHARE_TYPE_COPY);
                        }
                    }, entity.giftTitleName, entity.giftTitleMemo,
                    GetGiftHelper.buildGiftShareUrl(giftId, batchId),
                    urls);
            shareDialog.setAfterShareItemClickCallBack(new ShareDialog.ShareItemClickCallBack() {
                @Override
                public boolean onShareItemClickCallBack(ShareType shareType) {
                    // Each channel tap sends a claim request and then a "gamegift_gift_share_send"
                    // event, so tapping twice sends two claims.
                    GetGiftHelper.requestGetGift(activity, uid, giftId,
                            partition, roleId, roleName, level, callback);

                    props.put("share_type", shareType.name());
                    GetGiftHelper.reportGiftEvent(activity, "gamegift_gift_share_send", props);

                    return true;
                }
            });

            // Skips showing the dialog when the activity is null, finishing or destroyed.
            if (!GetGiftHelper.isActivityGone(activity)) {
                shareDialog.show();
            }
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed lookup still offers sharing, with an empty image list.
        ShareDialog shareDialog = new ShareDialog(activity);
        ArrayList<String> urls = new ArrayList<>();
        shareDialog.setWebShareParams(new ArrayList<ShareType>() {
                    {
                        add(ShareType.SHARE_TYPE_WX_FRIEND);
                        add(ShareType.SHARE_TYPE_WX_PYQ);
                        add(ShareType.SHARE_TYPE_QQ);
                        add(ShareType.SHARE_TYPE_QZONE);
                        add(ShareType.SHARE_TYPE_COPY);
                    }
                }, entity.giftTitleName, entity.giftTitleMemo,
                GetGiftHelper.buildGiftShareUrl(giftId, batchId), urls);
        shareDialog.setAfterShareItemClickCallBack(new ShareDialog.ShareItemClickCallBack() {
            @Override
            public boolean onShareItemClickCallBack(ShareType shareType) {
                GetGiftHelper.requestGetGift(activity, uid, giftId,
                        partition, roleId, roleName, level, callback);

                props.put("share_type", shareType.name());
                GetGiftHelper.reportGiftEvent(activity, "gamegift_gift_share_send", props);

                return true;
            }
        });

        if (!GetGiftHelper.isActivityGone(activity)) {
            shareDialog.show();
        }
    }
}
