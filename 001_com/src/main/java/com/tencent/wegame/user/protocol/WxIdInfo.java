/*
 * Immutable protobuf message built on the Wire library, holding four optional string fields with
 * tags 1 to 4. It comes with a mutable Builder and a private ProtoAdapter that writes and reads
 * the binary form. Decoding fills a Builder tag by tag, keeps any tag it does not recognise as an
 * unknown field, and then calls build(). Encoding writes each non-null field and then the kept
 * unknown bytes, so foreign fields survive a decode and re-encode round trip. equals, hashCode,
 * toString and the size calculation all treat a null field as absent.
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

public final class WxIdInfo extends Message<WxIdInfo, WxIdInfo.Builder> {
    /**
     * Each instance receives this adapter through its constructor; encoding and decoding for the
     * type go through it.
     */
    public static final ProtoAdapter<WxIdInfo> ADAPTER = new ProtoAdapter_WxIdInfo();
    public static final String DEFAULT_WX_OPENID = "";
    public static final String DEFAULT_WX_UNIQID = "";
    public static final String DEFAULT_ACCESS_TOKEN = "";
    public static final String DEFAULT_WX_APPID = "";
    private static final long serialVersionUID = 0;
    /**
     * The tag numbers here must match the literals used in encodedSize, encode and decode below,
     * or fields would be written or read under the wrong number.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String wx_openid;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String wx_uniqid;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String access_token;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String wx_appid;

    public WxIdInfo(String wx_openid, String wx_uniqid, String access_token, String wx_appid) {
        // Used when there are no extra wire fields; ByteString.EMPTY stands for "no unknown
        // fields".
        this(wx_openid, wx_uniqid, access_token, wx_appid, ByteString.EMPTY);
    }

    public WxIdInfo(String wx_openid, String wx_uniqid, String access_token, String wx_appid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.wx_openid = wx_openid;
        this.wx_uniqid = wx_uniqid;
        this.access_token = access_token;
        this.wx_appid = wx_appid;
    }

    /**
     * Copies all four fields and the unknown bytes, so calling build() on an unchanged builder
     * gives a message equal to this one.
     */
    public WxIdInfo.Builder newBuilder() {
        WxIdInfo.Builder builder = new WxIdInfo.Builder();
        builder.wx_openid = this.wx_openid;
        builder.wx_uniqid = this.wx_uniqid;
        builder.access_token = this.access_token;
        builder.wx_appid = this.wx_appid;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof WxIdInfo)) {
            return false;
        } else {
            WxIdInfo o = (WxIdInfo)other;
            // Unknown fields take part in the comparison, so two messages with the same four
            // strings but different extra tags are not equal; Internal.equals lets null match
            // null.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.wx_openid, o.wx_openid) && Internal.equals(this.wx_uniqid, o.wx_uniqid) && Internal.equals(this.access_token, o.access_token) && Internal.equals(this.wx_appid, o.wx_appid);
        }
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means "not yet computed".
        // A message whose real hash is 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.wx_openid != null ? this.wx_openid.hashCode() : 0);
            result = result * 37 + (this.wx_uniqid != null ? this.wx_uniqid.hashCode() : 0);
            result = result * 37 + (this.access_token != null ? this.access_token.hashCode() : 0);
            result = result * 37 + (this.wx_appid != null ? this.wx_appid.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.wx_openid != null) {
            builder.append(", wx_openid=").append(this.wx_openid);
        }

        if (this.wx_uniqid != null) {
            builder.append(", wx_uniqid=").append(this.wx_uniqid);
        }

        if (this.access_token != null) {
            builder.append(", access_token=").append(this.access_token);
        }

        if (this.wx_appid != null) {
            builder.append(", wx_appid=").append(this.wx_appid);
        }

        // Every present field is appended with a leading ", ", and the first two characters are
        // then replaced by the prefix. For example, with only wx_appid set to "a", ", wx_appid=a"
        // becomes "WxIdInfo{wx_appid=a}". With all fields null the buffer is empty, and the result
        // is "WxIdInfo{}".
        return builder.replace(0, 2, "WxIdInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<WxIdInfo, WxIdInfo.Builder> {
        public String wx_openid;
        public String wx_uniqid;
        public String access_token;
        public String wx_appid;

        public Builder() {
        }

        public WxIdInfo.Builder wx_openid(String wx_openid) {
            this.wx_openid = wx_openid;
            return this;
        }

        public WxIdInfo.Builder wx_uniqid(String wx_uniqid) {
            this.wx_uniqid = wx_uniqid;
            return this;
        }

        public WxIdInfo.Builder access_token(String access_token) {
            this.access_token = access_token;
            return this;
        }

        public WxIdInfo.Builder wx_appid(String wx_appid) {
            this.wx_appid = wx_appid;
            return this;
        }

        public WxIdInfo build() {
            // buildUnknownFields gathers the tags added through addUnknownField during decoding,
            // so build() keeps them on the new message.
            return new WxIdInfo(this.wx_openid, this.wx_uniqid, this.access_token, this.wx_appid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_WxIdInfo extends ProtoAdapter<WxIdInfo> {
        ProtoAdapter_WxIdInfo() {
            // LENGTH_DELIMITED means that, when this message is nested in another, it is written
            // as a length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, WxIdInfo.class);
        }

        public int encodedSize(WxIdInfo value) {
            // Must equal the number of bytes encode writes: for each non-null field, its tag,
            // length and UTF-8 bytes, plus the raw length of the unknown fields.
            return (value.wx_openid != null?ProtoAdapter.STRING.encodedSizeWithTag(1, value.wx_openid):0) + (value.wx_uniqid != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.wx_uniqid):0) + (value.access_token != null?ProtoAdapter.STRING.encodedSizeWithTag(3, value.access_token):0) + (value.wx_appid != null?ProtoAdapter.STRING.encodedSizeWithTag(4, value.wx_appid):0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, WxIdInfo value) throws IOException {
            if (value.wx_openid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wx_openid);
            }

            if (value.wx_uniqid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wx_uniqid);
            }

            if (value.access_token != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.access_token);
            }

            if (value.wx_appid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wx_appid);
            }

            // Unknown fields are written back unchanged after the known ones.
            writer.writeBytes(value.unknownFields());
        }

        public WxIdInfo decode(ProtoReader reader) throws IOException {
            WxIdInfo.Builder builder = new WxIdInfo.Builder();
            // beginMessage and endMessage bracket the reading of this message; the token lets
            // endMessage close exactly the message that was opened.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a tag appears more than once, each later value overwrites the earlier
                        // one, so the last value wins.
                        builder.wx_openid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.wx_uniqid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.access_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.wx_appid(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type, and
                        // then kept so that encode can write it back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public WxIdInfo redact(WxIdInfo value) {
            WxIdInfo.Builder builder = value.newBuilder();
            // Only the unknown fields are removed; all four string fields, access_token among
            // them, are copied across unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
