/*
 * Immutable Wire protobuf record of one user's activity on one gift: user id (tag 1), gift id,
 * owning game id, share and view counts, last claim or share time, and a time-type number. The
 * Java field order differs from the tag order, but encode, encodedSize and decode all work by tag,
 * so user_id is written first. The Builder, ADAPTER and newBuilder pass data along the same path
 * as in the other messages: decode fills a Builder, build makes the immutable record, and encode
 * writes non-null fields followed by any kept unknown fields. equals and hashCode cover all seven
 * fields plus the unknown-field bytes.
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

import okio.ByteString;

/**
 * 用户礼包记录
 */
public final class UserShareGiftRecord extends Message<UserShareGiftRecord, UserShareGiftRecord.Builder> {
  public static final ProtoAdapter<UserShareGiftRecord> ADAPTER = new ProtoAdapter_UserShareGiftRecord();

  private static final long serialVersionUID = 0L;

  /**
   * Constants only; nothing in this class substitutes them for null fields.
   */
  public static final Integer DEFAULT_GIFT_ID = 0;

  public static final Long DEFAULT_GAME_ID = 0L;

  public static final Integer DEFAULT_SHARE_COUNT = 0;

  public static final Integer DEFAULT_VIEW_COUNT = 0;

  public static final Long DEFAULT_UPDATE_TIME = 0L;

  public static final Integer DEFAULT_TIME_TYPE = 0;

  public static final String DEFAULT_USER_ID = "";

  /**
   * 礼包ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_id;

  /**
   * 所属游戏ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  /**
   * 礼包分享次数
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer share_count;

  /**
   * 礼包被查看次数
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer view_count;

  /**
   * 最近一次领取或分享时间
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long update_time;

  /**
   * 礼包时间类型
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer time_type;

  /**
   * 用户ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  /**
   * Arguments start with user_id, matching tag 1, not the order the fields are declared in.
   */
  public UserShareGiftRecord(String user_id, Integer gift_id, Long game_id, Integer share_count,
      Integer view_count, Long update_time, Integer time_type) {
    this(user_id, gift_id, game_id, share_count, view_count, update_time, time_type, ByteString.EMPTY);
  }

  public UserShareGiftRecord(String user_id, Integer gift_id, Long game_id, Integer share_count,
      Integer view_count, Long update_time, Integer time_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.gift_id = gift_id;
    this.game_id = game_id;
    this.share_count = share_count;
    this.view_count = view_count;
    this.update_time = update_time;
    this.time_type = time_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.gift_id = gift_id;
    builder.game_id = game_id;
    builder.share_count = share_count;
    builder.view_count = view_count;
    builder.update_time = update_time;
    builder.time_type = time_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserShareGiftRecord)) return false;
    UserShareGiftRecord o = (UserShareGiftRecord) other;
    // Unknown fields are compared first; the remaining fields use Internal.equals, so two nulls
    // count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(gift_id, o.gift_id)
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(share_count, o.share_count)
        && Internal.equals(view_count, o.view_count)
        && Internal.equals(update_time, o.update_time)
        && Internal.equals(time_type, o.time_type);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the inherited hashCode field; 0 marks the value as not yet
    // computed. Each step multiplies by 37 and adds the next field's hash, with null fields adding
    // 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (share_count != null ? share_count.hashCode() : 0);
      result = result * 37 + (view_count != null ? view_count.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      result = result * 37 + (time_type != null ? time_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (gift_id != null) builder.append(", gift_id=").append(gift_id);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (share_count != null) builder.append(", share_count=").append(share_count);
    if (view_count != null) builder.append(", view_count=").append(view_count);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    if (time_type != null) builder.append(", time_type=").append(time_type);
    // Leaves out null fields; swapping the first ", " for the header gives, for example,
    // "UserShareGiftRecord{user_id=u, gift_id=5}" when only those two fields are set.
    return builder.replace(0, 2, "UserShareGiftRecord{").append('}').toString();
  }

  /**
   * Public mutable fields that mirror the message; any field left unset is carried into build as
   * null.
   */
  public static final class Builder extends Message.Builder<UserShareGiftRecord, Builder> {
    public Integer gift_id;

    public Long game_id;

    public Integer share_count;

    public Integer view_count;

    public Long update_time;

    public Integer time_type;

    public String user_id;

    public Builder() {
    }

    /**
     * 礼包ID
     */
    public Builder gift_id(Integer gift_id) {
      this.gift_id = gift_id;
      return this;
    }

    /**
     * 所属游戏ID
     */
    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    /**
     * 礼包分享次数
     */
    public Builder share_count(Integer share_count) {
      this.share_count = share_count;
      return this;
    }

    /**
     * 礼包被查看次数
     */
    public Builder view_count(Integer view_count) {
      this.view_count = view_count;
      return this;
    }

    /**
     * 最近一次领取或分享时间
     */
    public Builder update_time(Long update_time) {
      this.update_time = update_time;
      return this;
    }

    /**
     * 礼包时间类型
     */
    public Builder time_type(Integer time_type) {
      this.time_type = time_type;
      return this;
    }

    /**
     * 用户ID
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public UserShareGiftRecord build() {
      // The arguments are passed in constructor order, with user_id first, and the gathered
      // unknown fields go last.
      return new UserShareGiftRecord(user_id, gift_id, game_id, share_count, view_count, update_time, time_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserShareGiftRecord extends ProtoAdapter<UserShareGiftRecord> {
    ProtoAdapter_UserShareGiftRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, UserShareGiftRecord.class);
    }

    @Override
    public int encodedSize(UserShareGiftRecord value) {
      // Each present field costs its tag plus its varint or length-prefixed body; for example,
      // gift_id=5 costs 2 bytes (one tag byte and one value byte). Under protobuf rules a negative
      // INT32 such as time_type=-1 takes 10 bytes of value.
      return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
          + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.game_id) : 0)
          + (value.share_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.share_count) : 0)
          + (value.view_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.view_count) : 0)
          + (value.update_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.update_time) : 0)
          + (value.time_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.time_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserShareGiftRecord value) throws IOException {
      // Fields are written in ascending tag order; a null field writes nothing, so on the
      // receiving side it cannot be told apart from a field that was never set.
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.game_id);
      if (value.share_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.share_count);
      if (value.view_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.view_count);
      if (value.update_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.update_time);
      if (value.time_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.time_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserShareGiftRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads until the message bounds end, routing each known tag to its builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          // The UINT32 decode reinterprets the bits, so a wire value above the int range is stored
          // as a negative Integer, the same way encoding treats it.
          case 4: builder.share_count(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.view_count(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.update_time(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.time_type(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is kept as a raw value with its wire encoding, so it goes into
            // buildUnknownFields and is written again by encode.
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
    public UserShareGiftRecord redact(UserShareGiftRecord value) {
      // Removes only the unknown fields; no declared field is redacted, so user_id and every count
      // and time are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
