/*
 * Carries a user's identity as four required numbers (user_id, client_type, biz_id, biz_type) plus
 * an optional third_id, and converts it to and from protobuf bytes with Wire. The Builder collects
 * values and build() refuses to create a message while any required field is null; the nested
 * adapter's decode fills a Builder from the stream and ends in that same build() check. encode and
 * encodedSize handle the required fields unconditionally and third_id only when set, then append
 * unknown-field bytes, so both must change together when a field is added. Messages are immutable,
 * and newBuilder gives an editable copy.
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

/**
 * 用户身份信息
 */
public final class UserItem extends Message<UserItem, UserItem.Builder> {
    public static final ProtoAdapter<UserItem> ADAPTER = new ProtoAdapter_UserItem();

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is used by the code shown; a message decoded without tag 5 has
     * third_id null, not 0.
     */
    public static final Long DEFAULT_USER_ID = 0L;

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    public static final Integer DEFAULT_BIZ_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    public static final Long DEFAULT_THIRD_ID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer client_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_type;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long third_id;

    public UserItem(Long user_id, Integer client_type, Integer biz_id, Integer biz_type, Long third_id) {
        // For callers with no extra fields; ByteString.EMPTY means nothing is appended after the
        // known fields on encode.
        this(user_id, client_type, biz_id, biz_type, third_id, ByteString.EMPTY);
    }

    public UserItem(Long user_id, Integer client_type, Integer biz_id, Integer biz_type, Long third_id,
                    ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.client_type = client_type;
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.third_id = third_id;
    }

    @Override
    public Builder newBuilder() {
        // Copies all five fields plus the unknown bytes; the original is never modified by later
        // builder calls.
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.client_type = client_type;
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        builder.third_id = third_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserItem)) return false;
        UserItem o = (UserItem) other;
        // The four required fields are compared with direct equals calls and so must be non-null,
        // which build() enforces; only third_id goes through the null-tolerant Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && client_type.equals(o.client_type)
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && Internal.equals(third_id, o.third_id);
    }

    @Override
    public int hashCode() {
        // Caches the result in the hashCode field inherited from Message, using 0 as "not
        // computed"; the 37-multiplier chain includes unknown fields, so two messages differing
        // only in unknown bytes hash differently.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + client_type.hashCode();
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + (third_id != null ? third_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With user_id=1, client_type=2, biz_id=3, biz_type=4 and no third_id, the buffer ",
        // user_id=1, client_type=2, biz_id=3, biz_type=4" becomes "UserItem{user_id=1,
        // client_type=2, biz_id=3, biz_type=4}" after the first two characters are replaced.
        builder.append(", user_id=").append(user_id);
        builder.append(", client_type=").append(client_type);
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        if (third_id != null) builder.append(", third_id=").append(third_id);
        return builder.replace(0, 2, "UserItem{").append('}').toString();
    }

    private static final class ProtoAdapter_UserItem extends ProtoAdapter<UserItem> {
        ProtoAdapter_UserItem() {
            super(FieldEncoding.LENGTH_DELIMITED, UserItem.class);
        }

        @Override
        public int encodedSize(UserItem value) {
            // Sizes must match encode term for term: tags 1 to 4 always, tag 5 only when third_id
            // is set, then the raw unknown bytes.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.client_type)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.biz_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.biz_type)
                    + (value.third_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(5, value.third_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserItem value) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.client_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.biz_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.biz_type);
            if (value.third_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.third_id);
            // Writing unknown fields after the known ones keeps tags from newer senders intact
            // when this message is relayed.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token scopes reading to this message's length, so nextTag returns -1 when its
            // bytes are used up.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) break;
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.third_id(ProtoAdapter.UINT64.decode(reader)); break;
                    default: {
                        // Any tag other than 1 to 5 is read with the raw adapter matching its wire
                        // type and kept on the builder.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Fails if any of tags 1 to 4 was absent from the input; for example, bytes carrying
            // only user_id and third_id cannot be decoded.
            return builder.build();
        }

        @Override
        public UserItem redact(UserItem value) {
            // Redaction here just drops unknown fields; no known field is cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserItem, Builder> {
        public Long user_id;

        public Integer client_type;

        public Integer biz_id;

        public Integer biz_type;

        public Long third_id;

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        public Builder third_id(Long third_id) {
            this.third_id = third_id;
            return this;
        }

        @Override
        public UserItem build() {
            // One null among the four is enough to fail; every required value is passed with its
            // field name so the exception can report which ones were missing.
            if (user_id == null || client_type == null || biz_id == null || biz_type == null) {
                throw Internal.missingRequiredFields(user_id, "user_id", client_type, "client_type", biz_id, "biz_id", biz_type, "biz_type");
            }
            return new UserItem(user_id, client_type, biz_id, biz_type, third_id, super.buildUnknownFields());
        }
    }
}
