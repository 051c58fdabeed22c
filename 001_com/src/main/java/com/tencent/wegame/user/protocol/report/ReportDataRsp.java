/*
 * Carries a single uint32 number, result, under tag 1 as a Wire protobuf message. Building,
 * encoding, decoding and redaction follow the same pattern as ReportData. A missing field stays
 * null, unknown tags are kept and re-emitted, and the adapter's size and encode methods must
 * agree.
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

public final class ReportDataRsp extends Message<ReportDataRsp, ReportDataRsp.Builder> {
  public static final ProtoAdapter<ReportDataRsp> ADAPTER = new ProtoAdapter_ReportDataRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied when result is absent. A decoded message without tag 1 has a null result.
   */
  public static final Integer DEFAULT_RESULT = 0;

  /**
   * A uint32 on the wire held in a signed Integer, so values above 2147483647 read as negative.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  public ReportDataRsp(Integer result) {
    this(result, ByteString.EMPTY);
  }

  public ReportDataRsp(Integer result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportDataRsp)) return false;
    ReportDataRsp o = (ReportDataRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The local variable result shadows the field, so the field is reached as this.result. The
    // local starts from the cached hashCode, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // With result null the buffer stays empty and replace yields "ReportDataRsp{}". With result 5
    // it yields "ReportDataRsp{result=5}".
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    return builder.replace(0, 2, "ReportDataRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReportDataRsp, Builder> {
    public Integer result;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    @Override
    public ReportDataRsp build() {
      return new ReportDataRsp(result, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportDataRsp extends ProtoAdapter<ReportDataRsp> {
    ProtoAdapter_ReportDataRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportDataRsp.class);
    }

    @Override
    public int encodedSize(ReportDataRsp value) {
      // A null result costs nothing, so a message with no fields and no unknown tags encodes to
      // zero bytes.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReportDataRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportDataRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs more than once, the setter keeps the last value read.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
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
    public ReportDataRsp redact(ReportDataRsp value) {
      // result is kept as is, and only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
