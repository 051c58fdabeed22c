/*
 * Immutable Wire protobuf message with three required fields (a bytes key, a UINT32 zone and an
 * embedded TimeStamp message) and five optional ones: msg_business, msg_type, merge_msg_key, num
 * and order_flag. Values are set through the nested Builder, and build() checks the required three
 * before calling the private constructor, which copies all eight fields and passes the builder to
 * setBuilder. equals compares all eight fields in declaration order, and hashCode folds them
 * together with multiplier 37, caching the result when it is non-zero.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SelfSybReadMsg2DatasvrReq extends Message {

    /**
     * None of these defaults is used by the constructor, so an unset optional field stays null in
     * the built message.
     */
    public static final ByteString DEFAULT_KEY = ByteString.EMPTY;
    public static final Integer DEFAULT_ZONE = 0;
    public static final Integer DEFAULT_MSG_BUSINESS = 0;
    public static final Integer DEFAULT_MSG_TYPE = 0;
    public static final String DEFAULT_MERGE_MSG_KEY = "";
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_ORDER_FLAG = 0;

    /**
     * Tags 1 to 3 are REQUIRED, so build() fails unless key, zone and msg_timestamp are all
     * non-null.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString key;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone;

    /**
     * No type is given in this annotation, so the Wire runtime handles the field as an embedded
     * message of its declared class, TimeStamp.
     */
    @ProtoField(tag = 3, label = Label.REQUIRED)
    public final TimeStamp msg_timestamp;

    /**
     * Tags 4 to 8 are optional and may be left null without affecting build().
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer msg_business;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer msg_type;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String merge_msg_key;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer num;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer order_flag;

    /**
     * This constructor stores all eight arguments as they are, and skips the required-field check
     * that build() performs.
     */
    public SelfSybReadMsg2DatasvrReq(ByteString key, Integer zone, TimeStamp msg_timestamp, Integer msg_business, Integer msg_type, String merge_msg_key, Integer num, Integer order_flag) {
        this.key = key;
        this.zone = zone;
        this.msg_timestamp = msg_timestamp;
        this.msg_business = msg_business;
        this.msg_type = msg_type;
        this.merge_msg_key = merge_msg_key;
        this.num = num;
        this.order_flag = order_flag;
    }

    private SelfSybReadMsg2DatasvrReq(Builder builder) {
        this(builder.key, builder.zone, builder.msg_timestamp, builder.msg_business, builder.msg_type, builder.merge_msg_key, builder.num, builder.order_flag);
        setBuilder(builder);
    }

    public boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof SelfSybReadMsg2DatasvrReq)) {
            return false;
        } else {
            SelfSybReadMsg2DatasvrReq o = (SelfSybReadMsg2DatasvrReq)object;
            // msg_timestamp is compared through TimeStamp's own equals, so the nested message's
            // fields decide this part of the result.
            return this.equals(this.key, o.key) && this.equals(this.zone, o.zone) && this.equals(this.msg_timestamp, o.msg_timestamp) && this.equals(this.msg_business, o.msg_business) && this.equals(this.msg_type, o.msg_type) && this.equals(this.merge_msg_key, o.merge_msg_key) && this.equals(this.num, o.num) && this.equals(this.order_flag, o.order_flag);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.key != null?this.key.hashCode():0;
            // The multiplication by 37 can overflow. For example, key null, zone 1 and everything
            // else null gives 1, 37, 1369, 50653, 1874161, 69343957 and finally 2565726409, which
            // wraps to -1729240887 as an int.
            result = ((result * 37 + (this.zone != null?this.zone.hashCode():0)) * 37 + (this.msg_timestamp != null?this.msg_timestamp.hashCode():0)) * 37 + (this.msg_business != null?this.msg_business.hashCode():0);
            result = (((result * 37 + (this.msg_type != null?this.msg_type.hashCode():0)) * 37 + (this.merge_msg_key != null?this.merge_msg_key.hashCode():0)) * 37 + (this.num != null?this.num.hashCode():0)) * 37 + (this.order_flag != null?this.order_flag.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<SelfSybReadMsg2DatasvrReq> {

        public ByteString key;
        public Integer zone;
        public TimeStamp msg_timestamp;
        public Integer msg_business;
        public Integer msg_type;
        public String merge_msg_key;
        public Integer num;
        public Integer order_flag;

        public Builder() {
        }

        /**
         * The nested msg_timestamp is taken by reference like the other fields, so the builder and
         * the source message share that same TimeStamp object.
         */
        public Builder(SelfSybReadMsg2DatasvrReq message) {
            super(message);
            if(message != null) {
                this.key = message.key;
                this.zone = message.zone;
                this.msg_timestamp = message.msg_timestamp;
                this.msg_business = message.msg_business;
                this.msg_type = message.msg_type;
                this.merge_msg_key = message.merge_msg_key;
                this.num = message.num;
                this.order_flag = message.order_flag;
            }

        }

        public SelfSybReadMsg2DatasvrReq.Builder key(ByteString key) {
            this.key = key;
            return this;
        }

        public SelfSybReadMsg2DatasvrReq.Builder zone(Integer zone) {
            this.zone = zone;
            return this;
        }

        public SelfSybReadMsg2DatasvrReq.Builder msg_timestamp(TimeStamp msg_timestamp) {
            this.msg_timestamp = msg_timestamp;
            return this;
        }

        public SelfSybReadMsg2DatasvrReq.Builder msg_business(Integer msg_business) {
            this.msg_business = msg_business;
            return this;
        }

        public SelfSybReadMsg2DatasvrReq.Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public SelfSybReadMsg2DatasvrReq.Builder merge_msg_key(String merge_msg_key) {
            this.merge_msg_key = merge_msg_key;
            return this;
        }

        public SelfSybReadMsg2DatasvrReq.Builder num(Integer num) {
            this.num = num;
            return this;
        }

        public SelfSybReadMsg2DatasvrReq.Builder order_flag(Integer order_flag) {
            this.order_flag = order_flag;
            return this;
        }

        /**
         * Only key, zone and msg_timestamp are checked here, while the five optional fields pass
         * through unchanged, including as null.
         */
        public SelfSybReadMsg2DatasvrReq build() {
            this.checkRequiredFields();
            return new SelfSybReadMsg2DatasvrReq(this);
        }
    }
}
