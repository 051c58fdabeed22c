/*
 * Defines an immutable protobuf reply with one required field, result, and three optional ones,
 * plus its builder and codec. The Builder collects values, and its build() refuses a null result.
 * The nested adapter writes fields in ascending tag order and decodes by filling a Builder and
 * calling build(), so a reply missing tag 1 fails to decode. Unknown tags read in are kept and
 * written back on encode.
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

public final class RoomBroadcastRsp extends Message<RoomBroadcastRsp, RoomBroadcastRsp.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Sole codec instance, passed to the superclass by both constructors.
   */
  public static final ProtoAdapter<RoomBroadcastRsp> ADAPTER = new ProtoAdapter_RoomBroadcastRsp();

  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final Integer DEFAULT_MSG_ID = 0;

  public static final Integer DEFAULT_TIMESTAMP = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer result;

  /**
   * Optional from tag 2 on: null means absent and is skipped by encoding, size, equality, hashing
   * and toString.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 2
  )
  public final ByteString err_msg;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
  )
  public final Integer msg_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 4
  )
  public final Integer timestamp;

  public RoomBroadcastRsp(Integer result, ByteString err_msg, Integer msg_id, Integer timestamp) {
    this(result, err_msg, msg_id, timestamp, ByteString.EMPTY);
  }

  /**
   * Stores values unchecked; only Builder.build() rejects a null result, and equals and hashCode
   * dereference result directly.
   */
  public RoomBroadcastRsp(Integer result, ByteString err_msg, Integer msg_id, Integer timestamp,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.msg_id = msg_id;
    this.timestamp = timestamp;
  }

  /**
   * Copies all fields and unknown fields into a new Builder; redact depends on this copy to
   * rebuild the message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.msg_id = msg_id;
    builder.timestamp = timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomBroadcastRsp)) return false;
    RoomBroadcastRsp o = (RoomBroadcastRsp) other;
    // Unknown fields take part in equality; optional fields go through Internal.equals, where two
    // nulls are equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited hashCode cache means not computed yet, so a hash that is truly zero is
    // simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is needed because the local variable result shadows the field inside this
      // method.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // result is always appended first, so the string starts with ", ", which replace(0, 2, ...)
    // turns into the class name, e.g. RoomBroadcastRsp{result=0, msg_id=7}.
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    return builder.replace(0, 2, "RoomBroadcastRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomBroadcastRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Integer msg_id;

    public Integer timestamp;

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

    public Builder msg_id(Integer msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder timestamp(Integer timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public RoomBroadcastRsp build() {
      // A null result aborts the build with an exception naming the field; optional fields may
      // stay null.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new RoomBroadcastRsp(result, err_msg, msg_id, timestamp, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RoomBroadcastRsp extends ProtoAdapter<RoomBroadcastRsp> {
    ProtoAdapter_RoomBroadcastRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomBroadcastRsp.class);
    }

    @Override
    public int encodedSize(RoomBroadcastRsp value) {
      // Must count exactly what encode writes. A result of 0 still costs 2 bytes (key plus a
      // one-byte varint) because tag 1 is always written, while absent optional fields cost
      // nothing.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.msg_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.msg_id) : 0)
          + (value.timestamp != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.timestamp) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomBroadcastRsp value) throws IOException {
      // result is written unconditionally since build() guarantees it; unknown fields go last as
      // raw bytes.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      if (value.msg_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.msg_id);
      if (value.timestamp != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.timestamp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomBroadcastRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.msg_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.timestamp(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded with the raw adapter for their wire type and stored,
            // so encode emits them again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 never appeared in the input.
      return builder.build();
    }

    @Override
    public RoomBroadcastRsp redact(RoomBroadcastRsp value) {
      // With no redacted fields, redaction only strips unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
