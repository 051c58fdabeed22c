/*
 * Saves a player's newly chosen game area and announces the switch. notifyAreaSwitch first stores
 * the area as the bound area for the game through GameAreaManager. Only then does it post an
 * AreaAndRoleSwitchEvent with the game id, area and role id to EventCenter, so the save is issued
 * before any subscriber is notified.
 */
package com.tencent.gamemgc.generalgame.userinfo;

import android.content.Context;

import com.tencent.component.event.EventCenter;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.gamearea.GameAreaManager;

public class AreaAndRoleSwitchHelper {
	
	static final ALog.ALogger logger = new ALog.ALogger(AreaAndRoleSwitchHelper.class.getSimpleName());
	
	public static void notifyAreaSwitch(Context context, String gameAppId, GameArea gameArea, String ruid) {
		logger.debug("notifyAreaSwitch:" + gameAppId + ", " + gameArea + ", " + ruid);
		GameAreaManager.getInstance(context).saveBindGameArea(gameAppId, gameArea);
		EventCenter.getInstance().notify(new AreaAndRoleSwitchEvent(gameAppId, gameArea, ruid));
	}
	
	/**
	 * Holds the event's three values, set only by the constructor, since the class has no setters;
	 * the no-argument constructor leaves all three null.
	 */
	public static final class AreaAndRoleSwitchEvent {
		private String gameId;
		private GameArea gameArea;
		private String roleId;
		
		public AreaAndRoleSwitchEvent() {
		}
		public AreaAndRoleSwitchEvent(String gameId, GameArea gameArea, String roleId) {
			super();
			this.gameId = gameId;
			this.gameArea = gameArea;
			this.roleId = roleId;
		}
		public String getGameId() {
			return gameId;
		}
		public GameArea getGameArea() {
			return gameArea;
		}
		public String getRoleId() {
			return roleId;
		}

		@Override
		public String toString() {
			return "AreaAndRoleSwitchEvent{" +
					"gameId='" + gameId + '\'' +
					", gameArea=" + gameArea +
					", roleId='" + roleId + '\'' +
					'}';
		}
	}
}
