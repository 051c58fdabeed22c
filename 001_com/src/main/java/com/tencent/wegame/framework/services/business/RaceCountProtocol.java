/*
 * Declares one counting call keyed by target user, package, zone, channel, open id and activity
 * id.
 */
package com.tencent.wegame.framework.services.business;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface RaceCountProtocol extends WGServiceProtocol {

    void countRace(Context context, long targetUserId, String packageName, String zoneId, long channel, String openId, int activityId);

}
