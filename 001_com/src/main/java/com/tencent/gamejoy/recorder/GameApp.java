/*
 * Plain record for one game in the selection list, filled by ApkInstalledManager and shown by
 * GameListAdapter.
 */
package com.tencent.gamejoy.recorder;

public class GameApp {
    public String gameName = null;
    public String packageName = null;
    public String downloadUrl = null;
    public String bgImageName = null;
    public String iconUrl = null;

    public int iconRes = 0;
    public boolean selected = false;
    public boolean installed = false;

    /**
     * Copies field by field. The string references are shared, while the selected and installed
     * flags of the copy can then change independently of the original.
     */
    public GameApp copy() {
        GameApp game = new GameApp();
        game.gameName = gameName;
        game.packageName = packageName;
        game.iconRes = iconRes;
        game.downloadUrl = downloadUrl;
        game.selected = selected;
        game.installed = installed;
        game.bgImageName = bgImageName;
        game.iconUrl = iconUrl;
        return game;
    }
}
