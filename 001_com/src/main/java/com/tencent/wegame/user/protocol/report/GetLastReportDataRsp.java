/*
 * Immutable protobuf response message carrying an unsigned result code (tag 1) and a nested
 * ReportData (tag 2). Its adapter sizes, encodes, decodes and redacts the message, handing the
 * nested field to ReportData.ADAPTER at each step. The Builder collects fields while decoding, and
 * newBuilder copies a message back into one. Tags the decoder does not recognize are stored as
 * unknown fields, written back after the known fields on encode, and included in equals and
 * hashCode.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetLastReportDataRsp extends Message<GetLastReportDataRsp, GetLastReportDataRsp.Builder> {
    public static final ProtoAdapter<GetLastReportDataRsp> ADAPTER = new ProtoAdapter_GetLastReportDataRsp();
    /**
     * DEFAULT_RESULT is not substituted by the Builder or the decoder, so an absent result stays
     * null.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    private static final long serialVersionUID = 0;

    /**
     * A uint32 on the wire is held in a signed Integer, so values of 2^31 and above read as
     * negative numbers in Java.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer result;

    @WireField(adapter = "com.tencent.wegame.user.protocol.report.ReportData#ADAPTER", tag = 2)
    public final ReportData report_data;

    private static final class ProtoAdapter_GetLastReportDataRsp extends ProtoAdapter<GetLastReportDataRsp> {
        ProtoAdapter_GetLastReportDataRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetLastReportDataRsp.class);
        }

        public int encodedSize(GetLastReportDataRsp value) {
            // ReportData.ADAPTER measures the nested message including its tag and length prefix.
            // The total must match what encode writes, or an enclosing message's length prefix
            // would be wrong.
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0) + (value.report_data != null ? ReportData.ADAPTER.encodedSizeWithTag(2, value.report_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetLastReportDataRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            }
            if (value.report_data != null) {
                ReportData.ADAPTER.encodeWithTag(writer, 2, value.report_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        public GetLastReportDataRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A return of -1 marks the end of this message's bytes, and endMessage closes the
                // scope opened by beginMessage.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        // Reads the nested message's length-delimited bytes. A repeated tag 2
                        // replaces the earlier ReportData instead of merging into it.
                        builder.report_data(ReportData.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Unlike the request messages, this also runs the nested ReportData through its own
         * adapter's redact before dropping this message's unknown fields.
         */
        public GetLastReportDataRsp redact(GetLastReportDataRsp value) {
            Builder builder = value.newBuilder();
            if (builder.report_data != null) {
                builder.report_data = ReportData.ADAPTER.redact(builder.report_data);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetLastReportDataRsp, Builder> {
        public ReportData report_data;
        public Integer result;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder report_data(ReportData report_data) {
            this.report_data = report_data;
            return this;
        }

        public GetLastReportDataRsp build() {
            return new GetLastReportDataRsp(this.result, this.report_data, super.buildUnknownFields());
        }
    }

    public GetLastReportDataRsp(Integer result, ReportData report_data) {
        this(result, report_data, ByteString.EMPTY);
    }

    public GetLastReportDataRsp(Integer result, ReportData report_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.report_data = report_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.report_data = this.report_data;
        // Carrying over the unknown fields means a rebuilt message still re-encodes tags this
        // class does not recognize.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetLastReportDataRsp)) {
            return false;
        }
        GetLastReportDataRsp o = (GetLastReportDataRsp) other;
        // report_data is compared through ReportData's equals, and unknown fields must match too.
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.result, o.result) && Internal.equals(this.report_data, o.report_data))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // A cached value of 0 means the hash has not yet been computed, so a hash that truly
        // equals 0 is recomputed each time.
        if (result != 0) {
            return result;
        }
        // Computes (u*37 + result)*37 + report_data, where u is the unknown-fields hash and a null
        // field adds 0. For example, u=2, result=5 and a report_data hash of 7 give 79, then 2930.
        int hashCode = (unknownFields().hashCode() * 37) + (this.result != null ? this.result.hashCode() : 0);
        if (this.report_data != null) {
            i = this.report_data.hashCode();
        }
        result = (hashCode * 37) + i;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }
        if (this.report_data != null) {
            builder.append(", report_data=").append(this.report_data);
        }
        // The leading ", " is swapped for the class name; with neither field set the output is
        // GetLastReportDataRsp{}.
        return builder.replace(0, 2, "GetLastReportDataRsp{").append('}').toString();
    }
}
