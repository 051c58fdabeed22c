/*
 * Holds the protobuf request to deliver a gift: a string user id, a gift id, a nested selection
 * message and a login token, all built on Wire. The message is immutable and is changed only
 * through newBuilder() and Builder.build(). The shared ADAPTER handles size, encode and decode,
 * and it hands the nested field to SelectGameInfo.ADAPTER at each step. Unrecognised tags are kept
 * as unknown fields and written back after the known ones. Any field may be null, and a null field
 * is omitted from the encoding.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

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
 * 用户送礼请求
 */
public final class DeliverGiftReq extends Message<DeliverGiftReq, DeliverGiftReq.Builder> {
  public static final ProtoAdapter<DeliverGiftReq> ADAPTER = new ProtoAdapter_DeliverGiftReq();

  private static final long serialVersionUID = 0L;

  /**
   * These constants are not applied automatically. Absent fields decode as null, so callers must
   * check for null before they use a value or fall back to these constants.
   */
  public static final String DEFAULT_UID = "";

  public static final Integer DEFAULT_GIFT_ID = 0;

  public static final String DEFAULT_ACCESS_TOKEN = "";

  /**
   * 用户id，统一字符串类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uid;

  /**
   * 礼物id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_id;

  /**
   * 选择的的赛事信息
   */
  @WireField(
      tag = 3,
      adapter = "com.tencent.protocol.mwegame_gift_svr.SelectGameInfo#ADAPTER"
  )
  public final SelectGameInfo select_game;

  /**
   * 当前登陆态token
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String access_token;

  public DeliverGiftReq(String uid, Integer gift_id, SelectGameInfo select_game,
      String access_token) {
    // Delegates with empty unknown fields. Only the Builder path carries over unknown fields.
    this(uid, gift_id, select_game, access_token, ByteString.EMPTY);
  }

  public DeliverGiftReq(String uid, Integer gift_id, SelectGameInfo select_game,
      String access_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.gift_id = gift_id;
    this.select_game = select_game;
    this.access_token = access_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.gift_id = gift_id;
    // The same SelectGameInfo reference is handed to the builder. Because Wire messages are
    // immutable, the two instances can share it.
    builder.select_game = select_game;
    builder.access_token = access_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeliverGiftReq)) return false;
    DeliverGiftReq o = (DeliverGiftReq) other;
    // Internal.equals treats two nulls as equal. The nested field is compared with
    // SelectGameInfo.equals, so nested unknown fields also count.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(gift_id, o.gift_id)
        && Internal.equals(select_game, o.select_game)
        && Internal.equals(access_token, o.access_token);
  }

  @Override
  public int hashCode() {
    // The cached hash lives in the inherited field, and zero means "uncomputed". The 37-multiplier
    // chain depends on field order, so reordering these lines changes the hash values.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
      result = result * 37 + (select_game != null ? select_game.hashCode() : 0);
      result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (gift_id != null) builder.append(", gift_id=").append(gift_id);
    if (select_game != null) builder.append(", select_game=").append(select_game);
    if (access_token != null) builder.append(", access_token=").append(access_token);
    // The leading ", " of the first present field is replaced by the prefix. With all fields null
    // the result is "DeliverGiftReq{}". Note that access_token is printed as-is.
    return builder.replace(0, 2, "DeliverGiftReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeliverGiftReq, Builder> {
    public String uid;

    public Integer gift_id;

    public SelectGameInfo select_game;

    public String access_token;

    public Builder() {
    }

    /**
     * 用户id，统一字符串类型
     */
    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    /**
     * 礼物id
     */
    public Builder gift_id(Integer gift_id) {
      this.gift_id = gift_id;
      return this;
    }

    /**
     * 选择的的赛事信息
     */
    public Builder select_game(SelectGameInfo select_game) {
      this.select_game = select_game;
      return this;
    }

    /**
     * 当前登陆态token
     */
    public Builder access_token(String access_token) {
      this.access_token = access_token;
      return this;
    }

    @Override
    public DeliverGiftReq build() {
      // Passing buildUnknownFields() keeps tags collected while decoding or copied in by
      // newBuilder().
      return new DeliverGiftReq(uid, gift_id, select_game, access_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeliverGiftReq extends ProtoAdapter<DeliverGiftReq> {
    ProtoAdapter_DeliverGiftReq() {
      super(FieldEncoding.LENGTH_DELIMITED, DeliverGiftReq.class);
    }

    @Override
    public int encodedSize(DeliverGiftReq value) {
      // The term for the nested message covers its key, its length prefix and its own encoded
      // size. Unknown bytes are added last, matching the order encode writes them.
      return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
          + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
          + (value.select_game != null ? SelectGameInfo.ADAPTER.encodedSizeWithTag(3, value.select_game) : 0)
          + (value.access_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.access_token) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeliverGiftReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
      if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
      // The nested message is written as a length-delimited field under tag 3. Its adapter
      // produces the prefix and the body.
      if (value.select_game != null) SelectGameInfo.ADAPTER.encodeWithTag(writer, 3, value.select_game);
      if (value.access_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.access_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeliverGiftReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads until nextTag() returns -1, which marks the end of this message's bounds.
      // If a tag repeats, the setter keeps the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
          // The nested adapter reads its own begin and end bounds, so its inner unknown fields
          // stay inside SelectGameInfo.
          case 3: builder.select_game(SelectGameInfo.ADAPTER.decode(reader)); break;
          case 4: builder.access_token(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is decoded by its wire type and stored raw. It is re-emitted after
          // the known fields when the message is encoded.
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
    public DeliverGiftReq redact(DeliverGiftReq value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested message before the unknown fields here are cleared. The
      // string and integer fields are left untouched because none is marked redacted.
      if (builder.select_game != null) builder.select_game = SelectGameInfo.ADAPTER.redact(builder.select_game);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
