/*
 * Describes a game entry with its supported platforms, zones and mic count, and tells whether an
 * item is the game whose id is held in DNF_GAMEID.
 */
package com.tencent.wegame.bean;

import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;
import java.util.List;

public class GameItem implements NonProguard, Serializable {
    public long game_id;
    public String game_name;
    public String game_icon;
    public List<String> support_plats;
    public List<GameZone> zone_list;
    public int mic_pos_num;  //游戏支持上麦的数量
    public String select_zone; //用户选中的分区

    /**
     * Chosen once when the class loads, so the id stays fixed for the life of the process.
     */
    private final static int DNF_GAMEID = EnvConfig.isTestEnv() ? 50073 : 1250181;//地下城与勇士的id

    /**
     * Returns true only when the item is non-null and its game_id equals DNF_GAMEID. Both branches
     * compare the same id, so a null item returns false.
     */
    public static boolean isDNF(GameItem gameItem) {
        boolean isDNF = false;
        if (null != gameItem) {
            if (gameItem.game_id == DNF_GAMEID && EnvConfig.isTestEnv()) {
                isDNF = true;
            } else if (gameItem.game_id == DNF_GAMEID && !EnvConfig.isTestEnv()) {
                //非debug，线上环境
                isDNF = true;
            }
        }
        return isDNF;
    }
}
