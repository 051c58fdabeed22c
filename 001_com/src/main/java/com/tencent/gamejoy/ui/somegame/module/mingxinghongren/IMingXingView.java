package com.tencent.gamejoy.ui.somegame.module.mingxinghongren;

import com.tencent.gamejoy.ui.somegame.data.StarsModuleInfo;

/**
 * Receives loaded module data; MingXingPresenter passes null after a failed request.
 */
public interface IMingXingView {
    public void setData(StarsModuleInfo info);
}
