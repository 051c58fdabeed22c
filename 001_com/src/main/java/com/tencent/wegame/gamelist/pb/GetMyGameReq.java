/*
 * Holds a one-field request message, the user id as bytes, and converts it to and from protobuf
 * bytes through the Wire library. Its doc comment says it is for getting the user's games.
 * Instances are immutable, so edits go through newBuilder and Builder.build. ADAPTER encodes the
 * id under tag 1 when it is non-null, followed by any unknown fields kept from decoding.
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

/**
 * 获取我的游戏
 */
public final class GetMyGameReq extends Message<GetMyGameReq, GetMyGameReq.Builder> {
  public static final ProtoAdapter<GetMyGameReq> ADAPTER = new ProtoAdapter_GetMyGameReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decode never apply this empty-bytes default. An unset id stays null and is
   * omitted on encode, while an empty ByteString is written as tag 1 with length 0.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  /**
   * 用户号码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  /**
   * For building in code with no unknown fields.
   */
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
    // Copying the unknown fields lets them survive an edit and re-encode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMyGameReq)) return false;
    GetMyGameReq o = (GetMyGameReq) other;
    // Unknown fields count toward equality along with user_id.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // Cached in Message's hashCode field, where 0 means not yet computed.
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
    // With user_id null, the empty buffer gives "GetMyGameReq{}". Otherwise replace drops the
    // leading ", ".
    return builder.replace(0, 2, "GetMyGameReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMyGameReq, Builder> {
    public ByteString user_id;

    public Builder() {
    }

    /**
     * 用户号码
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
      // Must match encode: the tag, length and id bytes when present, plus the raw unknown bytes.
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
      // The token ties endMessage to this message, and nextTag returns -1 when its bytes are done.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 overwrites the first.
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are stored raw by wire type, so encode writes them back.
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
      // Redaction only drops unknown fields and keeps user_id.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
