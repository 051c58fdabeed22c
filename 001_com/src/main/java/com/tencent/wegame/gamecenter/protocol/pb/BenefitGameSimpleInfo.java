/*
 * Defines an immutable protobuf message, built on the Wire runtime, that holds an optional nested
 * GameSimpleInfo, two optional int32 counts and a repeated list of nested GameGiftInfo messages.
 * Callers fill a Builder and call build(), and newBuilder() copies a message back into a fresh
 * Builder for editing. The private adapter writes present fields in tag order 1 to 4, then appends
 * raw unknown-field bytes. It decodes by looping over tags into a Builder, keeping unrecognized
 * tags as unknown fields so they survive a decode and re-encode round trip. GameGiftInfo follows
 * the same pattern with five scalar fields.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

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

public final class BenefitGameSimpleInfo extends Message<BenefitGameSimpleInfo, BenefitGameSimpleInfo.Builder> {
    /**
     * Shared codec for this type; every constructor hands it to the Message superclass, and it
     * does all reading and writing.
     */
    public static final ProtoAdapter<BenefitGameSimpleInfo> ADAPTER = new ProtoAdapter_BenefitGameSimpleInfo();
    /**
     * Neither the constructors nor decode apply these defaults, so a count absent from the wire
     * stays null and callers wanting 0 must fall back to these constants themselves.
     */
    public static final Integer DEFAULT_GIFT_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_GIFT_VALUE = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER", tag = 1)
    public final GameSimpleInfo game_info;
    @WireField(adapter = "com.tencent.protocol.gameinfo_protos.BenefitGameSimpleInfo$GameGiftInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public final List<GameGiftInfo> game_gift_list;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer gift_num;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer gift_value;

    public BenefitGameSimpleInfo(GameSimpleInfo game_info2, Integer gift_num2, Integer gift_value2, List<GameGiftInfo> game_gift_list2) {
        // Used when no unrecognized wire data needs carrying along.
        this(game_info2, gift_num2, gift_value2, game_gift_list2, ByteString.EMPTY);
    }

    public BenefitGameSimpleInfo(GameSimpleInfo game_info2, Integer gift_num2, Integer gift_value2, List<GameGiftInfo> game_gift_list2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_info = game_info2;
        this.gift_num = gift_num2;
        this.gift_value = gift_value2;
        // Taking a copy means later edits to the caller's or the builder's list cannot change this
        // message.
        this.game_gift_list = Internal.immutableCopyOf("game_gift_list", game_gift_list2);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_info = this.game_info;
        builder.gift_num = this.gift_num;
        builder.gift_value = this.gift_value;
        // The builder gets its own mutable copy, so adding to builder.game_gift_list leaves this
        // message untouched.
        builder.game_gift_list = Internal.copyOf("game_gift_list", this.game_gift_list);
        // Carrying unknown fields over lets a rebuilt message re-encode data this version did not
        // recognize.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BenefitGameSimpleInfo)) {
            return false;
        }
        BenefitGameSimpleInfo o = (BenefitGameSimpleInfo) other;
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.game_info, o.game_info) && Internal.equals(this.gift_num, o.gift_num) && Internal.equals(this.gift_value, o.gift_value) && this.game_gift_list.equals(o.game_gift_list)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A cached value of 0 means not yet computed; a real hash of 0 is simply recomputed on
        // every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each field is folded in with a multiplier of 37, and null fields add 0. Example: with
        // unknown-field hash U, the three fields null and an empty list (an empty List hashes to
        // 1), the result is U·37^4 + 1, wrapping on int overflow.
        int hashCode = (((((((unknownFields().hashCode() * 37) + (this.game_info != null ? this.game_info.hashCode() : 0)) * 37) + (this.gift_num != null ? this.gift_num.hashCode() : 0)) * 37) + (this.gift_value != null ? this.gift_value.hashCode() : 0)) * 37) + this.game_gift_list.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        // Each present field adds a ", name=value" piece, and the final replace swaps the first ",
        // " for the type prefix.
        StringBuilder builder = new StringBuilder();
        if (this.game_info != null) {
            builder.append(", game_info=").append(this.game_info);
        }
        if (this.gift_num != null) {
            builder.append(", gift_num=").append(this.gift_num);
        }
        if (this.gift_value != null) {
            builder.append(", gift_value=").append(this.gift_value);
        }
        if (!this.game_gift_list.isEmpty()) {
            builder.append(", game_gift_list=").append(this.game_gift_list);
        }
        // With nothing present the builder is empty; replace clamps the end index to the length,
        // giving "BenefitGameSimpleInfo{}".
        return builder.replace(0, 2, "BenefitGameSimpleInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BenefitGameSimpleInfo, Builder> {
        public GameSimpleInfo game_info;
        /**
         * Starts as an empty mutable list so decode can append elements directly without calling
         * the setter.
         */
        public List<GameGiftInfo> game_gift_list = Internal.newMutableList();
        public Integer gift_num;
        public Integer gift_value;

        public Builder game_info(GameSimpleInfo game_info2) {
            this.game_info = game_info2;
            return this;
        }

        public Builder gift_num(Integer gift_num2) {
            this.gift_num = gift_num2;
            return this;
        }

        public Builder gift_value(Integer gift_value2) {
            this.gift_value = gift_value2;
            return this;
        }

        public Builder game_gift_list(List<GameGiftInfo> game_gift_list2) {
            // Null elements are rejected before storing; the list itself is held by reference
            // until build() copies it.
            Internal.checkElementsNotNull(game_gift_list2);
            this.game_gift_list = game_gift_list2;
            return this;
        }

        public BenefitGameSimpleInfo build() {
            // No field is checked here, so any of them may be null in the built message.
            return new BenefitGameSimpleInfo(this.game_info, this.gift_num, this.gift_value, this.game_gift_list, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BenefitGameSimpleInfo extends ProtoAdapter<BenefitGameSimpleInfo> {
        ProtoAdapter_BenefitGameSimpleInfo() {
            // LENGTH_DELIMITED means that when nested in another message this value is written as
            // length-prefixed bytes.
            super(FieldEncoding.LENGTH_DELIMITED, BenefitGameSimpleInfo.class);
        }

        /**
         * Must agree byte for byte with encode, because a parent message uses this size as the
         * length prefix. It sums the tagged size of each present field plus the raw unknown bytes.
         */
        public int encodedSize(BenefitGameSimpleInfo value) {
            int i = 0;
            if (value.game_info != null) {
                i = GameSimpleInfo.ADAPTER.encodedSizeWithTag(1, value.game_info);
            }
            // The repeated adapter contributes one tagged entry per element, and 0 for an empty
            // list.
            return i + (value.gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_num) : 0) + (value.gift_value != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.gift_value) : 0) + GameGiftInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.game_gift_list) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, BenefitGameSimpleInfo value) throws IOException {
            if (value.game_info != null) {
                GameSimpleInfo.ADAPTER.encodeWithTag(writer, 1, value.game_info);
            }
            if (value.gift_num != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_num);
            }
            if (value.gift_value != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gift_value);
            }
            // Each element is written as its own tag-4 entry, in list order; an empty list writes
            // nothing.
            GameGiftInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.game_gift_list);
            // Unknown fields go last, as the raw bytes captured during decode.
            writer.writeBytes(value.unknownFields());
        }

        public BenefitGameSimpleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage when the tags run out,
            // which closes this message's bounds in the reader.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of this message's bytes, which is the loop's only
                // exit.
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // If tag 1, 2 or 3 appears more than once, each setter call overwrites
                            // the previous value, so the last one wins.
                            builder.game_info(GameSimpleInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.gift_num(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.gift_value(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 4:
                            // Each tag-4 occurrence appends one element, so wire order becomes
                            // list order.
                            builder.game_gift_list.add(GameGiftInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            // An unrecognized tag is read raw using its wire encoding and stored,
                            // so re-encoding reproduces it.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Recursively redacts the nested message and each list element, and drops unknown fields;
         * the two counts are kept as they are.
         */
        public BenefitGameSimpleInfo redact(BenefitGameSimpleInfo value) {
            Builder builder = value.newBuilder();
            if (builder.game_info != null) {
                builder.game_info = GameSimpleInfo.ADAPTER.redact(builder.game_info);
            }
            // Replaces elements in place in the builder's list, which newBuilder made as a copy,
            // so the input message is unaffected.
            Internal.redactElements(builder.game_gift_list, GameGiftInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Nested message for one gift entry, with two strings and three int32 values on tags 1 to 5.
     * It has its own Builder and adapter, used by the outer list on tag 4.
     */
    public static final class GameGiftInfo extends Message<GameGiftInfo, GameGiftInfo.Builder> {
        public static final ProtoAdapter<GameGiftInfo> ADAPTER = new ProtoAdapter_GameGiftInfo();
        /**
         * As in the outer type, decode never applies these defaults, and a missing field stays
         * null.
         */
        public static final String DEFAULT_GIFT_DESC = "";
        public static final Integer DEFAULT_GIFT_ID = Integer.valueOf(0);
        public static final Integer DEFAULT_NEED_SHARE = Integer.valueOf(0);
        public static final String DEFAULT_GIFT_TITLE = "";
        public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
        private static final long serialVersionUID = 0;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
        public final String gift_desc;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
        public final Integer gift_id;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
        public final Integer need_share;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
        public final String gift_title;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
        public final Integer status;

        /**
         * Parameters follow tag order (title, desc, status, id, share), not the order the fields
         * are declared, so callers must pass them in that sequence.
         */
        public GameGiftInfo(String gift_title2, String gift_desc2, Integer status2, Integer gift_id2, Integer need_share2) {
            this(gift_title2, gift_desc2, status2, gift_id2, need_share2, ByteString.EMPTY);
        }

        public GameGiftInfo(String gift_title2, String gift_desc2, Integer status2, Integer gift_id2, Integer need_share2, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.gift_title = gift_title2;
            this.gift_desc = gift_desc2;
            this.status = status2;
            this.gift_id = gift_id2;
            this.need_share = need_share2;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.gift_title = this.gift_title;
            builder.gift_desc = this.gift_desc;
            builder.status = this.status;
            builder.gift_id = this.gift_id;
            builder.need_share = this.need_share;
            // Keeps unrecognized bytes so a rebuilt gift re-encodes them.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof GameGiftInfo)) {
                return false;
            }
            GameGiftInfo o = (GameGiftInfo) other;
            // All five fields are compared with null-tolerant Internal.equals, and unknown fields
            // count too.
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.gift_title, o.gift_title) && Internal.equals(this.gift_desc, o.gift_desc) && Internal.equals(this.status, o.status) && Internal.equals(this.gift_id, o.gift_id) && Internal.equals(this.need_share, o.need_share)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            // Same 37-multiplier fold as the outer type, in tag order, with null fields adding 0.
            int hashCode = (((((((((unknownFields().hashCode() * 37) + (this.gift_title != null ? this.gift_title.hashCode() : 0)) * 37) + (this.gift_desc != null ? this.gift_desc.hashCode() : 0)) * 37) + (this.status != null ? this.status.hashCode() : 0)) * 37) + (this.gift_id != null ? this.gift_id.hashCode() : 0)) * 37) + (this.need_share != null ? this.need_share.hashCode() : 0);
            this.hashCode = hashCode;
            return hashCode;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.gift_title != null) {
                builder.append(", gift_title=").append(this.gift_title);
            }
            if (this.gift_desc != null) {
                builder.append(", gift_desc=").append(this.gift_desc);
            }
            if (this.status != null) {
                builder.append(", status=").append(this.status);
            }
            if (this.gift_id != null) {
                builder.append(", gift_id=").append(this.gift_id);
            }
            if (this.need_share != null) {
                builder.append(", need_share=").append(this.need_share);
            }
            // With every field null this yields "GameGiftInfo{}", because replace clamps to the
            // empty builder's length.
            return builder.replace(0, 2, "GameGiftInfo{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<GameGiftInfo, Builder> {
            public String gift_desc;
            public Integer gift_id;
            public Integer need_share;
            public String gift_title;
            public Integer status;

            public Builder gift_title(String gift_title) {
                this.gift_title = gift_title;
                return this;
            }

            public Builder gift_desc(String gift_desc) {
                this.gift_desc = gift_desc;
                return this;
            }

            public Builder status(Integer status) {
                this.status = status;
                return this;
            }

            public Builder gift_id(Integer gift_id) {
                this.gift_id = gift_id;
                return this;
            }

            public Builder need_share(Integer need_share) {
                this.need_share = need_share;
                return this;
            }

            /**
             * Performs no validation; absent fields stay null.
             */
            public GameGiftInfo build() {
                return new GameGiftInfo(this.gift_title, this.gift_desc, this.status, this.gift_id, this.need_share, buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_GameGiftInfo extends ProtoAdapter<GameGiftInfo> {
            ProtoAdapter_GameGiftInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, GameGiftInfo.class);
            }

            public int encodedSize(GameGiftInfo value) {
                // Must match encode exactly, because the outer adapter uses it for the length
                // prefix of each list element.
                return (value.gift_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.gift_title) : 0) + (value.gift_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.gift_desc) : 0) + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.status) : 0) + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.gift_id) : 0) + (value.need_share != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.need_share) : 0) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, GameGiftInfo value) throws IOException {
                if (value.gift_title != null) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gift_title);
                }
                if (value.gift_desc != null) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_desc);
                }
                if (value.status != null) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
                }
                if (value.gift_id != null) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_id);
                }
                if (value.need_share != null) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.need_share);
                }
                // Unknown bytes come after all known fields.
                writer.writeBytes(value.unknownFields());
            }

            public GameGiftInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    // -1 marks the end of this element's bytes inside the outer message.
                    if (nextTag != -1) {
                        switch (tag) {
                            case 1:
                                builder.gift_title(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 2:
                                builder.gift_desc(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 3:
                                builder.status(ProtoAdapter.INT32.decode(reader));
                                break;
                            case 4:
                                builder.gift_id(ProtoAdapter.INT32.decode(reader));
                                break;
                            case 5:
                                builder.need_share(ProtoAdapter.INT32.decode(reader));
                                break;
                            default:
                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                // An unrecognized tag is kept as a raw value so it survives
                                // re-encoding.
                                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                break;
                        }
                    } else {
                        reader.endMessage(token);
                        return builder.build();
                    }
                }
            }

            public GameGiftInfo redact(GameGiftInfo value) {
                Builder builder = value.newBuilder();
                // There are no nested messages to redact, so only unknown fields are dropped and
                // every scalar is kept.
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }
}
