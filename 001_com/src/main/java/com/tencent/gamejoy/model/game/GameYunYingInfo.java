package com.tencent.gamejoy.model.game;

import TelreZo.TGameYunYingInfo;

import java.io.Serializable;

/**
 * 游戏运营信息 (礼包); stored in its GameInfo column as a serialized object.
 */
public class GameYunYingInfo implements Serializable {
	public int giftNum;
	public int giftGetNum;

	public GameYunYingInfo(TGameYunYingInfo gameYunYingInfo) {
		if (gameYunYingInfo == null)
			return;
		giftNum = gameYunYingInfo.iGiftNum;
		giftGetNum = gameYunYingInfo.iGiftGetNum;
	}
}
