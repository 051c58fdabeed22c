/*
 * Carries a note message's type, sender ID, nick and logo URL, content and timestamp as a DataExt
 * payload.
 */
package com.tencent.wegame.gamevoice.chat.entity.extra;

import com.tencent.wegame.greendao.model.DataExt;

public class NoteExt extends DataExt {
    private static final long serialVersionUID = 3720687425741159896L;
    public int note_msg_type;
    public String user_id;
    public String user_nick;
    public String user_logo_url;
    public String msg_content;
    public long msg_timestamp;
}
