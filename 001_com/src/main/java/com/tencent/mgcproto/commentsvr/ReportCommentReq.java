/*
 * Defines the request for reporting a comment as an immutable Wire 1 protobuf message with nine
 * fields, seven of them marked REQUIRED. Callers fill a Builder through its chained setters and
 * call build, which checks the REQUIRED fields before passing the builder's values to the private
 * constructor. The public constructor takes the same values directly and runs no such check. The
 * ProtoField tags, not the Java field order, define the wire layout. equals and a lazily cached
 * hashCode cover all nine fields.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 评论举报
 */
public final class ReportCommentReq extends Message {

    /**
     * Default values are paired with each field by name, but no constructor here applies them, so
     * a field that was never set stays null in the message.
     */
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_TOPIC_UUID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final Integer DEFAULT_REASON = 0;
    public static final String DEFAULT_OP_UUID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = 0;

    /**
     * Tags 1 to 9 identify each field on the wire, so renumbering or reusing one breaks decoding
     * for any peer built against the current numbers.
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer app_id;

    @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
    public final Integer client_type;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String topic_id;

    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String comment_id;

    /**
     * topic_uuid and comment_uuid, tags 5 and 6, are the only fields without REQUIRED, so build
     * accepts them as null.
     */
    @ProtoField(tag = 5, type = STRING)
    public final String topic_uuid;

    @ProtoField(tag = 6, type = STRING)
    public final String comment_uuid;

    /**
     * reason is declared as UINT32 rather than as an enum field, so build accepts any integer, and
     * nothing in this class limits it to ReportReason's constants.
     */
    @ProtoField(tag = 7, type = UINT32, label = REQUIRED)
    public final Integer reason;

    @ProtoField(tag = 8, type = STRING, label = REQUIRED)
    public final String op_uuid;

    @ProtoField(tag = 9, type = UINT32, label = REQUIRED)
    public final Integer topic_type;

    /**
     * Builds the message straight from its arguments with no required-field check, so nulls in
     * REQUIRED fields pass through.
     */
    public ReportCommentReq(Integer app_id, Integer client_type, String topic_id, String comment_id, String topic_uuid, String comment_uuid, Integer reason, String op_uuid, Integer topic_type) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.topic_uuid = topic_uuid;
        this.comment_uuid = comment_uuid;
        this.reason = reason;
        this.op_uuid = op_uuid;
        this.topic_type = topic_type;
    }

    /**
     * Only build calls this, after the required-field check; setBuilder then carries over any
     * unknown fields the builder collected.
     */
    private ReportCommentReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.comment_id, builder.topic_uuid, builder.comment_uuid, builder.reason, builder.op_uuid, builder.topic_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The identity shortcut comes first, then a type check that also rejects null. The rest
        // compares fields with the base class's null-safe two-argument equals, so two null fields
        // count as equal.
        if (other == this) return true;
        if (!(other instanceof ReportCommentReq)) return false;
        ReportCommentReq o = (ReportCommentReq) other;
        return equals(app_id, o.app_id)
                && equals(client_type, o.client_type)
                && equals(topic_id, o.topic_id)
                && equals(comment_id, o.comment_id)
                && equals(topic_uuid, o.topic_uuid)
                && equals(comment_uuid, o.comment_uuid)
                && equals(reason, o.reason)
                && equals(op_uuid, o.op_uuid)
                && equals(topic_type, o.topic_type);
    }

    @Override
    public int hashCode() {
        // hashCode is the base class's cache, where 0 means not yet computed. Each step multiplies
        // by 37 and adds the next field's hash, with null counting as 0 and int overflow simply
        // wrapping. For example, if every field is null except topic_type 5, every earlier step
        // yields 0 and the result is 5. A hash that really is 0, as when all fields are null, is
        // never cached and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = (app_id != null ? app_id.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (topic_uuid != null ? topic_uuid.hashCode() : 0);
            result = result * 37 + (comment_uuid != null ? comment_uuid.hashCode() : 0);
            result = result * 37 + (reason != null ? reason.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, fluent counterpart of the message. Its public fields hold values until build, and
     * each build reads them as they are at that moment, so one builder can produce several
     * messages.
     */
    public static final class Builder extends Message.Builder<ReportCommentReq> {

        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public String comment_id;
        public String topic_uuid;
        public String comment_uuid;
        public Integer reason;
        public String op_uuid;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Copies every field of an existing message so that a changed copy can be built. With a
         * null message, the early return leaves all fields null.
         */
        public Builder(ReportCommentReq message) {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.topic_uuid = message.topic_uuid;
            this.comment_uuid = message.comment_uuid;
            this.reason = message.reason;
            this.op_uuid = message.op_uuid;
            this.topic_type = message.topic_type;
        }

        /**
         * Each setter stores its argument, null included, without validation and returns this so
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

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder topic_uuid(String topic_uuid) {
            this.topic_uuid = topic_uuid;
            return this;
        }

        public Builder comment_uuid(String comment_uuid) {
            this.comment_uuid = comment_uuid;
            return this;
        }

        public Builder reason(Integer reason) {
            this.reason = reason;
            return this;
        }

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        @Override
        public ReportCommentReq build() {
            // The check runs before construction, so a builder missing app_id, client_type,
            // topic_id, comment_id, reason, op_uuid or topic_type fails here instead of yielding a
            // message with those fields null.
            checkRequiredFields();
            return new ReportCommentReq(this);
        }
    }
}
