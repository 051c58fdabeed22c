/*
 * Holds a request message pairing a repeated list of uuid strings with a required byte body, plus
 * its Builder. Builder setters and the copy constructor fill the fields. build() checks the
 * required body before the private constructor stores the list through immutableCopyOf. Equality
 * and the cached hash use the list, then the body.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class KickByUUIDReq extends Message {

    public static final List<String> DEFAULT_UUID = Collections.emptyList();
    public static final ByteString DEFAULT_BODY = ByteString.EMPTY;

    /**
     * Repeated STRING field held as a List<String>; the Builder setter passes the given list
     * through checkForNulls before keeping it.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> uuid;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString body;

    private KickByUUIDReq(Builder builder) {
        this(builder.uuid, builder.body);
        setBuilder(builder);
    }

    public KickByUUIDReq(List<String> uuid, ByteString body) {
        this.uuid = immutableCopyOf(uuid);
        this.body = body;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KickByUUIDReq)) return false;
        KickByUUIDReq o = (KickByUUIDReq) obj;
        return equals(uuid, o.uuid)
                && equals(body, o.body);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null uuid list seeds the hash with 1 instead of 0. Example: uuid null and body
            // null give 1, then 37.
            result = uuid != null ? uuid.hashCode() : 1;
            result = result * 37 + (body != null ? body.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<KickByUUIDReq> {

        public List<String> uuid;
        public ByteString body;

        public Builder() {
        }

        public Builder(KickByUUIDReq message) {
            super(message);
            if (message == null) return;
            this.uuid = copyOf(message.uuid);
            this.body = message.body;
        }

        public Builder uuid(List<String> uuid) {
            this.uuid = checkForNulls(uuid);
            return this;
        }

        public Builder body(ByteString body) {
            this.body = body;
            return this;
        }

        @Override
        public KickByUUIDReq build() {
            // Only body is REQUIRED, so an unset or empty uuid list still builds.
            checkRequiredFields();
            return new KickByUUIDReq(this);
        }
    }
}
