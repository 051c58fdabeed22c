/*
 * Holds one protobuf response with a required unsigned result code, an optional error text, a list
 * of GameSimpleInfo entries and an optional next index, and converts it to and from the wire
 * format with the Wire runtime. ADAPTER is the single codec. decode reads tags into a Builder and
 * calls build, while encodedSize and encode walk the same fields in tag order 1 to 4 and then
 * append any unknown fields kept from decoding. Messages are immutable, so changes go through
 * newBuilder, the setters and build. Adding a field means updating the adapter, Builder,
 * constructors, newBuilder, equals, hashCode and toString together.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class SearchGameWithGiftRsp extends Message<SearchGameWithGiftRsp, SearchGameWithGiftRsp.Builder> {
    public static final ProtoAdapter<SearchGameWithGiftRsp> ADAPTER = new ProtoAdapter_SearchGameWithGiftRsp();
    /**
     * Nothing in this class reads these defaults. An absent optional field stays null, so callers
     * that want 0 or an empty string must substitute these themselves.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final String DEFAULT_ERR_MSG = "";
    public static final Integer DEFAULT_NEXT_INDEX = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Tag 1 is required: build throws when result is null, so a decoded payload without tag 1
     * fails instead of yielding a message.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer result;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String err_msg;
    /**
     * This list is never null in a built message. An empty list encodes to nothing, and each
     * decoded tag 3 record adds one element in wire order.
     */
    @WireField(adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<GameSimpleInfo> game_info_list;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer next_index;

    private static final class ProtoAdapter_SearchGameWithGiftRsp extends ProtoAdapter<SearchGameWithGiftRsp> {
        ProtoAdapter_SearchGameWithGiftRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, SearchGameWithGiftRsp.class);
        }

        @Override
        public int encodedSize(SearchGameWithGiftRsp value) {
            int i;
            int i2 = 0;
            // Worked size: result 0 takes 2 bytes (tag plus a one-byte varint), err_msg "ok" takes
            // 4 (tag, length, two bytes), an empty list takes 0 and next_index 20 takes 2. That
            // totals 8 plus the unknown-field bytes. A negative next_index costs 11 bytes, because
            // INT32 sign-extends to a 10-byte varint.
            int encodedSizeWithTag = UINT32.encodedSizeWithTag(1, value.result);
            if (value.err_msg != null) {
                i = STRING.encodedSizeWithTag(2, value.err_msg);
            } else {
                i = 0;
            }
            // This total must equal what encode writes, because Wire uses it for the length prefix
            // when this message is nested in another.
            i = ((encodedSizeWithTag + i) + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.game_info_list)) + value.unknownFields().size();
            if (value.next_index != null) {
                i2 = INT32.encodedSizeWithTag(4, value.next_index);
            }
            return i2 + i;
        }

        @Override
        public void encode(ProtoWriter writer, SearchGameWithGiftRsp value) throws IOException {
            // result is written unconditionally. Optional fields are skipped when null, so a
            // reader sees them as absent.
            UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) {
                STRING.encodeWithTag(writer, 2, value.err_msg);
            }
            GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.game_info_list);
            if (value.next_index != null) {
                INT32.encodeWithTag(writer, 4, value.next_index);
            }
            // Unknown fields go last as raw bytes, so tags this class does not know survive a
            // decode and re-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SearchGameWithGiftRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                // For the scalar tags, a second occurrence overwrites the earlier value, so the
                // last one wins.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.result((Integer) UINT32.decode(reader));
                        break;
                    case 2:
                        builder.err_msg((String) STRING.decode(reader));
                        break;
                    case 3:
                        builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.next_index((Integer) INT32.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // stored on the builder instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // endMessage closes the scope that beginMessage opened, so the two calls must stay
            // paired around the loop.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SearchGameWithGiftRsp redact(SearchGameWithGiftRsp value) {
            // Redaction keeps result, err_msg and next_index as they are. It redacts each list
            // element through GameSimpleInfo's adapter and drops unknown fields.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SearchGameWithGiftRsp, Builder> {
        public String err_msg;
        /**
         * The list starts empty and mutable, so decode can append to it directly.
         */
        public List<GameSimpleInfo> game_info_list = Internal.newMutableList();
        public Integer next_index;
        public Integer result;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
            // Null lists and null elements are rejected here. The builder then holds the caller's
            // list object itself, so a change to either shows in the other until build.
            Internal.checkElementsNotNull(game_info_list);
            this.game_info_list = game_info_list;
            return this;
        }

        public Builder next_index(Integer next_index) {
            this.next_index = next_index;
            return this;
        }

        @Override
        public SearchGameWithGiftRsp build() {
            // Only result is checked, and every other field may be null. build also folds the
            // builder's accumulated unknown fields into the message.
            if (this.result != null) {
                return new SearchGameWithGiftRsp(this.result, this.err_msg, this.game_info_list, this.next_index, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.result, "result");
        }
    }

    public SearchGameWithGiftRsp(Integer result, String err_msg, List<GameSimpleInfo> game_info_list, Integer next_index) {
        this(result, err_msg, game_info_list, next_index, ByteString.EMPTY);
    }

    public SearchGameWithGiftRsp(Integer result, String err_msg, List<GameSimpleInfo> game_info_list, Integer next_index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        // The list is stored through Internal.immutableCopyOf, so the message's list cannot be
        // changed through this field afterwards.
        this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
        this.next_index = next_index;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.err_msg = this.err_msg;
        // The list is copied into a mutable one, so edits on the builder leave this message
        // untouched. Unknown fields carry over too.
        builder.game_info_list = Internal.copyOf("game_info_list", this.game_info_list);
        builder.next_index = this.next_index;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SearchGameWithGiftRsp)) {
            return false;
        }
        SearchGameWithGiftRsp o = (SearchGameWithGiftRsp) other;
        // Fields compare by value, and the list compares element by element in order. result is
        // compared directly, since build never lets it be null.
        if (unknownFields().equals(o.unknownFields()) && this.result.equals(o.result) && Internal.equals(this.err_msg, o.err_msg) && this.game_info_list.equals(o.game_info_list) && Internal.equals(this.next_index, o.next_index)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // hash that truly comes out as 0 is recomputed on each call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        int hashCode = ((((((unknownFields().hashCode() * 37) + this.result.hashCode()) * 37) + (this.err_msg != null ? this.err_msg.hashCode() : 0)) * 37) + this.game_info_list.hashCode()) * 37;
        if (this.next_index != null) {
            i3 = this.next_index.hashCode();
        } else {
            i3 = 0;
        }
        i2 = hashCode + i3;
        this.hashCode = i2;
        return i2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", ", and the first two characters are then replaced by the class
        // prefix. For example, result 0 with next_index 20 gives SearchGameWithGiftRsp{result=0,
        // next_index=20}.
        builder.append(", result=").append(this.result);
        if (this.err_msg != null) {
            builder.append(", err_msg=").append(this.err_msg);
        }
        if (!this.game_info_list.isEmpty()) {
            builder.append(", game_info_list=").append(this.game_info_list);
        }
        if (this.next_index != null) {
            builder.append(", next_index=").append(this.next_index);
        }
        return builder.replace(0, 2, "SearchGameWithGiftRsp{").append('}').toString();
    }
}
