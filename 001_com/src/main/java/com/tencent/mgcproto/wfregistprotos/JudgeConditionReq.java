/*
 * Immutable protobuf request message holding a single openid string at tag 1, built directly or
 * through its Builder. Equality and hashing depend on openid alone, and the hash is cached in the
 * inherited hashCode field once it is computed.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class JudgeConditionReq extends Message {
    public static final String DEFAULT_OPENID = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String openid;

    public JudgeConditionReq(String openid) {
        this.openid = openid;
    }

    private JudgeConditionReq(Builder builder) {
        this(builder.openid);
        // This follows this(...) because Java requires the delegating call first, so openid is
        // already set when the base class sees the builder.
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else if (!(obj instanceof JudgeConditionReq)) {
            equals = false;
        } else {
            equals = equals(this.openid, ((JudgeConditionReq) obj).openid);
        }
        return equals;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null openid gives 0, which leaves the cache looking unset, so this branch repeats
            // on every call.
            result = this.openid != null ? this.openid.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<JudgeConditionReq> {
        public String openid;

        public Builder() {
        }

        public Builder(JudgeConditionReq message) {
            super(message);
            if (message != null) {
                this.openid = message.openid;
            }
        }

        public Builder openid(String openid) {
            this.openid = openid;
            return this;
        }

        public JudgeConditionReq build() {
            return new JudgeConditionReq(this);
        }
    }
}
