/*
 * Dispatches network replies for QQGameDetailActivity once it is known not to be finishing or
 * destroyed. For 900 and 2200, arg2 decides between the recommendation error and the detail error.
 * For 1006, the detail info of a normal game is bound and built into tabs, and any other game
 * shows a removed message. 1700 and 1701 carry the recommendation list or its failure, and 6160
 * shows a detail error.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TRecommendGameInfo;
import TelreZo.TUnitDetailInfo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.gamejoy.business.game.SoftStateHelper;

import java.util.ArrayList;

class QQGameDetailHandler extends Handler {
    final QQGameDetailActivity activity;

    QQGameDetailHandler(QQGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 已finish，直接返回
        if (activity.destroyed || activity.isFinishing()) {
            return;
        }

        switch (msg.what) {
            case 900:
            case 2200:
                // Any other arg2 value is ignored.
                if (msg.arg2 == 501) {
                    // 推荐游戏的请求失败
                    activity.showRecommendError(msg);
                } else if (msg.arg2 == 104) {
                    // A null obj becomes an empty message instead of throwing.
                    String msgStr = msg.obj == null ? "" : msg.obj.toString();
                    activity.showDetailError(msgStr);
                }
                break;
            case 1006:
                // 关闭loading
                activity.hideLoading();

                // Loading is already hidden at this point, so when the detail info or its base
                // info is null, nothing else happens.
                final TUnitDetailInfo detailInfo = (TUnitDetailInfo) msg.obj;
                if (detailInfo != null && detailInfo.baseInfo != null) {
                    // 0、普通应用展示
                    if (SoftStateHelper.isNormalGame(detailInfo.baseInfo)) {
                        // 填充游戏基本信息
                        activity.bindDetailInfo(detailInfo);
                        // 设置tab相关
                        // 绑定tab内容
                        activity.initTabs(detailInfo);
                    }
                    // 1.处理下架应用
                    else {
                        activity.showDetailError("游戏已下架!");
                        break;
                    }
                }
                break;
            case 1700:
                // 处理推荐游戏返回成功
                activity.paused = false;
                @SuppressWarnings("unchecked")
                final ArrayList<TRecommendGameInfo> recommendGameList = (ArrayList<TRecommendGameInfo>) msg.obj;
                activity.loadingLayout.setVisibility(View.GONE);
                activity.appDetailLayout.setVisibility(View.VISIBLE);
                activity.showRecommendList(recommendGameList);
                break;
            case 1701:
                // 处理推荐游戏失败
                activity.showRecommendError(msg);
                break;
            case 6160:
                String msgString = msg.obj == null ? "" : msg.obj.toString();
                activity.showDetailError(msgString);
                break;
        }

    }
}
