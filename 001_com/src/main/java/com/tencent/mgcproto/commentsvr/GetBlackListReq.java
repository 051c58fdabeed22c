/*
 * Carries a request made of a numeric type and a byte key as an immutable Wire message, and both
 * fields are REQUIRED. build() checks that both are set, then the private constructor copies them
 * from the Builder. equals and a cached hashCode cover the pair.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetBlackListReq extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    /**
     * Empty-bytes default that the constructors do not apply, so an unset key stays null.
     */
    public static final ByteString DEFAULT_BLACK_LIST_KEY = ByteString.EMPTY;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer type;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString black_list_key;

    /**
     * No check here; build() is the path that rejects a null type or key.
     */
    public GetBlackListReq(Integer type, ByteString black_list_key) {
        this.type = type;
        this.black_list_key = black_list_key;
    }

    private GetBlackListReq(Builder builder) {
        this(builder.type, builder.black_list_key);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetBlackListReq)) {
            return false;
        }
        GetBlackListReq o = (GetBlackListReq) obj;
        if (!(equals(this.type, o.type) && equals(this.black_list_key, o.black_list_key))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Two-field fold, cached after the first nonzero result: the type hash times 37, plus the
        // key's content hash. With type 1 and a null key the result is 37. With type 0 and a null
        // key it is 0, so it is recomputed on every call.
        int hash = this.hashCode;
        if (hash == 0) {
            int result;
            if (this.type != null) {
                result = this.type.hashCode();
            } else {
                result = 0;
            }
            hash = result * 37;
            if (this.black_list_key != null) {
                result = this.black_list_key.hashCode();
            } else {
                result = 0;
            }
            hash += result;
            this.hashCode = hash;
        }
        return hash;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetBlackListReq> {
        public ByteString black_list_key;
        public Integer type;

        public Builder() {
        }

        public Builder(GetBlackListReq message) {
            super(message);
            if (message != null) {
                this.type = message.type;
                this.black_list_key = message.black_list_key;
            }
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder black_list_key(ByteString black_list_key) {
            this.black_list_key = black_list_key;
            return this;
        }

        @Override
        public GetBlackListReq build() {
            // Throws unless type and black_list_key are both non-null.
            checkRequiredFields();
            return new GetBlackListReq(this);
        }
    }

}
