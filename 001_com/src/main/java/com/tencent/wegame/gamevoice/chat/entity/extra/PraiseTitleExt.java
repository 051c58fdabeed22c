/*
 * Links a channel and acting user to a praised user's ID, nick and grade, together with a title
 * string.
 */
package com.tencent.wegame.gamevoice.chat.entity.extra;

import com.tencent.wegame.greendao.model.DataExt;

public class PraiseTitleExt extends DataExt {
    private static final long serialVersionUID = 6882531120223199270L;
    public long channel_id;
    public String user_id;
    public String be_praise_user_id;
    public String be_praise_user_nick;
    public int be_praise_user_grade;
    public String title;
}
