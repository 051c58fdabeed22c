/*
 * Holds a request that carries one optional byte-string user id, and converts it to and from
 * protobuf bytes through the shared ADAPTER. Callers make instances with Builder or the
 * constructors. decode fills a Builder tag by tag and then calls build, and newBuilder copies an
 * instance back into a Builder for edits. Tags the adapter does not know are kept as unknown-field
 * bytes, written back after the known field, and counted in equals and hashCode.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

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
 * 获取我的游戏请求
 */
public final class GetMyGameReq extends Message<GetMyGameReq, GetMyGameReq.Builder> {
  public static final ProtoAdapter<GetMyGameReq> ADAPTER = new ProtoAdapter_GetMyGameReq();

  private static final long serialVersionUID = 0L;

  /**
   * A missing user_id stays null on decode and build rather than taking this value, so callers
   * that want the default must apply it.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  /**
   * 用户id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  public GetMyGameReq(ByteString user_id) {
    this(user_id, ByteString.EMPTY);
  }

  public GetMyGameReq(ByteString user_id, ByteString unknownFields) {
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
    if (!(other instanceof GetMyGameReq)) return false;
    GetMyGameReq o = (GetMyGameReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed. A hash
    // that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    // Each present field adds a leading ", " that replace swaps for the class prefix. With user_id
    // null the builder is empty and the result is just "GetMyGameReq{}".
    return builder.replace(0, 2, "GetMyGameReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMyGameReq, Builder> {
    public ByteString user_id;

    public Builder() {
    }

    /**
     * 用户id
     */
    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public GetMyGameReq build() {
      return new GetMyGameReq(user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMyGameReq extends ProtoAdapter<GetMyGameReq> {
    ProtoAdapter_GetMyGameReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMyGameReq.class);
    }

    @Override
    public int encodedSize(GetMyGameReq value) {
      // Must agree with encode byte for byte, since Wire relies on it when sizing output. For
      // example, a 3-byte user_id costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
      return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMyGameReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMyGameReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs twice, the later value overwrites the earlier one.
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are read by their wire type and stored raw, so re-encoding keeps them.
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
    public GetMyGameReq redact(GetMyGameReq value) {
      Builder builder = value.newBuilder();
      // user_id is kept, and only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
