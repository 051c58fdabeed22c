/*
 * Immutable Wire protobuf message with three required fields (an INT32 result, a bytes key and a
 * zone) and three optional ones: subid, msg_business and msg_type. A value is made either through
 * the public all-field constructor or through the nested Builder. Builder.build() checks the
 * required fields and then calls the private constructor, which copies the builder's fields and
 * passes the builder to setBuilder. The ProtoField tag numbers, not the declaration order, give
 * each value its place on the wire. equals and hashCode both cover all six fields, and the hash is
 * cached in the inherited hashCode field after it is first computed.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SelfSybAddMsg2DatasvrRsp extends Message {

    /**
     * Each DEFAULT_ constant pairs with the field of the same upper-cased name, but neither
     * constructor substitutes them, so a field that was never set stays null.
     */
    public static final String DEFAULT_SUBID = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_KEY = ByteString.EMPTY;
    public static final Integer DEFAULT_ZONE = 0;
    public static final Integer DEFAULT_MSG_BUSINESS = 0;
    public static final Integer DEFAULT_MSG_TYPE = 0;

    /**
     * Tags 1 to 3 are REQUIRED, so Builder.build() rejects a builder where result, key or zone is
     * null, while the public constructor accepts nulls without any check.
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString key;

    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String subid;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer msg_business;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer msg_type;

    public SelfSybAddMsg2DatasvrRsp(Integer result, ByteString key, Integer zone, String subid, Integer msg_business, Integer msg_type) {
        this.result = result;
        this.key = key;
        this.zone = zone;
        this.subid = subid;
        this.msg_business = msg_business;
        this.msg_type = msg_type;
    }

    /**
     * setBuilder runs only after all six fields have been assigned, handing the builder itself to
     * the Message base class.
     */
    private SelfSybAddMsg2DatasvrRsp(Builder builder) {
        this(builder.result, builder.key, builder.zone, builder.subid, builder.msg_business, builder.msg_type);
        setBuilder(builder);
    }

    public boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof SelfSybAddMsg2DatasvrRsp)) {
            return false;
        } else {
            SelfSybAddMsg2DatasvrRsp o = (SelfSybAddMsg2DatasvrRsp)object;
            // Fields are compared in declaration order through the inherited two-argument equals,
            // and the && chain stops at the first field that differs.
            return this.equals(this.result, o.result) && this.equals(this.key, o.key) && this.equals(this.zone, o.zone) && this.equals(this.subid, o.subid) && this.equals(this.msg_business, o.msg_business) && this.equals(this.msg_type, o.msg_type);
        }
    }

    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet, so a message whose fields
        // really combine to 0 is hashed again on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.result != null?this.result.hashCode():0;
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. For example, result 1 with every other field null goes 1, 37,
            // 1369, 50653, 1874161 and ends at 69343957.
            result = ((result * 37 + (this.key != null?this.key.hashCode():0)) * 37 + (this.zone != null?this.zone.hashCode():0)) * 37 + (this.subid != null?this.subid.hashCode():0);
            result = (result * 37 + (this.msg_business != null?this.msg_business.hashCode():0)) * 37 + (this.msg_type != null?this.msg_type.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<SelfSybAddMsg2DatasvrRsp> {

        public Integer result;
        public ByteString key;
        public Integer zone;
        public String subid;
        public Integer msg_business;
        public Integer msg_type;

        public Builder() {
        }

        /**
         * Copies each field reference from an existing message so it can be edited and rebuilt,
         * and a null message leaves every field null.
         */
        public Builder(SelfSybAddMsg2DatasvrRsp message) {
            super(message);
            if(message != null) {
                this.result = message.result;
                this.key = message.key;
                this.zone = message.zone;
                this.subid = message.subid;
                this.msg_business = message.msg_business;
                this.msg_type = message.msg_type;
            }

        }

        public SelfSybAddMsg2DatasvrRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public SelfSybAddMsg2DatasvrRsp.Builder key(ByteString key) {
            this.key = key;
            return this;
        }

        public SelfSybAddMsg2DatasvrRsp.Builder zone(Integer zone) {
            this.zone = zone;
            return this;
        }

        public SelfSybAddMsg2DatasvrRsp.Builder subid(String subid) {
            this.subid = subid;
            return this;
        }

        public SelfSybAddMsg2DatasvrRsp.Builder msg_business(Integer msg_business) {
            this.msg_business = msg_business;
            return this;
        }

        public SelfSybAddMsg2DatasvrRsp.Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        /**
         * checkRequiredFields must come before the constructor so that an incomplete builder fails
         * here instead of producing a message without result, key or zone.
         */
        public SelfSybAddMsg2DatasvrRsp build() {
            this.checkRequiredFields();
            return new SelfSybAddMsg2DatasvrRsp(this);
        }
    }
}
