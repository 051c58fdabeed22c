/*
 * View contract through which the presenter pushes entrance info to display.
 */
package com.tencent.gamejoy.ui.somegame.module.bbs;

import com.tencent.gamejoy.ui.somegame.data.BBSEntranceInfo;

public interface IBBSEntranceView {
   void showInfo(BBSEntranceInfo info);
}
