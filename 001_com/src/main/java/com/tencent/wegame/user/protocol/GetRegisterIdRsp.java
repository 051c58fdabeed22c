/*
 * Defines an immutable Wire protobuf message with a required unsigned result code (tag 1),
 * optional error text (2) and account type (3), and optional nested WxIdInfo (4) and QQIdInfo (5)
 * messages. Instances come either from the Builder, whose build rejects a missing result, or from
 * the private adapter, which reads tags into a Builder and ends with that same build. The adapter
 * writes instances back out field by field in tag order, then appends any unknown fields kept from
 * decoding so they survive a round trip. newBuilder turns an instance back into a Builder, which
 * is how redact strips unknown fields and redacts the nested messages.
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

public final class GetRegisterIdRsp extends Message<GetRegisterIdRsp, GetRegisterIdRsp.Builder> {
    /**
     * Schema defaults: unset fields stay null, and nothing in this class puts these values in
     * their place, so callers that want them must substitute them for null themselves.
     */
    public static final String DEFAULT_ERROR_MSG = "";
    /**
     * The one shared adapter; the constructor passes it to the Message superclass, so encoding an
     * instance goes through it.
     */
    public static final ProtoAdapter<GetRegisterIdRsp> ADAPTER = new ProtoAdapter_GetRegisterIdRsp();
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
    private static final long serialVersionUID = 0L;

    /**
     * Optional; null when tag 4 was absent, and redact passes it through its own adapter's redact.
     */
    @WireField(
            adapter = "com.tencent.wegame.user.protocol.WxIdInfo#ADAPTER",
            tag = 4
    )
    public final WxIdInfo wx_id;

    @WireField(
            adapter = "com.tencent.wegame.user.protocol.QQIdInfo#ADAPTER",
            tag = 5
    )
    public final QQIdInfo qq_id;

    /**
     * Required: Builder.build throws when it is null, so decoded messages always carry it, and
     * encode writes it unconditionally.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer result;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String error_msg;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 3
    )
    public final Integer account_type;

    public GetRegisterIdRsp(Integer result, String error_msg, Integer account_type, WxIdInfo wx_id, QQIdInfo qq_id) {
        this(result, error_msg, account_type, wx_id, qq_id, ByteString.EMPTY);
    }

    /**
     * Used by Builder.build and by decode; it stores the values as given and checks nothing, so
     * only Builder.build makes sure result is set.
     */
    public GetRegisterIdRsp(Integer result, String error_msg, Integer account_type, WxIdInfo wx_id, QQIdInfo qq_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.error_msg = error_msg;
        this.account_type = account_type;
        this.wx_id = wx_id;
        this.qq_id = qq_id;
    }

    /**
     * Copies each field reference and the unknown-field bytes, so building without changes yields
     * a message equal to this one; nested messages are shared, not copied.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.error_msg = this.error_msg;
        builder.account_type = this.account_type;
        builder.wx_id = this.wx_id;
        builder.qq_id = this.qq_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetRegisterIdRsp)) {
            return false;
        } else {
            GetRegisterIdRsp o = (GetRegisterIdRsp) other;
            // result is compared with equals directly because it is required; the optional fields
            // go through Internal.equals, which treats two nulls as equal. Unknown fields count
            // too, so otherwise identical messages differ if one kept extra tags.
            return this.unknownFields().equals(o.unknownFields()) && this.result.equals(o.result) && Internal.equals(this.error_msg, o.error_msg) && Internal.equals(this.account_type, o.account_type) && Internal.equals(this.wx_id, o.wx_id) && Internal.equals(this.qq_id, o.qq_id);
        }
    }

    public int hashCode() {
        // The inherited hashCode field caches the value, with 0 meaning not yet computed; a hash
        // that really comes out as 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each field folds in as running*37 + hash, with null counting as 0: a running value
            // of 2 and result 1 gives 2*37 + 1 = 75.
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0);
            result = result * 37 + (this.account_type != null ? this.account_type.hashCode() : 0);
            result = result * 37 + (this.wx_id != null ? this.wx_id.hashCode() : 0);
            result = result * 37 + (this.qq_id != null ? this.qq_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(this.result);
        if (this.error_msg != null) {
            builder.append(", error_msg=").append(this.error_msg);
        }

        if (this.account_type != null) {
            builder.append(", account_type=").append(this.account_type);
        }

        if (this.wx_id != null) {
            builder.append(", wx_id=").append(this.wx_id);
        }

        if (this.qq_id != null) {
            builder.append(", qq_id=").append(this.qq_id);
        }

        // Every part begins with ", ", and result is always appended first, so replacing the first
        // two characters swaps that separator for the class name: result=0 and error_msg=ok become
        // GetRegisterIdRsp{result=0, error_msg=ok}.
        return builder.replace(0, 2, "GetRegisterIdRsp{").append('}').toString();
    }

    /**
     * Mutable builder: all fields start null and the setters only assign, so validation happens
     * once, in build.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GetRegisterIdRsp, Builder> {
        public WxIdInfo wx_id;
        public QQIdInfo qq_id;
        public Integer result;
        public String error_msg;
        public Integer account_type;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder wx_id(WxIdInfo wx_id) {
            this.wx_id = wx_id;
            return this;
        }

        public Builder qq_id(QQIdInfo qq_id) {
            this.qq_id = qq_id;
            return this;
        }

        /**
         * Only result is required; the other fields may stay null. Unknown fields gathered through
         * addUnknownField become the message's unknown-field bytes.
         */
        public GetRegisterIdRsp build() {
            if (this.result == null) {
                throw Internal.missingRequiredFields(this.result, "result");
            } else {
                return new GetRegisterIdRsp(this.result, this.error_msg, this.account_type, this.wx_id, this.qq_id, super.buildUnknownFields());
            }
        }
    }

    private static final class ProtoAdapter_GetRegisterIdRsp extends ProtoAdapter<GetRegisterIdRsp> {
        ProtoAdapter_GetRegisterIdRsp() {
            // LENGTH_DELIMITED means that, when nested, this message is written as a length prefix
            // followed by its body.
            super(FieldEncoding.LENGTH_DELIMITED, GetRegisterIdRsp.class);
        }

        public int encodedSize(GetRegisterIdRsp value) {
            // Must count exactly the bytes encode writes, including the raw unknown-field bytes,
            // because this size becomes the length prefix when the message is nested; null
            // optional fields add 0.
            return UINT32.encodedSizeWithTag(1, value.result) + (value.error_msg != null ? STRING.encodedSizeWithTag(2, value.error_msg) : 0) + (value.account_type != null ? UINT32.encodedSizeWithTag(3, value.account_type) : 0) + (value.wx_id != null ? WxIdInfo.ADAPTER.encodedSizeWithTag(4, value.wx_id) : 0) + (value.qq_id != null ? QQIdInfo.ADAPTER.encodedSizeWithTag(5, value.qq_id) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetRegisterIdRsp value) throws IOException {
            // Written in tag order, result always; null optional fields are skipped, and the kept
            // unknown bytes go last, verbatim.
            UINT32.encodeWithTag(writer, 1, value.result);
            if (value.error_msg != null) {
                STRING.encodeWithTag(writer, 2, value.error_msg);
            }

            if (value.account_type != null) {
                UINT32.encodeWithTag(writer, 3, value.account_type);
            }

            if (value.wx_id != null) {
                WxIdInfo.ADAPTER.encodeWithTag(writer, 4, value.wx_id);
            }

            if (value.qq_id != null) {
                QQIdInfo.ADAPTER.encodeWithTag(writer, 5, value.qq_id);
            }

            writer.writeBytes(value.unknownFields());
        }

        public GetRegisterIdRsp decode(ProtoReader reader) throws IOException {
            GetRegisterIdRsp.Builder builder = new GetRegisterIdRsp.Builder();
            // beginMessage and endMessage bracket this message's bytes; nextTag returns -1 once
            // they are used up.
            long token = reader.beginMessage();

            // A tag seen twice overwrites the earlier value through its setter, so the last
            // occurrence wins.
            for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
                switch (tag) {
                    case 1:
                        builder.result(UINT32.decode(reader));
                        break;
                    case 2:
                        builder.error_msg(STRING.decode(reader));
                        break;
                    case 3:
                        builder.account_type(UINT32.decode(reader));
                        break;
                    case 4:
                        builder.wx_id(WxIdInfo.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.qq_id(QQIdInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so re-encoding reproduces it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }

            reader.endMessage(token);
            // Throws if tag 1 never appeared in the input.
            return builder.build();
        }

        /**
         * Redacts the nested messages through their own adapters and drops unknown fields; no
         * field here is marked redacted, so result, error_msg and account_type pass through
         * unchanged.
         */
        public GetRegisterIdRsp redact(GetRegisterIdRsp value) {
            Builder builder = value.newBuilder();
            if (builder.wx_id != null) {
                builder.wx_id = WxIdInfo.ADAPTER.redact(builder.wx_id);
            }

            if (builder.qq_id != null) {
                builder.qq_id = QQIdInfo.ADAPTER.redact(builder.qq_id);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
