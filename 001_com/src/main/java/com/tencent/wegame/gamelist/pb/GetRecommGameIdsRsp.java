/*
 * Carries a reply with an unsigned result code and a repeated list of 64-bit game ids, converted
 * to and from protobuf bytes by the Wire library. The message keeps an unmodifiable copy of the
 * list, while its Builder holds a mutable one that decode fills id by id before build() freezes
 * it. A null result means absent, while an empty game_ids list writes nothing for tag 2 and is
 * left out of toString.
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
import java.util.List;

import okio.ByteString;

public final class GetRecommGameIdsRsp extends Message<GetRecommGameIdsRsp, GetRecommGameIdsRsp.Builder> {
  public static final ProtoAdapter<GetRecommGameIdsRsp> ADAPTER = new ProtoAdapter_GetRecommGameIdsRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * 返回结果码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> game_ids;

  public GetRecommGameIdsRsp(Integer result, List<Long> game_ids) {
    this(result, game_ids, ByteString.EMPTY);
  }

  public GetRecommGameIdsRsp(Integer result, List<Long> game_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Copies into an unmodifiable list, so later changes to the builder's or caller's list do not
    // reach the message.
    this.game_ids = Internal.immutableCopyOf("game_ids", game_ids);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // Gives the builder a mutable copy, so appending to it does not touch this message's
    // unmodifiable list.
    builder.game_ids = Internal.copyOf("game_ids", game_ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRecommGameIdsRsp)) return false;
    GetRecommGameIdsRsp o = (GetRecommGameIdsRsp) other;
    // The list is compared with List.equals, so order and duplicates matter: ids [1, 2] and [2, 1]
    // are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && game_ids.equals(o.game_ids);
  }

  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      // The list takes no null check here because the constructor always stores a list.
      result = result * 37 + game_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (!game_ids.isEmpty()) builder.append(", game_ids=").append(game_ids);
    return builder.replace(0, 2, "GetRecommGameIdsRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRecommGameIdsRsp, Builder> {
    public Integer result;

    public List<Long> game_ids;

    public Builder() {
      // The list starts empty and mutable so decode can append each id straight into it.
      game_ids = Internal.newMutableList();
    }

    /**
     * 返回结果码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_ids(List<Long> game_ids) {
      // Lists holding null elements are refused before storing. The list itself is kept by
      // reference until build() copies it.
      Internal.checkElementsNotNull(game_ids);
      this.game_ids = game_ids;
      return this;
    }

    public GetRecommGameIdsRsp build() {
      return new GetRecommGameIdsRsp(result, game_ids, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRecommGameIdsRsp extends ProtoAdapter<GetRecommGameIdsRsp> {
    ProtoAdapter_GetRecommGameIdsRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRecommGameIdsRsp.class);
    }

    public int encodedSize(GetRecommGameIdsRsp value) {
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.game_ids)
          + value.unknownFields().size();
    }

    public void encode(ProtoWriter writer, GetRecommGameIdsRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.game_ids);
      writer.writeBytes(value.unknownFields());
    }

    public GetRecommGameIdsRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each occurrence of tag 2 appends one id, so ids keep their wire order and duplicates
          // are kept.
          case 2: builder.game_ids.add(ProtoAdapter.INT64.decode(reader)); break;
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

    public GetRecommGameIdsRsp redact(GetRecommGameIdsRsp value) {
      // Redaction only clears unknown fields; result and every id in game_ids are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
