/*
 * Immutable protocol-buffer message holding an unsigned 32-bit result under tag 1 and a nested
 * ReportData message under tag 2. It is built through its Builder and converted to and from bytes
 * by the private adapter in ADAPTER. Decoding fills a fresh Builder tag by tag and then calls
 * build(). newBuilder() copies the fields back out so that a changed copy can be made. Fields
 * under unrecognised tags are kept as unknown fields: they take part in equals and hashCode and
 * are written back after the known fields on encode.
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

public final class GetLastReportDataRsp extends Message<GetLastReportDataRsp, GetLastReportDataRsp.Builder> {
  public static final ProtoAdapter<GetLastReportDataRsp> ADAPTER = new ProtoAdapter_GetLastReportDataRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here puts this value into a null field, so a decoded message without tag 1 keeps
   * result as null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  /**
   * Read with UINT32 into a signed Integer, so wire values of 2^31 and above come out negative;
   * for example, 4294967295 arrives as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.mwegame_data_report_svr_protos.ReportData#ADAPTER"
  )
  public final ReportData report_data;

  public GetLastReportDataRsp(Integer result, ReportData report_data) {
    this(result, report_data, ByteString.EMPTY);
  }

  public GetLastReportDataRsp(Integer result, ReportData report_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.report_data = report_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.report_data = report_data;
    // Carries the unknown fields over, so a message rebuilt from this builder re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLastReportDataRsp)) return false;
    GetLastReportDataRsp o = (GetLastReportDataRsp) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(report_data, o.report_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (report_data != null ? report_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (report_data != null) builder.append(", report_data=").append(report_data);
    // Each present field was prefixed with ", ", and this replaces the first two characters with
    // the header; with no fields set, the empty builder becomes "GetLastReportDataRsp{}".
    return builder.replace(0, 2, "GetLastReportDataRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLastReportDataRsp, Builder> {
    public Integer result;

    public ReportData report_data;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder report_data(ReportData report_data) {
      this.report_data = report_data;
      return this;
    }

    @Override
    public GetLastReportDataRsp build() {
      return new GetLastReportDataRsp(result, report_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLastReportDataRsp extends ProtoAdapter<GetLastReportDataRsp> {
    ProtoAdapter_GetLastReportDataRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLastReportDataRsp.class);
    }

    @Override
    public int encodedSize(GetLastReportDataRsp value) {
      // Must agree byte for byte with encode: a null field adds nothing and unknown fields add
      // their raw size. For result = 5 this is 1 tag byte plus 1 varint byte, 2 bytes in all.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.report_data != null ? ReportData.ADAPTER.encodedSizeWithTag(2, value.report_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLastReportDataRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.report_data != null) ReportData.ADAPTER.encodeWithTag(writer, 2, value.report_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLastReportDataRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessage below to bound reading to this message's bytes; nextTag
      // returns -1 once those bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each read overwrites the last, so the final value
          // wins.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.report_data(ReportData.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The value is read raw by its wire type, so an unrecognised field is consumed
            // correctly and kept for re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetLastReportDataRsp redact(GetLastReportDataRsp value) {
      Builder builder = value.newBuilder();
      // Only the nested message is passed through its own adapter's redaction; result is kept as
      // it is and unknown fields are dropped.
      if (builder.report_data != null) builder.report_data = ReportData.ADAPTER.redact(builder.report_data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
