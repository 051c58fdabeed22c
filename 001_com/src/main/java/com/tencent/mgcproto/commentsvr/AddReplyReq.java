/*
 * Carries a client's request to add a reply under a comment as an immutable Wire message. It has
 * eight REQUIRED fields (app and client numbers, topic and comment ids, content bytes, op_uuid,
 * topic type and an embedded TopicData) and five optional ones, such as the reply target ids and
 * the machine code. A caller fills the nested Builder and calls build(), which runs the
 * required-field check before the private constructor copies the builder's values; the public
 * constructor assigns directly and skips that check. equals and hashCode walk all thirteen fields
 * in tag order, and the hash is cached once it is non-zero.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class AddReplyReq extends Message {

    /**
     * Defaults for readers only. The constructors never apply them, so an unset field remains null
     * rather than taking these values.
     */
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_REPLY_TO_ID = "";
    public static final String DEFAULT_TOPIC_UUID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final String DEFAULT_REPLY_TO_UUID = "";
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final String DEFAULT_OP_UUID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final ByteString DEFAULT_MACHINE_CODE = ByteString.EMPTY;

    /**
     * Tags fix each field's identity on the wire, so renumbering breaks decoding by peers. UINT32
     * values are stored in a signed Integer, so anything above 2147483647 appears negative in
     * Java.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer app_id;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer client_type;

    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String topic_id;

    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String comment_id;

    /**
     * This and the three uuid fields below are optional. A request with none of them set still
     * passes build().
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String reply_to_id;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String topic_uuid;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String comment_uuid;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String reply_to_uuid;

    /**
     * The reply body travels as raw bytes, not a String, so no charset is applied here. It is
     * REQUIRED, so build()'s check covers it.
     */
    @ProtoField(tag = 9, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString content;

    @ProtoField(tag = 10, type = Datatype.STRING, label = Label.REQUIRED)
    public final String op_uuid;

    @ProtoField(tag = 11, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer topic_type;

    /**
     * No Datatype is given because the field holds the embedded TopicData message. Unlike the
     * other fields, it has no DEFAULT_ constant.
     */
    @ProtoField(tag = 12, label = Label.REQUIRED)
    public final TopicData topic_data;

    @ProtoField(tag = 13, type = Datatype.BYTES)
    public final ByteString machine_code;

    public AddReplyReq(Integer app_id, Integer client_type, String topic_id, String comment_id, String reply_to_id, String topic_uuid, String comment_uuid, String reply_to_uuid, ByteString content, String op_uuid, Integer topic_type, TopicData topic_data, ByteString machine_code) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.reply_to_id = reply_to_id;
        this.topic_uuid = topic_uuid;
        this.comment_uuid = comment_uuid;
        this.reply_to_uuid = reply_to_uuid;
        this.content = content;
        this.op_uuid = op_uuid;
        this.topic_type = topic_type;
        this.topic_data = topic_data;
        this.machine_code = machine_code;
    }

    /**
     * Reached only from Builder.build(). All thirteen fields are assigned before setBuilder hands
     * the builder to the Message base class.
     */
    private AddReplyReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.comment_id, builder.reply_to_id, builder.topic_uuid, builder.comment_uuid, builder.reply_to_uuid, builder.content, builder.op_uuid, builder.topic_type, builder.topic_data, builder.machine_code);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddReplyReq)) return false;
        AddReplyReq o2 = (AddReplyReq) o;
        // topic_data is compared through the helper as a whole object. Whether two requests with
        // separately built TopicData values count as equal therefore depends on TopicData's own
        // equality.
        return equals(app_id, o2.app_id)
                && equals(client_type, o2.client_type)
                && equals(topic_id, o2.topic_id)
                && equals(comment_id, o2.comment_id)
                && equals(reply_to_id, o2.reply_to_id)
                && equals(topic_uuid, o2.topic_uuid)
                && equals(comment_uuid, o2.comment_uuid)
                && equals(reply_to_uuid, o2.reply_to_uuid)
                && equals(content, o2.content)
                && equals(op_uuid, o2.op_uuid)
                && equals(topic_type, o2.topic_type)
                && equals(topic_data, o2.topic_data)
                && equals(machine_code, o2.machine_code);
    }

    @Override
    public int hashCode() {
        // 0 stands for "not computed". If every field is null the total stays 0, so the hash is
        // recomputed on each call instead of cached.
        int result = hashCode;
        if (result == 0) {
            result = app_id != null ? app_id.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (reply_to_id != null ? reply_to_id.hashCode() : 0);
            result = result * 37 + (topic_uuid != null ? topic_uuid.hashCode() : 0);
            result = result * 37 + (comment_uuid != null ? comment_uuid.hashCode() : 0);
            result = result * 37 + (reply_to_uuid != null ? reply_to_uuid.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            // Folds in TopicData's own hash. The nested message's hashCode must agree with its
            // equals for this hash to stay consistent with equals above.
            result = result * 37 + (topic_data != null ? topic_data.hashCode() : 0);
            result = result * 37 + (machine_code != null ? machine_code.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddReplyReq> {

        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public String comment_id;
        public String reply_to_id;
        public String topic_uuid;
        public String comment_uuid;
        public String reply_to_uuid;
        public ByteString content;
        public String op_uuid;
        public Integer topic_type;
        public TopicData topic_data;
        public ByteString machine_code;

        public Builder() {
        }

        /**
         * Copies references from an existing request for editing. topic_data and the ByteString
         * fields are shared rather than duplicated, and okio ByteString is immutable. A null
         * message leaves every field null.
         */
        public Builder(AddReplyReq message) {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.reply_to_id = message.reply_to_id;
            this.topic_uuid = message.topic_uuid;
            this.comment_uuid = message.comment_uuid;
            this.reply_to_uuid = message.reply_to_uuid;
            this.content = message.content;
            this.op_uuid = message.op_uuid;
            this.topic_type = message.topic_type;
            this.topic_data = message.topic_data;
            this.machine_code = message.machine_code;
        }

        /**
         * Each setter stores its argument, null included, and returns this for chaining.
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

        public Builder reply_to_id(String reply_to_id) {
            this.reply_to_id = reply_to_id;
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

        public Builder reply_to_uuid(String reply_to_uuid) {
            this.reply_to_uuid = reply_to_uuid;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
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

        public Builder topic_data(TopicData topic_data) {
            this.topic_data = topic_data;
            return this;
        }

        public Builder machine_code(ByteString machine_code) {
            this.machine_code = machine_code;
            return this;
        }

        @Override
        public AddReplyReq build() {
            // The required-field check runs before construction, so a request missing any of the
            // eight REQUIRED fields, for example topic_data, is caught here rather than when it is
            // sent.
            checkRequiredFields();
            return new AddReplyReq(this);
        }
    }
}
