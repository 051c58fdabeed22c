/*
 * Request message that wraps a single UserIDs value, declared REQUIRED on tag 1; its Builder
 * refuses to build until user_id is set.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetTtxdPlayerInfoReq extends Message {

    /**
     * REQUIRED is enforced only in Builder.build(); the public constructor accepts null.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final UserIDs user_id;

    public GetTtxdPlayerInfoReq(UserIDs user_id) {
        this.user_id = user_id;
    }

    private GetTtxdPlayerInfoReq(Builder builder) {
        this(builder.user_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetTtxdPlayerInfoReq)) return false;
        GetTtxdPlayerInfoReq o = (GetTtxdPlayerInfoReq) obj;
        return equals(user_id, o.user_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With one field the hash is just user_id's hash, or 0 when user_id is null, which
            // leaves the cache empty so the hash is recomputed on each call.
            result = user_id != null ? user_id.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTtxdPlayerInfoReq> {

        public UserIDs user_id;

        public Builder() {
        }

        public Builder(GetTtxdPlayerInfoReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
        }

        public Builder user_id(UserIDs user_id) {
            this.user_id = user_id;
            return this;
        }

        @Override
        public GetTtxdPlayerInfoReq build() {
            // checkRequiredFields fails the build when user_id is still null, before any message
            // is created.
            checkRequiredFields();
            return new GetTtxdPlayerInfoReq(this);
        }
    }
}
