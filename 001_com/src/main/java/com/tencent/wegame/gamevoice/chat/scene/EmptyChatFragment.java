/*
 * Provides a chat fragment with nothing to show. Every resource id it reports is 0, initData does
 * nothing, and no presenter is created. Its only meaningful return is the scene id built from
 * Scene.EMPTY.
 */
package com.tencent.wegame.gamevoice.chat.scene;

import com.tencent.wegame.bean.Scene;
import com.tencent.wegame.gamevoice.chat.base.BaseChatFragment;
import com.tencent.wegame.gamevoice.chat.base.BaseChatPresenter;

public class EmptyChatFragment extends BaseChatFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected int getRecyclerViewId() {
        return 0;
    }

    @Override
    protected int getFunctionViewId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseChatPresenter createPresenter() {
        return null;
    }

    @Override
    public String getChatSceneId() {
        return Scene.EMPTY.toString();
    }

}
