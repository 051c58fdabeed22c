/*
 * Holds one gift exchange record as an immutable protobuf message with nine optional tagged
 * fields, one of them a repeated list of GiftItemInfo, plus any unrecognized fields read from the
 * wire. Values are gathered in the mutable Builder, and build() hands them to the full
 * constructor, which freezes the list; newBuilder() copies a message back into a fresh Builder.
 * The nested ADAPTER writes each non-null field under its tag and then the unknown bytes, and it
 * reads by looping over tags into a Builder. equals and hashCode cover the unknown fields as well,
 * and the hash is cached in the inherited hashCode field.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GiftItemInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class ExchangeInfo extends Message<ExchangeInfo, ExchangeInfo.Builder> {
    /**
     * Every constructor passes this adapter to Message, so encoding, decoding and redaction of any
     * ExchangeInfo all go through ProtoAdapter_ExchangeInfo.
     */
    public static final ProtoAdapter<ExchangeInfo> ADAPTER = new ProtoAdapter_ExchangeInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructor nor decode applies these DEFAULT_ values: an absent field stays
     * null, so a caller that wants 0 or "" must substitute the matching constant itself.
     */
    public static final Integer DEFAULT_GIFT_ID = 0;

    public static final String DEFAULT_GIFT_NAME = "";

    public static final String DEFAULT_GAME_ICON = "";

    public static final Long DEFAULT_GOT_TIME = 0L;

    public static final Integer DEFAULT_STATUS = 0;

    public static final String DEFAULT_SHARER_NAME = "";

    public static final Integer DEFAULT_GOT_CHANNEL = 0;

    public static final Long DEFAULT_GAME_ID = 0L;

    /**
     * The tag numbers, not the field names, identify each field on the wire, so changing a tag
     * makes previously encoded data decode into the wrong field.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String gift_name;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String game_icon;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long got_time;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer status;

    /**
     * equals, hashCode, toString and encode all use this list without a null check, so it is
     * relied on to be non-null; the constructors fill it from a copy.
     */
    @WireField(
            tag = 6,
            adapter = "com.tencent.protocol.mwegame_gift_svr.GiftItemInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GiftItemInfo> item_list;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sharer_name;

    /**
     * 礼包领取的渠道
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer got_channel;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    /**
     * Convenience form for messages built in code, with no unknown fields attached.
     */
    public ExchangeInfo(Integer gift_id, String gift_name, String game_icon, Long got_time, Integer status, List<GiftItemInfo> item_list, String sharer_name, Integer got_channel, Long game_id) {
        this(gift_id, gift_name, game_icon, got_time, status, item_list, sharer_name, got_channel, game_id, ByteString.EMPTY);
    }

    public ExchangeInfo(Integer gift_id, String gift_name, String game_icon, Long got_time, Integer status, List<GiftItemInfo> item_list, String sharer_name, Integer got_channel, Long game_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gift_id = gift_id;
        this.gift_name = gift_name;
        this.game_icon = game_icon;
        this.got_time = got_time;
        this.status = status;
        // The list is copied into an immutable list, so later changes to the caller's list are not
        // seen by this message.
        this.item_list = Internal.immutableCopyOf("item_list", item_list);
        this.sharer_name = sharer_name;
        this.got_channel = got_channel;
        this.game_id = game_id;
    }

    /**
     * The list goes back into a mutable copy, so edits made through the builder never reach this
     * message, and the unknown fields are carried over so that a modify-and-rebuild keeps them.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.gift_id = gift_id;
        builder.gift_name = gift_name;
        builder.game_icon = game_icon;
        builder.got_time = got_time;
        builder.status = status;
        builder.item_list = Internal.copyOf("item_list", item_list);
        builder.sharer_name = sharer_name;
        builder.got_channel = got_channel;
        builder.game_id = game_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ExchangeInfo)) return false;
        ExchangeInfo o = (ExchangeInfo) other;
        // Unknown fields are compared first: two records with equal known fields but different
        // unrecognized data are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
        && Internal.equals(gift_id, o.gift_id)
        && Internal.equals(gift_name, o.gift_name)
        && Internal.equals(game_icon, o.game_icon)
        && Internal.equals(got_time, o.got_time)
        && Internal.equals(status, o.status)
        && item_list.equals(o.item_list)
        && Internal.equals(sharer_name, o.sharer_name)
        && Internal.equals(got_channel, o.got_channel)
        && Internal.equals(game_id, o.game_id);
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means "not computed yet". If the real hash happens to be 0, it is
        // simply recomputed on each call, which gives the same answer.
        int result = hashCode;
        if(result==0) {
            result = (unknownFields().hashCode());
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // int overflow just wraps, which is harmless for a hash.
            result = (result*37) + ((gift_id != null) ? gift_id.hashCode() : 0);
            result = (result*37) + ((gift_name != null) ? gift_name.hashCode() : 0);
            result = (result*37) + ((game_icon != null) ? game_icon.hashCode() : 0);
            result = (result*37) + ((got_time != null) ? got_time.hashCode() : 0);
            result = (result*37) + ((status != null) ? status.hashCode() : 0);
            result = (result*37) + item_list.hashCode();
            result = (result*37) + ((sharer_name != null) ? sharer_name.hashCode() : 0);
            result = (result*37) + ((got_channel != null) ? got_channel.hashCode() : 0);
            result = (result*37) + ((game_id != null) ? game_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (gift_id != null) builder.append(", gift_id=").append(gift_id);
        if (gift_name != null) builder.append(", gift_name=").append(gift_name);
        if (game_icon != null) builder.append(", game_icon=").append(game_icon);
        if (got_time != null) builder.append(", got_time=").append(got_time);
        if (status != null) builder.append(", status=").append(status);
        // An empty list is left out, just like a null scalar.
        if (!item_list.isEmpty()) builder.append(", item_list=").append(item_list);
        if (sharer_name != null) builder.append(", sharer_name=").append(sharer_name);
        if (got_channel != null) builder.append(", got_channel=").append(got_channel);
        if (game_id != null) builder.append(", game_id=").append(game_id);
        // Each part starts with ", ", so the first two characters are swapped for the prefix. For
        // example, with gift_id=5 and status=1 set, ", gift_id=5, status=1" becomes
        // "ExchangeInfo{gift_id=5, status=1}". With nothing set, replace on the empty buffer
        // yields "ExchangeInfo{}".
        return builder.replace(0, 2, "ExchangeInfo{").append('}').toString();
    }

    /**
     * A mutable collector whose public fields may be set directly or through the chained setters;
     * nothing is checked or copied until build().
     */
    public static final class Builder extends Message.Builder<ExchangeInfo, Builder> {
        public Integer gift_id;

        public String gift_name;

        public String game_icon;

        public Long got_time;

        public Integer status;

        public List<GiftItemInfo> item_list;

        public String sharer_name;

        public Integer got_channel;

        public Long game_id;

        public Builder() {
            // Starting with an empty mutable list lets decode append items directly under tag 6
            // without calling the setter.
            item_list = Internal.newMutableList();
        }

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder gift_name(String gift_name) {
            this.gift_name = gift_name;
            return this;
        }

        public Builder game_icon(String game_icon) {
            this.game_icon = game_icon;
            return this;
        }

        public Builder got_time(Long got_time) {
            this.got_time = got_time;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder item_list(List<GiftItemInfo> item_list) {
            // Only the elements are checked here. The list is stored as given and copied only when
            // build() runs, so changes to it before build() still take effect.
            Internal.checkElementsNotNull(item_list);
            this.item_list = item_list;
            return this;
        }

        public Builder sharer_name(String sharer_name) {
            this.sharer_name = sharer_name;
            return this;
        }

        /**
         * 礼包领取的渠道
         */
        public Builder got_channel(Integer got_channel) {
            this.got_channel = got_channel;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        @Override
        public ExchangeInfo build() {
            // Any unknown fields collected by addUnknownField during decode, or carried over by
            // newBuilder, are attached here.
            return new ExchangeInfo(gift_id, gift_name, game_icon, got_time, status, item_list, sharer_name, got_channel, game_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ExchangeInfo extends ProtoAdapter<ExchangeInfo> {
        ProtoAdapter_ExchangeInfo() {
            // LENGTH_DELIMITED marks the message as a length-prefixed blob whenever it is nested
            // inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, ExchangeInfo.class);
        }

        @Override
        public int encodedSize(ExchangeInfo value) {
            // The size must equal exactly the bytes encode writes, so it uses the same null checks
            // and tags. The repeated adapter adds the tagged size of each item and gives 0 for an
            // empty list.
            return (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.gift_id) : 0)
                    + (value.gift_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.gift_name) : 0)
                    + (value.game_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.game_icon) : 0)
                    + (value.got_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.got_time) : 0)
                    + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.status) : 0)
                    + GiftItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.item_list)
                    + (value.sharer_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.sharer_name) : 0)
                    + (value.got_channel != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.got_channel) : 0)
                    + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(9, value.game_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExchangeInfo value) throws IOException {
            if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_id);
            if (value.gift_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_name);
            if (value.game_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.game_icon);
            if (value.got_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.got_time);
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.status);
            // Each list item is written as its own tag-6 entry in list order; an empty list writes
            // nothing.
            GiftItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.item_list);
            if (value.sharer_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sharer_name);
            if (value.got_channel != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.got_channel);
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.game_id);
            // Unknown fields are written last and byte for byte, so data from fields this class
            // does not know survives a decode-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExchangeInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage so the reader knows where
            // this message's bytes end, which matters when the message is nested.
            long token = reader.beginMessage();
            // Fields may arrive in any order. For a scalar tag seen twice, the later value wins
            // because the setter overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.gift_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.game_icon(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.got_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.status(ProtoAdapter.INT32.decode(reader)); break;
                    // Each tag-6 entry appends one decoded item, so the order on the wire is kept.
                    case 6: builder.item_list.add(GiftItemInfo.ADAPTER.decode(reader)); break;
                    case 7: builder.sharer_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.got_channel(ProtoAdapter.INT32.decode(reader)); break;
                    case 9: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
                    // Any tag other than 1 to 9 is read as raw data by its wire encoding and kept
                    // as an unknown field, so it can be written out again rather than dropped.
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
        public ExchangeInfo redact(ExchangeInfo value) {
            // Redaction starts from a copy, so the original message is not changed.
            Builder builder = value.newBuilder();
            // Each item is replaced with its own redacted form using GiftItemInfo's adapter. None
            // of this message's scalar fields is marked redacted here, so they are all kept.
            Internal.redactElements(builder.item_list, GiftItemInfo.ADAPTER);
            // Unknown fields are dropped because their meaning, and so whether they hold redacted
            // data, cannot be told.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
