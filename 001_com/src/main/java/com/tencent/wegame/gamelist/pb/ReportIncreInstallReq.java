/*
 * Defines an immutable protobuf request with two lists of strings and one optional string, on the
 * Wire runtime. Decoding starts from a Builder with empty mutable lists, appends one string for
 * each tag 1 or tag 2 it meets, and sets the single string from tag 3. build then passes
 * everything to the constructor, which freezes both lists. encodedSize and encode take the fields
 * in the same order and put the kept unrecognised bytes last. newBuilder gives mutable copies of
 * the lists, so changes made through a builder never reach the original message.
 */
package com.tencent.wegame.gamelist.pb;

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

public final class ReportIncreInstallReq extends Message<ReportIncreInstallReq, ReportIncreInstallReq.Builder> {
    public static final ProtoAdapter<ReportIncreInstallReq> ADAPTER = new ProtoAdapter_ReportIncreInstallReq();

    public static final String DEFAULT_MOBILE_ID = "";

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> add_apk_list;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> del_apk_list;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String mobile_id;

    public ReportIncreInstallReq(List<String> add_apk_list, List<String> del_apk_list, String mobile_id) {
        this(add_apk_list, del_apk_list, mobile_id, ByteString.EMPTY);
    }

    public ReportIncreInstallReq(List<String> add_apk_list, List<String> del_apk_list, String mobile_id, ByteString
            unknownFields) {
        super(ADAPTER, unknownFields);
        // The copy cuts the message off from later changes to the caller's list; the name string
        // appears in the error raised for a null list.
        this.add_apk_list = Internal.immutableCopyOf("add_apk_list", add_apk_list);
        this.del_apk_list = Internal.immutableCopyOf("del_apk_list", del_apk_list);
        this.mobile_id = mobile_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // copyOf gives a mutable copy, so the builder can add or remove entries without touching
        // this message's frozen list.
        builder.add_apk_list = Internal.copyOf("add_apk_list", add_apk_list);
        builder.del_apk_list = Internal.copyOf("del_apk_list", del_apk_list);
        builder.mobile_id = mobile_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReportIncreInstallReq)) return false;
        ReportIncreInstallReq o = (ReportIncreInstallReq) other;
        // List equality goes element by element in order, so the same names in a different order
        // make unequal messages.
        return unknownFields().equals(o.unknownFields())
                && add_apk_list.equals(o.add_apk_list)
                && del_apk_list.equals(o.del_apk_list)
                && Internal.equals(mobile_id, o.mobile_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + add_apk_list.hashCode();
            result = result * 37 + del_apk_list.hashCode();
            result = result * 37 + (mobile_id != null ? mobile_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Empty lists are left out, so a message with no entries and no mobile_id prints
        // "ReportIncreInstallReq{}".
        if (!add_apk_list.isEmpty()) builder.append(", add_apk_list=").append(add_apk_list);
        if (!del_apk_list.isEmpty()) builder.append(", del_apk_list=").append(del_apk_list);
        if (mobile_id != null) builder.append(", mobile_id=").append(mobile_id);
        return builder.replace(0, 2, "ReportIncreInstallReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ReportIncreInstallReq extends ProtoAdapter<ReportIncreInstallReq> {
        ProtoAdapter_ReportIncreInstallReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ReportIncreInstallReq.class);
        }

        @Override
        public int encodedSize(ReportIncreInstallReq value) {
            // Each list element carries its own tag and length prefix. For example, add_apk_list
            // ["a","bc"] costs (1+1+1) + (1+1+2) = 7 bytes, and an empty list costs 0.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.add_apk_list)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.del_apk_list)
                    + (value.mobile_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.mobile_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReportIncreInstallReq value) throws IOException {
            // The lists are written without a check, since an empty list writes nothing; only
            // mobile_id needs a null check.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.add_apk_list);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.del_apk_list);
            if (value.mobile_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mobile_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReportIncreInstallReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Adds to the list that the Builder constructor created, one element per
                        // tag 1, in arrival order. Repeated list tags add up, while a repeated tag
                        // 3 overwrites.
                        builder.add_apk_list.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.del_apk_list.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.mobile_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read raw with their declared encoding and kept in
                        // the builder, so re-encoding gives them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ReportIncreInstallReq redact(ReportIncreInstallReq value) {
            // No field is marked for redaction; only the unknown bytes are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ReportIncreInstallReq, Builder> {
        public List<String> add_apk_list;

        public List<String> del_apk_list;

        public String mobile_id;

        /**
         * The lists start empty and mutable because decode adds to them directly, without calling
         * the setters.
         */
        public Builder() {
            add_apk_list = Internal.newMutableList();
            del_apk_list = Internal.newMutableList();
        }

        public Builder add_apk_list(List<String> add_apk_list) {
            // Rejects null elements. The list is stored by reference, not copied, so the caller's
            // later changes show in the builder until build copies it.
            Internal.checkElementsNotNull(add_apk_list);
            this.add_apk_list = add_apk_list;
            return this;
        }

        public Builder del_apk_list(List<String> del_apk_list) {
            Internal.checkElementsNotNull(del_apk_list);
            this.del_apk_list = del_apk_list;
            return this;
        }

        public Builder mobile_id(String mobile_id) {
            this.mobile_id = mobile_id;
            return this;
        }

        @Override
        public ReportIncreInstallReq build() {
            // buildUnknownFields gathers the raw bytes added during decode or carried over by
            // newBuilder.
            return new ReportIncreInstallReq(add_apk_list, del_apk_list, mobile_id, super.buildUnknownFields());
        }
    }
}
