/*
 * Holds the reply to a single-topic request: an ErrCode result, optional wording bytes, user info,
 * and the topic title bytes. A Builder gathers the four fields, build checks that the REQUIRED
 * result is set, and the private constructor passes them unchanged to the public one. equals
 * compares, and hashCode mixes, the four fields in declaration order, and the hash is cached in
 * the inherited field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetTopicRsp extends Message {

    public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;
    public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;
    public static final ByteString DEFAULT_TOPIC_TITLE = ByteString.EMPTY;

    /**
     * result is the only REQUIRED field, so topic_title may be absent here even though the request
     * requires it.
     */
    @ProtoField(tag = 1, type = Datatype.ENUM, label = Label.REQUIRED)
    public final ErrCode result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString rsp_wording;

    @ProtoField(tag = 3)
    public final UserCommonInfo user_info;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString topic_title;

    /**
     * This constructor assigns the arguments directly and skips the required-field check.
     */
    public GetTopicRsp(ErrCode result, ByteString rsp_wording, UserCommonInfo user_info, ByteString topic_title) {
        this.result = result;
        this.rsp_wording = rsp_wording;
        this.user_info = user_info;
        this.topic_title = topic_title;
    }

    private GetTopicRsp(Builder builder) {
        this(builder.result, builder.rsp_wording, builder.user_info, builder.topic_title);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetTopicRsp)) return false;
        GetTopicRsp o = (GetTopicRsp) other;
        return equals(result, o.result)
                && equals(rsp_wording, o.rsp_wording)
                && equals(user_info, o.user_info)
                && equals(topic_title, o.topic_title);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result refers to the field, because the local variable result hides it. With
            // every field null, each step adds 0 and the hash stays 0, so it is recomputed on each
            // call.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (topic_title != null ? topic_title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTopicRsp> {

        public ErrCode result;
        public ByteString rsp_wording;
        public UserCommonInfo user_info;
        public ByteString topic_title;

        public Builder() {
        }

        /**
         * A null message leaves an empty Builder; otherwise all four fields are assigned by
         * reference from the source.
         */
        public Builder(GetTopicRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.rsp_wording = message.rsp_wording;
            this.user_info = message.user_info;
            this.topic_title = message.topic_title;
        }

        public Builder result(ErrCode result) {
            this.result = result;
            return this;
        }

        public Builder rsp_wording(ByteString rsp_wording) {
            this.rsp_wording = rsp_wording;
            return this;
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
        public GetTopicRsp build() {
            // The check runs before construction, so a reply without result never becomes a
            // message.
            checkRequiredFields();
            return new GetTopicRsp(this);
        }
    }
}
