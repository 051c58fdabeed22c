/*
 * Models a request carrying a user id, an app id and optional client type and vflag values as an
 * immutable Wire protocol buffer message. Instances come from the constructors, from
 * Builder.build(), or from ADAPTER.decode. ADAPTER sizes them with encodedSize and writes them
 * with encode. Decoding fills a Builder tag by tag and then calls build(), so bytes that lack
 * user_id or appid fail there instead of producing a message. Unrecognised tags are kept in
 * unknownFields, written back after the known fields, and counted in equals and hashCode.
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

public final class SetUserVflagReq extends Message<SetUserVflagReq, SetUserVflagReq.Builder> {
    /**
     * Passed to the superclass in the constructor so that the message can encode itself through
     * this codec.
     */
    public static final ProtoAdapter<SetUserVflagReq> ADAPTER = new ProtoAdapter_SetUserVflagReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USER_ID = "";

    /**
     * build() and decode leave an unset optional field null, so readers must substitute these
     * defaults themselves.
     */
    public static final Integer DEFAULT_APPID = 0;

    public static final Integer DEFAULT_CLIENTTYPE = 0;

    public static final Integer DEFAULT_VFLAG = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String user_id;

    /**
     * A protobuf uint32 held in a signed Integer, so a wire value above Integer.MAX_VALUE appears
     * as a negative number.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer appid;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer clienttype;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer vflag;

    public SetUserVflagReq(String user_id, Integer appid, Integer clienttype, Integer vflag) {
        this(user_id, appid, clienttype, vflag, ByteString.EMPTY);
    }

    /**
     * Stores the arguments without checking them. Only Builder.build() rejects a missing user_id
     * or appid, yet equals, hashCode and encode dereference both.
     */
    public SetUserVflagReq(String user_id, Integer appid, Integer clienttype, Integer vflag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.appid = appid;
        this.clienttype = clienttype;
        this.vflag = vflag;
    }

    @Override
    public Builder newBuilder() {
        // Copies each field and the unknown bytes into a fresh Builder, so edits made through it
        // reach only the message that build() returns.
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.appid = appid;
        builder.clienttype = clienttype;
        builder.vflag = vflag;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetUserVflagReq)) return false;
        SetUserVflagReq o = (SetUserVflagReq) other;
        // The required fields are compared with plain equals because build() makes them non-null.
        // The optional ones go through Internal.equals, which lets two nulls match.
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && appid.equals(o.appid)
                && Internal.equals(clienttype, o.clienttype)
                && Internal.equals(vflag, o.vflag);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + appid.hashCode();
            result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
            result = result * 37 + (vflag != null ? vflag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", user_id=").append(user_id);
        builder.append(", appid=").append(appid);
        if (clienttype != null) builder.append(", clienttype=").append(clienttype);
        if (vflag != null) builder.append(", vflag=").append(vflag);
        // Every part starts with ", ", so replacing the first two characters with the prefix turns
        // user_id=u1, appid=7 into SetUserVflagReq{user_id=u1, appid=7}.
        return builder.replace(0, 2, "SetUserVflagReq{").append('}').toString();
    }

    private static final class ProtoAdapter_SetUserVflagReq extends ProtoAdapter<SetUserVflagReq> {
        ProtoAdapter_SetUserVflagReq() {
            super(FieldEncoding.LENGTH_DELIMITED, SetUserVflagReq.class);
        }

        @Override
        public int encodedSize(SetUserVflagReq value) {
            // Example: user_id "abc" costs 1 key + 1 length + 3 bytes = 5, and appid 300 costs 1
            // key + 2 varint bytes = 3, so with no optional fields and no unknown bytes the total
            // is 8.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
                    + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.clienttype) : 0)
                    + (value.vflag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.vflag) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetUserVflagReq value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
            if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
            if (value.vflag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.vflag);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetUserVflagReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag repeats, the setter
            // overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.appid(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        builder.clienttype(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.vflag(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field rather than skipped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SetUserVflagReq redact(SetUserVflagReq value) {
            // No field is marked redacted, so all four values survive and only the unknown bytes
            // are stripped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SetUserVflagReq, Builder> {
        public String user_id;

        public Integer appid;

        public Integer clienttype;

        public Integer vflag;

        public Builder() {
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder appid(Integer appid) {
            this.appid = appid;
            return this;
        }

        public Builder clienttype(Integer clienttype) {
            this.clienttype = clienttype;
            return this;
        }

        public Builder vflag(Integer vflag) {
            this.vflag = vflag;
            return this;
        }

        @Override
        public SetUserVflagReq build() {
            // Neither required field may be absent, and the thrown exception names each missing
            // one; setting only user_id reports appid.
            if (user_id == null || appid == null) {
                throw Internal.missingRequiredFields(user_id, "user_id", appid, "appid");
            }
            return new SetUserVflagReq(user_id, appid, clienttype, vflag, super.buildUnknownFields());
        }
    }
}
