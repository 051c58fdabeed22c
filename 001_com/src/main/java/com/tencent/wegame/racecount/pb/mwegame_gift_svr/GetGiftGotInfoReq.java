/*
 * Request message with a string uid and a repeated list of int32 gift ids, converted to and from
 * protobuf bytes by the Wire adapter published as ADAPTER. Values are gathered in a Builder,
 * frozen by build() and copied back out with newBuilder(). The Builder starts the id list empty,
 * and decode fills it with one id per tag-2 entry. Unrecognised tags are kept as unknown fields
 * and written after uid and the ids on encode.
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

public final class GetGiftGotInfoReq extends Message<GetGiftGotInfoReq, GetGiftGotInfoReq.Builder> {
    public static final ProtoAdapter<GetGiftGotInfoReq> ADAPTER = new ProtoAdapter_GetGiftGotInfoReq();
    private static final long serialVersionUID = 0;
    /**
     * Not read by the code here: a missing uid decodes to null.
     */
    public static final String DEFAULT_UID = "";
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String uid;
    /**
     * Each id is its own tag-2 entry, and decode adds them in arrival order, so ids 3 then 7 read
     * back as [3, 7].
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2, label = WireField.Label.REPEATED)
    public final List<Integer> gift_id_list;

    public GetGiftGotInfoReq(String uid, List<Integer> gift_id_list) {
        this(uid, gift_id_list, ByteString.EMPTY);
    }

    public GetGiftGotInfoReq(String uid, List<Integer> gift_id_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        // Build() hands the Builder's list here; equals, hashCode and toString call the stored
        // list without null checks.
        this.gift_id_list = Internal.immutableCopyOf("gift_id_list", gift_id_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        // Goes through Internal.copyOf instead of passing the message's own list to the Builder.
        builder.gift_id_list = Internal.copyOf("gift_id_list", gift_id_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGiftGotInfoReq)) {
            return false;
        }
        GetGiftGotInfoReq o = (GetGiftGotInfoReq) other;
        // Ids compare in order, so [1, 2] and [2, 1] make unequal requests.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && gift_id_list.equals(o.gift_id_list);
    }

    @Override
    public int hashCode() {
        // Uses the inherited hashCode cache, where 0 means not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            // An empty list adds 1, the List hashCode of an empty list, where an absent uid adds
            // 0.
            result = result * 37 + gift_id_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (!gift_id_list.isEmpty()) builder.append(", gift_id_list=").append(gift_id_list);
        // With uid="u" and no ids the result is "GetGiftGotInfoReq{uid=u}", the replace turning
        // the leading ", " into the prefix.
        return builder.replace(0, 2, "GetGiftGotInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGiftGotInfoReq, Builder> {
        public String uid;

        public List<Integer> gift_id_list;

        public Builder() {
            // Starts empty so decode can add ids directly.
            gift_id_list = Internal.newMutableList();
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder gift_id_list(List<Integer> gift_id_list) {
            // Replaces the whole list after Internal.checkElementsNotNull; the caller's list
            // object is held as given until build().
            Internal.checkElementsNotNull(gift_id_list);
            this.gift_id_list = gift_id_list;
            return this;
        }

        @Override
        public GetGiftGotInfoReq build() {
            return new GetGiftGotInfoReq(uid, gift_id_list, super.buildUnknownFields());
        }
    }


    private static final class ProtoAdapter_GetGiftGotInfoReq extends ProtoAdapter<GetGiftGotInfoReq> {
        ProtoAdapter_GetGiftGotInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGiftGotInfoReq.class);
        }


        @Override
        public int encodedSize(GetGiftGotInfoReq value) {
            // Must mirror encode exactly: asRepeated sizes every id under tag 2, and the
            // unknown-field bytes are added on top.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.gift_id_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGiftGotInfoReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            // Writes one tag-2 entry per id, matching decode, which adds one id per tag-2 entry.
            ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.gift_id_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGiftGotInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; a second uid replaces the first.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.gift_id_list.add(ProtoAdapter.INT32.decode(reader));
                        break;
                    // Unrecognised tags are read with the raw adapter for their wire type and
                    // stored, so re-encoding writes them back.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetGiftGotInfoReq redact(GetGiftGotInfoReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
