/*
 * Request that carries the caller's UserIDs (REQUIRED, tag 1) and an optional 64-bit
 * friend_role_id (tag 2) naming the other role. Only user_id is checked at build time;
 * friend_role_id may stay null.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserFriendCompareReq extends Message {

    /**
     * This is for readers to use when friend_role_id is missing; the builder does not fill it in.
     */
    public static final Long DEFAULT_FRIEND_ROLE_ID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final UserIDs user_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long friend_role_id;

    public GetUserFriendCompareReq(UserIDs user_id, Long friend_role_id) {
        this.user_id = user_id;
        this.friend_role_id = friend_role_id;
    }

    private GetUserFriendCompareReq(Builder builder) {
        this(builder.user_id, builder.friend_role_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetUserFriendCompareReq)) return false;
        GetUserFriendCompareReq o = (GetUserFriendCompareReq) obj;
        return equals(user_id, o.user_id)
                && equals(friend_role_id, o.friend_role_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, user_id null and friend_role_id = 3L gives 0, then 0 * 37 + 3 = 3.
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (friend_role_id != null ? friend_role_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetUserFriendCompareReq> {

        public UserIDs user_id;
        public Long friend_role_id;

        public Builder() {
        }

        /**
         * Copying an existing request keeps the same UserIDs reference, so a request rebuilt
         * without changes compares equal to its source.
         */
        public Builder(GetUserFriendCompareReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
            this.friend_role_id = message.friend_role_id;
        }

        public Builder user_id(UserIDs user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder friend_role_id(Long friend_role_id) {
            this.friend_role_id = friend_role_id;
            return this;
        }

        @Override
        public GetUserFriendCompareReq build() {
            // Fails through the base builder when user_id is null, even if friend_role_id is set.
            checkRequiredFields();
            return new GetUserFriendCompareReq(this);
        }
    }
}
