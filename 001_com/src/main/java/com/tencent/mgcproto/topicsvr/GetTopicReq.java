/*
 * Holds a request naming one topic by its title bytes, with optional user info, as an immutable
 * message made through its Builder. build checks that the REQUIRED topic_title is set, then the
 * fields are copied in, and equals and hashCode cover both fields.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetTopicReq extends Message {

    public static final ByteString DEFAULT_TOPIC_TITLE = ByteString.EMPTY;

    @ProtoField(tag = 1)
    public final UserCommonInfo user_info;

    /**
     * This is the only REQUIRED field; user_info may stay null.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString topic_title;

    public GetTopicReq(UserCommonInfo user_info, ByteString topic_title) {
        this.user_info = user_info;
        this.topic_title = topic_title;
    }

    private GetTopicReq(Builder builder) {
        this(builder.user_info, builder.topic_title);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetTopicReq)) return false;
        GetTopicReq o = (GetTopicReq) other;
        return equals(user_info, o.user_info)
                && equals(topic_title, o.topic_title);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // With only two fields and user_info null, the hash is simply topic_title's hash, because
        // 0 times 37 plus h equals h. A hash of 0 is recomputed on every call, since 0 also means
        // "not cached".
        if (result == 0) {
            result = user_info != null ? user_info.hashCode() : 0;
            result = result * 37 + (topic_title != null ? topic_title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTopicReq> {

        public UserCommonInfo user_info;
        public ByteString topic_title;

        public Builder() {
        }

        /**
         * A null message yields an empty Builder; otherwise both fields are assigned by reference.
         */
        public Builder(GetTopicReq message) {
            super(message);
            if (message == null) return;
            this.user_info = message.user_info;
            this.topic_title = message.topic_title;
        }

        public Builder user_info(UserCommonInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder topic_title(ByteString topic_title) {
            this.topic_title = topic_title;
            return this;
        }

        @Override
        public GetTopicReq build() {
            // This runs before construction, so a Builder without topic_title produces no message.
            checkRequiredFields();
            return new GetTopicReq(this);
        }
    }
}
