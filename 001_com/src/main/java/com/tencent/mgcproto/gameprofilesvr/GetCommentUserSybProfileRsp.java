/*
 * Immutable protobuf message pairing a required numeric result with a repeated list of nested
 * SybUserInfo messages. The list is declared through messageType rather than a scalar Datatype.
 * The Builder seeds itself from an existing response and checks list elements for null when the
 * list is set. build verifies result before constructing.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCommentUserSybProfileRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final List<SybUserInfo> DEFAULT_USER_INFO_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * Each element is a full nested message, so list equality depends on SybUserInfo's own equals.
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = SybUserInfo.class)
    public final List<SybUserInfo> user_info_list;

    public GetCommentUserSybProfileRsp(Integer result, List<SybUserInfo> user_info_list) {
        this.result = result;
        this.user_info_list = immutableCopyOf(user_info_list);
    }

    private GetCommentUserSybProfileRsp(Builder builder) {
        this(builder.result, builder.user_info_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCommentUserSybProfileRsp)) return false;
        GetCommentUserSybProfileRsp o = (GetCommentUserSybProfileRsp) other;
        return equals(result, o.result)
                && equals(user_info_list, o.user_info_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result is needed because the local variable shadows the field.
            result = this.result != null ? this.result.hashCode() : 0;
            // Worked cases: result 0 (Integer hash 0) with a null list gives 0*37+1 = 1. Result 5
            // with an empty list gives 5*37+1 = 186.
            result = result * 37 + (user_info_list != null ? user_info_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCommentUserSybProfileRsp> {

        public Integer result;
        public List<SybUserInfo> user_info_list;

        public Builder() {
        }

        /**
         * Seeding from null leaves both fields null. Otherwise result is shared directly, while
         * the list goes through copyOf.
         */
        public Builder(GetCommentUserSybProfileRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.user_info_list = copyOf(message.user_info_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder user_info_list(List<SybUserInfo> user_info_list) {
            this.user_info_list = checkForNulls(user_info_list);
            return this;
        }

        @Override
        public GetCommentUserSybProfileRsp build() {
            // Only result is checked; an unset user_info_list is left to the constructor.
            checkRequiredFields();
            return new GetCommentUserSybProfileRsp(this);
        }
    }
}
