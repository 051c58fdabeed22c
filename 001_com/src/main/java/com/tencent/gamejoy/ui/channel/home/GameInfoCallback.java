package com.tencent.gamejoy.ui.channel.home;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamemgc.common.GameIdentity;

/**
 * Answers the lookup of the channel's game that loadGameInfo starts once the header names the
 * game. The lookup leaves the game in GameIdentity's cache, where the PK and send-heart publish
 * screens of this channel find it; the home page itself only logs what came back.
 */
class GameInfoCallback implements GameIdentity.IGameIdentityListener {

    final ChannelHomeFragment fragment;

    GameInfoCallback(ChannelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGameIdentityReady(GameIdentity gameIdentity) {
        DLog.debug(ChannelHomeFragment.TAG, "channel " + fragment.channelId + " game: " + gameIdentity);
    }
}
