/*
 * Holds four string fields, nick, head, code and end, as a serializable DataExt payload.
 */
package com.tencent.wegame.gamevoice.chat.entity.extra;

import com.tencent.wegame.greendao.model.DataExt;

public class PinkExt extends DataExt {
    private static final long serialVersionUID = 3720687425771159896L;
    public String nick;
    public String head;
    public String code;
    public String end;
}
