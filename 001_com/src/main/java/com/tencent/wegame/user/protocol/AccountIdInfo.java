/*
 * Holds an immutable protobuf message made of one uint32 account_type, one user_id string and
 * three nested records (qq_id, wx_id, guest_id), and converts it to and from wire bytes. Values
 * are set on the Builder, fixed by build(), and can be copied back into a fresh Builder with
 * newBuilder(). The static ADAPTER writes each non-null field with its tag and then the
 * unknown-field bytes kept from decoding, so unfamiliar tags survive a decode and encode round
 * trip. Each nested field is encoded, decoded and redacted by the ADAPTER of its own class.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class AccountIdInfo extends Message<AccountIdInfo, AccountIdInfo.Builder> {
    /**
     * Single shared codec for this type; both constructors hand it to the superclass, so every
     * instance encodes and decodes through it.
     */
    public static final ProtoAdapter<AccountIdInfo> ADAPTER = new ProtoAdapter_AccountIdInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructors nor decode apply these defaults: a field that is absent stays null,
     * and callers who want 0 or the default string must substitute these constants themselves.
     */
    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    public static final String DEFAULT_USER_ID = "";

    /**
     * 用户账号类型
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer account_type;

    /**
     * QQ账号信息
     */
    @WireField(
            tag = 2,
            adapter = "com.tencent.wegame.user.protocol.QQIdInfoStore#ADAPTER"
    )
    public final QQIdInfoStore qq_id;

    /**
     * 微信账号信息
     */
    @WireField(
            tag = 3,
            adapter = "com.tencent.wegame.user.protocol.WxIdInfo#ADAPTER"
    )
    public final WxIdInfo wx_id;

    /**
     * wegame的用户id
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    /**
     * 虚拟账号信息
     */
    @WireField(
            tag = 5,
            adapter = "com.tencent.wegame.user.protocol.GuestInfo#ADAPTER"
    )
    public final GuestInfo guest_id;

    /**
     * Use this form for messages built in code, because such a message carries no unknown fields.
     */
    public AccountIdInfo(Integer account_type, QQIdInfoStore qq_id, WxIdInfo wx_id, String user_id, GuestInfo guest_id) {
        this(account_type, qq_id, wx_id, user_id, guest_id, ByteString.EMPTY);
    }

    /**
     * Any field may be null, which means absent on the wire. Values are stored as given, with no
     * checks.
     */
    public AccountIdInfo(Integer account_type, QQIdInfoStore qq_id, WxIdInfo wx_id, String user_id, GuestInfo guest_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.account_type = account_type;
        this.qq_id = qq_id;
        this.wx_id = wx_id;
        this.user_id = user_id;
        this.guest_id = guest_id;
    }

    /**
     * Copies every field and the unknown-field bytes, so calling build() on the untouched builder
     * yields a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.account_type = account_type;
        builder.qq_id = qq_id;
        builder.wx_id = wx_id;
        builder.user_id = user_id;
        builder.guest_id = guest_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AccountIdInfo)) return false;
        AccountIdInfo o = (AccountIdInfo) other;
        // Unknown-field bytes must match as well, and Internal.equals treats two nulls as equal,
        // so an unset field only matches another unset field.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(account_type, o.account_type)
                && Internal.equals(qq_id, o.qq_id)
                && Internal.equals(wx_id, o.wx_id)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(guest_id, o.guest_id);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on every call. It mixes the same values
        // that equals compares, which keeps equal messages hashing alike.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            result = result * 37 + (qq_id != null ? qq_id.hashCode() : 0);
            result = result * 37 + (wx_id != null ? wx_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (guest_id != null ? guest_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (account_type != null) builder.append(", account_type=").append(account_type);
        if (qq_id != null) builder.append(", qq_id=").append(qq_id);
        if (wx_id != null) builder.append(", wx_id=").append(wx_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (guest_id != null) builder.append(", guest_id=").append(guest_id);
        // Each field that is set adds a leading ", ", and replacing the first two characters with
        // the prefix removes the first one. Example: account_type 1 and user_id "u" give
        // "AccountIdInfo{account_type=1, user_id=u}". If nothing is set, the builder is empty,
        // replace clamps the end index, and the result is "AccountIdInfo{}".
        return builder.replace(0, 2, "AccountIdInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_AccountIdInfo extends ProtoAdapter<AccountIdInfo> {
        ProtoAdapter_AccountIdInfo() {
            // Uses length-delimited encoding because, when nested, this message is written as a
            // byte length followed by its fields.
            super(FieldEncoding.LENGTH_DELIMITED, AccountIdInfo.class);
        }

        @Override
        public int encodedSize(AccountIdInfo value) {
            // This count must match encode byte for byte: the same null checks, tag plus value for
            // each field, and the raw unknown-field bytes. Example: account_type 1 alone takes one
            // tag byte plus one varint byte, 2 bytes in all. A uint32 above Integer.MAX_VALUE is
            // held as a negative int and takes 5 value bytes.
            return (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.account_type) : 0)
                    + (value.qq_id != null ? QQIdInfoStore.ADAPTER.encodedSizeWithTag(2, value.qq_id) : 0)
                    + (value.wx_id != null ? WxIdInfo.ADAPTER.encodedSizeWithTag(3, value.wx_id) : 0)
                    + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_id) : 0)
                    + (value.guest_id != null ? GuestInfo.ADAPTER.encodedSizeWithTag(5, value.guest_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AccountIdInfo value) throws IOException {
            // Fields are written in tag order and null fields are skipped entirely, so on the wire
            // an unset field looks the same as one that was never sent.
            if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.account_type);
            if (value.qq_id != null) QQIdInfoStore.ADAPTER.encodeWithTag(writer, 2, value.qq_id);
            if (value.wx_id != null) WxIdInfo.ADAPTER.encodeWithTag(writer, 3, value.wx_id);
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id);
            if (value.guest_id != null) GuestInfo.ADAPTER.encodeWithTag(writer, 5, value.guest_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AccountIdInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the
            // setter overwrites the value, so the later occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.qq_id(QQIdInfoStore.ADAPTER.decode(reader)); break;
                    case 3: builder.wx_id(WxIdInfo.ADAPTER.decode(reader)); break;
                    case 4: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.guest_id(GuestInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // A tag this class does not know is read raw according to its wire type
                        // and stored, so encode can write it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the bracket opened by beginMessage; the token restores the reader's limit so
            // that reading stops at this message's own length.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AccountIdInfo redact(AccountIdInfo value) {
        // Nested records go through their own adapters' redact, scalar fields are kept as they
        // are, and unknown fields are discarded.
        AccountIdInfo.Builder builder = value.newBuilder();
        if (builder.qq_id != null) builder.qq_id = QQIdInfoStore.ADAPTER.redact(builder.qq_id);
        if (builder.wx_id != null) builder.wx_id = WxIdInfo.ADAPTER.redact(builder.wx_id);
        if (builder.guest_id != null) builder.guest_id = GuestInfo.ADAPTER.redact(builder.guest_id);
        builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder with public fields that can be assigned directly or through the chaining
     * setters; it keeps its values after build() and can be reused.
     */
    public static final class Builder extends Message.Builder<AccountIdInfo, Builder> {
        public Integer account_type;

        public QQIdInfoStore qq_id;

        public WxIdInfo wx_id;

        public String user_id;

        public GuestInfo guest_id;

        public Builder() {
        }

        /**
         * 用户账号类型
         */
        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        /**
         * QQ账号信息
         */
        public Builder qq_id(QQIdInfoStore qq_id) {
            this.qq_id = qq_id;
            return this;
        }

        /**
         * 微信账号信息
         */
        public Builder wx_id(WxIdInfo wx_id) {
            this.wx_id = wx_id;
            return this;
        }

        /**
         * wegame的用户id
         */
        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 虚拟账号信息
         */
        public Builder guest_id(GuestInfo guest_id) {
            this.guest_id = guest_id;
            return this;
        }

        @Override
        public AccountIdInfo build() {
            // Unknown fields gathered through addUnknownField or addUnknownFields are packed into
            // a single ByteString here.
            return new AccountIdInfo(account_type, qq_id, wx_id, user_id, guest_id, super.buildUnknownFields());
        }
    }
}
