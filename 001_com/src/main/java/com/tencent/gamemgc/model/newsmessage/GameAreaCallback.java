package com.tencent.gamemgc.model.newsmessage;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.gamearea.GameAreaManager;

/**
 * 大区查到后，后续请求带上该大区（mode）
 */
class GameAreaCallback implements GameAreaManager.OnRequestLastGameAreaListener {
    private final NewsPBMessager messager;

    GameAreaCallback(NewsPBMessager messager) {
        this.messager = messager;
    }

    @Override
    public void onResult(GameAreaManager.RequestLastGameAreaResult result) {
        if (result != null && result.area != null) {
            messager.mode = result.area.getGameAreaId();
        }
    }

    @Override
    public void onError(BaseError error) {
        // 没有大区时请求不带大区信息
    }
}
