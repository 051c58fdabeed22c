/*
 * A Wire protobuf message wrapping one repeated ChatMsg field (tag 1). Instances are built either
 * directly or through the nested Builder, which can also start from an existing message and copies
 * its list.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChatMsgList extends Message {

    public static final List<ChatMsg> DEFAULT_MSG_LIST = Collections.emptyList();

    @ProtoField(tag = 1, label = Label.REPEATED, messageType = ChatMsg.class)
    public final List<ChatMsg> msg_list;

    public ChatMsgList(List<ChatMsg> msg_list) {
        this.msg_list = immutableCopyOf(msg_list);
    }

    private ChatMsgList(Builder builder) {
        this(builder.msg_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatMsgList)) return false;
        return equals(msg_list, ((ChatMsgList) other).msg_list);
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed. A null
     * list hashes to 1, and an empty list also gives 1 under the List hash rule.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = msg_list != null ? msg_list.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<ChatMsgList> {

        public List<ChatMsg> msg_list;

        public Builder() {
            super();
        }

        public Builder(ChatMsgList message) {
            super(message);
            if (message == null) return;
            this.msg_list = copyOf(message.msg_list);
        }

        /**
         * The given list is checked for null elements by the base builder's checkForNulls before
         * it is stored.
         */
        public Builder msg_list(List<ChatMsg> msg_list) {
            this.msg_list = checkForNulls(msg_list);
            return this;
        }

        @Override
        public ChatMsgList build() {
            return new ChatMsgList(this);
        }
    }

}
