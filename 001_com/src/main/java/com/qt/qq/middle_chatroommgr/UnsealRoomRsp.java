/*
 * Defines an immutable protobuf reply with a required uint32 result (tag 1) and an optional
 * byte-string err_msg (tag 2). It follows the same pattern as the request message: a Builder whose
 * build throws when result is null, newBuilder to copy a message into a Builder for edits, and a
 * nested adapter that encodes the fields, decodes through the Builder and keeps tags it does not
 * recognise as unknown fields.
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

public final class UnsealRoomRsp extends Message<UnsealRoomRsp, UnsealRoomRsp.Builder> {
  public static final ProtoAdapter<UnsealRoomRsp> ADAPTER = new ProtoAdapter_UnsealRoomRsp();

  /**
   * Constants only: the Builder never fills them in, so a missing result still fails build and a
   * missing err_msg stays null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * Held as raw bytes, not a String, so no text encoding is assumed when decoding; when null, it
   * is left out of encoding, equals, hashCode and toString.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  public UnsealRoomRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public UnsealRoomRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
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
    if (!(other instanceof UnsealRoomRsp)) return false;
    UnsealRoomRsp o = (UnsealRoomRsp) other;
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // The local variable named result hides the field, which is why the field is read as
    // this.result below; a hash of 0 is recomputed on every call because 0 marks it as not cached.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // Removes the leading ", " and wraps the rest, so a message with only result 0 prints as
    // "UnsealRoomRsp{result=0}".
    return builder.replace(0, 2, "UnsealRoomRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnsealRoomRsp, Builder> {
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
    public UnsealRoomRsp build() {
      // result is the only required field; err_msg may stay null.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new UnsealRoomRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnsealRoomRsp extends ProtoAdapter<UnsealRoomRsp> {
    ProtoAdapter_UnsealRoomRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, UnsealRoomRsp.class);
    }

    @Override
    public int encodedSize(UnsealRoomRsp value) {
      // Must match encode byte for byte: result is always counted, err_msg only when it is
      // non-null, and the unknown fields at their raw length.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnsealRoomRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      // Appends unknown fields as they were decoded, so tags not listed here survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnsealRoomRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag makes the last value win, and a missing tag
      // 1 makes the closing build throw.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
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
    public UnsealRoomRsp redact(UnsealRoomRsp value) {
      // Neither field is marked for redaction, so redaction only removes the unknown fields and
      // keeps result and err_msg.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
