/*
 * Defines an immutable protobuf request carrying two repeated string lists, add_apk_list and
 * del_apk_list, plus an optional mobile_id string, encoded with the Wire library. The Builder
 * accumulates list entries, and the constructor freezes them into immutable copies. The nested
 * ADAPTER writes every element of tag 1, then every element of tag 2, then mobile_id and any
 * preserved unknown bytes. Decoding appends each occurrence of tag 1 or 2 to the builder's lists,
 * so element order on the wire is kept. equals, hashCode and toString use the two lists without
 * null checks and treat a null mobile_id as absent.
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
import java.util.List;

import okio.ByteString;

public final class ReportIncreInstallReq extends Message<ReportIncreInstallReq, ReportIncreInstallReq.Builder> {
    public static final ProtoAdapter<ReportIncreInstallReq> ADAPTER = new ProtoAdapter_ReportIncreInstallReq();

    /**
     * build() and decode() never apply this default, so an absent mobile_id stays null rather than
     * becoming an empty string.
     */
    public static final String DEFAULT_MOBILE_ID = "";
    private static final long serialVersionUID = 0;

    /**
     * REPEATED: each element is its own tag-1 entry on the wire, and an empty list writes nothing
     * at all.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 1)
    public final List<String> add_apk_list;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 2)
    public final List<String> del_apk_list;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String mobile_id;

    public ReportIncreInstallReq(List<String> add_apk_list, List<String> del_apk_list, String mobile_id) {
        this(add_apk_list, del_apk_list, mobile_id, ByteString.EMPTY);
    }

    public ReportIncreInstallReq(List<String> add_apk_list, List<String> del_apk_list, String mobile_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The lists are stored as immutable copies, so later additions to the builder's lists by
        // decode or a caller cannot change a built message. The name argument labels any error
        // raised for that field.
        this.add_apk_list = Internal.immutableCopyOf("add_apk_list", add_apk_list);
        this.del_apk_list = Internal.immutableCopyOf("del_apk_list", del_apk_list);
        this.mobile_id = mobile_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder mutable copies, so appending to or editing the builder's lists leaves
        // this message's unmodifiable lists unchanged.
        builder.add_apk_list = Internal.copyOf("add_apk_list", this.add_apk_list);
        builder.del_apk_list = Internal.copyOf("del_apk_list", this.del_apk_list);
        builder.mobile_id = this.mobile_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReportIncreInstallReq)) {
            return false;
        }
        ReportIncreInstallReq o = (ReportIncreInstallReq) other;
        // List equality is element by element and in order, so ["a","b"] and ["b","a"] make the
        // messages unequal; unknown bytes are compared too.
        if (unknownFields().equals(o.unknownFields()) && this.add_apk_list.equals(o.add_apk_list) && this.del_apk_list.equals(o.del_apk_list) && Internal.equals(this.mobile_id, o.mobile_id)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Hash with multiplier 37 over the unknown fields, both lists and mobile_id, where a null
        // mobile_id contributes 0; the result is cached unless it is 0.
        result = (((((unknownFields().hashCode() * 37) + this.add_apk_list.hashCode()) * 37) + this.del_apk_list.hashCode()) * 37) + (this.mobile_id != null ? this.mobile_id.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Empty lists are skipped, so a message with two empty lists and a null mobile_id prints
        // "ReportIncreInstallReq{}".
        if (!this.add_apk_list.isEmpty()) {
            builder.append(", add_apk_list=").append(this.add_apk_list);
        }
        if (!this.del_apk_list.isEmpty()) {
            builder.append(", del_apk_list=").append(this.del_apk_list);
        }
        if (this.mobile_id != null) {
            builder.append(", mobile_id=").append(this.mobile_id);
        }
        return builder.replace(0, 2, "ReportIncreInstallReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ReportIncreInstallReq extends ProtoAdapter<ReportIncreInstallReq> {
        ProtoAdapter_ReportIncreInstallReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ReportIncreInstallReq.class);
        }

        public int encodedSize(ReportIncreInstallReq value) {
            int mobileIdSize = 0;
            // Each list element costs a key, a length and its UTF-8 bytes. For example,
            // add_apk_list ["ab"] adds 1 + 1 + 2 = 4 bytes. The sum must equal what encode writes.
            int encodedSizeWithTag = (ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.add_apk_list) + 0) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.del_apk_list);
            if (value.mobile_id != null) {
                mobileIdSize = ProtoAdapter.STRING.encodedSizeWithTag(3, value.mobile_id);
            }
            return (encodedSizeWithTag + mobileIdSize) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ReportIncreInstallReq value) throws IOException {
            // The lists are encoded without a null check, and each one writes one tag-1 or tag-2
            // entry per element in list order.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.add_apk_list);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.del_apk_list);
            if (value.mobile_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mobile_id);
            }
            // Unknown fields are appended after tag 3, as the raw bytes decode captured.
            writer.writeBytes(value.unknownFields());
        }

        public ReportIncreInstallReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // Repeated tags accumulate by appending to the builder's list, unlike
                        // mobile_id, where a later tag 3 overwrites the earlier value.
                        builder.add_apk_list.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.del_apk_list.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.mobile_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognised tag is read as raw data of its wire type and kept, so
                        // encode writes it back.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Redaction drops only the unknown fields and keeps both lists and mobile_id.
         */
        public ReportIncreInstallReq redact(ReportIncreInstallReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ReportIncreInstallReq, Builder> {
        /**
         * The builder starts with empty mutable lists, so decode can append elements without first
         * creating a list.
         */
        public List<String> add_apk_list = Internal.newMutableList();
        public List<String> del_apk_list = Internal.newMutableList();
        public String mobile_id;

        /**
         * Rejects a list containing null elements. The setter replaces the whole list and keeps
         * the caller's list object until build() copies it, so any entries appended earlier are
         * discarded.
         */
        public Builder add_apk_list(List<String> add_apk_list) {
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

        /**
         * The constructor copies the builder's lists, so reusing or further editing this builder
         * after build() does not alter the returned message.
         */
        public ReportIncreInstallReq build() {
            return new ReportIncreInstallReq(this.add_apk_list, this.del_apk_list, this.mobile_id, super.buildUnknownFields());
        }
    }
}
