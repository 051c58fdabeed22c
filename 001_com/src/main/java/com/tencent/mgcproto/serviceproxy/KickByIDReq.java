/*
 * Holds a request message pairing a repeated list of UserInfo entries with a required byte body,
 * plus a Builder for it. build() checks that body is set. The private constructor then stores the
 * list via immutableCopyOf and the body as given. Equality and the cached hash combine the two
 * fields in that order.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class KickByIDReq extends Message {

    public static final List<UserInfo> DEFAULT_USERINFO = Collections.emptyList();
    public static final ByteString DEFAULT_BODY = ByteString.EMPTY;

    @ProtoField(tag = 1, label = Label.REPEATED, messageType = UserInfo.class)
    public final List<UserInfo> userInfo;

    /**
     * REQUIRED: a Builder with body unset is rejected by build(), while an empty or unset userInfo
     * list is allowed.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString body;

    private KickByIDReq(Builder builder) {
        this(builder.userInfo, builder.body);
        setBuilder(builder);
    }

    public KickByIDReq(List<UserInfo> userInfo, ByteString body) {
        this.userInfo = immutableCopyOf(userInfo);
        this.body = body;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KickByIDReq)) return false;
        KickByIDReq o = (KickByIDReq) obj;
        return equals(userInfo, o.userInfo)
                && equals(body, o.body);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list seeds the hash with 1. Example: list null and body null give 1, then
            // 1*37+0 = 37.
            result = userInfo != null ? userInfo.hashCode() : 1;
            result = result * 37 + (body != null ? body.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<KickByIDReq> {

        public List<UserInfo> userInfo;
        public ByteString body;

        public Builder() {
        }

        public Builder(KickByIDReq message) {
            super(message);
            // A null message leaves both fields null, so body must then be set before build().
            if (message == null) return;
            this.userInfo = copyOf(message.userInfo);
            this.body = message.body;
        }

        public Builder userInfo(List<UserInfo> userInfo) {
            this.userInfo = checkForNulls(userInfo);
            return this;
        }

        public Builder body(ByteString body) {
            this.body = body;
            return this;
        }

        @Override
        public KickByIDReq build() {
            checkRequiredFields();
            return new KickByIDReq(this);
        }
    }
}
