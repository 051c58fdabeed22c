/*
 * Holds one per-user share record for a gift as an immutable Wire message: user id, gift id, game
 * id, share and view counts, update time and time type. Every field is optional and stays null
 * when absent. Builder collects values, and newBuilder starts a Builder from an existing record,
 * including its unknown bytes. The nested adapter encodes only non-null fields in tag order, 1 to
 * 7, followed by the unknown bytes. It decodes by filling a Builder, so a record survives a round
 * trip even when tags it does not know are present.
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

public final class UserShareGiftRecord extends Message<UserShareGiftRecord, UserShareGiftRecord.Builder> {
    public static final ProtoAdapter<UserShareGiftRecord> ADAPTER = new ProtoAdapter_UserShareGiftRecord();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class reads these defaults. A missing field decodes to null, not to these
     * values.
     */
    public static final Integer DEFAULT_GIFT_ID = 0;

    public static final Long DEFAULT_GAME_ID = 0L;

    public static final Integer DEFAULT_SHARE_COUNT = 0;

    public static final Integer DEFAULT_VIEW_COUNT = 0;

    public static final Long DEFAULT_UPDATE_TIME = 0L;

    public static final Integer DEFAULT_TIME_TYPE = 0;

    public static final String DEFAULT_USER_ID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    /**
     * share_count and view_count use UINT32 on a Java Integer, so a wire value above
     * Integer.MAX_VALUE shows up as a negative number. For example 4294967295 reads back as -1.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer share_count;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer view_count;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long update_time;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer time_type;

    public UserShareGiftRecord(String user_id, Integer gift_id, Long game_id, Integer share_count,
                               Integer view_count, Long update_time, Integer time_type) {
        this(user_id, gift_id, game_id, share_count, view_count, update_time, time_type, ByteString.EMPTY);
    }

    /**
     * unknownFields carries tags this class does not define. The seven-argument constructor passes
     * ByteString.EMPTY, so a record built directly carries no unknown data.
     */
    public UserShareGiftRecord(String user_id, Integer gift_id, Long game_id, Integer share_count,
                               Integer view_count, Long update_time, Integer time_type,
                               ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.gift_id = gift_id;
        this.game_id = game_id;
        this.share_count = share_count;
        this.view_count = view_count;
        this.update_time = update_time;
        this.time_type = time_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.gift_id = gift_id;
        builder.game_id = game_id;
        builder.share_count = share_count;
        builder.view_count = view_count;
        builder.update_time = update_time;
        builder.time_type = time_type;
        // Copying the unknown bytes keeps an unchanged rebuild equal to the source record and lets
        // it encode to the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserShareGiftRecord)) return false;
        UserShareGiftRecord o = (UserShareGiftRecord) other;
        // Unknown bytes take part in equality, so two records with the same seven fields but
        // different unknown tags are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(gift_id, o.gift_id)
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(share_count, o.share_count)
                && Internal.equals(view_count, o.view_count)
                && Internal.equals(update_time, o.update_time)
                && Internal.equals(time_type, o.time_type);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not computed. The
        // result starts from the unknown-bytes hash and folds in each field as result*37 plus that
        // field's hash, with 0 for null, in tag order. With every field null the result is the
        // unknown hash times 37 to the seventh power, in int arithmetic that wraps on overflow.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (share_count != null ? share_count.hashCode() : 0);
            result = result * 37 + (view_count != null ? view_count.hashCode() : 0);
            result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
            result = result * 37 + (time_type != null ? time_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (gift_id != null) builder.append(", gift_id=").append(gift_id);
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (share_count != null) builder.append(", share_count=").append(share_count);
        if (view_count != null) builder.append(", view_count=").append(view_count);
        if (update_time != null) builder.append(", update_time=").append(update_time);
        if (time_type != null) builder.append(", time_type=").append(time_type);
        // Fields are appended with a leading ", ", and replace(0, 2, ...) turns the first
        // separator into the prefix. For gift_id=3 alone the result is
        // "UserShareGiftRecord{gift_id=3}", and with no fields it is "UserShareGiftRecord{}".
        return builder.replace(0, 2, "UserShareGiftRecord{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserShareGiftRecord, Builder> {
        public String user_id;

        public Integer gift_id;

        public Long game_id;

        public Integer share_count;

        public Integer view_count;

        public Long update_time;

        public Integer time_type;

        /**
         * A new Builder has every field null, and build keeps those nulls.
         */
        public Builder() {
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder share_count(Integer share_count) {
            this.share_count = share_count;
            return this;
        }

        public Builder view_count(Integer view_count) {
            this.view_count = view_count;
            return this;
        }

        public Builder update_time(Long update_time) {
            this.update_time = update_time;
            return this;
        }

        public Builder time_type(Integer time_type) {
            this.time_type = time_type;
            return this;
        }

        @Override
        public UserShareGiftRecord build() {
            // buildUnknownFields gathers the bytes added through addUnknownField during decode, or
            // through addUnknownFields in newBuilder.
            return new UserShareGiftRecord(user_id, gift_id, game_id, share_count, view_count, update_time, time_type,
                    super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserShareGiftRecord extends ProtoAdapter<UserShareGiftRecord> {
        ProtoAdapter_UserShareGiftRecord() {
            super(FieldEncoding.LENGTH_DELIMITED, UserShareGiftRecord.class);
        }

        @Override
        public int encodedSize(UserShareGiftRecord value) {
            // Each field adds its tag and value size only when non-null. A negative INT32 takes
            // ten value bytes, so gift_id=-1 costs 1+10=11 bytes, while UINT32 share_count=-1
            // costs 1+5=6. Because of this the size depends on the sign as well as the magnitude.
            return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
                    + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.game_id) : 0)
                    + (value.share_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.share_count) : 0)
                    + (value.view_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.view_count) : 0)
                    + (value.update_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.update_time) : 0)
                    + (value.time_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.time_type) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserShareGiftRecord value) throws IOException {
            // Known fields are written in ascending tag order, and the unknown bytes always come
            // after them.
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.game_id);
            if (value.share_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.share_count);
            if (value.view_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.view_count);
            if (value.update_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.update_time);
            if (value.time_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.time_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserShareGiftRecord decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop stops when nextTag returns -1 at the end of this message. A repeated tag
            // overwrites the earlier value through its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.gift_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        // UINT32 decodes to a Java int, so counts of 2^31 or more come back
                        // negative.
                        builder.share_count(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 5:
                        builder.view_count(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 6:
                        builder.update_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.time_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unknown tag is decoded as raw data for its wire encoding and stored,
                        // so it is written again on encode.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserShareGiftRecord redact(UserShareGiftRecord value) {
            // Redaction only drops unknown fields. All seven known fields, including user_id, are
            // kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
