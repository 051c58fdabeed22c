/*
 * Holds a required unsigned result code and optional raw error-message bytes as a Wire protobuf
 * message that follows the same pattern as DissolveRoomReq. Its fields are immutable, its Builder
 * refuses to build without result, and its nested adapter encodes in tag order. Unrecognized tags
 * met during decode are kept as unknown fields and written back after the known ones.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DissolveRoomRsp extends Message<DissolveRoomRsp, DissolveRoomRsp.Builder> {
  public static final ProtoAdapter<DissolveRoomRsp> ADAPTER = new ProtoAdapter_DissolveRoomRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * err_msg is raw bytes rather than a String, so no character decoding happens here; an unset
   * err_msg stays null, not this empty value.
   */
  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  /**
   * Passes ByteString.EMPTY as the unknown fields.
   */
  public DissolveRoomRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public DissolveRoomRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DissolveRoomRsp)) return false;
    DissolveRoomRsp o = (DissolveRoomRsp) other;
    // result is compared directly because build() requires it, while err_msg goes through
    // Internal.equals so two absent messages match.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The this. prefix is needed because the local int named result hides the field.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // Drops the leading ", " in favor of the class name, so ", result=0" becomes
    // "DissolveRoomRsp{result=0}".
    return builder.replace(0, 2, "DissolveRoomRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DissolveRoomRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public DissolveRoomRsp build() {
      if (result == null) {
        // Decoding input that lacks tag 1 ends here with an exception naming result.
        throw Internal.missingRequiredFields(result, "result");
      }
      return new DissolveRoomRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DissolveRoomRsp extends ProtoAdapter<DissolveRoomRsp> {
    ProtoAdapter_DissolveRoomRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, DissolveRoomRsp.class);
    }

    @Override
    public int encodedSize(DissolveRoomRsp value) {
      // Must equal what encode writes: the tag 1 varint, the tag 2 length-prefixed bytes when
      // present, plus the unknown-field bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DissolveRoomRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DissolveRoomRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // A repeated tag overwrites the earlier value, so the last err_msg on the wire wins.
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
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
    public DissolveRoomRsp redact(DissolveRoomRsp value) {
      Builder builder = value.newBuilder();
      // No field is redacted; the copy only loses its unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
