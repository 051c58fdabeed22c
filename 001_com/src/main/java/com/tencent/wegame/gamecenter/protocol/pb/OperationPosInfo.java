/*
 * Holds one position record as an immutable protobuf message built on Wire: seven optional scalar
 * and string fields, plus any unrecognised fields read from the wire. Instances come from the
 * constructors or from Builder.build, and newBuilder turns an instance back into a Builder for
 * edits. The nested adapter converts between an instance and protobuf bytes. Decode collects tags
 * into a Builder, while encode and encodedSize walk the same fields in the same tag order and skip
 * nulls. The unknown-field bytes travel with each instance, so a decode followed by an encode
 * keeps data this class does not name.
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

import okio.ByteString;

/**
 * Every field is final and may be null. A null field is left out of the encoded bytes and of
 * toString, and two nulls compare equal.
 */
public final class OperationPosInfo extends Message<OperationPosInfo, OperationPosInfo.Builder> {
    /**
     * Codec that each constructor hands to Message, which ties every instance to the adapter
     * declared at the end of this class.
     */
    public static final ProtoAdapter<OperationPosInfo> ADAPTER = new ProtoAdapter_OperationPosInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Proto default values that nothing in this class applies, so a field missing from decoded
     * bytes stays null rather than becoming 0 or the empty string.
     */
    public static final Integer DEFAULT_POS_ID = 0;

    public static final String DEFAULT_BUSI_ID = "";

    public static final String DEFAULT_IMAGE_URL = "";

    public static final String DEFAULT_JUMP_URL = "";

    public static final String DEFAULT_TITLE = "";

    public static final Integer DEFAULT_ID = 0;

    public static final Integer DEFAULT_PLATFORM = 0;

    /**
     推荐位id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer pos_id;

    /**
     业务数据id
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String busi_id;

    /**
     图片url
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String image_url;

    /**
     跳转url
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String jump_url;

    /**
     标题
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    /**
     ID
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    /**
     平台id
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer platform;

    /**
     * Builds an instance with no unknown fields by delegating with ByteString.EMPTY.
     */
    public OperationPosInfo(Integer pos_id, String busi_id, String image_url, String jump_url, String title, Integer id, Integer platform) {
        this(pos_id, busi_id, image_url, jump_url, title, id, platform, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given, with no checks and no defaults. unknownFields holds the raw
     * tagged bytes for any tag other than 1 to 7, and encode writes them back after the known
     * fields.
     */
    public OperationPosInfo(Integer pos_id, String busi_id, String image_url, String jump_url, String title, Integer id, Integer platform, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pos_id = pos_id;
        this.busi_id = busi_id;
        this.image_url = image_url;
        this.jump_url = jump_url;
        this.title = title;
        this.id = id;
        this.platform = platform;
    }

    /**
     * Copies all seven fields and the unknown bytes into a fresh Builder. As a result,
     * newBuilder().build() yields an equal message, and edits to the Builder leave this instance
     * untouched.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pos_id = pos_id;
        builder.busi_id = busi_id;
        builder.image_url = image_url;
        builder.jump_url = jump_url;
        builder.title = title;
        builder.id = id;
        builder.platform = platform;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OperationPosInfo)) return false;
        OperationPosInfo o = (OperationPosInfo) other;
        // Unknown bytes are compared first, so two messages with identical named fields still
        // differ if only one kept extra tags from decoding. Internal.equals treats two nulls as
        // equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(pos_id, o.pos_id)
                && Internal.equals(busi_id, o.busi_id)
                && Internal.equals(image_url, o.image_url)
                && Internal.equals(jump_url, o.jump_url)
                && Internal.equals(title, o.title)
                && Internal.equals(id, o.id)
                && Internal.equals(platform, o.platform);
    }

    @Override
    public int hashCode() {
        // The cached hash lives in the hashCode field inherited from Message, where 0 means not
        // yet computed. A hash that really comes out as 0 is recomputed on every call, which gives
        // the same answer because the fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, an unknown-bytes hash of 0 and pos_id 5 give 0*37+5 = 5 before busi_id
            // is folded in.
            result = result * 37 + (pos_id != null ? pos_id.hashCode() : 0);
            result = result * 37 + (busi_id != null ? busi_id.hashCode() : 0);
            result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
            result = result * 37 + (jump_url != null ? jump_url.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (platform != null ? platform.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (pos_id != null) builder.append(", pos_id=").append(pos_id);
        if (busi_id != null) builder.append(", busi_id=").append(busi_id);
        if (image_url != null) builder.append(", image_url=").append(image_url);
        if (jump_url != null) builder.append(", jump_url=").append(jump_url);
        if (title != null) builder.append(", title=").append(title);
        if (id != null) builder.append(", id=").append(id);
        if (platform != null) builder.append(", platform=").append(platform);
        // Each present field added a leading ", ", and replacing the first two characters swaps
        // that for the prefix: ", pos_id=5" becomes "OperationPosInfo{pos_id=5}". With all fields
        // null the buffer is empty, replace clamps the end to length 0, and the result is
        // "OperationPosInfo{}".
        return builder.replace(0, 2, "OperationPosInfo{").append('}').toString();
    }

    /**
     * Mutable staging area with public fields and chaining setters. build performs no validation,
     * so any field left unset is null in the message.
     */
    public static final class Builder extends Message.Builder<OperationPosInfo, Builder> {
        public Integer pos_id;

        public String busi_id;

        public String image_url;

        public String jump_url;

        public String title;

        public Integer id;

        public Integer platform;

        public Builder pos_id(Integer pos_id) {
            this.pos_id = pos_id;
            return this;
        }

        public Builder busi_id(String busi_id) {
            this.busi_id = busi_id;
            return this;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder jump_url(String jump_url) {
            this.jump_url = jump_url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder platform(Integer platform) {
            this.platform = platform;
            return this;
        }

        @Override
        public OperationPosInfo build() {
            // buildUnknownFields gathers the bytes added through addUnknownFields or
            // addUnknownField, such as those copied by newBuilder or collected by decode.
            return new OperationPosInfo(pos_id, busi_id, image_url, jump_url, title, id, platform, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OperationPosInfo extends ProtoAdapter<OperationPosInfo> {
        ProtoAdapter_OperationPosInfo() {
            // LENGTH_DELIMITED because an embedded message of this type is written as a length
            // prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, OperationPosInfo.class);
        }

        @Override
        public int encodedSize(OperationPosInfo value) {
            // Must add up to exactly the number of bytes encode writes, because an enclosing
            // message uses this value as the length prefix; when adding a field, change both
            // methods together. For example, pos_id 300 alone costs 1 tag byte plus 2 varint bytes
            // = 3. An id of -1 costs 1 + 10, because INT32 sign-extends negatives to a 10-byte
            // varint.
            return (value.pos_id != null ? UINT32.encodedSizeWithTag(1, value.pos_id) : 0)
                    + (value.busi_id != null ? STRING.encodedSizeWithTag(2, value.busi_id) : 0)
                    + (value.image_url != null ? STRING.encodedSizeWithTag(3, value.image_url) : 0)
                    + (value.jump_url != null ? STRING.encodedSizeWithTag(4, value.jump_url) : 0)
                    + (value.title != null ? STRING.encodedSizeWithTag(5, value.title) : 0)
                    + (value.id != null ? INT32.encodedSizeWithTag(6, value.id) : 0)
                    + (value.platform != null ? UINT32.encodedSizeWithTag(7, value.platform) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OperationPosInfo value) throws IOException {
            if (value.pos_id != null) UINT32.encodeWithTag(writer, 1, value.pos_id);
            if (value.busi_id != null) STRING.encodeWithTag(writer, 2, value.busi_id);
            if (value.image_url != null) STRING.encodeWithTag(writer, 3, value.image_url);
            if (value.jump_url != null) STRING.encodeWithTag(writer, 4, value.jump_url);
            if (value.title != null) STRING.encodeWithTag(writer, 5, value.title);
            if (value.id != null) INT32.encodeWithTag(writer, 6, value.id);
            if (value.platform != null) UINT32.encodeWithTag(writer, 7, value.platform);
            // Unknown bytes are appended after the known fields in their stored form, so tags that
            // decode read but did not recognise go back out.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Fields may arrive in any order, and a repeated tag overwrites the earlier value through
         * its setter, so the last occurrence wins.
         */
        @Override
        public OperationPosInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage marks the bounds of this message, and nextTag returns -1 at their end.
            // endMessage must receive the same token after the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.pos_id(UINT32.decode(reader)); break;
                    case 2: builder.busi_id(STRING.decode(reader)); break;
                    case 3: builder.image_url(STRING.decode(reader)); break;
                    case 4: builder.jump_url(STRING.decode(reader)); break;
                    case 5: builder.title(STRING.decode(reader)); break;
                    case 6: builder.id(INT32.decode(reader)); break;
                    case 7: builder.platform(UINT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // stored in the Builder, so they survive re-encoding instead of being
                        // dropped.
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
        public OperationPosInfo redact(OperationPosInfo value) {
            Builder builder = value.newBuilder();
            // Only the unknown bytes are removed; none of the seven fields is marked redacted, so
            // all of them are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
