/*
 * Holds one gift record as an immutable protobuf message built on the Wire library, with scalar
 * number and string fields, a repeated list of GiftItemInfo, one nested GiftGotInfo, and any
 * unrecognised fields kept as raw bytes. A message is made in one of two ways: through the mutable
 * Builder, whose fluent setters fill public fields before build(), or through ADAPTER.decode,
 * which reads tagged fields into a Builder. newBuilder goes the other way and copies a message
 * back into a Builder, which redact uses. ADAPTER's encodedSize and encode walk the same tags in
 * the same order, skip null fields and then append the unknown bytes, so fields this class does
 * not know survive a decode followed by an encode. equals and hashCode cover every field plus the
 * unknown bytes, and the hash is cached after the first call.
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
import java.util.List;

import okio.ByteString;

public final class GameGiftInfoOutput extends Message<GameGiftInfoOutput, GameGiftInfoOutput.Builder> {
  /**
   * The constructor hands this adapter to the Message superclass, and decode, encode and redact
   * all run through it.
   */
  public static final ProtoAdapter<GameGiftInfoOutput> ADAPTER = new ProtoAdapter_GameGiftInfoOutput();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies these DEFAULT_ values. An unset field stays null and encode
   * skips it, so a caller that wants 0 or an empty string must substitute the default itself.
   */
  public static final Integer DEFAULT_GIFT_ID = 0;

  public static final Long DEFAULT_GAME_ID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DESC = "";

  public static final Long DEFAULT_TIME_BEGIN = 0L;

  public static final Long DEFAULT_TIME_END = 0L;

  public static final String DEFAULT_TIP_EXPLAIN = "";

  public static final String DEFAULT_GIFT_PRICE_DESC = "";

  public static final Integer DEFAULT_GIFT_VALUE = 0;

  public static final Integer DEFAULT_TIME_TYPE = 0;

  public static final Long DEFAULT_CREATE_TIME = 0L;

  public static final Long DEFAULT_EDIT_TIME = 0L;

  public static final Integer DEFAULT_EXT_COND = 0;

  public static final Integer DEFAULT_HAS_UNLOCK = 0;

  public static final Integer DEFAULT_NEED_SHARE = 0;

  public static final Integer DEFAULT_GIFT_TYPE = 0;

  /**
   * The tag number, not the Java name, identifies a field on the wire. The tags used here have
   * gaps (1–6, 15–17, 19–21, 26, 29–33). A field can be renamed freely, but changing its tag stops
   * data written under the old number from decoding into it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String desc;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long time_begin;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long time_end;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tip_explain;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gift_price_desc;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_value;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer time_type;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long create_time;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long edit_time;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ext_cond;

  /**
   * Each element is written as its own tag-29 record, so a list of three items produces three
   * records. equals, hashCode, toString and encode all use this list without a null check.
   */
  @WireField(
      tag = 29,
      label = WireField.Label.REPEATED,
      adapter = "com.tencent.protocol.mwegame_gift_svr.GiftItemInfo#ADAPTER"
  )
  public final List<GiftItemInfo> item_list;

  /**
   * This field is a nested message, so redact recurses into it through GiftGotInfo.ADAPTER rather
   * than keeping it as it is.
   */
  @WireField(
      tag = 30,
      adapter = "com.tencent.protocol.mwegame_gift_svr.GiftGotInfo#ADAPTER"
  )
  public final GiftGotInfo gift_got_info;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer has_unlock;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer need_share;

  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_type;

  /**
   * Passes ByteString.EMPTY, so a message built here carries no unknown fields and encode appends
   * nothing after the known tags.
   */
  public GameGiftInfoOutput(Integer gift_id, Long game_id, String name, String desc,
      Long time_begin, Long time_end, String tip_explain, String gift_price_desc,
      Integer gift_value, Integer time_type, Long create_time, Long edit_time, Integer ext_cond,
      List<GiftItemInfo> item_list, GiftGotInfo gift_got_info, Integer has_unlock,
      Integer need_share, Integer gift_type) {
    this(gift_id, game_id, name, desc, time_begin, time_end, tip_explain, gift_price_desc, gift_value, time_type, create_time, edit_time, ext_cond, item_list, gift_got_info, has_unlock, need_share, gift_type, ByteString.EMPTY);
  }

  public GameGiftInfoOutput(Integer gift_id, Long game_id, String name, String desc,
      Long time_begin, Long time_end, String tip_explain, String gift_price_desc,
      Integer gift_value, Integer time_type, Long create_time, Long edit_time, Integer ext_cond,
      List<GiftItemInfo> item_list, GiftGotInfo gift_got_info, Integer has_unlock,
      Integer need_share, Integer gift_type, ByteString unknownFields) {
    // The superclass stores the unknown bytes, which encode later writes back after the known
    // fields and which equals and hashCode also compare.
    super(ADAPTER, unknownFields);
    this.gift_id = gift_id;
    this.game_id = game_id;
    this.name = name;
    this.desc = desc;
    this.time_begin = time_begin;
    this.time_end = time_end;
    this.tip_explain = tip_explain;
    this.gift_price_desc = gift_price_desc;
    this.gift_value = gift_value;
    this.time_type = time_type;
    this.create_time = create_time;
    this.edit_time = edit_time;
    this.ext_cond = ext_cond;
    // Unlike every other field, the list goes through Internal.immutableCopyOf rather than plain
    // assignment, because the methods below dereference it directly.
    this.item_list = Internal.immutableCopyOf("item_list", item_list);
    this.gift_got_info = gift_got_info;
    this.has_unlock = has_unlock;
    this.need_share = need_share;
    this.gift_type = gift_type;
  }

  /**
   * Every field and the unknown bytes are carried over, so calling build() on an unchanged Builder
   * gives a message equal to this one. redact depends on this before it alters the nested parts.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gift_id = gift_id;
    builder.game_id = game_id;
    builder.name = name;
    builder.desc = desc;
    builder.time_begin = time_begin;
    builder.time_end = time_end;
    builder.tip_explain = tip_explain;
    builder.gift_price_desc = gift_price_desc;
    builder.gift_value = gift_value;
    builder.time_type = time_type;
    builder.create_time = create_time;
    builder.edit_time = edit_time;
    builder.ext_cond = ext_cond;
    // The Builder receives the list through Internal.copyOf. That gives it a list it can mutate,
    // for example when decode adds items or when redact replaces elements.
    builder.item_list = Internal.copyOf("item_list", item_list);
    builder.gift_got_info = gift_got_info;
    builder.has_unlock = has_unlock;
    builder.need_share = need_share;
    builder.gift_type = gift_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown bytes are compared first, so two messages with identical known fields are unequal if
    // one kept an extra unrecognised field. Internal.equals treats two nulls as equal, while
    // item_list is compared directly.
    if (other == this) return true;
    if (!(other instanceof GameGiftInfoOutput)) return false;
    GameGiftInfoOutput o = (GameGiftInfoOutput) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gift_id, o.gift_id)
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(name, o.name)
        && Internal.equals(desc, o.desc)
        && Internal.equals(time_begin, o.time_begin)
        && Internal.equals(time_end, o.time_end)
        && Internal.equals(tip_explain, o.tip_explain)
        && Internal.equals(gift_price_desc, o.gift_price_desc)
        && Internal.equals(gift_value, o.gift_value)
        && Internal.equals(time_type, o.time_type)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(edit_time, o.edit_time)
        && Internal.equals(ext_cond, o.ext_cond)
        && item_list.equals(o.item_list)
        && Internal.equals(gift_got_info, o.gift_got_info)
        && Internal.equals(has_unlock, o.has_unlock)
        && Internal.equals(need_share, o.need_share)
        && Internal.equals(gift_type, o.gift_type);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose hash really is 0 therefore recomputes it on every call, which still gives the
    // same answer because all fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with null counting
      // as 0. With a running value r and gift_id = 5, the next value is r*37 + 5, so the order of
      // the steps affects the result.
      result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (desc != null ? desc.hashCode() : 0);
      result = result * 37 + (time_begin != null ? time_begin.hashCode() : 0);
      result = result * 37 + (time_end != null ? time_end.hashCode() : 0);
      result = result * 37 + (tip_explain != null ? tip_explain.hashCode() : 0);
      result = result * 37 + (gift_price_desc != null ? gift_price_desc.hashCode() : 0);
      result = result * 37 + (gift_value != null ? gift_value.hashCode() : 0);
      result = result * 37 + (time_type != null ? time_type.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (edit_time != null ? edit_time.hashCode() : 0);
      result = result * 37 + (ext_cond != null ? ext_cond.hashCode() : 0);
      result = result * 37 + item_list.hashCode();
      result = result * 37 + (gift_got_info != null ? gift_got_info.hashCode() : 0);
      result = result * 37 + (has_unlock != null ? has_unlock.hashCode() : 0);
      result = result * 37 + (need_share != null ? need_share.hashCode() : 0);
      result = result * 37 + (gift_type != null ? gift_type.hashCode() : 0);
      // Two threads may both compute and store the hash, but they store the same number, so the
      // race only costs repeated work.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field is appended with a leading ", ". For gift_id=7 and name=a the text becomes ",
    // gift_id=7, name=a", and the replace on the return line turns that into
    // "GameGiftInfoOutput{gift_id=7, name=a}". Strings are printed raw, without quotes or
    // escaping.
    StringBuilder builder = new StringBuilder();
    if (gift_id != null) builder.append(", gift_id=").append(gift_id);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (name != null) builder.append(", name=").append(name);
    if (desc != null) builder.append(", desc=").append(desc);
    if (time_begin != null) builder.append(", time_begin=").append(time_begin);
    if (time_end != null) builder.append(", time_end=").append(time_end);
    if (tip_explain != null) builder.append(", tip_explain=").append(tip_explain);
    if (gift_price_desc != null) builder.append(", gift_price_desc=").append(gift_price_desc);
    if (gift_value != null) builder.append(", gift_value=").append(gift_value);
    if (time_type != null) builder.append(", time_type=").append(time_type);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (edit_time != null) builder.append(", edit_time=").append(edit_time);
    if (ext_cond != null) builder.append(", ext_cond=").append(ext_cond);
    // An empty list is left out just like a null scalar, so toString cannot tell an empty
    // item_list from an unset one.
    if (!item_list.isEmpty()) builder.append(", item_list=").append(item_list);
    if (gift_got_info != null) builder.append(", gift_got_info=").append(gift_got_info);
    if (has_unlock != null) builder.append(", has_unlock=").append(has_unlock);
    if (need_share != null) builder.append(", need_share=").append(need_share);
    if (gift_type != null) builder.append(", gift_type=").append(gift_type);
    // When no field is set the buffer is empty. StringBuilder.replace then clamps the end index to
    // length 0, and the result is "GameGiftInfoOutput{}" with no exception.
    return builder.replace(0, 2, "GameGiftInfoOutput{").append('}').toString();
  }

  /**
   * The fields are public and are never checked, so anything assigned directly, null included,
   * reaches the constructor through build(). The setters only differ in returning this for
   * chaining.
   */
  public static final class Builder extends Message.Builder<GameGiftInfoOutput, Builder> {
    public Integer gift_id;

    public Long game_id;

    public String name;

    public String desc;

    public Long time_begin;

    public Long time_end;

    public String tip_explain;

    public String gift_price_desc;

    public Integer gift_value;

    public Integer time_type;

    public Long create_time;

    public Long edit_time;

    public Integer ext_cond;

    public List<GiftItemInfo> item_list;

    public GiftGotInfo gift_got_info;

    public Integer has_unlock;

    public Integer need_share;

    public Integer gift_type;

    public Builder() {
      // item_list starts as an empty mutable list, which lets decode append tag-29 records
      // straight to it without first calling the setter.
      item_list = Internal.newMutableList();
    }

    public Builder gift_id(Integer gift_id) {
      this.gift_id = gift_id;
      return this;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder desc(String desc) {
      this.desc = desc;
      return this;
    }

    public Builder time_begin(Long time_begin) {
      this.time_begin = time_begin;
      return this;
    }

    public Builder time_end(Long time_end) {
      this.time_end = time_end;
      return this;
    }

    public Builder tip_explain(String tip_explain) {
      this.tip_explain = tip_explain;
      return this;
    }

    public Builder gift_price_desc(String gift_price_desc) {
      this.gift_price_desc = gift_price_desc;
      return this;
    }

    public Builder gift_value(Integer gift_value) {
      this.gift_value = gift_value;
      return this;
    }

    public Builder time_type(Integer time_type) {
      this.time_type = time_type;
      return this;
    }

    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    public Builder edit_time(Long edit_time) {
      this.edit_time = edit_time;
      return this;
    }

    public Builder ext_cond(Integer ext_cond) {
      this.ext_cond = ext_cond;
      return this;
    }

    /**
     * Null elements are rejected up front, but the Builder keeps the caller's list object itself.
     * Any change the caller makes to that list before build() is therefore seen by the built
     * message.
     */
    public Builder item_list(List<GiftItemInfo> item_list) {
      Internal.checkElementsNotNull(item_list);
      this.item_list = item_list;
      return this;
    }

    public Builder gift_got_info(GiftGotInfo gift_got_info) {
      this.gift_got_info = gift_got_info;
      return this;
    }

    public Builder has_unlock(Integer has_unlock) {
      this.has_unlock = has_unlock;
      return this;
    }

    public Builder need_share(Integer need_share) {
      this.need_share = need_share;
      return this;
    }

    public Builder gift_type(Integer gift_type) {
      this.gift_type = gift_type;
      return this;
    }

    @Override
    public GameGiftInfoOutput build() {
      // buildUnknownFields gathers whatever addUnknownField or addUnknownFields put in, so
      // unrecognised tags from decode or from newBuilder reach the new message.
      return new GameGiftInfoOutput(gift_id, game_id, name, desc, time_begin, time_end, tip_explain, gift_price_desc, gift_value, time_type, create_time, edit_time, ext_cond, item_list, gift_got_info, has_unlock, need_share, gift_type, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED is used because a message embedded in another is written as a length prefix
   * followed by its bytes, and the outer adapter needs encodedSize to know that length in advance.
   */
  private static final class ProtoAdapter_GameGiftInfoOutput extends ProtoAdapter<GameGiftInfoOutput> {
    ProtoAdapter_GameGiftInfoOutput() {
      super(FieldEncoding.LENGTH_DELIMITED, GameGiftInfoOutput.class);
    }

    @Override
    public int encodedSize(GameGiftInfoOutput value) {
      // This sum must match encode byte for byte: the same null checks, the same tags and the same
      // field adapters. A field added to one but not the other makes the length prefix of an
      // enclosing message wrong. An empty item_list contributes 0, and the unknown bytes count at
      // their raw size.
      return (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.gift_id) : 0)
          + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) : 0)
          + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc) : 0)
          + (value.time_begin != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.time_begin) : 0)
          + (value.time_end != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.time_end) : 0)
          + (value.tip_explain != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.tip_explain) : 0)
          + (value.gift_price_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.gift_price_desc) : 0)
          + (value.gift_value != null ? ProtoAdapter.INT32.encodedSizeWithTag(17, value.gift_value) : 0)
          + (value.time_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(19, value.time_type) : 0)
          + (value.create_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(20, value.create_time) : 0)
          + (value.edit_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(21, value.edit_time) : 0)
          + (value.ext_cond != null ? ProtoAdapter.INT32.encodedSizeWithTag(26, value.ext_cond) : 0)
          + GiftItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(29, value.item_list)
          + (value.gift_got_info != null ? GiftGotInfo.ADAPTER.encodedSizeWithTag(30, value.gift_got_info) : 0)
          + (value.has_unlock != null ? ProtoAdapter.INT32.encodedSizeWithTag(31, value.has_unlock) : 0)
          + (value.need_share != null ? ProtoAdapter.INT32.encodedSizeWithTag(32, value.need_share) : 0)
          + (value.gift_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(33, value.gift_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameGiftInfoOutput value) throws IOException {
      // Fields are written in ascending tag order and null fields are left out entirely. On the
      // other side, decode then leaves them null instead of filling in a default.
      if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_id);
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      if (value.desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc);
      if (value.time_begin != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.time_begin);
      if (value.time_end != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.time_end);
      if (value.tip_explain != null) ProtoAdapter.STRING.encodeWithTag(writer, 15, value.tip_explain);
      if (value.gift_price_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.gift_price_desc);
      if (value.gift_value != null) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.gift_value);
      if (value.time_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 19, value.time_type);
      if (value.create_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.create_time);
      if (value.edit_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 21, value.edit_time);
      if (value.ext_cond != null) ProtoAdapter.INT32.encodeWithTag(writer, 26, value.ext_cond);
      // There is no null check here because the list always exists. An empty list writes nothing,
      // and each element becomes its own tag-29 record.
      GiftItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.item_list);
      if (value.gift_got_info != null) GiftGotInfo.ADAPTER.encodeWithTag(writer, 30, value.gift_got_info);
      if (value.has_unlock != null) ProtoAdapter.INT32.encodeWithTag(writer, 31, value.has_unlock);
      if (value.need_share != null) ProtoAdapter.INT32.encodeWithTag(writer, 32, value.need_share);
      if (value.gift_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 33, value.gift_type);
      // The unknown bytes already include their own tags, as captured by decode, so they are
      // written after the known fields without any further framing.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameGiftInfoOutput decode(ProtoReader reader) throws IOException {
      // beginMessage and endMessage bracket the reading, so the same loop works for a top-level
      // message and for one nested inside another's length-delimited field. nextTag returns -1
      // once the bracketed bytes are used up.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a scalar tag appears more than once, each setter call overwrites the last, so the
          // final value on the wire wins. For tag 30, a later GiftGotInfo replaces the earlier one
          // instead of being merged with it.
          case 1: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.desc(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.time_begin(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.time_end(ProtoAdapter.INT64.decode(reader)); break;
          case 15: builder.tip_explain(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.gift_price_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.gift_value(ProtoAdapter.INT32.decode(reader)); break;
          case 19: builder.time_type(ProtoAdapter.INT32.decode(reader)); break;
          case 20: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 21: builder.edit_time(ProtoAdapter.INT64.decode(reader)); break;
          case 26: builder.ext_cond(ProtoAdapter.INT32.decode(reader)); break;
          // Repeated records are appended in the order they arrive, so the list order matches the
          // wire order.
          case 29: builder.item_list.add(GiftItemInfo.ADAPTER.decode(reader)); break;
          case 30: builder.gift_got_info(GiftGotInfo.ADAPTER.decode(reader)); break;
          case 31: builder.has_unlock(ProtoAdapter.INT32.decode(reader)); break;
          case 32: builder.need_share(ProtoAdapter.INT32.decode(reader)); break;
          case 33: builder.gift_type(ProtoAdapter.INT32.decode(reader)); break;
          // For an unrecognised tag, the wire type is peeked, the value is read with the matching
          // raw adapter and stored under its tag. A varint under tag 40 is thus kept as a number
          // under 40 and written back out by encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This must close the bracket opened by beginMessage with the same token before the Builder
      // is built, or the reader's position within an enclosing message is left wrong.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy in which each item_list element and gift_got_info pass through their own
     * adapters' redact, and all unknown fields are dropped. This message's own scalar fields are
     * copied unchanged, so any removal of content comes only from the nested adapters.
     */
    @Override
    public GameGiftInfoOutput redact(GameGiftInfoOutput value) {
      Builder builder = value.newBuilder();
      // This works on the Builder's list obtained from newBuilder, so the original message is left
      // untouched.
      Internal.redactElements(builder.item_list, GiftItemInfo.ADAPTER);
      if (builder.gift_got_info != null) builder.gift_got_info = GiftGotInfo.ADAPTER.redact(builder.gift_got_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
