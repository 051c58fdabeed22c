package com.tencent.gamejoy.ui.somegame.module.mingxinghongren;

/**
 * Contract for a presenter whose requestData starts loading the module's data.
 */
public interface IMingXingPrecenter {

    public void requestData();
}
