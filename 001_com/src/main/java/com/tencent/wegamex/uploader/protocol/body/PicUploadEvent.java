/*
 * Pairs a PicUploadReq and a PicUploadRsp as embedded messages under tags 1 and 2, and either half
 * may be absent. Sizing, encoding, decoding and redaction each delegate to the ADAPTER constant of
 * the inner type, so those classes decide the wire format of both halves. Unknown tags are kept
 * and written back after the two fields, so they survive a decode and re-encode.
 */
package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 图片上传用于事件上报的消息结构体.
 */
public final class PicUploadEvent extends Message<PicUploadEvent, PicUploadEvent.Builder> {
  public static final ProtoAdapter<PicUploadEvent> ADAPTER = new ProtoAdapter_PicUploadEvent();

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "com.tencent.wegamex.uploader.protocol.body.PicUploadReq#ADAPTER",
      tag = 1
  )
  public final PicUploadReq req;

  @WireField(
      adapter = "com.tencent.wegamex.uploader.protocol.body.PicUploadRsp#ADAPTER",
      tag = 2
  )
  public final PicUploadRsp rsp;

  public PicUploadEvent(PicUploadReq req, PicUploadRsp rsp) {
    this(req, rsp, ByteString.EMPTY);
  }

  public PicUploadEvent(PicUploadReq req, PicUploadRsp rsp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.req = req;
    this.rsp = rsp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.req = req;
    builder.rsp = rsp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PicUploadEvent)) return false;
    PicUploadEvent o = (PicUploadEvent) other;
    // Internal.equals compares null-safely, so two events that both lack req match on that field;
    // present halves use their own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(req, o.req)
        && Internal.equals(rsp, o.rsp);
  }

  @Override
  public int hashCode() {
    // Uses the same cached-hash scheme, where 0 means not computed. A null half adds 0 before the
    // next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (req != null ? req.hashCode() : 0);
      result = result * 37 + (rsp != null ? rsp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both fields may be null, which leaves the buffer empty. StringBuilder.replace clamps its end
    // index to the length, so the output is then "PicUploadEvent{}" and no exception is thrown.
    if (req != null) builder.append(", req=").append(req);
    if (rsp != null) builder.append(", rsp=").append(rsp);
    return builder.replace(0, 2, "PicUploadEvent{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PicUploadEvent, Builder> {
    public PicUploadReq req;

    public PicUploadRsp rsp;

    public Builder() {
    }

    public Builder req(PicUploadReq req) {
      this.req = req;
      return this;
    }

    public Builder rsp(PicUploadRsp rsp) {
      this.rsp = rsp;
      return this;
    }

    @Override
    public PicUploadEvent build() {
      // Neither field is required, so build accepts an event with either half, or both, missing.
      return new PicUploadEvent(req, rsp, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PicUploadEvent extends ProtoAdapter<PicUploadEvent> {
    ProtoAdapter_PicUploadEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, PicUploadEvent.class);
    }

    @Override
    public int encodedSize(PicUploadEvent value) {
      // Each present half adds its tag key, its length prefix and its own encoded size as computed
      // by the inner adapter. This total must match what encode writes.
      return (value.req != null ? PicUploadReq.ADAPTER.encodedSizeWithTag(1, value.req) : 0)
          + (value.rsp != null ? PicUploadRsp.ADAPTER.encodedSizeWithTag(2, value.rsp) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PicUploadEvent value) throws IOException {
      if (value.req != null) PicUploadReq.ADAPTER.encodeWithTag(writer, 1, value.req);
      if (value.rsp != null) PicUploadRsp.ADAPTER.encodeWithTag(writer, 2, value.rsp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PicUploadEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each nested decode reads one length-delimited sub-message. A repeated tag replaces the
          // earlier half rather than merging into it.
          case 1: builder.req(PicUploadReq.ADAPTER.decode(reader)); break;
          case 2: builder.rsp(PicUploadRsp.ADAPTER.decode(reader)); break;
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
    public PicUploadEvent redact(PicUploadEvent value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into both halves so their own redaction rules apply, then drops this
      // message's unknown fields.
      if (builder.req != null) builder.req = PicUploadReq.ADAPTER.redact(builder.req);
      if (builder.rsp != null) builder.rsp = PicUploadRsp.ADAPTER.redact(builder.rsp);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
