/*
 * Holds one immutable message-box entry for the Wire protobuf runtime. It carries a TimeStamp, a
 * random value, business, type, zone and action codes, optional content bytes, an optional merge
 * key, a repeated list of source UserInfo entries and an optional op count.
 * SelfSybAddMsg2DatasvrReq embeds it as msg_buffer. The Builder gathers values through chained
 * setters and screens the source list for null elements; build() checks the REQUIRED fields before
 * the private constructor stores them. The constructor passes the list through immutableCopyOf,
 * and equals and hashCode cover all ten fields.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class SYBMsgBoxContent extends Message {

    /**
     * Schema defaults; DEFAULT_SRC_USER_LIST is an empty list rather than null. None of these is
     * applied by the constructors here.
     */
    public static final Integer DEFAULT_RANDOM_VALUE = 0;
    public static final Integer DEFAULT_MSG_BUSINESS = 0;
    public static final Integer DEFAULT_MSG_TYPE = 0;
    public static final String DEFAULT_MERGE_MSG_KEY = "";
    public static final ByteString DEFAULT_MSG_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_ACTION = 0;
    public static final List<UserInfo> DEFAULT_SRC_USER_LIST = Collections.emptyList();
    public static final Integer DEFAULT_SRC_USER_OP_NUM = 0;
    public static final Integer DEFAULT_ZONE = 0;

    /**
     * Tags 1, 2, 3, 4, 6 and 7 are REQUIRED. Tags 5, 8 and 10 are optional, and tag 9 is repeated.
     * msg_timestamp is message-typed, so it is encoded as an embedded TimeStamp.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED)
    public final TimeStamp msg_timestamp;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer random_value;

    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer msg_business;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer msg_type;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString msg_content;

    @ProtoField(tag = 6, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone;

    @ProtoField(tag = 7, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer action;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String merge_msg_key;

    /**
     * messageType tells the runtime which class to decode each repeated element into; a repeated
     * field may hold zero or more entries.
     */
    @ProtoField(tag = 9, label = Label.REPEATED, messageType = UserInfo.class)
    public final List<UserInfo> src_user_list;

    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer src_user_op_num;

    /**
     * Every field except src_user_list is stored exactly as passed, with no required-field check.
     */
    public SYBMsgBoxContent(TimeStamp msg_timestamp, Integer random_value, Integer msg_business, Integer msg_type, ByteString msg_content, Integer zone, Integer action, String merge_msg_key, List<UserInfo> src_user_list, Integer src_user_op_num) {
        this.msg_timestamp = msg_timestamp;
        this.random_value = random_value;
        this.msg_business = msg_business;
        this.msg_type = msg_type;
        this.msg_content = msg_content;
        this.zone = zone;
        this.action = action;
        this.merge_msg_key = merge_msg_key;
        // The list goes through immutableCopyOf from the Message base instead of being assigned
        // directly like the other fields.
        this.src_user_list = immutableCopyOf(src_user_list);
        this.src_user_op_num = src_user_op_num;
    }

    /**
     * Used only by build(), after the required-field check. It forwards all ten builder fields,
     * then calls setBuilder on the Message base.
     */
    private SYBMsgBoxContent(Builder builder) {
        this(builder.msg_timestamp, builder.random_value, builder.msg_business, builder.msg_type, builder.msg_content, builder.zone, builder.action, builder.merge_msg_key, builder.src_user_list, builder.src_user_op_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity check first, and instanceof also rejects null. The list is compared with List
        // equality, so equal messages need the same users in the same order.
        if (obj == this) return true;
        if (!(obj instanceof SYBMsgBoxContent)) return false;
        SYBMsgBoxContent o = (SYBMsgBoxContent) obj;
        return equals(msg_timestamp, o.msg_timestamp)
                && equals(random_value, o.random_value)
                && equals(msg_business, o.msg_business)
                && equals(msg_type, o.msg_type)
                && equals(msg_content, o.msg_content)
                && equals(zone, o.zone)
                && equals(action, o.action)
                && equals(merge_msg_key, o.merge_msg_key)
                && equals(src_user_list, o.src_user_list)
                && equals(src_user_op_num, o.src_user_op_num);
    }

    @Override
    public int hashCode() {
        // Follows the same cached result*37 scheme as the other messages, except that a null
        // src_user_list adds 1 rather than 0. The List contract also gives an empty list a hash of
        // 1, so a null list and an empty one contribute alike. With only an empty list set, the
        // steps stay 0 through merge_msg_key, become 1 at the list, and end at 37.
        int result = hashCode;
        if (result == 0) {
            result = msg_timestamp != null ? msg_timestamp.hashCode() : 0;
            result = result * 37 + (random_value != null ? random_value.hashCode() : 0);
            result = result * 37 + (msg_business != null ? msg_business.hashCode() : 0);
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
            result = result * 37 + (zone != null ? zone.hashCode() : 0);
            result = result * 37 + (action != null ? action.hashCode() : 0);
            result = result * 37 + (merge_msg_key != null ? merge_msg_key.hashCode() : 0);
            result = result * 37 + (src_user_list != null ? src_user_list.hashCode() : 1);
            result = result * 37 + (src_user_op_num != null ? src_user_op_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, unchecked holder for the ten fields. Setters return this for chaining, and
     * validation waits for build().
     */
    public static final class Builder extends Message.Builder<SYBMsgBoxContent> {

        public TimeStamp msg_timestamp;

        public Integer random_value;

        public Integer msg_business;

        public Integer msg_type;

        public ByteString msg_content;

        public Integer zone;

        public Integer action;

        public String merge_msg_key;

        public List<UserInfo> src_user_list;

        public Integer src_user_op_num;

        public Builder() {
            super();
        }

        /**
         * Seeds the builder from an existing entry so selected fields can be changed and rebuilt.
         * A null message leaves every field null.
         */
        public Builder(SYBMsgBoxContent message) {
            super(message);
            if (message != null) {
                msg_timestamp = message.msg_timestamp;
                random_value = message.random_value;
                msg_business = message.msg_business;
                msg_type = message.msg_type;
                msg_content = message.msg_content;
                zone = message.zone;
                action = message.action;
                merge_msg_key = message.merge_msg_key;
                // Unlike the scalar fields, which are assigned directly, the list goes through
                // copyOf.
                src_user_list = copyOf(message.src_user_list);
                src_user_op_num = message.src_user_op_num;
            }
        }

        public Builder msg_timestamp(TimeStamp msg_timestamp) {
            this.msg_timestamp = msg_timestamp;
            return this;
        }

        public Builder random_value(Integer random_value) {
            this.random_value = random_value;
            return this;
        }

        public Builder msg_business(Integer msg_business) {
            this.msg_business = msg_business;
            return this;
        }

        public Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder msg_content(ByteString msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        public Builder zone(Integer zone) {
            this.zone = zone;
            return this;
        }

        public Builder action(Integer action) {
            this.action = action;
            return this;
        }

        public Builder merge_msg_key(String merge_msg_key) {
            this.merge_msg_key = merge_msg_key;
            return this;
        }

        /**
         * checkForNulls screens the list for null elements, and whatever it returns is what gets
         * stored.
         */
        public Builder src_user_list(List<UserInfo> src_user_list) {
            this.src_user_list = checkForNulls(src_user_list);
            return this;
        }

        public Builder src_user_op_num(Integer src_user_op_num) {
            this.src_user_op_num = src_user_op_num;
            return this;
        }

        @Override
        public SYBMsgBoxContent build() {
            // The required-field check runs first, so an entry missing msg_timestamp,
            // random_value, msg_business, msg_type, zone or action is never constructed through
            // this path.
            checkRequiredFields();
            return new SYBMsgBoxContent(this);
        }
    }

}
