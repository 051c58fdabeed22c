/*
 * Represents a protobuf message with no declared fields. The adapter treats every incoming tag as
 * unknown, stores it in the message and writes it back unchanged on encode. Builder only carries
 * those unknown fields into a new instance. redact drops them, leaving a message that encodes to
 * zero bytes.
 */
package com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class GetCanQueryOnlineGameListReq extends Message<GetCanQueryOnlineGameListReq, GetCanQueryOnlineGameListReq.Builder> {
  public static final ProtoAdapter<GetCanQueryOnlineGameListReq> ADAPTER = new ProtoAdapter_GetCanQueryOnlineGameListReq();

  private static final long serialVersionUID = 0L;

  /**
   * Creates the empty message, whose encoded form is zero bytes.
   */
  public GetCanQueryOnlineGameListReq() {
    this(ByteString.EMPTY);
  }

  public GetCanQueryOnlineGameListReq(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public GetCanQueryOnlineGameListReq.Builder newBuilder() {
    GetCanQueryOnlineGameListReq.Builder builder = new GetCanQueryOnlineGameListReq.Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof GetCanQueryOnlineGameListReq;
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is empty, so replace(0, 2, ...) just inserts the name, and the result is always
    // GetCanQueryOnlineGameListReq{}.
    return builder.replace(0, 2, "GetCanQueryOnlineGameListReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCanQueryOnlineGameListReq, Builder> {
    @Override
    public GetCanQueryOnlineGameListReq build() {
      return new GetCanQueryOnlineGameListReq(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCanQueryOnlineGameListReq extends ProtoAdapter<GetCanQueryOnlineGameListReq> {
    ProtoAdapter_GetCanQueryOnlineGameListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCanQueryOnlineGameListReq.class);
    }

    @Override
    public int encodedSize(GetCanQueryOnlineGameListReq value) {
      // The size is just the unknown-field bytes, since the message declares no field of its own.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCanQueryOnlineGameListReq value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCanQueryOnlineGameListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to this path. Its wire type is peeked so that the value can be read past
      // and kept for encode().
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetCanQueryOnlineGameListReq redact(GetCanQueryOnlineGameListReq value) {
      // Clearing the unknown fields leaves nothing, so the redacted copy always encodes as empty.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
