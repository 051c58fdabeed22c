/*
 * Carries a response made of an int32 result, a repeated list of GameGiftInfoOutput messages and
 * an int32 locking_gift_num, encoded and decoded as protobuf through Wire. A Builder collects
 * values, build() produces the frozen message and newBuilder() copies it back for editing, while
 * ADAPTER drives every conversion to and from bytes. The Builder starts the list empty and decode
 * appends one element per tag-2 entry; equals, hashCode, toString and the adapter then use the
 * list without null checks. Unknown tags are kept and written again after the known fields.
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

public final class GetGameUnlockGiftRsp extends Message<GetGameUnlockGiftRsp, GetGameUnlockGiftRsp.Builder> {
    public static final ProtoAdapter<GetGameUnlockGiftRsp> ADAPTER = new ProtoAdapter_GetGameUnlockGiftRsp();
    /**
     * Not read by the code here: an absent result or locking_gift_num decodes to null.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final Integer DEFAULT_LOCKING_GIFT_NUM = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer result;
    /**
     * Each element travels as its own tag-2 entry, and decode appends them in the order they are
     * read.
     */
    @WireField(adapter = "com.tencent.protocol.mwegame_gift_svr.GameGiftInfoOutput#ADAPTER", tag = 2, label = WireField.Label.REPEATED)
    public final List<GameGiftInfoOutput> game_gift_info_list;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer locking_gift_num;

    public GetGameUnlockGiftRsp(Integer result, List<GameGiftInfoOutput> game_gift_info_list, Integer locking_gift_num) {
        this(result, game_gift_info_list, locking_gift_num, ByteString.EMPTY);
    }

    /**
     * Build() passes the Builder's list through here; Internal.immutableCopyOf is given the field
     * name so any error it raises names the field.
     */
    public GetGameUnlockGiftRsp(Integer result, List<GameGiftInfoOutput> game_gift_info_list, Integer locking_gift_num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.game_gift_info_list = Internal.immutableCopyOf("game_gift_info_list", game_gift_info_list);
        this.locking_gift_num = locking_gift_num;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // Redact later runs Internal.redactElements on this builder list, so it goes through
        // Internal.copyOf instead of sharing the message's list.
        builder.game_gift_info_list = Internal.copyOf("game_gift_info_list", game_gift_info_list);
        builder.locking_gift_num = locking_gift_num;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGameUnlockGiftRsp)) {
            return false;
        }
        GetGameUnlockGiftRsp o = (GetGameUnlockGiftRsp) other;
        // Lists are compared with List.equals, so order matters: the same gifts in another order
        // make unequal responses.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && game_gift_info_list.equals(o.game_gift_info_list)
                && Internal.equals(locking_gift_num, o.locking_gift_num);
    }

    @Override
    public int hashCode() {
        // The local is named result1 because the field result would otherwise be shadowed; the
        // inherited hashCode cache uses 0 for not yet computed.
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = unknownFields().hashCode();
            result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
            // An empty list adds 1, the List hashCode of an empty list, where an absent scalar
            // adds 0.
            result1 = result1 * 37 + game_gift_info_list.hashCode();
            result1 = result1 * 37 + (locking_gift_num != null ? locking_gift_num.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        // An empty list is left out like a null scalar; result=0 with no gifts prints
        // "GetGameUnlockGiftRsp{result=0}".
        if (!game_gift_info_list.isEmpty()) builder.append(", game_gift_info_list=").append(game_gift_info_list);
        if (locking_gift_num != null) builder.append(", locking_gift_num=").append(locking_gift_num);
        return builder.replace(0, 2, "GetGameUnlockGiftRsp{").append('}').toString();
    }

    /**
     * The constructor seeds the list so decode can call add on it directly.
     */
    public static final class Builder extends Message.Builder<GetGameUnlockGiftRsp, Builder> {
        public Integer result;

        public List<GameGiftInfoOutput> game_gift_info_list;

        public Integer locking_gift_num;

        public Builder() {
            game_gift_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * Replaces the whole list after Internal.checkElementsNotNull; the caller's list object is
         * held as given until build() passes it through immutableCopyOf.
         */
        public Builder game_gift_info_list(List<GameGiftInfoOutput> game_gift_info_list) {
            Internal.checkElementsNotNull(game_gift_info_list);
            this.game_gift_info_list = game_gift_info_list;
            return this;
        }

        public Builder locking_gift_num(Integer locking_gift_num) {
            this.locking_gift_num = locking_gift_num;
            return this;
        }

        @Override
        public GetGameUnlockGiftRsp build() {
            return new GetGameUnlockGiftRsp(result, game_gift_info_list, locking_gift_num, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameUnlockGiftRsp extends ProtoAdapter<GetGameUnlockGiftRsp> {
        ProtoAdapter_GetGameUnlockGiftRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameUnlockGiftRsp.class);
        }


        @Override
        public int encodedSize(GetGameUnlockGiftRsp value) {
            // The list is sized through GameGiftInfoOutput's adapter with asRepeated, counting
            // each element under tag 2; it needs no null guard here, unlike the scalars.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + GameGiftInfoOutput.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_gift_info_list)
                    + (value.locking_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.locking_gift_num) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameUnlockGiftRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            GameGiftInfoOutput.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_gift_info_list);
            if (value.locking_gift_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.locking_gift_num);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameUnlockGiftRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 entry is decoded as one complete nested message and appended,
                        // so three entries give a list of three in input order.
                        builder.game_gift_info_list.add(GameGiftInfoOutput.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.locking_gift_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    // Unknown tags are read by wire type and kept rather than skipped.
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
        public GetGameUnlockGiftRsp redact(GetGameUnlockGiftRsp value) {
            // Unlike the scalars, each nested gift goes through its adapter's redact via
            // Internal.redactElements before unknown fields are dropped.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.game_gift_info_list, GameGiftInfoOutput.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
