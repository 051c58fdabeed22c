/*
 * Defines an immutable Wire protobuf request message with seven fields: four required (app_id,
 * topic_id, comment_id, op_uuid) and three optional. A caller fills a Builder through its chained
 * setters and calls build(), which checks the required fields and then passes every builder field
 * to the public constructor. The private constructor also records the builder on the message.
 * equals and hashCode cover all seven fields in declaration order, and the hash is cached once it
 * comes out nonzero.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCommentDataReq extends Message {

    /**
     * These defaults describe absent optional fields; the constructor never substitutes them, so
     * an unset field stays null.
     */
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_REPLY_ID = "";
    public static final String DEFAULT_OP_UUID = "";

    /**
     * A UINT32 value travels in a signed Java Integer, so wire values of 2^31 and above show up as
     * negative numbers here.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer app_id;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer client_type;

    @ProtoField(tag = 3, label = Label.REQUIRED, type = Datatype.STRING)
    public final String topic_id;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer topic_type;

    @ProtoField(tag = 5, label = Label.REQUIRED, type = Datatype.STRING)
    public final String comment_id;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String reply_id;

    @ProtoField(tag = 7, label = Label.REQUIRED, type = Datatype.STRING)
    public final String op_uuid;

    /**
     * This constructor does no required-field check, so a message made directly here can carry
     * null in app_id, topic_id, comment_id or op_uuid; only build() enforces those labels.
     */
    public GetCommentDataReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String comment_id, String reply_id, String op_uuid) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.topic_type = topic_type;
        this.comment_id = comment_id;
        this.reply_id = reply_id;
        this.op_uuid = op_uuid;
    }

    private GetCommentDataReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.comment_id, builder.reply_id, builder.op_uuid);
        // setBuilder has to come after this(...) because Java requires the delegating constructor
        // call to be the first statement.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCommentDataReq)) return false;
        GetCommentDataReq o = (GetCommentDataReq) other;
        // Fields are compared one by one in declaration order, and the first mismatch ends the
        // comparison.
        return equals(app_id, o.app_id)
                && equals(client_type, o.client_type)
                && equals(topic_id, o.topic_id)
                && equals(topic_type, o.topic_type)
                && equals(comment_id, o.comment_id)
                && equals(reply_id, o.reply_id)
                && equals(op_uuid, o.op_uuid);
    }

    @Override
    public int hashCode() {
        // Example: app_id=1 with every other field null starts at 1 and is multiplied by 37 six
        // times, giving 37^6 = 2565726409, which wraps in int arithmetic to -1729240887; that
        // nonzero value is then cached. A sum that comes out as exactly 0 is never cached and is
        // recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = app_id != null ? app_id.hashCode() : 0;
            hashCode = (hashCode * 37) + (client_type != null ? client_type.hashCode() : 0);
            hashCode = (hashCode * 37) + (topic_id != null ? topic_id.hashCode() : 0);
            hashCode = (hashCode * 37) + (topic_type != null ? topic_type.hashCode() : 0);
            hashCode = (hashCode * 37) + (comment_id != null ? comment_id.hashCode() : 0);
            hashCode = (hashCode * 37) + (reply_id != null ? reply_id.hashCode() : 0);
            hashCode = (hashCode * 37) + (op_uuid != null ? op_uuid.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetCommentDataReq> {
        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public Integer topic_type;
        public String comment_id;
        public String reply_id;
        public String op_uuid;

        public Builder() {
        }

        /**
         * With a null message only super(message) runs, and every field stays null, as with the
         * no-argument constructor.
         */
        public Builder(GetCommentDataReq message) {
            super(message);
            if (message != null) {
                this.app_id = message.app_id;
                this.client_type = message.client_type;
                this.topic_id = message.topic_id;
                this.topic_type = message.topic_type;
                this.comment_id = message.comment_id;
                this.reply_id = message.reply_id;
                this.op_uuid = message.op_uuid;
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

        public Builder reply_id(String reply_id) {
            this.reply_id = reply_id;
            return this;
        }

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        @Override
        public GetCommentDataReq build() {
            // The required check runs before the constructor, so a builder that is missing a
            // required field never produces a message.
            checkRequiredFields();
            return new GetCommentDataReq(this);
        }
    }
}
