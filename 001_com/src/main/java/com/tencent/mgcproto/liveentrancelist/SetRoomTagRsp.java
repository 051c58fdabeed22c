/*
 * Response message pairing a required unsigned result code on tag 1 with optional error_msg bytes
 * on tag 2. Callers fill a Builder and call build, which enforces the required field. The
 * resulting message's fields are final and are compared and hashed field by field.
 */
package com.tencent.mgcproto.liveentrancelist;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SetRoomTagRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    /**
     * Default for an absent error_msg is the empty byte string; the constructor does not
     * substitute it for a null argument.
     */
    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;

    @ProtoField(
        tag = 1,
        type = Datatype.UINT32,
        label = Label.REQUIRED
    )
    public final Integer result;

    @ProtoField(
        tag = 2,
        type = Datatype.BYTES
    )
    public final ByteString error_msg;

    public SetRoomTagRsp(Integer result, ByteString error_msg) {
        this.result = result;
        this.error_msg = error_msg;
    }

    private SetRoomTagRsp(Builder builder) {
        // The field constructor runs first, then setBuilder attaches the builder's remaining state
        // to the new message.
        this(builder.result, builder.error_msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof SetRoomTagRsp)) return false;
        SetRoomTagRsp o2 = (SetRoomTagRsp) o;
        return equals(result, o2.result)
                && equals(error_msg, o2.error_msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if(result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // Fields fold with multiplier 37 in declaration order. For example, result 2 with a
            // null error_msg gives 2*37+0 = 74, which is then cached in hashCode.
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetRoomTagRsp> {

        public Integer result;
        public ByteString error_msg;

        public Builder() {
        }

        public Builder(SetRoomTagRsp message) {
            super(message);
            // A null source leaves every field null, the same as the no-argument constructor.
            if(message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(ByteString error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        @Override
        public SetRoomTagRsp build() {
            checkRequiredFields();
            return new SetRoomTagRsp(this);
        }
    }
}
