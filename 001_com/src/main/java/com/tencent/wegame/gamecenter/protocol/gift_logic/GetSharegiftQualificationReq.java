/*
 * Defines a protobuf request shaped like the share-count request, with user_id bytes at tag 1 and
 * repeated int32 gift ids at tag 2. Instances come from the public constructor or from
 * Builder.build(), which runs the private constructor and then setBuilder. equals compares both
 * fields through the base class's two-argument helper rather than recursing into itself.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetSharegiftQualificationReq extends Message {

    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final List<Integer> DEFAULT_GIFT_ID = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString user_id;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> gift_id;

    private GetSharegiftQualificationReq(Builder builder) {
        this(builder.user_id, builder.gift_id);
        setBuilder(builder);
    }

    public GetSharegiftQualificationReq(ByteString user_id, List<Integer> gift_id) {
        this.user_id = user_id;
        this.gift_id = immutableCopyOf(gift_id);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetSharegiftQualificationReq)) return false;
        GetSharegiftQualificationReq o = (GetSharegiftQualificationReq) obj;
        return equals(user_id, o.user_id)
                && equals(gift_id, o.gift_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            // Starts at 0 for a null user_id, then multiplies by 37 and adds the list's hash, or 1
            // for a null list. An empty gift_id list also gives 1, so a null user_id with no gifts
            // hashes to 1.
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSharegiftQualificationReq> {

        public ByteString user_id;
        public List<Integer> gift_id;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise each field is taken from the message
         * so it can be changed and rebuilt.
         */
        public Builder(GetSharegiftQualificationReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
            this.gift_id = copyOf(message.gift_id);
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder gift_id(List<Integer> gift_id) {
            this.gift_id = checkForNulls(gift_id);
            return this;
        }

        @Override
        public GetSharegiftQualificationReq build() {
            return new GetSharegiftQualificationReq(this);
        }
    }
}
