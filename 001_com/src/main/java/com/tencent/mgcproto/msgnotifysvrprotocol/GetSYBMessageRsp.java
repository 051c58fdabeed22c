/*
 * Holds a required numeric result, optional err_msg bytes, a required string id, zone and
 * client_type, an optional order_flag, a repeated list of SYBMsgBoxContent entries and optional
 * baton bytes, as a protobuf message with final fields. The Builder takes the list through
 * checkForNulls when it is set, or through copyOf when seeded from an existing message. The
 * constructor then passes the list through immutableCopyOf before storing it. build runs
 * checkRequiredFields first and then calls the private constructor. equals and hashCode cover all
 * eight fields in tag order.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetSYBMessageRsp extends Message {

    public static final String DEFAULT_SYBID = "";
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;
    public static final Integer DEFAULT_ZONE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_ORDER_FLAG = Integer.valueOf(0);
    /**
     * The constructor does not fall back to this empty-list default. It stores the result of
     * immutableCopyOf applied to whatever list was passed, a null list included.
     */
    public static final List<SYBMsgBoxContent> DEFAULT_RSP_MSG_LIST = Collections.emptyList();
    public static final ByteString DEFAULT_BATON = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = REQUIRED)
    public final Integer result;

    /**
     * err_msg is declared as raw bytes rather than a STRING field, so decoding any text in it is
     * left to the reader.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString err_msg;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String sybid;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = REQUIRED)
    public final Integer zone;

    @ProtoField(tag = 5, type = Datatype.UINT32, label = REQUIRED)
    public final Integer client_type;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer order_flag;

    /**
     * REPEATED holds any number of SYBMsgBoxContent entries, zero included, in the order they were
     * added.
     */
    @ProtoField(tag = 7, label = REPEATED, messageType = SYBMsgBoxContent.class)
    public final List<SYBMsgBoxContent> rsp_msg_list;

    @ProtoField(tag = 8, type = Datatype.BYTES)
    public final ByteString baton;

    public GetSYBMessageRsp(Integer result, ByteString err_msg, String sybid, Integer zone, Integer client_type, Integer order_flag, List<SYBMsgBoxContent> rsp_msg_list, ByteString baton) {
        this.result = result;
        this.err_msg = err_msg;
        this.sybid = sybid;
        this.zone = zone;
        this.client_type = client_type;
        this.order_flag = order_flag;
        this.rsp_msg_list = immutableCopyOf(rsp_msg_list);
        this.baton = baton;
    }

    private GetSYBMessageRsp(Builder builder) {
        this(builder.result, builder.err_msg, builder.sybid, builder.zone, builder.client_type, builder.order_flag, builder.rsp_msg_list, builder.baton);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetSYBMessageRsp)) return false;
        GetSYBMessageRsp other = (GetSYBMessageRsp) o;
        return equals(result, other.result)
                && equals(err_msg, other.err_msg)
                && equals(sybid, other.sybid)
                && equals(zone, other.zone)
                && equals(client_type, other.client_type)
                && equals(order_flag, other.order_flag)
                && equals(rsp_msg_list, other.rsp_msg_list)
                && equals(baton, other.baton);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result is needed here because the local variable result shadows the field
            // inside this method.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + (sybid != null ? sybid.hashCode() : 0);
            result = result * 37 + (zone != null ? zone.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (order_flag != null ? order_flag.hashCode() : 0);
            // A null list adds 1 here instead of the 0 the other fields use. With every field
            // null, the chain is 0 through order_flag, then 0*37+1 = 1 at this step, then 1*37 =
            // 37 after baton.
            result = result * 37 + (rsp_msg_list != null ? rsp_msg_list.hashCode() : 1);
            result = result * 37 + (baton != null ? baton.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSYBMessageRsp> {

        public Integer result;
        public ByteString err_msg;
        public String sybid;
        public Integer zone;
        public Integer client_type;
        public Integer order_flag;
        public List<SYBMsgBoxContent> rsp_msg_list;
        public ByteString baton;

        public Builder() {
        }

        public Builder(GetSYBMessageRsp message) {
            // A null message leaves every field null, the list included.
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.err_msg = message.err_msg;
            this.sybid = message.sybid;
            this.zone = message.zone;
            this.client_type = message.client_type;
            this.order_flag = message.order_flag;
            this.rsp_msg_list = copyOf(message.rsp_msg_list);
            this.baton = message.baton;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder sybid(String sybid) {
            this.sybid = sybid;
            return this;
        }

        public Builder zone(Integer zone) {
            this.zone = zone;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder order_flag(Integer order_flag) {
            this.order_flag = order_flag;
            return this;
        }

        /**
         * checkForNulls runs on every list given to this setter, so any check it makes on the
         * entries happens here, before build.
         */
        public Builder rsp_msg_list(List<SYBMsgBoxContent> rsp_msg_list) {
            this.rsp_msg_list = checkForNulls(rsp_msg_list);
            return this;
        }

        public Builder baton(ByteString baton) {
            this.baton = baton;
            return this;
        }

        @Override
        public GetSYBMessageRsp build() {
            // Construction follows checkRequiredFields, so no response object exists if that check
            // throws.
            checkRequiredFields();
            return new GetSYBMessageRsp(this);
        }
    }
}
