package com.tencent.gamemgc.generalgame.newgame;

import com.tencent.gamemgc.generalgame.video.controller.VideoNormalController;

/**
 * Videos of a game on the new-game detail page: the normal video list, searched by the game's
 * name (sent as the request's tag name).
 */
public class GameZoneVideoViewController extends VideoNormalController {

    private long gameId;
    private String gameName;

    public void setParams(long gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
        // No identity: argument 0 stays null and the list is searched by the name.
        setArguments(new Object[1]);
    }

    @Override
    protected void exitStarted() {
        super.exitStarted();
        manager.getParamsBean().keyword = gameName;
    }
}
