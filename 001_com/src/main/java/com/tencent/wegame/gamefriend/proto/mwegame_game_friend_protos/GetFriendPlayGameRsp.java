/*
 * Defines an immutable protobuf response message with an optional int32 result at tag 1 and a
 * repeated list of FriendGame messages at tag 2, using the Wire runtime. The nested Builder
 * collects the values, and the constructor turns the list into an immutable one. The adapter in
 * ADAPTER encodes each list element as its own tag-2 record. It decodes by appending elements to
 * the builder's list in the order they arrive. Unrecognised tags are kept as unknown fields and
 * written back on encode.
 */
package com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetFriendPlayGameRsp extends Message<GetFriendPlayGameRsp, GetFriendPlayGameRsp.Builder> {
  public static final ProtoAdapter<GetFriendPlayGameRsp> ADAPTER = new ProtoAdapter_GetFriendPlayGameRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.FriendGame#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FriendGame> game_list;

  public GetFriendPlayGameRsp(Integer result, List<FriendGame> game_list) {
    this(result, game_list, ByteString.EMPTY);
  }

  public GetFriendPlayGameRsp(Integer result, List<FriendGame> game_list,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // equals, hashCode and toString below use game_list without a null check, unlike result, so
    // they depend on this call giving back a list.
    this.game_list = Internal.immutableCopyOf("game_list", game_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.game_list = Internal.copyOf("game_list", game_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetFriendPlayGameRsp)) return false;
    GetFriendPlayGameRsp o = (GetFriendPlayGameRsp) other;
    // List equality compares elements one by one in order, so the same games in a different order
    // make two responses unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && game_list.equals(o.game_list);
  }

  @Override
  public int hashCode() {
    // Cached in the Message base; a computed value of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + game_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty list is left out just like a null result; for example, result 0 with no games
    // prints GetFriendPlayGameRsp{result=0}.
    if (!game_list.isEmpty()) builder.append(", game_list=").append(game_list);
    return builder.replace(0, 2, "GetFriendPlayGameRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetFriendPlayGameRsp, Builder> {
    public Integer result;

    public List<FriendGame> game_list;

    public Builder() {
      // Starts with an empty mutable list so decode can append elements straight to it.
      game_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_list(List<FriendGame> game_list) {
      // Rejects a list that holds null elements; the list itself is stored as given, so later
      // edits the caller makes to it show up at build.
      Internal.checkElementsNotNull(game_list);
      this.game_list = game_list;
      return this;
    }

    @Override
    public GetFriendPlayGameRsp build() {
      return new GetFriendPlayGameRsp(result, game_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetFriendPlayGameRsp extends ProtoAdapter<GetFriendPlayGameRsp> {
    ProtoAdapter_GetFriendPlayGameRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetFriendPlayGameRsp.class);
    }

    @Override
    public int encodedSize(GetFriendPlayGameRsp value) {
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + FriendGame.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetFriendPlayGameRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      // Called with no null check; an empty list writes nothing.
      FriendGame.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetFriendPlayGameRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 record adds one element, so the list is rebuilt in arrival order, while
          // result at tag 1 keeps only its last value.
          case 2: builder.game_list.add(FriendGame.ADAPTER.decode(reader)); break;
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
    public GetFriendPlayGameRsp redact(GetFriendPlayGameRsp value) {
      Builder builder = value.newBuilder();
      // Each FriendGame goes through its own adapter's redact before the unknown fields are
      // cleared.
      Internal.redactElements(builder.game_list, FriendGame.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
