/*
 * Wraps a single optional ReportData under tag 1, so that it can be sent as one message. Sizing,
 * writing, reading and redacting of the inner message are all delegated to ReportData.ADAPTER.
 * Unrecognised tags are kept in unknownFields and written back after the known field.
 */
package com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ReportDataReq extends Message<ReportDataReq, ReportDataReq.Builder> {
    public static final ProtoAdapter<ReportDataReq> ADAPTER = new ProtoAdapter_ReportDataReq();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.tencent.protocol.mwegame_data_report_svr_protos.ReportData#ADAPTER"
    )
    public final ReportData report_data;

    public ReportDataReq(ReportData report_data) {
        this(report_data, ByteString.EMPTY);
    }

    public ReportDataReq(ReportData report_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // report_data may be null, in which case tag 1 is left out of the encoded bytes.
        this.report_data = report_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.report_data = report_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReportDataReq)) return false;
        ReportDataReq o = (ReportDataReq) other;
        // Equality compares unknown fields first, then delegates to ReportData.equals, which
        // compares every inner field and the item list.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(report_data, o.report_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not computed". A
        // null report_data contributes 0 to it.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (report_data != null ? report_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (report_data != null) builder.append(", report_data=").append(report_data);
        // If report_data is null the builder is empty, and replacing its first two characters
        // yields "ReportDataReq{}".
        return builder.replace(0, 2, "ReportDataReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ReportDataReq, Builder> {
        public ReportData report_data;

        public Builder report_data(ReportData report_data) {
            this.report_data = report_data;
            return this;
        }

        @Override
        public ReportDataReq build() {
            return new ReportDataReq(report_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ReportDataReq extends ProtoAdapter<ReportDataReq> {
        ProtoAdapter_ReportDataReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ReportDataReq.class);
        }

        @Override
        public int encodedSize(ReportDataReq value) {
            // encodedSizeWithTag counts the tag, the length prefix and the nested ReportData's own
            // size as computed by its adapter.
            return (value.report_data != null ? ReportData.ADAPTER.encodedSizeWithTag(1, value.report_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReportDataReq value) throws IOException {
            if (value.report_data != null) ReportData.ADAPTER.encodeWithTag(writer, 1, value.report_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReportDataReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // The nested message is read as a whole by ReportData's adapter. If tag 1
                    // repeats, the later message replaces the earlier one rather than being merged
                    // with it.
                    case 1: builder.report_data(ReportData.ADAPTER.decode(reader)); break;
                    default: {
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
        public ReportDataReq redact(ReportDataReq value) {
            Builder builder = value.newBuilder();
            // The null check is needed because report_data is optional. When present, the inner
            // message is redacted recursively, including its ValueItem list.
            if (builder.report_data != null) builder.report_data = ReportData.ADAPTER.redact(builder.report_data);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
