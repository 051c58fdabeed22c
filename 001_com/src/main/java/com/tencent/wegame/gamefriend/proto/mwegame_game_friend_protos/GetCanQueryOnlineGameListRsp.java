/*
 * Holds a reply made of an int32 result and a repeated int32 list, and converts it to and from
 * protobuf bytes through the nested adapter. The message keeps an immutable copy of the list,
 * while Builder works on a mutable one. Decode appends each tag-2 value to the builder's list, and
 * build() copies that list into the message. newBuilder() gives a fresh mutable copy, so edits
 * never reach an existing message. Unknown tags are kept and written back after the known fields.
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

public final class GetCanQueryOnlineGameListRsp extends Message<GetCanQueryOnlineGameListRsp, GetCanQueryOnlineGameListRsp.Builder> {
  public static final ProtoAdapter<GetCanQueryOnlineGameListRsp> ADAPTER = new ProtoAdapter_GetCanQueryOnlineGameListRsp();

  /**
   * This default is not applied automatically, so a result that was never set stays null and is
   * left out of encoding.
   */
  public static final Integer DEFAULT_RESULT = 0;

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer result;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED,
      tag = 2
  )
  public final List<Integer> gameid;

  public GetCanQueryOnlineGameListRsp(Integer result, List<Integer> gameid) {
    this(result, gameid, ByteString.EMPTY);
  }

  public GetCanQueryOnlineGameListRsp(Integer result, List<Integer> gameid,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Taking an immutable copy means later changes to the caller's list or the builder's list do
    // not show up in this message.
    this.gameid = Internal.immutableCopyOf("gameid", gameid);
  }

  @Override
  public GetCanQueryOnlineGameListRsp.Builder newBuilder() {
    GetCanQueryOnlineGameListRsp.Builder builder = new GetCanQueryOnlineGameListRsp.Builder();
    builder.result = result;
    // A mutable copy, so the builder can append or change elements without touching this message.
    builder.gameid = Internal.copyOf("gameid", gameid);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCanQueryOnlineGameListRsp)) return false;
    GetCanQueryOnlineGameListRsp o = (GetCanQueryOnlineGameListRsp) other;
    // Lists compare element by element, so order matters: [1, 2] and [2, 1] make different
    // messages.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && gameid.equals(o.gameid);
  }

  @Override
  public int hashCode() {
    // The local result shadows the field, hence this.result below; once the cached superclass hash
    // is nonzero, it is reused.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + gameid.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty list is left out. For example, result=0 with gameid [3, 5] prints
    // GetCanQueryOnlineGameListRsp{result=0, gameid=[3, 5]}, while result=0 alone prints
    // GetCanQueryOnlineGameListRsp{result=0}.
    if (!gameid.isEmpty()) builder.append(", gameid=").append(gameid);
    return builder.replace(0, 2, "GetCanQueryOnlineGameListRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCanQueryOnlineGameListRsp, Builder> {
    public Integer result;

    public List<Integer> gameid;

    public Builder() {
      // Starts with an empty mutable list so that decode can append to it directly.
      gameid = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder gameid(List<Integer> gameid) {
      // Rejects null elements here but keeps the caller's list itself, and build() then takes an
      // immutable copy of it.
      Internal.checkElementsNotNull(gameid);
      this.gameid = gameid;
      return this;
    }

    @Override
    public GetCanQueryOnlineGameListRsp build() {
      return new GetCanQueryOnlineGameListRsp(result, gameid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCanQueryOnlineGameListRsp extends ProtoAdapter<GetCanQueryOnlineGameListRsp> {
    ProtoAdapter_GetCanQueryOnlineGameListRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCanQueryOnlineGameListRsp.class);
    }

    @Override
    public int encodedSize(GetCanQueryOnlineGameListRsp value) {
      // The repeated part counts one tag-2 entry per element and adds nothing for an empty list,
      // matching what encode() writes.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.gameid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCanQueryOnlineGameListRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.gameid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCanQueryOnlineGameListRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          // Each occurrence of tag 2 appends one value, so the list keeps wire order, whereas a
          // repeated tag 1 overwrites the earlier result.
          case 2: builder.gameid.add(ProtoAdapter.INT32.decode(reader)); break;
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
    public GetCanQueryOnlineGameListRsp redact(GetCanQueryOnlineGameListRsp value) {
      // Keeps result and gameid and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
