/*
 * Pairs a game identity with its general game info; GameInfoHolder stores the pair when it
 * receives this event.
 */
package com.tencent.gamemgc.generalgame.gameinfo;

import com.tencent.gamemgc.common.GameIdentity;

public class GameInfoEvent {
    public GameIdentity gameIdentity;
    public GeneralGameInfo gameInfo;

    @Override
    public String toString() {
        return "GameInfoEvent{" +
                "gameIdentity=" + gameIdentity +
                ", gameInfo=" + gameInfo +
                '}';
    }
}
