/*
 * Defines an immutable Wire protobuf message that holds a numeric uin, two string ids, two
 * byte-string fields (st_buf and access_token), a ticket type and a sig string, together with a
 * Builder and a binary adapter. Instances come either from the Builder or from ADAPTER.decode,
 * which reads tags 1 to 7 into a Builder and then calls build. ADAPTER.encode writes the same tags
 * back, and encodedSize predicts that byte count exactly. Every field is nullable, and null means
 * the field is absent on the wire. Tags the adapter does not know are kept as unknown fields, so a
 * decode followed by an encode keeps them.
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

public final class QQIdInfo extends Message<QQIdInfo, QQIdInfo.Builder> {
    /**
     * One shared adapter instance, which the constructor passes to the Message base so that
     * instance-level encoding goes through it.
     */
    public static final ProtoAdapter<QQIdInfo> ADAPTER = new ProtoAdapter_QQIdInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_* constants are only declared: neither constructor nor build puts them in place
     * of null, so an unset field stays null and is left out of the encoding.
     */
    public static final Long DEFAULT_UIN = 0L;

    public static final String DEFAULT_QQ_OPENID = "";

    public static final String DEFAULT_QQ_COMMONID = "";

    public static final ByteString DEFAULT_ST_BUF = ByteString.EMPTY;

    public static final ByteString DEFAULT_ACCESS_TOKEN = ByteString.EMPTY;

    public static final Integer DEFAULT_QQ_TICKET_TYPE = 0;

    public static final String DEFAULT_SIG = "";

    /**
     * Tag 1 is an unsigned 64-bit varint held in a Long, so a value at or above 2^63 reads back as
     * a negative Long.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            tag = 1
    )
    public final Long uin;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String qq_openid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String qq_commonid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 4
    )
    public final ByteString st_buf;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 5
    )
    public final ByteString access_token;

    /**
     * UINT32 is a plain varint; for example, value 6 under tag 6 encodes as tag byte 0x30 ((6 <<
     * 3) | 0) followed by the value byte 0x06.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 6
    )
    public final Integer qq_ticket_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String sig;

    public QQIdInfo(Long uin, String qq_openid, String qq_commonid, ByteString st_buf, ByteString access_token, Integer qq_ticket_type, String sig) {
        // Passes ByteString.EMPTY, so a message made through this constructor carries no unknown
        // fields.
        this(uin, qq_openid, qq_commonid, st_buf, access_token, qq_ticket_type, sig, ByteString.EMPTY);
    }

    public QQIdInfo(Long uin, String qq_openid, String qq_commonid, ByteString st_buf, ByteString access_token, Integer qq_ticket_type, String sig, ByteString unknownFields) {
        // The base class stores the adapter and the unknown-field bytes, and the arguments are
        // then stored as given with no null check.
        super(ADAPTER, unknownFields);
        this.uin = uin;
        this.qq_openid = qq_openid;
        this.qq_commonid = qq_commonid;
        this.st_buf = st_buf;
        this.access_token = access_token;
        this.qq_ticket_type = qq_ticket_type;
        this.sig = sig;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields into a fresh Builder, so calling build on an
        // unchanged builder yields an equal message.
        Builder builder = new Builder();
        builder.uin = uin;
        builder.qq_openid = qq_openid;
        builder.qq_commonid = qq_commonid;
        builder.st_buf = st_buf;
        builder.access_token = access_token;
        builder.qq_ticket_type = qq_ticket_type;
        builder.sig = sig;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QQIdInfo)) return false;
        QQIdInfo o = (QQIdInfo) other;
        // Internal.equals treats two nulls as equal, so a null field equals only null and not its
        // DEFAULT_* value; the unknown-field bytes must also match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uin, o.uin)
                && Internal.equals(qq_openid, o.qq_openid)
                && Internal.equals(qq_commonid, o.qq_commonid)
                && Internal.equals(st_buf, o.st_buf)
                && Internal.equals(access_token, o.access_token)
                && Internal.equals(qq_ticket_type, o.qq_ticket_type)
                && Internal.equals(sig, o.sig);
    }

    @Override
    public int hashCode() {
        // hashCode is the cached field inherited from Message, and 0 means not yet computed, so a
        // hash that happens to be 0 is recomputed on every call; each step multiplies by 37 and
        // adds the field's hash, with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uin != null ? uin.hashCode() : 0);
            result = result * 37 + (qq_openid != null ? qq_openid.hashCode() : 0);
            result = result * 37 + (qq_commonid != null ? qq_commonid.hashCode() : 0);
            result = result * 37 + (st_buf != null ? st_buf.hashCode() : 0);
            result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
            result = result * 37 + (qq_ticket_type != null ? qq_ticket_type.hashCode() : 0);
            result = result * 37 + (sig != null ? sig.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each non-null field appends ", name=value", and replace(0, 2, ...) swaps the first ", "
        // for the header; for example, only uin=5 gives ", uin=5" and then "QQIdInfo{uin=5}",
        // while with every field null the empty builder becomes "QQIdInfo{}".
        StringBuilder builder = new StringBuilder();
        if (uin != null) builder.append(", uin=").append(uin);
        if (qq_openid != null) builder.append(", qq_openid=").append(qq_openid);
        if (qq_commonid != null) builder.append(", qq_commonid=").append(qq_commonid);
        if (st_buf != null) builder.append(", st_buf=").append(st_buf);
        if (access_token != null) builder.append(", access_token=").append(access_token);
        if (qq_ticket_type != null) builder.append(", qq_ticket_type=").append(qq_ticket_type);
        if (sig != null) builder.append(", sig=").append(sig);
        return builder.replace(0, 2, "QQIdInfo{").append('}').toString();
    }

    /**
     * The setters only assign and return this, so calls chain and a later call overwrites an
     * earlier one; build checks nothing and accepts any field left null.
     */
    public static final class Builder extends Message.Builder<QQIdInfo, Builder> {
        public Long uin;

        public String qq_openid;

        public String qq_commonid;

        public ByteString st_buf;

        public ByteString access_token;

        public Integer qq_ticket_type;

        public String sig;

        public Builder() {
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder qq_openid(String qq_openid) {
            this.qq_openid = qq_openid;
            return this;
        }

        public Builder qq_commonid(String qq_commonid) {
            this.qq_commonid = qq_commonid;
            return this;
        }

        public Builder st_buf(ByteString st_buf) {
            this.st_buf = st_buf;
            return this;
        }

        public Builder access_token(ByteString access_token) {
            this.access_token = access_token;
            return this;
        }

        public Builder qq_ticket_type(Integer qq_ticket_type) {
            this.qq_ticket_type = qq_ticket_type;
            return this;
        }

        public Builder sig(String sig) {
            this.sig = sig;
            return this;
        }

        @Override
        public QQIdInfo build() {
            // buildUnknownFields turns the fields gathered through addUnknownField during decode
            // into bytes, and it yields empty unknown fields when none were added.
            return new QQIdInfo(uin, qq_openid, qq_commonid, st_buf, access_token, qq_ticket_type, sig, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_QQIdInfo extends ProtoAdapter<QQIdInfo> {
        ProtoAdapter_QQIdInfo() {
            // LENGTH_DELIMITED means that, when nested in another message, the whole QQIdInfo is
            // written as a length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, QQIdInfo.class);
        }

        @Override
        public int encodedSize(QQIdInfo value) {
            // The sum must match what encode writes: each non-null field adds its tag plus value
            // size, nulls add 0, and the unknown fields add their raw length; for example, only
            // uin=1 gives 1 tag byte plus 1 varint byte, for 2 bytes.
            return (value.uin != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.uin) : 0)
                    + (value.qq_openid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.qq_openid) : 0)
                    + (value.qq_commonid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.qq_commonid) : 0)
                    + (value.st_buf != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.st_buf) : 0)
                    + (value.access_token != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.access_token) : 0)
                    + (value.qq_ticket_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.qq_ticket_type) : 0)
                    + (value.sig != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.sig) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QQIdInfo value) throws IOException {
            // Fields go out in tag order 1 to 7, skipping nulls, and the retained unknown bytes
            // are then written unchanged after the known ones.
            if (value.uin != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.uin);
            if (value.qq_openid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.qq_openid);
            if (value.qq_commonid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.qq_commonid);
            if (value.st_buf != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.st_buf);
            if (value.access_token != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.access_token);
            if (value.qq_ticket_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.qq_ticket_type);
            if (value.sig != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sig);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QQIdInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the fields, and nextTag returns -1 at the
            // message's end; a tag that appears twice just calls its setter again, so the last
            // value wins.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uin(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.qq_openid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.qq_commonid(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.st_buf(ProtoAdapter.BYTES.decode(reader)); break;
                    case 5: builder.access_token(ProtoAdapter.BYTES.decode(reader)); break;
                    case 6: builder.qq_ticket_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 7: builder.sig(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // For an unknown tag, peekFieldEncoding gives the wire layout, the raw
                        // adapter reads the value, and addUnknownField stores tag, encoding and
                        // value so that encode can write them back.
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
        public QQIdInfo redact(QQIdInfo value) {
            // Clears only the unknown fields; all seven known fields are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
