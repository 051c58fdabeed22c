/*
 * Holds one game role's name, level and online status as a serializable record whose toString
 * prints every field by name on one line.
 */
package com.tencent.wegame.bean;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class GameRoleInfo implements NonProguard, Serializable {
    public long game_id;
    public String game_name;
    public String role_name;
    public String game_level;
    public int online_status;

    @Override
    public String toString() {
        return "GameRoleInfo{" +
                "game_id=" + game_id +
                ", game_name='" + game_name + '\'' +
                ", role_name='" + role_name + '\'' +
                ", game_level='" + game_level + '\'' +
                ", online_status=" + online_status +
                '}';
    }
}
