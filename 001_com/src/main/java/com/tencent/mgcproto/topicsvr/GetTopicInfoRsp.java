/*
 * Immutable reply message carrying a required ErrCode result, an optional byte-string wording and
 * an optional TopicTitle that nests the topic's own data. Callers either pass all three values to
 * the public constructor or fill a Builder and call build(), which checks required fields before
 * the private constructor takes the builder's values. equals and hashCode compare and combine the
 * same three fields in declaration order, and the hash is cached in the base class's hashCode
 * field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetTopicInfoRsp extends Message {

    public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;
    public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.ENUM)
    public final ErrCode result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString rsp_wording;

    @ProtoField(tag = 3)
    public final TopicTitle topic_title;

    /**
     * Stores the arguments exactly as given, nulls included; the DEFAULT_ constants are not
     * substituted here.
     */
    public GetTopicInfoRsp(ErrCode result, ByteString rsp_wording, TopicTitle topic_title) {
        this.result = result;
        this.rsp_wording = rsp_wording;
        this.topic_title = topic_title;
    }

    private GetTopicInfoRsp(Builder builder) {
        this(builder.result, builder.rsp_wording, builder.topic_title);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetTopicInfoRsp)) return false;
        GetTopicInfoRsp other = (GetTopicInfoRsp) o;
        return equals(result, other.result)
                && equals(rsp_wording, other.rsp_wording)
                && equals(topic_title, other.topic_title);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 is read as not yet computed, so a message whose combined hash is 0,
        // such as one with all three fields null, recomputes the hash on every call.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
            result = result * 37 + (topic_title != null ? topic_title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTopicInfoRsp> {

        public ErrCode result;
        public ByteString rsp_wording;
        public TopicTitle topic_title;

        public Builder() {
        }

        /**
         * Starts from an existing message's field references so one field can be changed and a new
         * reply built; with a null message the builder stays empty.
         */
        public Builder(GetTopicInfoRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.rsp_wording = message.rsp_wording;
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

        public Builder topic_title(TopicTitle topic_title) {
            this.topic_title = topic_title;
            return this;
        }

        @Override
        public GetTopicInfoRsp build() {
            checkRequiredFields();
            return new GetTopicInfoRsp(this);
        }
    }
}
