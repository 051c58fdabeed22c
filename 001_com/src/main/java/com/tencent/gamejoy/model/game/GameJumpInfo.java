package com.tencent.gamejoy.model.game;

import TelreZo.TGameJumpInfo;

import java.io.Serializable;

/**
 * 游戏跳转信息; nothing of it is read yet, it keeps GameInfo's column.
 */
public class GameJumpInfo implements Serializable {

	public GameJumpInfo(TGameJumpInfo gameJumpInfo) {
	}
}
