/*
 * Holds a request for one game's details and converts it to and from protobuf bytes through
 * ADAPTER. It carries a 64-bit game id, a byte-string user id, an unsigned account type and two
 * signed 32-bit flags, each optional and null when unset. Instances come from Builder or the
 * constructors. Encoding writes tags 1 to 5 in order followed by any unknown-field bytes, while
 * decode runs each tag through the matching Builder setter and calls build. newBuilder copies
 * every field back for edits, and unknown tags are kept raw and count in equals and hashCode.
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
 * 获取游戏详情请求
 */
public final class GetNewGameDetailReq extends Message<GetNewGameDetailReq, GetNewGameDetailReq.Builder> {
  public static final ProtoAdapter<GetNewGameDetailReq> ADAPTER = new ProtoAdapter_GetNewGameDetailReq();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is filled in by decode or build. An absent field stays null, and
   * callers must apply the default themselves.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  public static final Integer DEFAULT_PLATFORM = 0;

  public static final Integer DEFAULT_MIDDLE_FLAG = 0;

  /**
   * 游戏id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  /**
   * 用户id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  /**
   * 账号类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer account_type;

  /**
   * 平台标志
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer platform;

  /**
   * 中间标志
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer middle_flag;

  public GetNewGameDetailReq(Long game_id, ByteString user_id, Integer account_type, Integer platform,
      Integer middle_flag) {
    // Delegates with an empty unknown-field payload, so a request built here equals a decoded one
    // only if the decoded bytes held no unknown tags.
    this(game_id, user_id, account_type, platform, middle_flag, ByteString.EMPTY);
  }

  public GetNewGameDetailReq(Long game_id, ByteString user_id, Integer account_type, Integer platform,
      Integer middle_flag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.user_id = user_id;
    this.account_type = account_type;
    this.platform = platform;
    this.middle_flag = middle_flag;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.user_id = user_id;
    builder.account_type = account_type;
    builder.platform = platform;
    builder.middle_flag = middle_flag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetNewGameDetailReq)) return false;
    GetNewGameDetailReq o = (GetNewGameDetailReq) other;
    // Unknown fields are compared first, so two requests with the same five values but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(platform, o.platform)
        && Internal.equals(middle_flag, o.middle_flag);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as unset. Each field folds in as result * 37 plus its hash, with
    // null counting as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (platform != null ? platform.hashCode() : 0);
      result = result * 37 + (middle_flag != null ? middle_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    if (platform != null) builder.append(", platform=").append(platform);
    if (middle_flag != null) builder.append(", middle_flag=").append(middle_flag);
    // With every field null the builder is empty, replace on it still succeeds, and the output is
    // "GetNewGameDetailReq{}".
    return builder.replace(0, 2, "GetNewGameDetailReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetNewGameDetailReq, Builder> {
    public Long game_id;

    public ByteString user_id;

    public Integer account_type;

    public Integer platform;

    public Integer middle_flag;

    public Builder() {
    }

    /**
     * 游戏id
     */
    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    /**
     * 用户id
     */
    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 账号类型
     */
    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    /**
     * 平台标志
     */
    public Builder platform(Integer platform) {
      this.platform = platform;
      return this;
    }

    /**
     * 中间标志
     */
    public Builder middle_flag(Integer middle_flag) {
      this.middle_flag = middle_flag;
      return this;
    }

    @Override
    public GetNewGameDetailReq build() {
      // Fields left unset reach the message as null, and no check is made that game_id or user_id
      // is present.
      return new GetNewGameDetailReq(game_id, user_id, account_type, platform, middle_flag, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetNewGameDetailReq extends ProtoAdapter<GetNewGameDetailReq> {
    ProtoAdapter_GetNewGameDetailReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetNewGameDetailReq.class);
    }

    @Override
    public int encodedSize(GetNewGameDetailReq value) {
      // Each present field costs its tag byte plus its varint or length-prefixed body. For
      // example, game_id 300 takes 1 + 2 = 3 bytes, while a negative game_id or platform is
      // sign-extended to a 10-byte varint, 11 bytes with the tag.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.user_id) : 0)
          + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.account_type) : 0)
          + (value.platform != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.platform) : 0)
          + (value.middle_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.middle_flag) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetNewGameDetailReq value) throws IOException {
      // Fields go out in tag order 1 to 5, then the raw unknown bytes, matching what encodedSize
      // counted.
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.user_id);
      if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.account_type);
      if (value.platform != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.platform);
      if (value.middle_flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.middle_flag);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetNewGameDetailReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds, which beginMessage sets and
      // endMessage closes, so the two calls must bracket the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          // account_type is unsigned on the wire, so a value above Integer.MAX_VALUE lands here as
          // a negative Integer.
          case 3: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.platform(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.middle_flag(ProtoAdapter.INT32.decode(reader)); break;
          // Any unmatched tag is decoded by its wire type and kept, so relaying the request
          // preserves fields this class does not name.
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
    public GetNewGameDetailReq redact(GetNewGameDetailReq value) {
      Builder builder = value.newBuilder();
      // All five known fields, including user_id, stay in the redacted copy, and only unknown
      // fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
