/*
 * Holds a game's ID, icon, name and a link string as a serializable DataExt payload.
 */
package com.tencent.wegame.gamevoice.chat.entity.extra;

import com.tencent.wegame.greendao.model.DataExt;

public class QuickBattleExt extends DataExt {

    private static final long serialVersionUID = 485383873988924547L;
    public long game_id;
    public String game_icon;
    public String game_name;
    public String link;
}
