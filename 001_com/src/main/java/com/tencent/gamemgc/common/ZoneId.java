/*
 * Maps between zone ids and sybGameAppIds through GameIdentity lookups, returning 0 or a fixed
 * default name when a lookup returns null.
 */
package com.tencent.gamemgc.common;

@Deprecated
public class ZoneId {
	public static final Integer ZONE_100 = 100;
	public static final Integer ZONE_101 = 101;
	public static final Integer ZONE_102 = 102;
	public static final Integer ZONE_103 = 103;

	public static Integer toZoneId(Long gameId) {
		// The listener is null here, so only the returned value is used, and a null result maps to
		// zone 0.
		GameIdentity gameIdentity = GameIdentity.findBySybGameAppIdAsync(gameId, null);
		if (gameIdentity != null)
			return gameIdentity.getGameId();
		else {
			return 0;
		}
	}

	public static long toGameId(Integer zoneId) {

		long retGameId = 0;
		// A null zoneId and a failed lookup both give 0.
		if(zoneId != null){
            GameIdentity zone = GameIdentity.findByGameId(zoneId);
            if(zone != null){
                retGameId = zone.getSybGameAppId();
            }
		}
		
		return retGameId;
	}


	public static String getZoneName(long gameId) {
		GameIdentity zone = GameIdentity.findBySybGameAppIdAsync(gameId, null);
		return zone != null ? zone.getName() : "游戏专区";
	}
}
