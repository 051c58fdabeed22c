/*
 * Holds a response made of an int32 result code (tag 1) and a repeated list of GiftGotInfo entries
 * (tag 2), and converts it to and from protobuf bytes with the Wire library. The Builder collects
 * values and build() creates the message, while newBuilder() turns a message back into a Builder.
 * The nested adapter decodes tags into a Builder and writes set fields back out in tag order. Tags
 * it does not recognise are kept as unknown fields, so they count in equality, hashing and
 * re-encoding.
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
import java.util.List;

import okio.ByteString;

public final class GetGiftGotInfoRsp extends Message<GetGiftGotInfoRsp, GetGiftGotInfoRsp.Builder> {
    public static final ProtoAdapter<GetGiftGotInfoRsp> ADAPTER = new ProtoAdapter_GetGiftGotInfoRsp();
    /**
     * Nothing in this class puts this value in place of a null result; a message without tag 1
     * keeps result null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.tencent.protocol.mwegame_gift_svr.GiftGotInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<GiftGotInfo> gift_got_info_list;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;

    public GetGiftGotInfoRsp(Integer result, List<GiftGotInfo> gift_got_info_list) {
        this(result, gift_got_info_list, ByteString.EMPTY);
    }

    public GetGiftGotInfoRsp(Integer result, List<GiftGotInfo> gift_got_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // The list goes through Internal.immutableCopyOf, while result is stored as given.
        this.gift_got_info_list = Internal.immutableCopyOf("gift_got_info_list", gift_got_info_list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        // Internal.copyOf gives the builder its own mutable list, so calls that add to the
        // builder's list leave this message's list alone.
        builder.gift_got_info_list = Internal.copyOf("gift_got_info_list", this.gift_got_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGiftGotInfoRsp)) {
            return false;
        }
        GetGiftGotInfoRsp o = (GetGiftGotInfoRsp) other;
        // Unknown fields are compared too, so two responses with the same result and list but
        // different unrecognised bytes are not equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.result, o.result) || !this.gift_got_info_list.equals(o.gift_got_info_list)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed,
        // so a hash that comes out as zero is recomputed on each call.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        int unknownHash = unknownFields().hashCode();
        int i = 0;
        // Example: with result 5 and unknown-field hash u this gives u*37+5, which is then
        // multiplied by 37 and the list's hash added; a null result counts as 0.
        int withResult = (unknownHash * 37) + (this.result != null ? this.result.hashCode() : 0);
        int shifted = withResult * 37;
        if (this.gift_got_info_list != null) {
            i = this.gift_got_info_list.hashCode();
        }
        int combined = shifted + i;
        this.hashCode = combined;
        return combined;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is written with a leading ", " and the replace below swaps those
        // first two characters for the class name and brace, so result 0 with an empty list prints
        // GetGiftGotInfoRsp{result=0}, and with nothing set the empty text becomes
        // GetGiftGotInfoRsp{}.
        if (this.result != null) {
            builder.append(", result=");
            builder.append(this.result);
        }
        if (!this.gift_got_info_list.isEmpty()) {
            builder.append(", gift_got_info_list=");
            builder.append(this.gift_got_info_list);
        }
        StringBuilder replace = builder.replace(0, 2, "GetGiftGotInfoRsp{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GetGiftGotInfoRsp extends ProtoAdapter<GetGiftGotInfoRsp> {
        ProtoAdapter_GetGiftGotInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGiftGotInfoRsp.class);
        }

        public int encodedSize(GetGiftGotInfoRsp value) {
            int i = 0;
            // The total must match the bytes encode writes: tag 1 only when result is set, one
            // tag-2 record per list element (an empty list adds 0), plus the raw unknown bytes.
            int encodedSizeWithTag = (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0) + GiftGotInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.gift_got_info_list);
            if (value != null) {
                i = value.unknownFields().size();
            }
            return encodedSizeWithTag + i;
        }

        public void encode(ProtoWriter writer, GetGiftGotInfoRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }
            // Each element is written as its own tag-2 record after tag 1, and the unknown bytes
            // follow unchanged at the end.
            GiftGotInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.gift_got_info_list);
            if (value != null) {
                writer.writeBytes(value.unknownFields());
            }
        }

        public GetGiftGotInfoRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int i = nextTag;
                // nextTag returns -1 at the end of this message, and endMessage(token) then closes
                // the scope opened by beginMessage.
                if (nextTag != -1) {
                    switch (i) {
                        case 1:
                            builder.result((Integer) ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            // Each tag-2 record appends one element, so the list keeps arrival
                            // order; a repeated tag 1 keeps only the last value, because the
                            // setter assigns.
                            builder.gift_got_info_list.add(GiftGotInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read with their own wire encoding and stored
                            // on the builder, which lets re-encoding reproduce them.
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

        public GetGiftGotInfoRsp redact(GetGiftGotInfoRsp value) {
            Builder builder = value.newBuilder();
            // Each list element is redacted through its own adapter and the unknown fields are
            // dropped; result is kept as it was.
            Internal.redactElements(builder.gift_got_info_list, GiftGotInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetGiftGotInfoRsp, Builder> {
        /**
         * Starts as an empty mutable list so that decode can add elements to it directly.
         */
        public List<GiftGotInfo> gift_got_info_list = Internal.newMutableList();
        public Integer result;

        public Builder gift_got_info_list(List<GiftGotInfo> gift_got_info_list) {
            // Every element must be non-null, and the list object is stored as passed; build()
            // later runs it through immutableCopyOf.
            Internal.checkElementsNotNull(gift_got_info_list);
            this.gift_got_info_list = gift_got_info_list;
            return this;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public GetGiftGotInfoRsp build() {
            return new GetGiftGotInfoRsp(this.result, this.gift_got_info_list, super.buildUnknownFields());
        }
    }
}
