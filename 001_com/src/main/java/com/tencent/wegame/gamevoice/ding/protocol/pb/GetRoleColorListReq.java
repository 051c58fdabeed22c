/*
 * Request message holding a single optional int32, channel_id, as field 1, with a Builder for
 * construction and a private Wire adapter that reads and writes it while keeping any other tags as
 * unknown fields.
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

public final class GetRoleColorListReq extends Message<GetRoleColorListReq, GetRoleColorListReq.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetRoleColorListReq> ADAPTER = new ProtoAdapter_GetRoleColorListReq();

  /**
   * Decode never substitutes this value, so an absent channel_id stays null.
   */
  public static final Integer DEFAULT_CHANNEL_ID = 0;

  /**
   * 频道id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer channel_id;

  public GetRoleColorListReq(Integer channel_id) {
    this(channel_id, ByteString.EMPTY);
  }

  public GetRoleColorListReq(Integer channel_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel_id = channel_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.channel_id = channel_id;
    // Copies unknown fields so that a rebuilt request re-encodes everything that was decoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoleColorListReq)) return false;
    GetRoleColorListReq o = (GetRoleColorListReq) other;
    // Unknown fields count toward equality along with channel_id; two null ids are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(channel_id, o.channel_id);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so the hash is worked out once and reused unless
    // it comes out as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    // A null channel_id leaves the builder empty and yields GetRoleColorListReq{}; an id of 7
    // yields GetRoleColorListReq{channel_id=7}.
    return builder.replace(0, 2, "GetRoleColorListReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoleColorListReq, Builder> {
    public Integer channel_id;

    public Builder() {
    }

    /**
     * 频道id
     */
    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    @Override
    public GetRoleColorListReq build() {
      return new GetRoleColorListReq(channel_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoleColorListReq extends ProtoAdapter<GetRoleColorListReq> {
    ProtoAdapter_GetRoleColorListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoleColorListReq.class);
    }

    @Override
    public int encodedSize(GetRoleColorListReq value) {
      // channel_id=7 costs 2 bytes (a key byte for tag 1 and one varint byte), 300 costs 3 because
      // it needs two varint bytes, and a negative id costs 11; this total must match what encode
      // writes.
      return (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.channel_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoleColorListReq value) throws IOException {
      if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.channel_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoleColorListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1; if tag 1 appears twice, the later value replaces the
      // earlier.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags other than 1 are read raw by their wire type and kept on the builder, so
            // re-encoding preserves them.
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
    public GetRoleColorListReq redact(GetRoleColorListReq value) {
      Builder builder = value.newBuilder();
      // channel_id is kept unchanged; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
