/*
 * Holds a point-to-point push request: a repeated list of UserInfo targets (tag 1) and a required
 * byte payload (tag 2). Callers fill the Builder, build() checks required fields and the private
 * constructor delegates to the public one before calling setBuilder. equals and hashCode cover
 * both fields.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 指定uin点播
 */
public final class PushByIDReq extends Message {

    public static final List<UserInfo> DEFAULT_USERINFO = Collections.emptyList();
    public static final ByteString DEFAULT_BODY = ByteString.EMPTY;

    /**
     * 用户列表
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = UserInfo.class)
    public final List<UserInfo> userInfo;

    /**
     * 用户要点播出去的数据
     */
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString body;

    private PushByIDReq(Builder builder) {
        this(builder.userInfo, builder.body);
        setBuilder(builder);
    }

    /**
     * Only the list goes through immutableCopyOf; the ByteString reference is assigned directly.
     */
    public PushByIDReq(List<UserInfo> userInfo, ByteString body) {
        this.userInfo = immutableCopyOf(userInfo);
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushByIDReq)) return false;
        PushByIDReq o = (PushByIDReq) other;
        return equals(userInfo, o.userInfo) && equals(body, o.body);
    }

    @Override
    public int hashCode() {
        // Unlike the reply classes, the list is hashed first, so a null userInfo seeds 1. With a
        // null list and a null body the result is 1*37+0 = 37, which is then cached.
        int result = hashCode;
        if (result == 0) {
            result = userInfo != null ? userInfo.hashCode() : 1;
            result = result * 37 + (body != null ? body.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PushByIDReq> {

        public List<UserInfo> userInfo;
        public ByteString body;

        public Builder() {
        }

        public Builder(PushByIDReq message) {
            super(message);
            // A null message leaves both fields null and skips the copy.
            if (message == null) return;
            this.userInfo = copyOf(message.userInfo);
            this.body = message.body;
        }

        public Builder userInfo(List<UserInfo> userInfo) {
            // checkForNulls runs on each list given here, while body is stored with no check.
            this.userInfo = checkForNulls(userInfo);
            return this;
        }

        public Builder body(ByteString body) {
            this.body = body;
            return this;
        }

        @Override
        public PushByIDReq build() {
            // Body is the only REQUIRED field, so an empty userInfo list still builds.
            checkRequiredFields();
            return new PushByIDReq(this);
        }
    }
}
