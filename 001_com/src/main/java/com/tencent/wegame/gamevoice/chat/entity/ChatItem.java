/*
 * Wraps a stored Msg for display with a view type derived from its type code.
 */
package com.tencent.wegame.gamevoice.chat.entity;

import com.tencent.wegame.gamevoice.chat.props.Type;
import com.tencent.wegame.greendao.model.Msg;

import java.io.Serializable;

public class ChatItem implements Serializable {

    public int type;

    public Msg msg;

    /**
     * msg must be non-null, since its type is read before it is stored.
     */
    public static ChatItem fromImMsgV2(Msg msg) {
        ChatItem item = new ChatItem();
        item.type = Type.getViewType(msg.getType());
        item.msg = msg;
        return item;
    }

}
