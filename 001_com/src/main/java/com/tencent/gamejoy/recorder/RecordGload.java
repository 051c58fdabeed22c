/*
 * Process-wide holder of the chosen game, created on first use. Choosing a game also persists its
 * name and package through RecordSettings.
 */
package com.tencent.gamejoy.recorder;

public class RecordGload {

    private static RecordGload instance = null;

    private GameApp selectedApp = null;

    
    public static RecordGload getInstance() {
        if (instance == null) {
            instance = new RecordGload();
        }
        return instance;
    }

    public void setSelectedApp(GameApp game) {
        // game must be non-null. A null package name is not stored, because setGamePkgName ignores
        // it.
        instance.selectedApp = game;
        RecordSettings.getInstance().setCurGameName(game.gameName);
        RecordSettings.getInstance().setGamePkgName(game.packageName);
    }
}
