/*
 * Holds an immutable eight-field protobuf message and converts it to and from bytes through the
 * Wire runtime. Four fields are required (room_name, business_id, open_id and role_type), and
 * Builder.build() rejects the message while any of them is null. The other four are optional and
 * may stay null. The nested adapter's decode() fills a Builder from the tags it reads and then
 * calls build(), so input that lacks a required tag fails instead of producing a partial message.
 * encode() writes the known fields in tag order and then the raw bytes of any unrecognized tags.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SigItem extends Message<SigItem, SigItem.Builder> {
    private static final long serialVersionUID = 0;

    public static final ProtoAdapter<SigItem> ADAPTER = new ProtoAdapter_SigItem();

    /**
     * The shown code never reads these constants: decode() and build() leave an absent optional
     * field as null, not as 0 or the empty string.
     */
    public static final Integer DEFAULT_NET_TYPE = 0;
    public static final Integer DEFAULT_TIME = 0;
    public static final String DEFAULT_ROOM_NAME = "";
    public static final String DEFAULT_BUSINESS_ID = "";
    public static final String DEFAULT_BUSINESS_KEY = "";
    public static final String DEFAULT_OPEN_ID = "";
    public static final Integer DEFAULT_ROLE_TYPE = 0;
    public static final String DEFAULT_IP = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED

    )
    public final String room_name;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED

    )
    public final String business_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"

    )
    public final String business_key;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED

    )
    public final String open_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"

    )
    public final String ip;

    /**
     * UINT32 fields live in a signed Java Integer, so a wire value above Integer.MAX_VALUE decodes
     * as a negative number, and a negative Integer is encoded as a five-byte varint.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"

    )
    public final Integer net_type;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"

    )
    public final Integer time;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED

    )
    public final Integer role_type;

    public SigItem(String room_name, String business_id, String business_key, String open_id, String ip, Integer net_type, Integer time, Integer role_type) {
        // Delegates with ByteString.EMPTY, so the new message carries no unknown fields.
        this(room_name, business_id, business_key, open_id, ip, net_type, time, role_type, ByteString.EMPTY);
    }

    public SigItem(String room_name, String business_id, String business_key, String open_id, String ip, Integer net_type, Integer time, Integer role_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.room_name = room_name;
        this.business_id = business_id;
        this.business_key = business_key;
        this.open_id = open_id;
        this.ip = ip;
        this.net_type = net_type;
        this.time = time;
        this.role_type = role_type;
    }

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so a changed copy can be
     * built without touching this instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.room_name = room_name;
        builder.business_id = business_id;
        builder.business_key = business_key;
        builder.open_id = open_id;
        builder.ip = ip;
        builder.net_type = net_type;
        builder.time = time;
        builder.role_type = role_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * The required fields are compared directly because build() never leaves them null, while the
     * optional ones go through Internal.equals, which treats null on both sides as equal. Unknown
     * fields are compared as well.
     */
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SigItem)) return false;
        SigItem o = (SigItem) other;
        return unknownFields().equals(o.unknownFields())
                && room_name.equals(o.room_name)
                && business_id.equals(o.business_id)
                && Internal.equals(business_key, o.business_key)
                && open_id.equals(o.open_id)
                && Internal.equals(ip, o.ip)
                && Internal.equals(net_type, o.net_type)
                && Internal.equals(time, o.time)
                && role_type.equals(o.role_type);
    }

    /**
     * Folds each field in as result * 37 + hash, using 0 for a null optional field, and caches the
     * total in the inherited hashCode field. A hash that really is 0 looks uncomputed and is
     * rebuilt on each call.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + room_name.hashCode();
            result = result * 37 + business_id.hashCode();
            result = result * 37 + (business_key != null ? business_key.hashCode() : 0);
            result = result * 37 + open_id.hashCode();
            result = result * 37 + (ip != null ? ip.hashCode() : 0);
            result = result * 37 + (net_type != null ? net_type.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + role_type.hashCode();
            hashCode = result;
        }
        return result;
    }

    /**
     * Optional fields appear only when set, while the required ones always appear. The leading ",
     * " of the first part is later replaced by "SigItem{".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", room_name=").append(room_name);
        builder.append(", business_id=").append(business_id);
        if (business_key != null) builder.append(", business_key=").append(business_key);
        builder.append(", open_id=").append(open_id);
        if (ip != null) builder.append(", ip=").append(ip);
        if (net_type != null) builder.append(", net_type=").append(net_type);
        if (time != null) builder.append(", time=").append(time);
        builder.append(", role_type=").append(role_type);
        return builder.replace(0, 2, "SigItem{").append('}').toString();
    }

    /**
     * The constructor's LENGTH_DELIMITED encoding makes a SigItem nested in another message be
     * written as a length prefix followed by its bytes.
     */
    private static final class ProtoAdapter_SigItem extends ProtoAdapter<SigItem> {
        ProtoAdapter_SigItem() {
            super(FieldEncoding.LENGTH_DELIMITED, SigItem.class);
        }

        /**
         * Must match encode() byte for byte, because a nested SigItem's length prefix comes from
         * this sum. All tags are below 16, so each key takes one byte. For example, room_name "r1"
         * gives 1 + 1 + 2 = 4, business_id "b" gives 3, open_id "o" gives 3 and role_type 2 gives
         * 2, for 12. A 7-character ip adds 9, for 21.
         */
        @Override
        public int encodedSize(SigItem value) {
            int size = 0;
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_name);
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.business_id);
            size += value.business_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.business_key) : 0;
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.open_id);
            size += value.ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.ip) : 0;
            size += value.net_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.net_type) : 0;
            size += value.time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.time) : 0;
            size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.role_type);
            size += value.unknownFields().size();
            return size;
        }

        /**
         * Each optional field is written only when non-null, which mirrors the checks in
         * encodedSize(). The unknown bytes go last, after tag 8, whatever their original position
         * in the input was.
         */
        @Override
        public void encode(ProtoWriter writer, SigItem value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.business_id);
            if (value.business_key != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.business_key);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.open_id);
            if (value.ip != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ip);
            if (value.net_type != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.net_type);
            if (value.time != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.time);
            ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.role_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SigItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned by beginMessage() must be passed to endMessage() after the loop.
            // This lets the reader confirm it stopped at this message's end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If a tag appears twice, the later value overwrites the earlier one in the
                    // Builder.
                    case 1: builder.room_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.business_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.business_key(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.open_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.net_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 7: builder.time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 8: builder.role_type(ProtoAdapter.UINT32.decode(reader)); break;
                    // Tags other than 1 to 8 are read with the raw adapter for their wire type and
                    // stored as unknown fields, so encode() can write them back out.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws here when the input lacked tag 1, 2, 4 or 8, even if every other tag was
            // present.
            return builder.build();
        }

        /**
         * Only the unknown fields are cleared, because no field here is marked as redacted, so
         * every known value passes through unchanged.
         */
        @Override
        public SigItem redact(SigItem value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder used both by callers and by decode(). Each setter returns the Builder so
     * calls can be chained, and nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<SigItem, Builder> {
        public String room_name;

        public String business_id;

        public String business_key;

        public String open_id;

        public String ip;

        public Integer net_type;

        public Integer time;

        public Integer role_type;

        public Builder() {
        }

        public Builder room_name(String room_name) {
            this.room_name = room_name;
            return this;
        }

        public Builder business_id(String business_id) {
            this.business_id = business_id;
            return this;
        }

        public Builder business_key(String business_key) {
            this.business_key = business_key;
            return this;
        }

        public Builder open_id(String open_id) {
            this.open_id = open_id;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder net_type(Integer net_type) {
            this.net_type = net_type;
            return this;
        }

        public Builder time(Integer time) {
            this.time = time;
            return this;
        }

        public Builder role_type(Integer role_type) {
            this.role_type = role_type;
            return this;
        }

        /**
         * Internal.missingRequiredFields builds an exception naming each required field that is
         * still null. For example, a Builder with everything set except open_id and role_type
         * reports both of those names.
         */
        @Override
        public SigItem build() {
            if (room_name == null
                    || business_id == null
                    || open_id == null
                    || role_type == null) {
                throw Internal.missingRequiredFields(room_name, "room_name", business_id, "business_id", open_id, "open_id", role_type, "role_type");
            }
            return new SigItem(room_name, business_id, business_key, open_id, ip, net_type, time, role_type, super.buildUnknownFields());
        }
    }
}
