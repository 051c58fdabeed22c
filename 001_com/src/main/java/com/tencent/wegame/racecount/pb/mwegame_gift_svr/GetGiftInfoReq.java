/*
 * Holds a request made of an int32 gift_id (tag 1) and a string uid (tag 2), and converts it to
 * and from protobuf bytes with Wire. Values are gathered in the Builder and fixed by build(), and
 * newBuilder() turns a message back into a Builder. The nested adapter decodes tags into a Builder
 * and encodes only the fields that are set, in tag order. Unrecognised tags are kept as unknown
 * fields and count in equality, hashing and re-encoding.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGiftInfoReq extends Message<GetGiftInfoReq, GetGiftInfoReq.Builder> {
    public static final ProtoAdapter<GetGiftInfoReq> ADAPTER = new ProtoAdapter_GetGiftInfoReq();
    /**
     * These DEFAULT_ constants are not applied by this class; a field missing from the input stays
     * null.
     */
    public static final Integer DEFAULT_GIFT_ID = 0;
    public static final String DEFAULT_UID = "";
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer gift_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String uid;

    public GetGiftInfoReq(Integer gift_id, String uid) {
        this(gift_id, uid, ByteString.EMPTY);
    }

    public GetGiftInfoReq(Integer gift_id, String uid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gift_id = gift_id;
        this.uid = uid;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.gift_id = this.gift_id;
        builder.uid = this.uid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGiftInfoReq)) {
            return false;
        }
        GetGiftInfoReq o = (GetGiftInfoReq) other;
        // Unknown fields are part of equality, so the same gift_id and uid with different extra
        // bytes compare as unequal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.gift_id, o.gift_id) || !Internal.equals(this.uid, o.uid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.hashCode;
        // Zero marks the cached hash as not yet computed, so a hash that is itself zero is worked
        // out again on every call.
        if (result != 0) {
            return result;
        }
        int unknownHash = unknownFields().hashCode();
        int i = 0;
        // Example: gift_id 3 and a null uid give (u*37+3)*37+0, where u is the unknown-field hash.
        int withGiftId = (unknownHash * 37) + (this.gift_id != null ? this.gift_id.hashCode() : 0);
        int shifted = withGiftId * 37;
        if (this.uid != null) {
            i = this.uid.hashCode();
        }
        int combined = shifted + i;
        this.hashCode = combined;
        return combined;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Example: gift_id 7 and uid "a" build ", gift_id=7, uid=a"; the replace below then swaps
        // the leading ", " for the class name, giving GetGiftInfoReq{gift_id=7, uid=a}.
        if (this.gift_id != null) {
            builder.append(", gift_id=");
            builder.append(this.gift_id);
        }
        if (this.uid != null) {
            builder.append(", uid=");
            builder.append(this.uid);
        }
        StringBuilder replace = builder.replace(0, 2, "GetGiftInfoReq{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GetGiftInfoReq extends ProtoAdapter<GetGiftInfoReq> {
        ProtoAdapter_GetGiftInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGiftInfoReq.class);
        }

        public int encodedSize(GetGiftInfoReq value) {
            int i = 0;
            // A null field adds 0 bytes, matching encode, which skips it; unknown bytes are
            // counted at their raw size.
            int encodedSizeWithTag = (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.gift_id) : 0) + (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid) : 0);
            if (value != null) {
                i = value.unknownFields().size();
            }
            return encodedSizeWithTag + i;
        }

        public void encode(ProtoWriter writer, GetGiftInfoReq value) throws IOException {
            if (value.gift_id != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_id);
            }
            if (value.uid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid);
            }
            // Unknown bytes are written last, after tags 1 and 2.
            if (value != null) {
                writer.writeBytes(value.unknownFields());
            }
        }

        public GetGiftInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int i = nextTag;
                // A tag of -1 means the message is finished, so the scope is closed and the
                // builder is built.
                if (nextTag != -1) {
                    switch (i) {
                        case 1:
                            // If tag 1 or tag 2 appears again, the later value replaces the
                            // earlier one, because the builder setters simply assign.
                            builder.gift_id((Integer) ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.uid((String) ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are decoded with their own wire encoding and kept
                            // on the builder so they can be written out again.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(i, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public GetGiftInfoReq redact(GetGiftInfoReq value) {
            // Only the unknown fields are dropped here; gift_id and uid are carried over
            // unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetGiftInfoReq, Builder> {
        public Integer gift_id;
        public String uid;

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * No field is checked, so both gift_id and uid may be null in the built request.
         */
        public GetGiftInfoReq build() {
            return new GetGiftInfoReq(this.gift_id, this.uid, super.buildUnknownFields());
        }
    }
}
