/*
 * Defines an immutable Wire protobuf request with a repeated string list (tag 1), a required
 * unsigned appid (tag 2) and an optional clienttype (tag 3). Instances come from the Builder,
 * whose build rejects a missing appid, or from the private adapter, which decodes tags into a
 * Builder and calls that build. The list is copied at each hand-off: the message keeps an
 * immutable copy and newBuilder hands out a mutable one, so edits on one side do not reach the
 * other. The adapter writes the fields back in tag order, followed by any unknown fields kept from
 * decoding.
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
import java.util.List;

import okio.ByteString;

public final class GetUserAccountIDListReq extends Message<GetUserAccountIDListReq, GetUserAccountIDListReq.Builder> {
    public static final ProtoAdapter<GetUserAccountIDListReq> ADAPTER = new ProtoAdapter_GetUserAccountIDListReq();
    /**
     * Schema defaults only: the builder and decoder leave unset fields null rather than filling in
     * these values.
     */
    public static final Integer DEFAULT_APPID = 0;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    private static final long serialVersionUID = 0L;

    /**
     * Never null on a built message; an empty list means no ids, and each element travels as its
     * own tag-1 field.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<String> reg_user_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Integer appid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 3
    )
    public final Integer clienttype;

    public GetUserAccountIDListReq(List<String> reg_user_id, Integer appid, Integer clienttype) {
        this(reg_user_id, appid, clienttype, ByteString.EMPTY);
    }

    public GetUserAccountIDListReq(List<String> reg_user_id, Integer appid, Integer clienttype, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf snapshots the list, so later changes to the caller's or a
        // builder's list do not reach this message.
        this.reg_user_id = Internal.immutableCopyOf("reg_user_id", reg_user_id);
        this.appid = appid;
        this.clienttype = clienttype;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so builder edits, including add calls on the list, leave this message
        // untouched.
        builder.reg_user_id = Internal.copyOf("reg_user_id", this.reg_user_id);
        builder.appid = this.appid;
        builder.clienttype = this.clienttype;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetUserAccountIDListReq)) {
            return false;
        } else {
            GetUserAccountIDListReq o = (GetUserAccountIDListReq) other;
            // List equality is order-sensitive; appid is compared directly because it is required,
            // and clienttype through the null-tolerant Internal.equals.
            return this.unknownFields().equals(o.unknownFields()) && this.reg_user_id.equals(o.reg_user_id) && this.appid.equals(o.appid) && Internal.equals(this.clienttype, o.clienttype);
        }
    }

    public int hashCode() {
        // Cached in the inherited field, with 0 meaning not computed yet; the list's hash depends
        // on element order.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.reg_user_id.hashCode();
            result = result * 37 + this.appid.hashCode();
            result = result * 37 + (this.clienttype != null ? this.clienttype.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out of the text; appid is always appended, so there is always a
        // leading ", " for the replace below to swap for the class name, as in
        // GetUserAccountIDListReq{appid=5}.
        if (!this.reg_user_id.isEmpty()) {
            builder.append(", reg_user_id=").append(this.reg_user_id);
        }

        builder.append(", appid=").append(this.appid);
        if (this.clienttype != null) {
            builder.append(", clienttype=").append(this.clienttype);
        }

        return builder.replace(0, 2, "GetUserAccountIDListReq{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetUserAccountIDListReq, Builder> {
        /**
         * Starts as an empty mutable list, so decode can add elements one at a time without going
         * through the setter.
         */
        public List<String> reg_user_id = Internal.newMutableList();
        public Integer appid;
        public Integer clienttype;

        public Builder() {
        }

        /**
         * Rejects null elements, then keeps the caller's list itself, so changes to it before
         * build still show; build then takes the immutable copy.
         */
        public Builder reg_user_id(List<String> reg_user_id) {
            Internal.checkElementsNotNull(reg_user_id);
            this.reg_user_id = reg_user_id;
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

        /**
         * Throws when appid is null; an empty reg_user_id and a null clienttype are both allowed.
         */
        public GetUserAccountIDListReq build() {
            if (this.appid == null) {
                throw Internal.missingRequiredFields(this.appid, "appid");
            } else {
                return new GetUserAccountIDListReq(this.reg_user_id, this.appid, this.clienttype, super.buildUnknownFields());
            }
        }
    }

    private static final class ProtoAdapter_GetUserAccountIDListReq extends ProtoAdapter<GetUserAccountIDListReq> {
        ProtoAdapter_GetUserAccountIDListReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserAccountIDListReq.class);
        }

        public int encodedSize(GetUserAccountIDListReq value) {
            // Repeated strings are sized per element, each with its own tag: two ids add two tag,
            // length and bytes entries, and an empty list adds 0. This total must match what
            // encode writes.
            return STRING.asRepeated().encodedSizeWithTag(1, value.reg_user_id) + UINT32.encodedSizeWithTag(2, value.appid) + (value.clienttype != null ? UINT32.encodedSizeWithTag(3, value.clienttype) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetUserAccountIDListReq value) throws IOException {
            STRING.asRepeated().encodeWithTag(writer, 1, value.reg_user_id);
            UINT32.encodeWithTag(writer, 2, value.appid);
            if (value.clienttype != null) {
                UINT32.encodeWithTag(writer, 3, value.clienttype);
            }

            writer.writeBytes(value.unknownFields());
        }

        public GetUserAccountIDListReq decode(ProtoReader reader) throws IOException {
            GetUserAccountIDListReq.Builder builder = new GetUserAccountIDListReq.Builder();
            long token = reader.beginMessage();

            for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
                switch (tag) {
                    case 1:
                        // Each tag-1 occurrence appends one element, so ids keep wire order and
                        // duplicates are kept; repeated tag-2 or tag-3 values overwrite earlier
                        // ones instead.
                        builder.reg_user_id.add(STRING.decode(reader));
                        break;
                    case 2:
                        builder.appid(UINT32.decode(reader));
                        break;
                    case 3:
                        builder.clienttype(UINT32.decode(reader));
                        break;
                    default:
                        // An unknown tag is decoded raw by its wire type and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }

            reader.endMessage(token);
            // Throws if tag 2 never appeared in the input.
            return builder.build();
        }

        /**
         * With no nested messages and no redacted fields, redaction only drops the unknown fields.
         */
        public GetUserAccountIDListReq redact(GetUserAccountIDListReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
