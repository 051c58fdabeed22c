/*
 * SetTopDingMsgReq is an immutable protobuf message with a set type (unsigned 32-bit, tag 1), a
 * channel id (signed 32-bit, tag 2) and a message id (signed 64-bit, tag 3). ADAPTER encodes the
 * non-null fields in tag order followed by any kept unknown bytes, and decodes by filling a
 * Builder. newBuilder and Builder.build convert between the two forms without losing unknown
 * fields.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetTopDingMsgReq extends Message<SetTopDingMsgReq, SetTopDingMsgReq.Builder> {
  public static final ProtoAdapter<SetTopDingMsgReq> ADAPTER = new ProtoAdapter_SetTopDingMsgReq();

  private static final long serialVersionUID = 0L;

  /**
   * No shown path applies these defaults, so a field missing from the bytes decodes to null, not
   * 0.
   */
  public static final Integer DEFAULT_SET_TYPE = 0;

  public static final Integer DEFAULT_CHANNEL_ID = 0;

  public static final Long DEFAULT_MSG_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer set_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer channel_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long msg_id;

  /**
   * A request made in code has no unknown fields, hence the empty ByteString.
   */
  public SetTopDingMsgReq(Integer set_type, Integer channel_id, Long msg_id) {
    this(set_type, channel_id, msg_id, ByteString.EMPTY);
  }

  public SetTopDingMsgReq(Integer set_type, Integer channel_id, Long msg_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.set_type = set_type;
    this.channel_id = channel_id;
    this.msg_id = msg_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.set_type = set_type;
    builder.channel_id = channel_id;
    builder.msg_id = msg_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTopDingMsgReq)) return false;
    SetTopDingMsgReq o = (SetTopDingMsgReq) other;
    // Internal.equals treats two nulls as equal, so an absent msg_id matches another absent one
    // but not an explicit 0L.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(set_type, o.set_type)
        && Internal.equals(channel_id, o.channel_id)
        && Internal.equals(msg_id, o.msg_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is computed once and stored in the base class field. A 0 result is
    // indistinguishable from "not computed" and is simply recomputed.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (set_type != null ? set_type.hashCode() : 0);
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (set_type != null) builder.append(", set_type=").append(set_type);
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    // replace(0, 2) removes the ", " that the first present field added. With set_type 1 and
    // msg_id 7 the text is "SetTopDingMsgReq{set_type=1, msg_id=7}".
    return builder.replace(0, 2, "SetTopDingMsgReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SetTopDingMsgReq extends ProtoAdapter<SetTopDingMsgReq> {
    ProtoAdapter_SetTopDingMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTopDingMsgReq.class);
    }

    @Override
    public int encodedSize(SetTopDingMsgReq value) {
      // This sum must equal the bytes encode writes. UINT32 writes an int's 32 bits as unsigned,
      // so set_type -1 takes 1 + 5 bytes, whereas channel_id -1 under INT32 takes 1 + 10. A msg_id
      // of 300 takes 1 + 2.
      return (value.set_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.set_type) : 0)
          + (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.channel_id) : 0)
          + (value.msg_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.msg_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTopDingMsgReq value) throws IOException {
      if (value.set_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.set_type);
      if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.channel_id);
      if (value.msg_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.msg_id);
      // Kept unknown bytes are appended after tags 1 to 3 exactly as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTopDingMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Because the field is read back with the same UINT32 adapter, a value written from -1
          // decodes to -1 again.
          case 1: builder.set_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.msg_id(ProtoAdapter.INT64.decode(reader)); break;
          // Tags other than 1 to 3 are decoded by wire type and stored, not skipped, so they are
          // re-sent on the next encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back so the reader leaves this message's scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SetTopDingMsgReq redact(SetTopDingMsgReq value) {
      // Only the unknown fields are removed, and set_type, channel_id and msg_id are copied
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * This is the mutable form used by decode and newBuilder. Its setters overwrite and return this,
   * so calls can be chained in any order before build.
   */
  public static final class Builder extends Message.Builder<SetTopDingMsgReq, Builder> {
    public Integer set_type;

    public Integer channel_id;

    public Long msg_id;

    public Builder() {
    }

    public Builder set_type(Integer set_type) {
      this.set_type = set_type;
      return this;
    }

    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    @Override
    public SetTopDingMsgReq build() {
      return new SetTopDingMsgReq(set_type, channel_id, msg_id, super.buildUnknownFields());
    }
  }
}
