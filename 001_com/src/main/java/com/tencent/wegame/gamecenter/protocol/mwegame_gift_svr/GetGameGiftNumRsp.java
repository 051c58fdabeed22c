/*
 * Holds a protobuf response message in the Wire library's format: an optional int32 result at tag
 * 1 and a repeated list of nested per-game entries at tag 2, each with an int64 game id at tag 1
 * and an int32 gift count at tag 2. Messages cannot be changed after construction. To change one,
 * call newBuilder(), which copies the fields into a mutable Builder, and then build() creates a
 * new message. Each message class creates its own private ProtoAdapter in a static block and
 * exposes it as ADAPTER. The outer adapter hands each list element to GameGiftNum.ADAPTER for
 * sizing, encoding, decoding and redaction, and tags it does not know are kept as unknown fields.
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
import java.util.List;

import okio.ByteString;

public final class GetGameGiftNumRsp extends Message<GetGameGiftNumRsp, GetGameGiftNumRsp.Builder> {
    public static final ProtoAdapter<GetGameGiftNumRsp> ADAPTER;
    /**
     * The protobuf default for result. The constructor does not apply it, so a result that was
     * never set stays null instead of becoming 0.
     */
    public static final Integer DEFAULT_RESULT;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.protocol.mwegame_gift_svr.GetGameGiftNumRsp$GameGiftNum#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<GameGiftNum> game_gift_num;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer result;

    static {
        ProtoAdapter<GetGameGiftNumRsp> adapter = new ProtoAdapter_GetGameGiftNumRsp();
        ADAPTER = adapter;
        DEFAULT_RESULT = 0;
    }

    public GetGameGiftNumRsp(Integer result, List<GameGiftNum> game_gift_num) {
        this(result, game_gift_num, ByteString.EMPTY);
    }

    public GetGameGiftNumRsp(Integer result, List<GameGiftNum> game_gift_num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // Stores an unmodifiable copy of the list, so later changes to the caller's or the
        // builder's list cannot reach this message.
        this.game_gift_num = Internal.immutableCopyOf("game_gift_num", game_gift_num);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        // Gives the builder a list it can modify without touching this message's unmodifiable
        // list.
        builder.game_gift_num = Internal.copyOf("game_gift_num", this.game_gift_num);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGameGiftNumRsp)) {
            return false;
        }
        GetGameGiftNumRsp o = (GetGameGiftNumRsp) other;
        // Unknown fields take part in equality, so two messages with the same result and entries
        // but different unknown bytes are not equal. The result is compared null-safely.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.result, o.result) || !this.game_gift_num.equals(o.game_gift_num)) {
            return false;
        }
        return true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
        // yet. With unknown-field hash u, result hash r and list hash L, the value is (u*37 +
        // r)*37 + L.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int result = (((unknownFields().hashCode() * 37) + (this.result != null ? this.result.hashCode() : 0)) * 37) + this.game_gift_num.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Collects each present field as ", name=value" and then swaps the leading two characters
        // for the class name. For example, ", result=0" becomes "GetGameGiftNumRsp{result=0}".
        // With nothing set, replace on the empty builder yields "GetGameGiftNumRsp{}".
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=");
            builder.append(this.result);
        }
        if (!this.game_gift_num.isEmpty()) {
            builder.append(", game_gift_num=");
            builder.append(this.game_gift_num);
        }
        StringBuilder replace = builder.replace(0, 2, "GetGameGiftNumRsp{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * One per-game entry inside the response. Either field may be null when it was absent from the
     * encoded data.
     */
    public static final class GameGiftNum extends Message<GameGiftNum, GameGiftNum.Builder> {
        public static final ProtoAdapter<GameGiftNum> ADAPTER;
        public static final Long DEFAULT_GAME_ID;
        public static final Integer DEFAULT_GIFT_NUM;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
        public final Long game_id;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
        public final Integer gift_num;

        static {
            ProtoAdapter<GameGiftNum> adapter = new ProtoAdapter_GameGiftNum();
            ADAPTER = adapter;
            // As with the outer class, these defaults are not applied by the constructor, so
            // absent fields stay null.
            DEFAULT_GAME_ID = 0L;
            DEFAULT_GIFT_NUM = 0;
        }

        public GameGiftNum(Long game_id, Integer gift_num) {
            this(game_id, gift_num, ByteString.EMPTY);
        }

        public GameGiftNum(Long game_id, Integer gift_num, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.game_id = game_id;
            this.gift_num = gift_num;
        }

        @Override // com.squareup.wire.Message
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.game_id = this.game_id;
            builder.gift_num = this.gift_num;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override // com.squareup.wire.Message
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof GameGiftNum)) {
                return false;
            }
            GameGiftNum o = (GameGiftNum) other;
            if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.game_id, o.game_id) || !Internal.equals(this.gift_num, o.gift_num)) {
                return false;
            }
            return true;
        }

        @Override // com.squareup.wire.Message
        public int hashCode() {
            int result;
            int i;
            int i2 = this.hashCode;
            if (i2 != 0) {
                return i2;
            }
            // Uses the same lazy caching as the outer hashCode: (u*37 + game id hash)*37 + gift
            // count hash, where a null field counts as 0.
            int i3 = ((unknownFields().hashCode() * 37) + (this.game_id != null ? this.game_id.hashCode() : 0)) * 37;
            if (this.gift_num == null) {
                i = 0;
            } else {
                i = this.gift_num.hashCode();
            }
            result = i3 + i;
            this.hashCode = result;
            return result;
        }

        @Override // com.squareup.wire.Message
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.game_id != null) {
                builder.append(", game_id=");
                builder.append(this.game_id);
            }
            if (this.gift_num != null) {
                builder.append(", gift_num=");
                builder.append(this.gift_num);
            }
            StringBuilder replace = builder.replace(0, 2, "GameGiftNum{");
            replace.append('}');
            return replace.toString();
        }

        /**
         * Entries are embedded messages, so they use length-delimited encoding and are written
         * with a length prefix inside the outer message.
         */
        private static final class ProtoAdapter_GameGiftNum extends ProtoAdapter<GameGiftNum> {
            ProtoAdapter_GameGiftNum() {
                super(FieldEncoding.LENGTH_DELIMITED, GameGiftNum.class);
            }

            /**
             * The size is the tag plus varint bytes of each present field, plus the raw unknown
             * bytes, and it must match what encode writes. For example, game_id 5 and gift_num 3
             * give 2 + 2 = 4 bytes when there are no unknown fields.
             */
            public int encodedSize(GameGiftNum value) {
                int i;
                int i3 = 0;
                if (value.game_id != null) {
                    i = ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id);
                } else {
                    i = 0;
                }
                if (value.gift_num != null) {
                    i3 = ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_num);
                }
                int i2 = value.unknownFields().size();
                return i + i3 + i2;
            }

            public void encode(ProtoWriter writer, GameGiftNum value) throws IOException {
                if (value.game_id != null) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
                }
                if (value.gift_num != null) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_num);
                }
                // Unknown fields are written last and unchanged, so data from tags this code does
                // not know survives a decode and encode round trip.
                writer.writeBytes(value.unknownFields());
            }

            public GameGiftNum decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token from beginMessage bounds this entry's length-delimited body. nextTag
                // returns -1 at its end, and endMessage then checks that the reader stopped
                // exactly there.
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    switch (nextTag) {
                        case -1:
                            reader.endMessage(token);
                            return builder.build();
                        case 1:
                            // If tag 1 appears more than once, each read overwrites the builder
                            // field, so the last value wins.
                            builder.game_id(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            builder.gift_num(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Reads an unrecognised tag raw according to its wire encoding and
                            // keeps it on the builder, so it can be written back out.
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
            }

            /**
             * Only unknown fields are removed here, so both known values pass through redaction
             * unchanged.
             */
            public GameGiftNum redact(GameGiftNum value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<GameGiftNum, Builder> {
            public Long game_id;
            public Integer gift_num;

            public Builder game_id(Long game_id) {
                this.game_id = game_id;
                return this;
            }

            public Builder gift_num(Integer gift_num) {
                this.gift_num = gift_num;
                return this;
            }

            @Override // com.squareup.wire.Message.Builder
            public GameGiftNum build() {
                return new GameGiftNum(this.game_id, this.gift_num, super.buildUnknownFields());
            }
        }
    }

    public static final class Builder extends Message.Builder<GetGameGiftNumRsp, Builder> {
        /**
         * Starts as an empty mutable list so that decode can append entries one at a time.
         */
        public List<GameGiftNum> game_gift_num = Internal.newMutableList();
        public Integer result;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_gift_num(List<GameGiftNum> game_gift_num) {
            // Rejects a null list or a null element. The list is stored by reference here and only
            // copied when build() creates the message.
            Internal.checkElementsNotNull(game_gift_num);
            this.game_gift_num = game_gift_num;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetGameGiftNumRsp build() {
            return new GetGameGiftNumRsp(this.result, this.game_gift_num, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameGiftNumRsp extends ProtoAdapter<GetGameGiftNumRsp> {
        ProtoAdapter_GetGameGiftNumRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameGiftNumRsp.class);
        }

        public int encodedSize(GetGameGiftNumRsp value) {
            int i2 = value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0;
            // The repeated adapter counts a tag, a length and a body for every entry, and an empty
            // list contributes 0 bytes.
            int encodedSizeWithTag = GameGiftNum.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_gift_num);
            int i = value.unknownFields().size();
            return i2 + encodedSizeWithTag + i;
        }

        public void encode(ProtoWriter writer, GetGameGiftNumRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }
            // Each entry is written as its own tag-2 length-delimited record, in list order.
            GameGiftNum.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_gift_num);
            writer.writeBytes(value.unknownFields());
        }

        public GetGameGiftNumRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                switch (nextTag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 occurrence appends one decoded entry, so list order follows
                        // the order in the encoded data.
                        builder.game_gift_num.add(GameGiftNum.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public GetGameGiftNumRsp redact(GetGameGiftNumRsp value) {
            Builder builder = value.newBuilder();
            // Replaces every entry with its redacted form, which also removes each entry's unknown
            // fields before the outer unknown fields are cleared.
            Internal.redactElements(builder.game_gift_num, GameGiftNum.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
