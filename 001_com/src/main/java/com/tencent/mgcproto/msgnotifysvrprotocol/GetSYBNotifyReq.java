/*
 * Holds a small protobuf request: a required string id, a required unsigned client_type and an
 * optional baton byte string. Values go into the nested Builder by chained setters or by seeding
 * from an existing request. build runs checkRequiredFields before the private constructor copies
 * the values into final fields. equals and hashCode both cover the three fields in tag order.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetSYBNotifyReq extends Message {

    public static final String DEFAULT_SYBID = "";
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    /**
     * The constructor does not apply these defaults, so an unset baton stays null.
     */
    public static final ByteString DEFAULT_BATON = ByteString.EMPTY;

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String sybid;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = REQUIRED)
    public final Integer client_type;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString baton;

    public GetSYBNotifyReq(String sybid, Integer client_type, ByteString baton) {
        this.sybid = sybid;
        this.client_type = client_type;
        this.baton = baton;
    }

    private GetSYBNotifyReq(Builder builder) {
        this(builder.sybid, builder.client_type, builder.baton);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetSYBNotifyReq)) return false;
        GetSYBNotifyReq other = (GetSYBNotifyReq) o;
        return equals(sybid, other.sybid)
                && equals(client_type, other.client_type)
                && equals(baton, other.baton);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // For sybid null, client_type 2 and baton null, the chain gives 0, then 0*37+2 = 2, then
        // 2*37 = 74. That value is then cached in the inherited hashCode field.
        if (result == 0) {
            result = sybid != null ? sybid.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (baton != null ? baton.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSYBNotifyReq> {

        public String sybid;
        public Integer client_type;
        public ByteString baton;

        public Builder() {
        }

        /**
         * A null message leaves all three fields null, the same state the no-argument constructor
         * gives.
         */
        public Builder(GetSYBNotifyReq message) {
            super(message);
            if (message == null) return;
            this.sybid = message.sybid;
            this.client_type = message.client_type;
            this.baton = message.baton;
        }

        public Builder sybid(String sybid) {
            this.sybid = sybid;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder baton(ByteString baton) {
            this.baton = baton;
            return this;
        }

        @Override
        public GetSYBNotifyReq build() {
            // Construction follows checkRequiredFields, so no request object exists if that check
            // throws.
            checkRequiredFields();
            return new GetSYBNotifyReq(this);
        }
    }
}
