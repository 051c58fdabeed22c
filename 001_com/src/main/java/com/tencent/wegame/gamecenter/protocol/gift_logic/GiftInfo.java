/*
 * Defines an immutable protobuf message for a gift: an id, name, rule and gift_val, an optional
 * nested GiftGotInfo, and a repeated list of GiftItemInfo. A Builder collects the values, and the
 * ProtoAdapter encodes, decodes, sizes and redacts the message. The item list is never null: the
 * Builder starts with an empty mutable list, and the constructor freezes whatever list build()
 * passes in. During decoding, each tag-6 record is appended to the Builder's list. Redaction
 * recurses into the nested message and into every list element.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GiftGotInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GiftItemInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GiftInfo extends Message<GiftInfo, GiftInfo.Builder> {
    public static final ProtoAdapter<GiftInfo> ADAPTER = new ProtoAdapter_GiftInfo();

    /**
     * These DEFAULT_ values are never applied in this class: absent scalar fields stay null and
     * are left out of the encoding.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_RULE = "";

    public static final Integer DEFAULT_GIFT_VAL = 0;

    private static final long serialVersionUID = 0L;

    /**
     * 礼包id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    /**
     * 礼包名称
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String rule;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_val;

    /**
     * This is a nested message stored under tag 5, and it is null when absent.
     */
    @WireField(
            tag = 5,
            adapter = "com.tencent.protocol.mwegame_gift_svr.GiftGotInfo#ADAPTER"
    )
    public final GiftGotInfo got_info;

    /**
     * Each element is written as its own tag-6 record. After construction this list is never null,
     * only possibly empty.
     */
    @WireField(
            tag = 6,
            adapter = "com.tencent.protocol.mwegame_gift_svr.GiftItemInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GiftItemInfo> item_list;

    public GiftInfo(Integer id, String name, String rule, Integer gift_val, GiftGotInfo got_info, List<GiftItemInfo> item_list) {
        this(id, name, rule, gift_val, got_info, item_list, ByteString.EMPTY);
    }

    /**
     * Internal.immutableCopyOf keeps an unmodifiable copy and rejects a null list, so later edits
     * to the caller's list or the builder's list do not reach this message.
     */
    public GiftInfo(Integer id, String name, String rule, Integer gift_val, GiftGotInfo got_info, List<GiftItemInfo> item_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.rule = rule;
        this.gift_val = gift_val;
        this.got_info = got_info;
        this.item_list = Internal.immutableCopyOf("item_list", item_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.name = name;
        builder.rule = rule;
        builder.gift_val = gift_val;
        builder.got_info = got_info;
        // The builder gets a list from Internal.copyOf rather than this message's own list, so
        // redact can change elements in the builder without touching this message.
        builder.item_list = Internal.copyOf("item_list", item_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GiftInfo)) return false;
        GiftInfo o = (GiftInfo) other;
        // item_list is compared with plain equals because the constructor guarantees it is
        // non-null. List equality compares elements in order, so the same items in a different
        // order are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(name, o.name)
                && Internal.equals(rule, o.rule)
                && Internal.equals(gift_val, o.gift_val)
                && Internal.equals(got_info, o.got_info)
                && item_list.equals(o.item_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (rule != null ? rule.hashCode() : 0);
            result = result * 37 + (gift_val != null ? gift_val.hashCode() : 0);
            result = result * 37 + (got_info != null ? got_info.hashCode() : 0);
            // No null check is needed here for the same reason, and an empty list still adds its
            // own hash.
            result = result * 37 + item_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (name != null) builder.append(", name=").append(name);
        if (rule != null) builder.append(", rule=").append(rule);
        if (gift_val != null) builder.append(", gift_val=").append(gift_val);
        if (got_info != null) builder.append(", got_info=").append(got_info);
        // The list is left out of the text when it is empty, not when it is null, since it is
        // never null.
        if (!item_list.isEmpty()) builder.append(", item_list=").append(item_list);
        return builder.replace(0, 2, "GiftInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GiftInfo, Builder> {
        public Integer id;

        public String name;

        public String rule;

        public Integer gift_val;

        public GiftGotInfo got_info;

        public List<GiftItemInfo> item_list;

        public Builder() {
            // The builder starts with a mutable empty list because decode appends to it directly
            // through builder.item_list.add.
            item_list = Internal.newMutableList();
        }

        /**
         * 礼包id
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        /**
         * 礼包名称
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder rule(String rule) {
            this.rule = rule;
            return this;
        }

        public Builder gift_val(Integer gift_val) {
            this.gift_val = gift_val;
            return this;
        }

        public Builder got_info(GiftGotInfo got_info) {
            this.got_info = got_info;
            return this;
        }

        public Builder item_list(List<GiftItemInfo> item_list) {
            // A null element is rejected here. The given list is stored as it is and is only
            // copied when build() runs.
            Internal.checkElementsNotNull(item_list);
            this.item_list = item_list;
            return this;
        }

        @Override
        public GiftInfo build() {
            return new GiftInfo(id, name, rule, gift_val, got_info, item_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GiftInfo extends ProtoAdapter<GiftInfo> {
        ProtoAdapter_GiftInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GiftInfo.class);
        }

        @Override
        public int encodedSize(GiftInfo value) {
            // The repeated adapter adds up the tag, length and body of every element, so an empty
            // list adds 0 bytes. Unknown fields are added as their raw byte count.
            return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + (value.rule != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.rule) : 0)
                    + (value.gift_val != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.gift_val) : 0)
                    + (value.got_info != null ? GiftGotInfo.ADAPTER.encodedSizeWithTag(5, value.got_info) : 0)
                    + GiftItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.item_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GiftInfo value) throws IOException {
            if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            if (value.rule != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rule);
            if (value.gift_val != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_val);
            if (value.got_info != null) GiftGotInfo.ADAPTER.encodeWithTag(writer, 5, value.got_info);
            // This line runs unconditionally; an empty list simply writes nothing.
            GiftItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.item_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GiftInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.rule(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.gift_val(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.got_info(GiftGotInfo.ADAPTER.decode(reader)); break;
                    // Each tag-6 record appends one element, so the list keeps wire order. A
                    // repeated scalar tag, by contrast, overwrites the earlier value.
                    case 6: builder.item_list.add(GiftItemInfo.ADAPTER.decode(reader)); break;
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
        public GiftInfo redact(GiftInfo value) {
            Builder builder = value.newBuilder();
            // Redaction replaces got_info with its redacted form and each list element in place
            // with its redacted form. It then drops the unknown fields before building.
            if (builder.got_info != null) builder.got_info = GiftGotInfo.ADAPTER.redact(builder.got_info);
            Internal.redactElements(builder.item_list, GiftItemInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
