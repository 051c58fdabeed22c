/*
 * Describes a praise in a channel: the praising user and the praised user, each with ID, nick and
 * grade, plus praise_num.
 */
package com.tencent.wegame.gamevoice.chat.entity.extra;

import com.tencent.wegame.greendao.model.DataExt;

public class PraiseExt extends DataExt {
    private static final long serialVersionUID = 3720687425741159896L;
    public long channel_id;
    public String user_id;
    public String user_nick;
    public int user_grade;
    public String be_praise_user_id;
    public String be_praise_user_nick;
    public int be_praise_user_grade;
    public int praise_num;
}
