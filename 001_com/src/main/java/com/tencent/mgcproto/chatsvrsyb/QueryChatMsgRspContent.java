/*
 * A Wire protobuf message for a chat-message query reply. It carries a required result code and
 * session id, an optional error message as raw bytes, a repeated ChatMsg list and an optional
 * has_more value. The nested Builder collects fields, and build checks the required ones before
 * creating the message. The DEFAULT_ constants hold each field's default value.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class QueryChatMsgRspContent extends Message {

    public static final String DEFAULT_SESSION_ID = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;
    public static final List<ChatMsg> DEFAULT_MSG_LIST = Collections.emptyList();
    public static final Integer DEFAULT_HAS_MORE = 0;

    /**
     * Tags 1 and 3 are REQUIRED, so a Builder missing result or session_id fails in build. The
     * public constructor does no such check.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString error_msg;

    @ProtoField(tag = 3, label = Label.REQUIRED, type = Datatype.STRING)
    public final String session_id;

    @ProtoField(tag = 4, label = Label.REPEATED, messageType = ChatMsg.class)
    public final List<ChatMsg> msg_list;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer has_more;

    /**
     * Only the list goes through immutableCopyOf, so later changes to the caller's list do not
     * reach the message. The other fields are stored as passed, including null.
     */
    public QueryChatMsgRspContent(Integer result, ByteString error_msg, String session_id, List<ChatMsg> msg_list, Integer has_more) {
        this.result = result;
        this.error_msg = error_msg;
        this.session_id = session_id;
        this.msg_list = immutableCopyOf(msg_list);
        this.has_more = has_more;
    }

    private QueryChatMsgRspContent(Builder builder) {
        this(builder.result, builder.error_msg, builder.session_id, builder.msg_list, builder.has_more);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QueryChatMsgRspContent)) return false;
        QueryChatMsgRspContent o = (QueryChatMsgRspContent) other;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(session_id, o.session_id)
                && equals(msg_list, o.msg_list)
                && equals(has_more, o.has_more);
    }

    /**
     * Fields are folded with multiplier 37 and cached in the inherited hashCode field. A null
     * field adds 0, except msg_list, which adds 1. For example, result 0 with every other field
     * null gives 0, then 0 after error_msg, 0 after session_id, 1 after msg_list and 37 after
     * has_more. A hash that works out to 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
            result = result * 37 + (msg_list != null ? msg_list.hashCode() : 1);
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<QueryChatMsgRspContent> {

        public Integer result;
        public ByteString error_msg;
        public String session_id;
        public List<ChatMsg> msg_list;
        public Integer has_more;

        public Builder() {
            super();
        }

        /**
         * Copies every field from an existing message and takes msg_list as a separate copy, so
         * edits on the builder leave the message untouched. A null message leaves all fields
         * unset.
         */
        public Builder(QueryChatMsgRspContent message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.session_id = message.session_id;
            this.msg_list = copyOf(message.msg_list);
            this.has_more = message.has_more;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(ByteString error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder session_id(String session_id) {
            this.session_id = session_id;
            return this;
        }

        /**
         * Null elements are rejected by checkForNulls before the list is stored.
         */
        public Builder msg_list(List<ChatMsg> msg_list) {
            this.msg_list = checkForNulls(msg_list);
            return this;
        }

        public Builder has_more(Integer has_more) {
            this.has_more = has_more;
            return this;
        }

        /**
         * checkRequiredFields rejects a builder whose result or session_id is unset, before the
         * private constructor runs.
         */
        @Override
        public QueryChatMsgRspContent build() {
            checkRequiredFields();
            return new QueryChatMsgRspContent(this);
        }
    }

}
