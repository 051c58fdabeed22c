/*
 * Immutable protobuf message whose only field is a repeated list of uuid byte strings. Its Builder
 * seeds itself from an existing message through copyOf and accepts a new list through
 * checkForNulls. Equality and the hash rest on that list alone.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetCommentUserSybProfileReq extends Message {

    public static final List<ByteString> DEFAULT_UUID_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> uuid_list;

    public GetCommentUserSybProfileReq(List<ByteString> uuid_list) {
        this.uuid_list = immutableCopyOf(uuid_list);
    }

    private GetCommentUserSybProfileReq(Builder builder) {
        this(builder.uuid_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCommentUserSybProfileReq)) return false;
        GetCommentUserSybProfileReq o = (GetCommentUserSybProfileReq) other;
        return equals(uuid_list, o.uuid_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, the same value List.hashCode gives an empty list, so both
            // states share one hash.
            result = uuid_list != null ? uuid_list.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCommentUserSybProfileReq> {

        public List<ByteString> uuid_list;

        public Builder() {
        }

        public Builder(GetCommentUserSybProfileReq message) {
            super(message);
            if (message == null) return;
            this.uuid_list = copyOf(message.uuid_list);
        }

        /**
         * A list holding a null element is rejected here, when it is set.
         */
        public Builder uuid_list(List<ByteString> uuid_list) {
            this.uuid_list = checkForNulls(uuid_list);
            return this;
        }

        @Override
        public GetCommentUserSybProfileReq build() {
            return new GetCommentUserSybProfileReq(this);
        }
    }
}
