/*
 * Holds a user-info request of two optional strings and one optional int and converts it to and
 * from protobuf through Wire. Callers fill a Builder or use a constructor. The nested adapter's
 * encodedSize and encode then write each non-null field under tags 1 to 3, followed by any
 * unknown-field bytes. decode walks the tags back into a Builder, keeping unrecognized ones, and
 * build produces the immutable message; redact only strips the unknown fields.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetSybUserInfoReq extends Message<GetSybUserInfoReq, GetSybUserInfoReq.Builder> {
    /**
     * Shared adapter given to the superclass; it does all encoding, decoding and redaction for
     * this type.
     */
    public static final ProtoAdapter<GetSybUserInfoReq> ADAPTER = new ProtoAdapter_GetSybUserInfoReq();

    /**
     * build and decode never apply these defaults, so an empty string and a null string stay
     * distinct: an empty one is still written on the wire, and a null one is skipped.
     */
    public static final String DEFAULT_TGPID = "";

    public static final Integer DEFAULT_UID_TYPE = 0;

    public static final String DEFAULT_REAL_USERID = "";

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String tgpid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer uid_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String real_userid;

    public GetSybUserInfoReq(String tgpid, Integer uid_type, String real_userid) {
        // Constructor for messages made in code, with no unknown fields.
        this(tgpid, uid_type, real_userid, ByteString.EMPTY);
    }

    public GetSybUserInfoReq(String tgpid, Integer uid_type, String real_userid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tgpid = tgpid;
        this.uid_type = uid_type;
        this.real_userid = real_userid;
    }

    /**
     * Copies the fields and unknown bytes into a new Builder, so edits there leave this message
     * unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tgpid = tgpid;
        builder.uid_type = uid_type;
        builder.real_userid = real_userid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetSybUserInfoReq)) return false;
        GetSybUserInfoReq o = (GetSybUserInfoReq) other;
        // Unknown fields count toward equality, and Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(tgpid, o.tgpid)
                && Internal.equals(uid_type, o.uid_type)
                && Internal.equals(real_userid, o.real_userid);
    }

    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed, so a true hash
        // of 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (tgpid != null ? tgpid.hashCode() : 0);
            result = result * 37 + (uid_type != null ? uid_type.hashCode() : 0);
            result = result * 37 + (real_userid != null ? real_userid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (tgpid != null) builder.append(", tgpid=").append(tgpid);
        if (uid_type != null) builder.append(", uid_type=").append(uid_type);
        if (real_userid != null) builder.append(", real_userid=").append(real_userid);
        // The leading ", " of the first present field is replaced by the class name. For example,
        // tgpid abc and uid_type=2 give GetSybUserInfoReq{tgpid=abc, uid_type=2}, and string
        // values are printed in full.
        return builder.replace(0, 2, "GetSybUserInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetSybUserInfoReq extends ProtoAdapter<GetSybUserInfoReq> {
        ProtoAdapter_GetSybUserInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSybUserInfoReq.class);
        }

        public int encodedSize(GetSybUserInfoReq value) {
            // Must match encode byte for byte. A string costs a tag byte, a varint length and its
            // UTF-8 bytes, so tgpid abc costs 1+1+3=5; lengths count bytes, not characters, so é
            // adds 2.
            return (value.tgpid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.tgpid) : 0)
                    + (value.uid_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.uid_type) : 0)
                    + (value.real_userid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.real_userid) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetSybUserInfoReq value) throws IOException {
            if (value.tgpid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tgpid);
            if (value.uid_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.uid_type);
            if (value.real_userid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.real_userid);
            // Unknown bytes are written last, unchanged, so a decode-encode round trip keeps tags
            // this class does not know.
            writer.writeBytes(value.unknownFields());
        }

        public GetSybUserInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token is paired with endMessage below, which restores the reader's limit for any
            // enclosing message.
            long token = reader.beginMessage();
            // Loops until nextTag returns -1 at the message's end; a repeated scalar tag
            // overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.tgpid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.uid_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.real_userid(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // The peeked wire type tells the raw adapter how many bytes to read, which
                        // skips the field and keeps it for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field here is marked for redaction, so the only effect is dropping the unknown
         * fields.
         */
        public GetSybUserInfoReq redact(GetSybUserInfoReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area with public fields and chaining setters; no value is checked, so nulls
     * reach the message as they are.
     */
    public static final class Builder extends Message.Builder<GetSybUserInfoReq, Builder> {
        public String tgpid;

        public Integer uid_type;

        public String real_userid;

        public Builder tgpid(String tgpid) {
            this.tgpid = tgpid;
            return this;
        }

        public Builder uid_type(Integer uid_type) {
            this.uid_type = uid_type;
            return this;
        }

        public Builder real_userid(String real_userid) {
            this.real_userid = real_userid;
            return this;
        }

        public GetSybUserInfoReq build() {
            // Attaches the unknown bytes gathered by the base builder, such as those from decode,
            // to the new message.
            return new GetSybUserInfoReq(tgpid, uid_type, real_userid, super.buildUnknownFields());
        }
    }
}
