/*
 * Presenter contract: requestData starts fetching the entrance topic counts.
 */
package com.tencent.gamejoy.ui.somegame.module.bbs;

public interface IBBSEntrancePrecenter {


    public void requestData();

}
