package com.tencent.gamejoy.ui.game.LiveShow;

/**
 * 游戏直播页面-常量.
 */
public class LiveShowGamesConstanst {
}
