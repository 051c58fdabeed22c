/*
 * Holds one game's id, icon and name as plain public fields.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;

public class GameItem implements NonProguard {
    public long game_id;
    public String game_icon;
    public String game_name;
}
