/*
 * Draw handler callback for VideoDanmuPlayer: its no-argument a marks the player as prepared and
 * then notifies the optional preparedListener; the timer variant does nothing.
 */
package com.tencent.gamejoy.ui.video;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

class VideoDanmuDrawCallback implements DrawHandler.Callback {
	final VideoDanmuPlayer player;

	VideoDanmuDrawCallback(VideoDanmuPlayer videodanmuplayer) {
		this.player = videodanmuplayer;
	}

	@Override
	public void a() {
		player.isPrepared = true;
		if (player.preparedListener != null) {
			player.preparedListener.onPrepared();
		}
	}

	@Override
	public void a(DanmakuTimer danmakutimer) {
	}
}
