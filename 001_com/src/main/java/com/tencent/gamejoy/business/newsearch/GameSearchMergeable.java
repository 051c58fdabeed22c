/*
 * Lets a search manager build its first request for a given game id.
 */
package com.tencent.gamejoy.business.newsearch;

import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public abstract interface GameSearchMergeable
{
  public abstract QQGameProtocolRequest createRequest(long gameId);
}
