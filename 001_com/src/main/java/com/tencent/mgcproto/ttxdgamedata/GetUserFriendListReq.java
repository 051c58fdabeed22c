/*
 * Request for a user's friend list that carries only the REQUIRED UserIDs on tag 1; build()
 * refuses a builder without it.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserFriendListReq extends Message {

    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final UserIDs user_id;

    /**
     * Unlike build(), this constructor performs no required-field check, so it can create a
     * request with a null user_id.
     */
    public GetUserFriendListReq(UserIDs user_id) {
        this.user_id = user_id;
    }

    private GetUserFriendListReq(Builder builder) {
        this(builder.user_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetUserFriendListReq)) return false;
        GetUserFriendListReq o = (GetUserFriendListReq) obj;
        return equals(user_id, o.user_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetUserFriendListReq> {

        public UserIDs user_id;

        public Builder() {
        }

        /**
         * A null message leaves user_id null, which build() will then refuse.
         */
        public Builder(GetUserFriendListReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
        }

        public Builder user_id(UserIDs user_id) {
            this.user_id = user_id;
            return this;
        }

        @Override
        public GetUserFriendListReq build() {
            // Fails before construction when user_id is missing.
            checkRequiredFields();
            return new GetUserFriendListReq(this);
        }
    }
}
