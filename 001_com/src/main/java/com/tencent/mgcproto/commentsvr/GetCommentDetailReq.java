/*
 * Defines an immutable Wire protobuf request message whose six fields are all marked REQUIRED. A
 * Builder collects the values through chained setters, and build() checks them before delegating
 * to the public constructor and recording the builder on the message. equals and hashCode cover
 * all six fields in declaration order, and the hash is cached in the inherited hashCode field once
 * it comes out nonzero.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCommentDetailReq extends Message {

    /**
     * These defaults are never copied into the fields; a field that was not set stays null.
     */
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final String DEFAULT_COMMENT_ID = "";

    /**
     * The tags here put op_uuid at 3, topic_id at 4 and comment_id at 6, which differs from
     * GetCommentDataReq, so the two requests cannot share encoded bytes. The UINT32 fields are
     * held in a signed Integer, so wire values of 2^31 and above show up as negative.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer app_id;

    @ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer client_type;

    @ProtoField(tag = 3, label = Label.REQUIRED, type = Datatype.STRING)
    public final String op_uuid;

    @ProtoField(tag = 4, label = Label.REQUIRED, type = Datatype.STRING)
    public final String topic_id;

    @ProtoField(tag = 5, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer topic_type;

    @ProtoField(tag = 6, label = Label.REQUIRED, type = Datatype.STRING)
    public final String comment_id;

    /**
     * No required-field check happens here: a message built directly through this constructor may
     * hold nulls even though every field is labelled REQUIRED.
     */
    public GetCommentDetailReq(Integer app_id, Integer client_type, String op_uuid, String topic_id, Integer topic_type, String comment_id) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.op_uuid = op_uuid;
        this.topic_id = topic_id;
        this.topic_type = topic_type;
        this.comment_id = comment_id;
    }

    private GetCommentDetailReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.op_uuid, builder.topic_id, builder.topic_type, builder.comment_id);
        // setBuilder follows this(...) because Java requires the delegating constructor call to be
        // the first statement.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCommentDetailReq)) return false;
        GetCommentDetailReq o = (GetCommentDetailReq) other;
        // The comparison stops at the first differing field, checked in declaration order.
        return equals(app_id, o.app_id)
                && equals(client_type, o.client_type)
                && equals(op_uuid, o.op_uuid)
                && equals(topic_id, o.topic_id)
                && equals(topic_type, o.topic_type)
                && equals(comment_id, o.comment_id);
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0, and the running value is multiplied by 37 before each
        // addition. Example: a message with all six fields null totals 0, so nothing is cached and
        // the sum is recomputed on every call. With topic_type=3 and every other field null, the
        // running value is 3 after four steps, then 3*37+0=111 after the fifth, which is cached.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = app_id != null ? app_id.hashCode() : 0;
            hashCode = (hashCode * 37) + (client_type != null ? client_type.hashCode() : 0);
            hashCode = (hashCode * 37) + (op_uuid != null ? op_uuid.hashCode() : 0);
            hashCode = (hashCode * 37) + (topic_id != null ? topic_id.hashCode() : 0);
            hashCode = (hashCode * 37) + (topic_type != null ? topic_type.hashCode() : 0);
            hashCode = (hashCode * 37) + (comment_id != null ? comment_id.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetCommentDetailReq> {
        public Integer app_id;
        public Integer client_type;
        public String op_uuid;
        public String topic_id;
        public Integer topic_type;
        public String comment_id;

        public Builder() {
        }

        /**
         * With a null message only super(message) runs, and all six fields stay null. None of the
         * fields is a list, so every one is assigned directly.
         */
        public Builder(GetCommentDetailReq message) {
            super(message);
            if (message != null) {
                this.app_id = message.app_id;
                this.client_type = message.client_type;
                this.op_uuid = message.op_uuid;
                this.topic_id = message.topic_id;
                this.topic_type = message.topic_type;
                this.comment_id = message.comment_id;
            }
        }

        /**
         * Each setter stores its argument as given, null included, and returns the same builder so
         * that calls can be chained.
         */
        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        @Override
        public GetCommentDetailReq build() {
            // Because all six fields are REQUIRED, build() succeeds only after each of the six
            // setters has received a non-null value, or after those values were copied from an
            // existing message.
            checkRequiredFields();
            return new GetCommentDetailReq(this);
        }
    }
}
