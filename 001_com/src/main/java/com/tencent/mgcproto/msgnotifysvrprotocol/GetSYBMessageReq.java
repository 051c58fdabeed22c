/*
 * Carries a request with three required values, a string id and two unsigned numbers, plus an
 * optional order_flag and an optional baton byte string, as a protobuf message with final fields.
 * It is assembled through the nested Builder: a caller sets fields by chained calls or copies them
 * from an earlier request, then calls build. build runs checkRequiredFields and then hands the
 * Builder to the private constructor. equals and hashCode both cover all five fields in tag order.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetSYBMessageReq extends Message {

    public static final String DEFAULT_SYBID = "";
    public static final Integer DEFAULT_ZONE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_ORDER_FLAG = Integer.valueOf(0);
    /**
     * The constructor stores whatever it receives, so a request built without a baton holds null,
     * not this empty value.
     */
    public static final ByteString DEFAULT_BATON = ByteString.EMPTY;

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String sybid;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = REQUIRED)
    public final Integer zone;

    @ProtoField(tag = 3, type = Datatype.UINT32, label = REQUIRED)
    public final Integer client_type;

    /**
     * Unlike tags 1 to 3, order_flag and baton carry no REQUIRED label and may be left unset.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer order_flag;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString baton;

    public GetSYBMessageReq(String sybid, Integer zone, Integer client_type, Integer order_flag, ByteString baton) {
        this.sybid = sybid;
        this.zone = zone;
        this.client_type = client_type;
        this.order_flag = order_flag;
        this.baton = baton;
    }

    private GetSYBMessageReq(Builder builder) {
        this(builder.sybid, builder.zone, builder.client_type, builder.order_flag, builder.baton);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetSYBMessageReq)) return false;
        GetSYBMessageReq other = (GetSYBMessageReq) o;
        return equals(sybid, other.sybid)
                && equals(zone, other.zone)
                && equals(client_type, other.client_type)
                && equals(order_flag, other.order_flag)
                && equals(baton, other.baton);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // For sybid null, zone 1, client_type 2 and the rest null, the chain gives 0, then 0*37+1
        // = 1, then 1*37+2 = 39, then 39*37 = 1443, then 1443*37 = 53391. A result of exactly 0 is
        // not cached and is recomputed on each call.
        if (result == 0) {
            result = sybid != null ? sybid.hashCode() : 0;
            result = result * 37 + (zone != null ? zone.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (order_flag != null ? order_flag.hashCode() : 0);
            result = result * 37 + (baton != null ? baton.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSYBMessageReq> {

        public String sybid;
        public Integer zone;
        public Integer client_type;
        public Integer order_flag;
        public ByteString baton;

        public Builder() {
        }

        /**
         * Seeding from an existing request lets a caller change one field and build a new request.
         * A null message leaves every field null.
         */
        public Builder(GetSYBMessageReq message) {
            super(message);
            if (message == null) return;
            this.sybid = message.sybid;
            this.zone = message.zone;
            this.client_type = message.client_type;
            this.order_flag = message.order_flag;
            this.baton = message.baton;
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

        public Builder baton(ByteString baton) {
            this.baton = baton;
            return this;
        }

        @Override
        public GetSYBMessageReq build() {
            // Construction comes after this call, so no request object is created if
            // checkRequiredFields throws.
            checkRequiredFields();
            return new GetSYBMessageReq(this);
        }
    }
}
