/*
 * Holds a request message of four protobuf fields, three of them labelled REQUIRED, built through
 * the public constructor or through the nested Builder. The Builder collects values with chained
 * setters, and build() runs the required-field check before passing itself to the private
 * constructor. That constructor copies the four values and then registers the builder with the
 * Message base. equals and hashCode both walk the same four fields in tag order, and hashCode
 * caches its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetUserRecomProfileReq extends Message {

    /**
     * Empty and zero defaults, one per field. Neither constructor applies them, so a field the
     * caller never set stays null in the built message.
     */
    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_APPID = Integer.valueOf(0);
    public static final Integer DEFAULT_AREAID = Integer.valueOf(0);
    @ProtoField(
            tag = 1,
            type = Datatype.BYTES,
            label = Label.REQUIRED
    )
    public final ByteString openid;
    @ProtoField(
            tag = 2,
            type = Datatype.BYTES
    )
    public final ByteString user_id;
    /**
     * UINT32 values are held in a signed Integer, so a wire value of 2^31 or more reads back as a
     * negative number.
     */
    @ProtoField(
            tag = 3,
            type = Datatype.UINT32,
            label = Label.REQUIRED
    )
    public final Integer appid;
    @ProtoField(
            tag = 4,
            type = Datatype.UINT32,
            label = Label.REQUIRED
    )
    public final Integer areaid;

    private GetUserRecomProfileReq(GetUserRecomProfileReq.Builder builder) {
        this(builder.openid, builder.user_id, builder.appid, builder.areaid);
        this.setBuilder(builder);
    }

    /**
     * Stores the arguments exactly as given with no REQUIRED check, so a null openid, appid or
     * areaid is accepted here. Only Builder.build() rejects them.
     */
    public GetUserRecomProfileReq(ByteString openid, ByteString user_id, Integer appid, Integer areaid) {
        this.openid = openid;
        this.user_id = user_id;
        this.appid = appid;
        this.areaid = areaid;
    }

    /**
     * Compares field by field through the base class's two-argument equals, in tag order, and
     * stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof GetUserRecomProfileReq)) {
            return false;
        } else {
            GetUserRecomProfileReq o = (GetUserRecomProfileReq) obj;
            return this.equals(this.openid, o.openid) && this.equals(this.user_id, o.user_id) && this.equals(this.appid, o.appid) && this.equals(this.areaid, o.areaid);
        }
    }

    public int hashCode() {
        // A cached 0 means the hash is not yet computed. For example, appid 1 with the other
        // fields null goes 0, 0, 1, then 1*37+0 = 37. A hash that truly comes out as 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.openid != null ? this.openid.hashCode() : 0;
            result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
            result = result * 37 + (this.appid != null ? this.appid.hashCode() : 0);
            result = result * 37 + (this.areaid != null ? this.areaid.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetUserRecomProfileReq> {
        public ByteString openid;
        public ByteString user_id;
        public Integer appid;
        public Integer areaid;

        public Builder() {
        }

        public Builder(GetUserRecomProfileReq message) {
            super(message);
            if (message != null) {
                this.openid = message.openid;
                this.user_id = message.user_id;
                this.appid = message.appid;
                this.areaid = message.areaid;
            }

        }

        public GetUserRecomProfileReq.Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        public GetUserRecomProfileReq.Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public GetUserRecomProfileReq.Builder appid(Integer appid) {
            this.appid = appid;
            return this;
        }

        public GetUserRecomProfileReq.Builder areaid(Integer areaid) {
            this.areaid = areaid;
            return this;
        }

        public GetUserRecomProfileReq build() {
            // Runs the base class check on the REQUIRED fields before any message is constructed,
            // so an incomplete builder never yields an instance.
            this.checkRequiredFields();
            return new GetUserRecomProfileReq(this);
        }
    }
}
