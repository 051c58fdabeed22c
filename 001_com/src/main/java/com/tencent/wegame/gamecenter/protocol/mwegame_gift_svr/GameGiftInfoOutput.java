/*
 * Defines an immutable Wire protobuf message of eighteen fields (scalars, strings, one nested
 * message and one repeated list of nested messages), its mutable Builder, and a nested adapter
 * that turns it into bytes and back. Writing asks the adapter for encodedSize and then calls
 * encode, which emits each non-null field in ascending tag order and appends any preserved unknown
 * bytes. decode reads tags in whatever order they arrive, fills a Builder and finishes with
 * build(). newBuilder() and build() convert between the two forms, and redact() relies on that
 * round trip. equals and hashCode cover all eighteen fields plus the unknown bytes, while toString
 * lists only fields that are set.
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

public final class GameGiftInfoOutput extends Message<GameGiftInfoOutput, GameGiftInfoOutput.Builder> {
    /**
     * One shared adapter instance; every constructor hands it to the Message superclass, and the
     * nested GiftItemInfo and GiftGotInfo adapters are used the same way for the embedded
     * messages.
     */
    public static final ProtoAdapter<GameGiftInfoOutput> ADAPTER = new ProtoAdapter_GameGiftInfoOutput();
    /**
     * None of these defaults is applied by decode, build() or the constructors, which keep absent
     * fields as null; they are there for callers that want a fallback when a field is null.
     */
    public static final Long DEFAULT_CREATE_TIME = 0L;
    public static final String DEFAULT_DESC = "";
    public static final Long DEFAULT_EDIT_TIME = 0L;
    public static final Integer DEFAULT_EXT_COND = 0;
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final Integer DEFAULT_GIFT_ID = 0;
    public static final String DEFAULT_GIFT_PRICE_DESC = "";
    public static final Integer DEFAULT_GIFT_TYPE = 0;
    public static final Integer DEFAULT_GIFT_VALUE = 0;
    public static final Integer DEFAULT_HAS_UNLOCK = 0;
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_NEED_SHARE = 0;
    public static final Long DEFAULT_TIME_BEGIN = 0L;
    public static final Long DEFAULT_TIME_END = 0L;
    public static final Integer DEFAULT_TIME_TYPE = 0;
    public static final String DEFAULT_TIP_EXPLAIN = "";
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared alphabetically, but the tag in each annotation is what identifies them
     * on the wire. encode, decode and encodedSize all use those tag numbers directly, so a tag
     * change has to be made in every one of them.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 20)
    public final Long create_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String desc;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 21)
    public final Long edit_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 26)
    public final Integer ext_cond;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long game_id;
    @WireField(adapter = "com.tencent.protocol.mwegame_gift_svr.GiftGotInfo#ADAPTER", tag = 30)
    public final GiftGotInfo gift_got_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer gift_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 16)
    public final String gift_price_desc;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 33)
    public final Integer gift_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 17)
    public final Integer gift_value;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 31)
    public final Integer has_unlock;
    /**
     * Repeated field: the message always holds a non-null list, because the Builder starts with an
     * empty list and decode appends to it. Callers can therefore test isEmpty() without a null
     * check.
     */
    @WireField(adapter = "com.tencent.protocol.mwegame_gift_svr.GiftItemInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 29)
    public final List<GiftItemInfo> item_list;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String name;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 32)
    public final Integer need_share;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public final Long time_begin;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 6)
    public final Long time_end;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 19)
    public final Integer time_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 15)
    public final String tip_explain;

    private static final class ProtoAdapter_GameGiftInfoOutput extends ProtoAdapter<GameGiftInfoOutput> {
        ProtoAdapter_GameGiftInfoOutput() {
            // LENGTH_DELIMITED is the wire type used when this message is itself embedded in
            // another message, where its bytes are written with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, GameGiftInfoOutput.class);
        }

        @Override
        public int encodedSize(GameGiftInfoOutput value) {
            // The total has to equal exactly the bytes that encode writes, so every field counted
            // here must match a write there under the same null test. Each present field adds its
            // key plus its value. For example, gift_id = 5 under tag 1 takes one key byte and one
            // varint byte, so 2 bytes.
            int size;
            int i = 0;
            if (value.gift_id != null) {
                size = ProtoAdapter.INT32.encodedSizeWithTag(1, value.gift_id);
            } else {
                size = 0;
            }
            // game_id is added through i, and gift_id through size, before the remaining fields
            // are summed in the return expression. A null field contributes 0.
            if (value.game_id != null) {
                i = ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id);
            }
            // Tags 1 to 15 need a one-byte key, while tags 16 to 33 need two. For example, tag 16
            // with varint type gives key 16 << 3 = 128, which takes two varint bytes. Under the
            // protobuf standard a negative INT32 value is sign-extended and costs ten bytes.
            return i + size
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) : 0)
                    + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc) : 0)
                    + (value.time_begin != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.time_begin) : 0)
                    + (value.time_end != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.time_end) : 0)
                    + (value.tip_explain != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.tip_explain) : 0)
                    + (value.gift_price_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.gift_price_desc) : 0)
                    + (value.gift_value != null ? ProtoAdapter.INT32.encodedSizeWithTag(17, value.gift_value) : 0)
                    + (value.time_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(19, value.time_type) : 0)
                    + (value.create_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(20, value.create_time) : 0)
                    + (value.edit_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(21, value.edit_time) : 0)
                    + (value.ext_cond != null ? ProtoAdapter.INT32.encodedSizeWithTag(26, value.ext_cond) : 0)
                    + GiftItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(29, value.item_list)
                    + (value.gift_got_info != null ? GiftGotInfo.ADAPTER.encodedSizeWithTag(30, value.gift_got_info) : 0)
                    + (value.has_unlock != null ? ProtoAdapter.INT32.encodedSizeWithTag(31, value.has_unlock) : 0)
                    + (value.need_share != null ? ProtoAdapter.INT32.encodedSizeWithTag(32, value.need_share) : 0)
                    + (value.gift_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(33, value.gift_type) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GameGiftInfoOutput value) throws IOException {
            // Fields are written in ascending tag order, and only those that are non-null. A field
            // set to 0 is still written, because only null means absent.
            if (value.gift_id != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_id);
            }
            if (value.game_id != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            }
            if (value.name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
            }
            if (value.desc != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc);
            }
            if (value.time_begin != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.time_begin);
            }
            if (value.time_end != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.time_end);
            }
            if (value.tip_explain != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.tip_explain);
            }
            if (value.gift_price_desc != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.gift_price_desc);
            }
            if (value.gift_value != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 17, value.gift_value);
            }
            if (value.time_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.time_type);
            }
            if (value.create_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 20, value.create_time);
            }
            if (value.edit_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 21, value.edit_time);
            }
            if (value.ext_cond != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 26, value.ext_cond);
            }
            // Written without a null test because item_list is never null. Each element goes out
            // under its own tag 29, so an empty list writes nothing.
            GiftItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.item_list);
            if (value.gift_got_info != null) {
                GiftGotInfo.ADAPTER.encodeWithTag(writer, 30, value.gift_got_info);
            }
            if (value.has_unlock != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 31, value.has_unlock);
            }
            if (value.need_share != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 32, value.need_share);
            }
            if (value.gift_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 33, value.gift_type);
            }
            // Unknown bytes kept from an earlier decode are appended unchanged after the known
            // fields. This lets a message round-trip tags that this class does not handle.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GameGiftInfoOutput decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage once nextTag reports
            // -1 (end of this message). That pairing is what bounds reading to this message's
            // bytes when it is nested.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // For a singular field that shows up more than once, each setter call
                            // overwrites the last, so the final occurrence wins.
                            builder.gift_id(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.game_id(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.name(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.desc(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.time_begin(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 6:
                            builder.time_end(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 15:
                            builder.tip_explain(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 16:
                            builder.gift_price_desc(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 17:
                            builder.gift_value(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 19:
                            builder.time_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 20:
                            builder.create_time(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 21:
                            builder.edit_time(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 26:
                            builder.ext_cond(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 29:
                            // Each occurrence of tag 29 appends one decoded element, so the order
                            // of elements on the wire is kept in the list.
                            builder.item_list.add(GiftItemInfo.ADAPTER.decode(reader));
                            break;
                        case 30:
                            // A second occurrence of tag 30 replaces the earlier nested value
                            // outright and does not merge with it.
                            builder.gift_got_info(GiftGotInfo.ADAPTER.decode(reader));
                            break;
                        case 31:
                            builder.has_unlock(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 32:
                            builder.need_share(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 33:
                            builder.gift_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // Tags this class does not know (7 to 14, 18, 22 to 25, 27, 28 and
                            // anything above 33) are read using their wire type alone. They are
                            // stored as unknown fields, so re-encoding writes them out again.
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

        @Override
        public GameGiftInfoOutput redact(GameGiftInfoOutput value) {
            // Starts from newBuilder(), so every scalar and string field passes through unchanged.
            // Only the nested messages are redacted through their own adapters, and the unknown
            // bytes are dropped.
            Builder builder = value.newBuilder();
            // Redacts each element of the builder's list in place. A null gift_got_info is left
            // alone because there is nothing to redact.
            Internal.redactElements(builder.item_list, GiftItemInfo.ADAPTER);
            if (builder.gift_got_info != null) {
                builder.gift_got_info = GiftGotInfo.ADAPTER.redact(builder.gift_got_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Convenience form for messages built in code, which carry no unknown bytes.
     */
    public GameGiftInfoOutput(Integer gift_id, Long game_id, String name, String desc, Long time_begin, Long time_end, String tip_explain, String gift_price_desc, Integer gift_value, Integer time_type, Long create_time, Long edit_time, Integer ext_cond, List<GiftItemInfo> item_list, GiftGotInfo gift_got_info, Integer has_unlock, Integer need_share, Integer gift_type) {
        this(gift_id, game_id, name, desc, time_begin, time_end, tip_explain, gift_price_desc, gift_value, time_type, create_time, edit_time, ext_cond, item_list, gift_got_info, has_unlock, need_share, gift_type, ByteString.EMPTY);
    }

    /**
     * Parameters come in ascending tag order, not in the order the fields are declared. Many
     * neighbours share a type (Long or Integer), so two arguments in swapped positions still
     * compile and silently land in the wrong field.
     */
    public GameGiftInfoOutput(Integer gift_id, Long game_id, String name, String desc, Long time_begin, Long time_end, String tip_explain, String gift_price_desc, Integer gift_value, Integer time_type, Long create_time, Long edit_time, Integer ext_cond, List<GiftItemInfo> item_list, GiftGotInfo gift_got_info, Integer has_unlock, Integer need_share, Integer gift_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gift_id = gift_id;
        this.game_id = game_id;
        this.name = name;
        this.desc = desc;
        this.time_begin = time_begin;
        this.time_end = time_end;
        this.time_type = time_type;
        this.tip_explain = tip_explain;
        this.gift_price_desc = gift_price_desc;
        this.gift_value = gift_value;
        this.create_time = create_time;
        this.edit_time = edit_time;
        this.ext_cond = ext_cond;
        // item_list goes through Internal.immutableCopyOf under the name "item_list". The message
        // does not keep a mutable list handed to it by a caller.
        this.item_list = Internal.immutableCopyOf("item_list", item_list);
        this.gift_got_info = gift_got_info;
        this.has_unlock = has_unlock;
        this.need_share = need_share;
        this.gift_type = gift_type;
    }

    @Override
    public Builder newBuilder() {
        // Every field is copied over, along with the unknown bytes, so calling build() straight
        // away gives a message equal to this one. gift_got_info is passed across as the same
        // reference.
        Builder builder = new Builder();
        builder.gift_id = this.gift_id;
        builder.game_id = this.game_id;
        builder.name = this.name;
        builder.desc = this.desc;
        builder.time_begin = this.time_begin;
        builder.time_end = this.time_end;
        builder.time_type = this.time_type;
        builder.tip_explain = this.tip_explain;
        builder.gift_price_desc = this.gift_price_desc;
        builder.gift_value = this.gift_value;
        builder.create_time = this.create_time;
        builder.edit_time = this.edit_time;
        builder.ext_cond = this.ext_cond;
        // The builder gets its list from Internal.copyOf, not this message's own list, so edits
        // made through the builder go to that list.
        builder.item_list = Internal.copyOf("item_list", this.item_list);
        builder.gift_got_info = this.gift_got_info;
        builder.has_unlock = this.has_unlock;
        builder.need_share = this.need_share;
        builder.gift_type = this.gift_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        // Any object that is not a GameGiftInfoOutput is unequal, and that includes null.
        if (!(other instanceof GameGiftInfoOutput)) {
            return false;
        }
        GameGiftInfoOutput o = (GameGiftInfoOutput) other;
        // Unknown bytes are compared first, so two messages whose known fields match but whose
        // preserved unknown tags differ are not equal. Internal.equals treats two nulls as equal,
        // and item_list is compared directly because it is never null.
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.gift_id, o.gift_id) && Internal.equals(this.game_id, o.game_id) && Internal.equals(this.name, o.name) && Internal.equals(this.desc, o.desc) && Internal.equals(this.time_begin, o.time_begin) && Internal.equals(this.time_end, o.time_end) && Internal.equals(this.time_type, o.time_type) && Internal.equals(this.tip_explain, o.tip_explain) && Internal.equals(this.gift_price_desc, o.gift_price_desc) && Internal.equals(this.gift_value, o.gift_value) && Internal.equals(this.create_time, o.create_time) && Internal.equals(this.edit_time, o.edit_time) && Internal.equals(this.ext_cond, o.ext_cond) && this.item_list.equals(o.item_list) && Internal.equals(this.gift_got_info, o.gift_got_info) && Internal.equals(this.has_unlock, o.has_unlock) && Internal.equals(this.need_share, o.need_share) && Internal.equals(this.gift_type, o.gift_type))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field; zero means not yet computed.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Folds the unknown bytes and then each field into the result, multiplying by 37 at each
        // step and adding 0 for a null field. The order differs from equals, but the set of values
        // is the same, so equal messages still hash alike.
        int result = unknownFields().hashCode();
        Integer num = this.gift_id;
        int i2 = 0;
        int hashCode2 = (((result * 37) + (num != null ? num.hashCode() : 0)) * 37) + (this.game_id != null ? this.game_id.hashCode() : 0);
        String str = this.name;
        int hashCode3 = (((hashCode2 * 37) + (str != null ? str.hashCode() : 0)) * 37) + (this.desc != null ? this.desc.hashCode() : 0);
        Long num2 = this.time_begin;
        int hashCode4 = (((hashCode3 * 37) + (num2 != null ? num2.hashCode() : 0)) * 37) + (this.time_end != null ? this.time_end.hashCode() : 0);
        String str2 = this.tip_explain;
        int hashCode5 = (((hashCode4 * 37) + (str2 != null ? str2.hashCode() : 0)) * 37) + (this.gift_price_desc != null ? this.gift_price_desc.hashCode() : 0);
        Integer num3 = this.gift_value;
        int hashCode6 = (((hashCode5 * 37) + (num3 != null ? num3.hashCode() : 0)) * 37) + (this.time_type != null ? this.time_type.hashCode() : 0);
        Long num4 = this.create_time;
        // item_list is folded in without a null test for the same reason as in equals: it is never
        // null.
        int hashCode7 = (((((((hashCode6 * 37) + (num4 != null ? num4.hashCode() : 0)) * 37) + (this.edit_time != null ? this.edit_time.hashCode() : 0)) * 37) + (this.ext_cond != null ? this.ext_cond.hashCode() : 0)) * 37) + this.item_list.hashCode();
        GiftGotInfo giftGotInfo = this.gift_got_info;
        int hashCode8 = (((hashCode7 * 37) + (giftGotInfo != null ? giftGotInfo.hashCode() : 0)) * 37) + (this.has_unlock != null ? this.has_unlock.hashCode() : 0);
        Integer num5 = this.need_share;
        hashCode8 = (hashCode8 * 37) + (num5 != null ? num5.hashCode() : 0);
        Integer num6 = this.gift_type;
        if (num6 != null) {
            i2 = num6.hashCode();
        }
        // Int arithmetic wraps on overflow. For example, if hashCode8 were 10 and gift_type were
        // 2, the result would be 10 * 37 + 2 = 372.
        result = (hashCode8 * 37) + i2;
        // A result that happens to be 0 is indistinguishable from "not yet computed", so such a
        // message recomputes its hash on every call.
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        // Each set field is appended with a leading ", ". An empty item_list is skipped just like
        // a null field.
        StringBuilder builder = new StringBuilder();
        if (this.gift_id != null) {
            builder.append(", gift_id=").append(this.gift_id);
        }
        if (this.game_id != null) {
            builder.append(", game_id=").append(this.game_id);
        }
        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }
        if (this.desc != null) {
            builder.append(", desc=").append(this.desc);
        }
        if (this.time_begin != null) {
            builder.append(", time_begin=").append(this.time_begin);
        }
        if (this.time_end != null) {
            builder.append(", time_end=").append(this.time_end);
        }
        if (this.tip_explain != null) {
            builder.append(", tip_explain=").append(this.tip_explain);
        }
        if (this.gift_price_desc != null) {
            builder.append(", gift_price_desc=").append(this.gift_price_desc);
        }
        if (this.gift_value != null) {
            builder.append(", gift_value=").append(this.gift_value);
        }
        if (this.time_type != null) {
            builder.append(", time_type=").append(this.time_type);
        }
        if (this.create_time != null) {
            builder.append(", create_time=").append(this.create_time);
        }
        if (this.edit_time != null) {
            builder.append(", edit_time=").append(this.edit_time);
        }
        if (this.ext_cond != null) {
            builder.append(", ext_cond=").append(this.ext_cond);
        }
        if (!this.item_list.isEmpty()) {
            builder.append(", item_list=").append(this.item_list);
        }
        if (this.gift_got_info != null) {
            builder.append(", gift_got_info=").append(this.gift_got_info);
        }
        if (this.has_unlock != null) {
            builder.append(", has_unlock=").append(this.has_unlock);
        }
        if (this.need_share != null) {
            builder.append(", need_share=").append(this.need_share);
        }
        if (this.gift_type != null) {
            builder.append(", gift_type=").append(this.gift_type);
        }
        // Replaces the first two characters (the leading ", ") with the opening text. For example,
        // ", gift_id=5, name=a" becomes "GameGiftInfoOutput{gift_id=5, name=a}". With nothing set,
        // replace only inserts at position 0 and the result is "GameGiftInfoOutput{}".
        StringBuilder replace = builder.replace(0, 2, "GameGiftInfoOutput{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable counterpart of the message, with public fields and chainable setters. decode fills
     * one directly and newBuilder() copies a message into one.
     */
    public static final class Builder extends Message.Builder<GameGiftInfoOutput, Builder> {
        public Long create_time;
        public String desc;
        public Long edit_time;
        public Integer ext_cond;
        public Long game_id;
        public GiftGotInfo gift_got_info;
        public Integer gift_id;
        public String gift_price_desc;
        public Integer gift_type;
        public Integer gift_value;
        public Integer has_unlock;
        public String name;
        public Integer need_share;
        public Long time_begin;
        public Long time_end;
        public Integer time_type;
        public String tip_explain;
        /**
         * Starts as an empty mutable list, so decode can append elements without first checking
         * for null.
         */
        public List<GiftItemInfo> item_list = Internal.newMutableList();

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder time_begin(Long time_begin) {
            this.time_begin = time_begin;
            return this;
        }

        public Builder time_end(Long time_end) {
            this.time_end = time_end;
            return this;
        }

        public Builder tip_explain(String tip_explain) {
            this.tip_explain = tip_explain;
            return this;
        }

        public Builder gift_price_desc(String gift_price_desc) {
            this.gift_price_desc = gift_price_desc;
            return this;
        }

        public Builder gift_value(Integer gift_value) {
            this.gift_value = gift_value;
            return this;
        }

        public Builder time_type(Integer time_type) {
            this.time_type = time_type;
            return this;
        }

        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder edit_time(Long edit_time) {
            this.edit_time = edit_time;
            return this;
        }

        public Builder ext_cond(Integer ext_cond) {
            this.ext_cond = ext_cond;
            return this;
        }

        public Builder item_list(List<GiftItemInfo> item_list) {
            // Checks the elements with Internal.checkElementsNotNull and then keeps the caller's
            // list itself. Changes the caller makes to that list before build() are what build()
            // sees.
            Internal.checkElementsNotNull(item_list);
            this.item_list = item_list;
            return this;
        }

        public Builder gift_got_info(GiftGotInfo gift_got_info) {
            this.gift_got_info = gift_got_info;
            return this;
        }

        public Builder has_unlock(Integer has_unlock) {
            this.has_unlock = has_unlock;
            return this;
        }

        public Builder need_share(Integer need_share) {
            this.need_share = need_share;
            return this;
        }

        public Builder gift_type(Integer gift_type) {
            this.gift_type = gift_type;
            return this;
        }

        @Override
        public GameGiftInfoOutput build() {
            // Arguments follow the constructor's tag order. buildUnknownFields gathers whatever
            // was added through addUnknownField or addUnknownFields, so decoded unknown tags end
            // up in the new message.
            return new GameGiftInfoOutput(gift_id, game_id, name, desc, time_begin, time_end, tip_explain, gift_price_desc, gift_value, time_type, create_time, edit_time, ext_cond, item_list, gift_got_info, has_unlock, need_share, gift_type, super.buildUnknownFields());
        }
    }
}
