/*
 * Models a one-field protobuf request that carries user_id as raw bytes on the Wire runtime.
 * Instances are immutable: code sets user_id on the Builder and calls build(), and the nested
 * adapter turns the message into tag-1 bytes and back. Tags it does not know are kept as unknown
 * fields, so a decode-then-encode round trip keeps them. newBuilder copies a message back into a
 * Builder for edits.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetRecommGameReq extends Message<GetRecommGameReq, GetRecommGameReq.Builder> {
  public static final ProtoAdapter<GetRecommGameReq> ADAPTER = new ProtoAdapter_GetRecommGameReq();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  /**
   * Tag 1 is length-delimited bytes, and null means absent, so encode writes nothing for it. An
   * empty ByteString is non-null and is still written as a zero-length field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  public GetRecommGameReq(ByteString user_id) {
    this(user_id, ByteString.EMPTY);
  }

  public GetRecommGameReq(ByteString user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRecommGameReq)) return false;
    GetRecommGameReq o = (GetRecommGameReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in super.hashCode, with 0 meaning not yet computed, so a hash
    // that comes out as 0 is worked out again on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    // Each appended part starts with ", ", so the first two characters are replaced by the class
    // name. With no field set the buffer is empty and the result is GetRecommGameReq{}.
    return builder.replace(0, 2, "GetRecommGameReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRecommGameReq, Builder> {
    public ByteString user_id;

    public Builder() {
    }

    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public GetRecommGameReq build() {
      return new GetRecommGameReq(user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRecommGameReq extends ProtoAdapter<GetRecommGameReq> {
    ProtoAdapter_GetRecommGameReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRecommGameReq.class);
    }

    @Override
    public int encodedSize(GetRecommGameReq value) {
      // For a 3-byte user_id the size is 1 key byte, 1 length byte and 3 payload bytes, giving 5,
      // plus the raw length of any unknown fields.
      return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRecommGameReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRecommGameReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If tag 1 appears more than once,
      // the last value wins because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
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
    public GetRecommGameReq redact(GetRecommGameReq value) {
      Builder builder = value.newBuilder();
      // user_id is kept as it is; only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
