/*
 * Represents the reply to a save request: a REQUIRED signed result code, plus an optional error
 * message and share id, both held as raw bytes. The nested Builder collects the three values. Its
 * build() verifies the required field before the private constructor delegates to the public one.
 * Equality and the cached hash cover all three fields, so two replies that differ only in shareid
 * are unequal.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SavePlayPhysicalRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    /**
     * Empty byte strings stand in for an absent errmsg or shareid.
     */
    public static final ByteString DEFAULT_SHAREID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.SINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    /**
     * BYTES keeps the text as an undecoded ByteString, so callers must pick a charset when turning
     * it into a String.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString shareid;

    public SavePlayPhysicalRsp(Integer result, ByteString errmsg, ByteString shareid) {
        this.result = result;
        this.errmsg = errmsg;
        this.shareid = shareid;
    }

    private SavePlayPhysicalRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.shareid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SavePlayPhysicalRsp)) return false;
        SavePlayPhysicalRsp other = (SavePlayPhysicalRsp) o;
        return equals(result, other.result)
                && equals(errmsg, other.errmsg)
                && equals(shareid, other.shareid);
    }

    @Override
    public int hashCode() {
        // With result 0 and both byte fields null, the computed hash is 0, which equals the "not
        // cached" marker, so such a reply recomputes its hash on each call.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (shareid != null ? shareid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SavePlayPhysicalRsp> {

        public Integer result;

        public ByteString errmsg;

        public ByteString shareid;

        public Builder() {
        }

        public Builder(SavePlayPhysicalRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.shareid = message.shareid;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder shareid(ByteString shareid) {
            this.shareid = shareid;
            return this;
        }

        @Override
        public SavePlayPhysicalRsp build() {
            checkRequiredFields();
            return new SavePlayPhysicalRsp(this);
        }
    }

}
