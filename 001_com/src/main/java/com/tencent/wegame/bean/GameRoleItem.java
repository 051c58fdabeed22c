/*
 * Plain serializable record of a game role entry, with game, icon, zone and visibility fields and
 * no behaviour.
 */
package com.tencent.wegame.bean;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class GameRoleItem implements NonProguard, Serializable {
    public long game_id;
    public String game_name;
    public String game_icon_url;
    public String role_name;
    public String role_info;
    public int is_online;
    public long zone_id;
    public int is_hide;
}
