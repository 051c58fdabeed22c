/*
 * Wire protobuf reply to an unlock-gift query, holding an int result code, a repeated list of
 * GameGiftInfoOutput entries and a locking gift count. The list needs special handling. The
 * Builder starts with an empty mutable list, decode appends each tag 2 element to it, and the
 * constructor turns it into an unmodifiable list. As a result, game_gift_info_list on a built
 * message is never null, even when it is empty, while the two integers may be null.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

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

public final class GetGameUnlockGiftRsp extends Message<GetGameUnlockGiftRsp, GetGameUnlockGiftRsp.Builder> {
  public static final ProtoAdapter<GetGameUnlockGiftRsp> ADAPTER = new ProtoAdapter_GetGameUnlockGiftRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither DEFAULT_ constant is read here; an unset result or locking_gift_num stays null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_LOCKING_GIFT_NUM = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.mwegame_gift_svr.GameGiftInfoOutput#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameGiftInfoOutput> game_gift_info_list;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer locking_gift_num;

  public GetGameUnlockGiftRsp(Integer result, List<GameGiftInfoOutput> game_gift_info_list, Integer locking_gift_num) {
    this(result, game_gift_info_list, locking_gift_num, ByteString.EMPTY);
  }

  public GetGameUnlockGiftRsp(Integer result, List<GameGiftInfoOutput> game_gift_info_list, Integer locking_gift_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // immutableCopyOf rejects a null list and stores an unmodifiable copy, so later edits to the
    // builder's list or the caller's list do not reach this message.
    this.game_gift_info_list = Internal.immutableCopyOf("game_gift_info_list", game_gift_info_list);
    this.locking_gift_num = locking_gift_num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // The builder needs its own mutable copy because the message's list cannot be changed, while
    // decode and callers append to the builder's list.
    builder.game_gift_info_list = Internal.copyOf("game_gift_info_list", game_gift_info_list);
    builder.locking_gift_num = locking_gift_num;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameUnlockGiftRsp)) return false;
    GetGameUnlockGiftRsp o = (GetGameUnlockGiftRsp) other;
    // The list is compared without a null guard because the constructor never stores null. Order
    // matters here, so the same entries in a different order are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && game_gift_info_list.equals(o.game_gift_info_list)
        && Internal.equals(locking_gift_num, o.locking_gift_num);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      // The list adds its own order-sensitive hash; like the scalars, it is folded in with the
      // factor 37 and cached after the first call.
      result = result * 37 + game_gift_info_list.hashCode();
      result = result * 37 + (locking_gift_num != null ? locking_gift_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty list is left out of the text in the same way as a null scalar, so a reply with only
    // result 0 prints GetGameUnlockGiftRsp{result=0}.
    if (!game_gift_info_list.isEmpty()) builder.append(", game_gift_info_list=").append(game_gift_info_list);
    if (locking_gift_num != null) builder.append(", locking_gift_num=").append(locking_gift_num);
    return builder.replace(0, 2, "GetGameUnlockGiftRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameUnlockGiftRsp, Builder> {
    public Integer result;

    public List<GameGiftInfoOutput> game_gift_info_list;

    public Integer locking_gift_num;

    public Builder() {
      game_gift_info_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_gift_info_list(List<GameGiftInfoOutput> game_gift_info_list) {
      // Only the elements are checked for null. The list itself is kept by reference, so changes
      // the caller makes to it before build() are included.
      Internal.checkElementsNotNull(game_gift_info_list);
      this.game_gift_info_list = game_gift_info_list;
      return this;
    }

    public Builder locking_gift_num(Integer locking_gift_num) {
      this.locking_gift_num = locking_gift_num;
      return this;
    }

    @Override
    public GetGameUnlockGiftRsp build() {
      return new GetGameUnlockGiftRsp(result, game_gift_info_list, locking_gift_num, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameUnlockGiftRsp extends ProtoAdapter<GetGameUnlockGiftRsp> {
    ProtoAdapter_GetGameUnlockGiftRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameUnlockGiftRsp.class);
    }

    @Override
    public int encodedSize(GetGameUnlockGiftRsp value) {
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + GameGiftInfoOutput.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_gift_info_list)
          + (value.locking_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.locking_gift_num) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameUnlockGiftRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      GameGiftInfoOutput.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_gift_info_list);
      if (value.locking_gift_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.locking_gift_num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameUnlockGiftRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          // Each occurrence of tag 2 decodes one element and appends it, so elements keep their
          // order on the wire, even when other tags come between them.
          case 2: builder.game_gift_info_list.add(GameGiftInfoOutput.ADAPTER.decode(reader)); break;
          case 3: builder.locking_gift_num(ProtoAdapter.INT32.decode(reader)); break;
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
    public GetGameUnlockGiftRsp redact(GetGameUnlockGiftRsp value) {
      Builder builder = value.newBuilder();
      // Every list element goes through GameGiftInfoOutput's own redact before the unknown bytes
      // are cleared, so any redaction rules of the element type apply to each entry.
      Internal.redactElements(builder.game_gift_info_list, GameGiftInfoOutput.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
