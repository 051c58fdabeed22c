/*
 * Holds the server's answer to adding a comment as an immutable Wire message: one REQUIRED numeric
 * result plus optional error text, identifiers, a timestamp, counters and two raw byte fields.
 * Values enter either through the nested Builder, whose build() runs the required-field check and
 * then hands itself to the private constructor, or through the public constructor, which assigns
 * the fields directly without that check. equals and hashCode walk the twelve declared fields in
 * tag order, and hashCode keeps its result in the inherited hashCode field so later calls reuse
 * it.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class AddCommentRsp extends Message {

    /**
     * These defaults are for readers. Neither constructor substitutes them, so a field left unset
     * stays null and callers must fall back to these constants themselves.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_COMMENT_ID = "";
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_FLOOR = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final Integer DEFAULT_TOPIC_JOIN_NUM = 0;
    public static final ByteString DEFAULT_GAME_AREAID_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_LEVEL = ByteString.EMPTY;
    public static final Integer DEFAULT_PK_RED_NUM = 0;
    public static final Integer DEFAULT_PK_BLUE_NUM = 0;

    /**
     * Tag numbers identify each field on the wire, so changing one breaks decoding against peers
     * using the same schema. Only result is REQUIRED; every other field may be null. UINT32 values
     * are held in a signed Integer, so a wire value of 3000000000 reads back as -1294967296.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String topic_id;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String comment_id;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer timestamp;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer floor;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer topic_type;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer topic_join_num;

    /**
     * Kept as raw bytes rather than a String, so no character decoding is done in this class;
     * game_level below is handled the same way.
     */
    @ProtoField(tag = 9, type = Datatype.BYTES)
    public final ByteString game_areaid_name;

    @ProtoField(tag = 10, type = Datatype.BYTES)
    public final ByteString game_level;

    @ProtoField(tag = 11, type = Datatype.UINT32)
    public final Integer pk_red_num;

    @ProtoField(tag = 12, type = Datatype.UINT32)
    public final Integer pk_blue_num;

    public AddCommentRsp(Integer result, String error_msg, String topic_id, String comment_id, Integer timestamp, Integer floor, Integer topic_type, Integer topic_join_num, ByteString game_areaid_name, ByteString game_level, Integer pk_red_num, Integer pk_blue_num) {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.timestamp = timestamp;
        this.floor = floor;
        this.topic_type = topic_type;
        this.topic_join_num = topic_join_num;
        this.game_areaid_name = game_areaid_name;
        this.game_level = game_level;
        this.pk_red_num = pk_red_num;
        this.pk_blue_num = pk_blue_num;
    }

    /**
     * Reached only from Builder.build(). setBuilder is called after the twelve fields are
     * assigned, passing the builder on to the Message base class.
     */
    private AddCommentRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.topic_id, builder.comment_id, builder.timestamp, builder.floor, builder.topic_type, builder.topic_join_num, builder.game_areaid_name, builder.game_level, builder.pk_red_num, builder.pk_blue_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddCommentRsp)) return false;
        AddCommentRsp o2 = (AddCommentRsp) o;
        // Two messages are equal only when all twelve declared fields match pairwise. A single
        // differing field, such as floor 3 against floor 4, makes the result false.
        return equals(result, o2.result)
                && equals(error_msg, o2.error_msg)
                && equals(topic_id, o2.topic_id)
                && equals(comment_id, o2.comment_id)
                && equals(timestamp, o2.timestamp)
                && equals(floor, o2.floor)
                && equals(topic_type, o2.topic_type)
                && equals(topic_join_num, o2.topic_join_num)
                && equals(game_areaid_name, o2.game_areaid_name)
                && equals(game_level, o2.game_level)
                && equals(pk_red_num, o2.pk_red_num)
                && equals(pk_blue_num, o2.pk_blue_num);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. When every field is null
        // the total stays 0, so nothing is cached and each call recomputes it.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // Each step multiplies the running total by 37 before adding the next field's hash, so
            // field order matters. With result 1 and error_msg null, the total after this line is
            // 1*37+0 = 37. Integer overflow simply wraps around.
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (floor != null ? floor.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            result = result * 37 + (topic_join_num != null ? topic_join_num.hashCode() : 0);
            result = result * 37 + (game_areaid_name != null ? game_areaid_name.hashCode() : 0);
            result = result * 37 + (game_level != null ? game_level.hashCode() : 0);
            result = result * 37 + (pk_red_num != null ? pk_red_num.hashCode() : 0);
            result = result * 37 + (pk_blue_num != null ? pk_blue_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddCommentRsp> {

        public Integer result;
        public String error_msg;
        public String topic_id;
        public String comment_id;
        public Integer timestamp;
        public Integer floor;
        public Integer topic_type;
        public Integer topic_join_num;
        public ByteString game_areaid_name;
        public ByteString game_level;
        public Integer pk_red_num;
        public Integer pk_blue_num;

        public Builder() {
        }

        /**
         * Copies field references from an existing message so that it can be altered and rebuilt.
         * If the message is null, the method returns after the base constructor, and every field
         * stays null.
         */
        public Builder(AddCommentRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.timestamp = message.timestamp;
            this.floor = message.floor;
            this.topic_type = message.topic_type;
            this.topic_join_num = message.topic_join_num;
            this.game_areaid_name = message.game_areaid_name;
            this.game_level = message.game_level;
            this.pk_red_num = message.pk_red_num;
            this.pk_blue_num = message.pk_blue_num;
        }

        /**
         * Setters accept null without any check and return this so calls can be chained; nothing
         * is validated until build().
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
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

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder floor(Integer floor) {
            this.floor = floor;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder topic_join_num(Integer topic_join_num) {
            this.topic_join_num = topic_join_num;
            return this;
        }

        public Builder game_areaid_name(ByteString game_areaid_name) {
            this.game_areaid_name = game_areaid_name;
            return this;
        }

        public Builder game_level(ByteString game_level) {
            this.game_level = game_level;
            return this;
        }

        public Builder pk_red_num(Integer pk_red_num) {
            this.pk_red_num = pk_red_num;
            return this;
        }

        public Builder pk_blue_num(Integer pk_blue_num) {
            this.pk_blue_num = pk_blue_num;
            return this;
        }

        @Override
        public AddCommentRsp build() {
            // The base builder's required-field check covers the REQUIRED result field before any
            // object is made. The public constructor does not run this check.
            checkRequiredFields();
            return new AddCommentRsp(this);
        }
    }
}
