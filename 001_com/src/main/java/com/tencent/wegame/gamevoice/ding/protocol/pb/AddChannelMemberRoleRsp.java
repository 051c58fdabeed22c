/*
 * Models a response message holding an int32 result code, an error string and a nested
 * ChannelRoleInfo, with protobuf encoding through the Square Wire library. The nested ADAPTER
 * frames the three tags itself and delegates the role info's size, encoding, decoding and
 * redaction to ChannelRoleInfo.ADAPTER. Decoding goes through the Builder, which keeps
 * unrecognised tags as unknown fields so they survive re-encoding.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.qt.qq.channel_lib.ChannelRoleInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class AddChannelMemberRoleRsp extends Message<AddChannelMemberRoleRsp, AddChannelMemberRoleRsp.Builder> {
    public static final ProtoAdapter<AddChannelMemberRoleRsp> ADAPTER = new ProtoAdapter_AddChannelMemberRoleRsp();
    /**
     * Per-field defaults. Unset fields stay null in this class; these constants are not
     * substituted by the constructors or build.
     */
    public static final String DEFAULT_ERR_MSG = "";
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0;
    /**
     * The nested message is stored by reference; its equals, hashCode and toString feed into this
     * message's own.
     */
    @WireField(adapter = "com.qt.qq.channel_lib.ChannelRoleInfo#ADAPTER", tag = 3)
    public final ChannelRoleInfo channel_role_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String err_msg;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer result;

    public AddChannelMemberRoleRsp(Integer result, String err_msg, ChannelRoleInfo channel_role_info) {
        this(result, err_msg, channel_role_info, ByteString.EMPTY);
    }

    /**
     * The adapter and unknown bytes go to Message first, then the three references are stored as
     * given.
     */
    public AddChannelMemberRoleRsp(Integer result, String err_msg, ChannelRoleInfo channel_role_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.channel_role_info = channel_role_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.err_msg = this.err_msg;
        builder.channel_role_info = this.channel_role_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AddChannelMemberRoleRsp)) {
            return false;
        }
        AddChannelMemberRoleRsp o = (AddChannelMemberRoleRsp) other;
        // Unknown fields take part in equality; the nested role info is compared through its own
        // equals, and two nulls count as equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.result, o.result) && Internal.equals(this.err_msg, o.err_msg) && Internal.equals(this.channel_role_info, o.channel_role_info)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed, so a true hash of 0 is recomputed on each
        // call with the same result.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int hashCode = unknownFields().hashCode() * 37;
        int roleInfoHash = 0;
        // Combines ((U*37+R)*37+E)*37 and then adds the role info hash I, using 0 for any null
        // field.
        int partial = (((hashCode + (this.result != null ? this.result.hashCode() : 0)) * 37) + (this.err_msg != null ? this.err_msg.hashCode() : 0)) * 37;
        if (this.channel_role_info != null) {
            roleInfoHash = this.channel_role_info.hashCode();
        }
        int computed = roleInfoHash + partial;
        this.hashCode = computed;
        return computed;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }
        if (this.err_msg != null) {
            builder.append(", err_msg=").append(this.err_msg);
        }
        if (this.channel_role_info != null) {
            builder.append(", channel_role_info=").append(this.channel_role_info);
        }
        // The first ", " separator is replaced by the class name. The nested role info appears as
        // its own toString output.
        return builder.replace(0, 2, "AddChannelMemberRoleRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_AddChannelMemberRoleRsp extends ProtoAdapter<AddChannelMemberRoleRsp> {
        ProtoAdapter_AddChannelMemberRoleRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, AddChannelMemberRoleRsp.class);
        }

        @Override
        public int encodedSize(AddChannelMemberRoleRsp value) {
            int resultSize;
            int errMsgSize;
            int roleInfoSize = 0;
            if (value.result != null) {
                resultSize = ProtoAdapter.INT32.encodedSizeWithTag(1, value.result);
            } else {
                resultSize = 0;
            }
            if (value.err_msg != null) {
                errMsgSize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg);
            } else {
                errMsgSize = 0;
            }
            int encodedSizeWithTag = resultSize + errMsgSize;
            if (value.channel_role_info != null) {
                roleInfoSize = ChannelRoleInfo.ADAPTER.encodedSizeWithTag(3, value.channel_role_info);
            }
            return encodedSizeWithTag + roleInfoSize + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AddChannelMemberRoleRsp value) throws IOException {
            // Only null fields are omitted. A non-null zero or empty string is still written, so
            // null and 0 stay distinguishable after a round trip.
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }
            if (value.err_msg != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            }
            if (value.channel_role_info != null) {
                ChannelRoleInfo.ADAPTER.encodeWithTag(writer, 3, value.channel_role_info);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AddChannelMemberRoleRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be returned to endMessage when nextTag returns -1.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.err_msg(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // The nested adapter consumes the whole tag-3 payload. A second tag-3
                        // entry replaces the first through the setter instead of merging with it.
                        builder.channel_role_info(ChannelRoleInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are decoded raw by wire type and kept on the builder.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public AddChannelMemberRoleRsp redact(AddChannelMemberRoleRsp value) {
            Builder builder = value.newBuilder();
            // Redaction is delegated to the nested role info when it is present, then this
            // message's unknown fields are cleared; result and err_msg are kept.
            if (builder.channel_role_info != null) {
                builder.channel_role_info = ChannelRoleInfo.ADAPTER.redact(builder.channel_role_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AddChannelMemberRoleRsp, Builder> {
        public ChannelRoleInfo channel_role_info;
        public String err_msg;
        public Integer result;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder channel_role_info(ChannelRoleInfo channel_role_info) {
            this.channel_role_info = channel_role_info;
            return this;
        }

        @Override
        public AddChannelMemberRoleRsp build() {
            // Arguments are passed as result, err_msg, role info, then the accumulated unknown
            // bytes.
            return new AddChannelMemberRoleRsp(this.result, this.err_msg, this.channel_role_info, super.buildUnknownFields());
        }
    }
}
