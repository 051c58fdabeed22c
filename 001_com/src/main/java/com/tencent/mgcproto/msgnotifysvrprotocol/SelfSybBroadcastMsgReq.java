/*
 * Immutable Wire protobuf message in which all six fields are REQUIRED: a sybid string, four
 * UINT32 values (get_new_msg_flag, zone, msg_business and msg_type) and a msg_content byte string.
 * The nested Builder collects the values through chained setters, and build() checks that none is
 * missing before it calls the private constructor, which also passes the builder to setBuilder.
 * The public constructor stores its arguments directly with no check. equals compares all six
 * fields in declaration order, and hashCode mixes them with multiplier 37, caching the result
 * unless it comes out 0.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SelfSybBroadcastMsgReq extends Message {

    /**
     * These defaults are not applied by the constructor, so they only matter to code that reads
     * them explicitly.
     */
    public static final String DEFAULT_SYBID = "";
    public static final Integer DEFAULT_GET_NEW_MSG_FLAG = 0;
    public static final Integer DEFAULT_ZONE = 0;
    public static final Integer DEFAULT_MSG_BUSINESS = 0;
    public static final Integer DEFAULT_MSG_TYPE = 0;
    public static final ByteString DEFAULT_MSG_CONTENT = ByteString.EMPTY;

    /**
     * Because every tag from 1 to 6 is REQUIRED, build() throws unless all six builder fields are
     * non-null.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String sybid;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer get_new_msg_flag;

    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer msg_business;

    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer msg_type;

    /**
     * msg_content is carried as opaque bytes, and nothing in this class reads or checks its
     * contents.
     */
    @ProtoField(tag = 6, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString msg_content;

    public SelfSybBroadcastMsgReq(String sybid, Integer get_new_msg_flag, Integer zone, Integer msg_business, Integer msg_type, ByteString msg_content) {
        this.sybid = sybid;
        this.get_new_msg_flag = get_new_msg_flag;
        this.zone = zone;
        this.msg_business = msg_business;
        this.msg_type = msg_type;
        this.msg_content = msg_content;
    }

    private SelfSybBroadcastMsgReq(Builder builder) {
        // The fields are copied from the builder before setBuilder is called, so the base class
        // receives a builder whose values already match this message.
        this(builder.sybid, builder.get_new_msg_flag, builder.zone, builder.msg_business, builder.msg_type, builder.msg_content);
        setBuilder(builder);
    }

    public boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof SelfSybBroadcastMsgReq)) {
            return false;
        } else {
            SelfSybBroadcastMsgReq o = (SelfSybBroadcastMsgReq)object;
            // A message equals itself by identity, and equals anything that is not a
            // SelfSybBroadcastMsgReq is false, even a subclass-free wrapper of the same fields.
            return this.equals(this.sybid, o.sybid) && this.equals(this.get_new_msg_flag, o.get_new_msg_flag) && this.equals(this.zone, o.zone) && this.equals(this.msg_business, o.msg_business) && this.equals(this.msg_type, o.msg_type) && this.equals(this.msg_content, o.msg_content);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.sybid != null?this.sybid.hashCode():0;
            // For example, sybid "" (hash 0), every Integer field 0 and msg_content null give 0 at
            // every step, so the cache never holds and such a message is hashed again on each
            // call.
            result = (result * 37 + (this.get_new_msg_flag != null?this.get_new_msg_flag.hashCode():0)) * 37 + (this.zone != null?this.zone.hashCode():0);
            result = ((result * 37 + (this.msg_business != null?this.msg_business.hashCode():0)) * 37 + (this.msg_type != null?this.msg_type.hashCode():0)) * 37 + (this.msg_content != null?this.msg_content.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<SelfSybBroadcastMsgReq> {

        public String sybid;
        public Integer get_new_msg_flag;
        public Integer zone;
        public Integer msg_business;
        public Integer msg_type;
        public ByteString msg_content;

        public Builder() {
        }

        /**
         * Starts from an existing message's field references, so one or more setters can change a
         * copy without touching the original, and a null message gives an empty builder.
         */
        public Builder(SelfSybBroadcastMsgReq message) {
            super(message);
            if(message != null) {
                this.sybid = message.sybid;
                this.get_new_msg_flag = message.get_new_msg_flag;
                this.zone = message.zone;
                this.msg_business = message.msg_business;
                this.msg_type = message.msg_type;
                this.msg_content = message.msg_content;
            }

        }

        public SelfSybBroadcastMsgReq.Builder sybid(String sybid) {
            this.sybid = sybid;
            return this;
        }

        public SelfSybBroadcastMsgReq.Builder get_new_msg_flag(Integer get_new_msg_flag) {
            this.get_new_msg_flag = get_new_msg_flag;
            return this;
        }

        public SelfSybBroadcastMsgReq.Builder zone(Integer zone) {
            this.zone = zone;
            return this;
        }

        public SelfSybBroadcastMsgReq.Builder msg_business(Integer msg_business) {
            this.msg_business = msg_business;
            return this;
        }

        public SelfSybBroadcastMsgReq.Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        /**
         * The reference is stored as given, and a null here is caught only later by build()
         * because tag 6 is required.
         */
        public SelfSybBroadcastMsgReq.Builder msg_content(ByteString msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        /**
         * All six fields must be set at this point, because checkRequiredFields covers every tag
         * in this message.
         */
        public SelfSybBroadcastMsgReq build() {
            this.checkRequiredFields();
            return new SelfSybBroadcastMsgReq(this);
        }
    }
}
