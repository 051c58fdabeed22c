/*
 * Models a detail record that nests a GameSimpleInfo and a GameExtroInfo message next to a 64-bit
 * online_time, two 32-bit integers and three strings, all optional, carried on the Wire runtime.
 * Every field is nullable, and null is how absence is tracked. encodedSize and encode each skip
 * null fields, so they must test the same fields in the same way, or the declared size will not
 * match the bytes written. decode fills a Builder tag by tag and builds at the end, while redact
 * recurses into the two nested messages and drops unknown fields. Tags 1 to 8 must stay in step
 * across the annotations, size, encode and decode.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import com.tencent.wegame.gamelist.pb.GameExtroInfo;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.io.IOException;

import okio.ByteString;

public final class NewGameDetailInfo extends Message<NewGameDetailInfo, NewGameDetailInfo.Builder> {
  public static final ProtoAdapter<NewGameDetailInfo> ADAPTER = new ProtoAdapter_NewGameDetailInfo();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ONLINE_TIME = 0L;

  public static final Integer DEFAULT_DETERMINE_NUM = 0;

  public static final String DEFAULT_GIFT_PIC = "";

  public static final String DEFAULT_RULE_DESC = "";

  public static final Integer DEFAULT_DETERMINE_STATUS = 0;

  public static final String DEFAULT_BACK_PIC = "";

  /**
   * The nested message fields (tags 1 and 2) are length-delimited, so their size includes a length
   * prefix ahead of the inner message's own encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER"
  )
  public final GameSimpleInfo game_info;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameExtroInfo#ADAPTER"
  )
  public final GameExtroInfo game_extro_info;

  /**
   * INT64 varint: a value of 1 takes 1 byte after the key, while any negative value takes 10
   * bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long online_time;

  /**
   * INT32 varint: a negative value such as -1 is sign-extended to 64 bits on the wire, so it costs
   * 1 key byte plus 10 value bytes, 11 in all.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer determine_num;

  /**
   * Strings are written as UTF-8 with a length prefix. An empty string is non-null, so it is still
   * written as a key and a zero length.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gift_pic;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rule_desc;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer determine_status;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String back_pic;

  public NewGameDetailInfo(GameSimpleInfo game_info, GameExtroInfo game_extro_info, Long online_time, Integer determine_num, String gift_pic, String rule_desc, Integer determine_status, String back_pic) {
    this(game_info, game_extro_info, online_time, determine_num, gift_pic, rule_desc, determine_status, back_pic, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, with no null checks, so any of them may be null in a built
   * message.
   */
  public NewGameDetailInfo(GameSimpleInfo game_info, GameExtroInfo game_extro_info, Long online_time, Integer determine_num, String gift_pic, String rule_desc, Integer determine_status, String back_pic, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_info = game_info;
    this.game_extro_info = game_extro_info;
    this.online_time = online_time;
    this.determine_num = determine_num;
    this.gift_pic = gift_pic;
    this.rule_desc = rule_desc;
    this.determine_status = determine_status;
    this.back_pic = back_pic;
  }

  /**
   * Calling newBuilder and then build gives a message equal to this one, because every field and
   * the unknown bytes are carried over, and equals compares exactly these.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_info = game_info;
    builder.game_extro_info = game_extro_info;
    builder.online_time = online_time;
    builder.determine_num = determine_num;
    builder.gift_pic = gift_pic;
    builder.rule_desc = rule_desc;
    builder.determine_status = determine_status;
    builder.back_pic = back_pic;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NewGameDetailInfo)) return false;
    NewGameDetailInfo o = (NewGameDetailInfo) other;
    // Checks the unknown bytes first, then each of the eight fields. Internal.equals treats two
    // nulls as equal, so absent matches absent, but null does not match an empty string.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_info, o.game_info)
        && Internal.equals(game_extro_info, o.game_extro_info)
        && Internal.equals(online_time, o.online_time)
        && Internal.equals(determine_num, o.determine_num)
        && Internal.equals(gift_pic, o.gift_pic)
        && Internal.equals(rule_desc, o.rule_desc)
        && Internal.equals(determine_status, o.determine_status)
        && Internal.equals(back_pic, o.back_pic);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class after the first call, with 0 standing for not yet
    // computed. Each field is folded in with multiplier 37 in declaration order, and null counts
    // as 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_info != null ? game_info.hashCode() : 0);
      result = result * 37 + (game_extro_info != null ? game_extro_info.hashCode() : 0);
      result = result * 37 + (online_time != null ? online_time.hashCode() : 0);
      result = result * 37 + (determine_num != null ? determine_num.hashCode() : 0);
      result = result * 37 + (gift_pic != null ? gift_pic.hashCode() : 0);
      result = result * 37 + (rule_desc != null ? rule_desc.hashCode() : 0);
      result = result * 37 + (determine_status != null ? determine_status.hashCode() : 0);
      result = result * 37 + (back_pic != null ? back_pic.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_info != null) builder.append(", game_info=").append(game_info);
    if (game_extro_info != null) builder.append(", game_extro_info=").append(game_extro_info);
    if (online_time != null) builder.append(", online_time=").append(online_time);
    if (determine_num != null) builder.append(", determine_num=").append(determine_num);
    if (gift_pic != null) builder.append(", gift_pic=").append(gift_pic);
    if (rule_desc != null) builder.append(", rule_desc=").append(rule_desc);
    if (determine_status != null) builder.append(", determine_status=").append(determine_status);
    if (back_pic != null) builder.append(", back_pic=").append(back_pic);
    // Unset fields are left out; with none set, the empty buffer gives NewGameDetailInfo{}.
    return builder.replace(0, 2, "NewGameDetailInfo{").append('}').toString();
  }

  /**
   * A mutable holder with one public field and one chaining setter for each message field; nothing
   * is checked before build.
   */
  public static final class Builder extends Message.Builder<NewGameDetailInfo, Builder> {
    public GameSimpleInfo game_info;

    public GameExtroInfo game_extro_info;

    public Long online_time;

    public Integer determine_num;

    public String gift_pic;

    public String rule_desc;

    public Integer determine_status;

    public String back_pic;

    public Builder() {
    }

    public Builder game_info(GameSimpleInfo game_info) {
      this.game_info = game_info;
      return this;
    }

    public Builder game_extro_info(GameExtroInfo game_extro_info) {
      this.game_extro_info = game_extro_info;
      return this;
    }

    public Builder online_time(Long online_time) {
      this.online_time = online_time;
      return this;
    }

    public Builder determine_num(Integer determine_num) {
      this.determine_num = determine_num;
      return this;
    }

    public Builder gift_pic(String gift_pic) {
      this.gift_pic = gift_pic;
      return this;
    }

    public Builder rule_desc(String rule_desc) {
      this.rule_desc = rule_desc;
      return this;
    }

    public Builder determine_status(Integer determine_status) {
      this.determine_status = determine_status;
      return this;
    }

    public Builder back_pic(String back_pic) {
      this.back_pic = back_pic;
      return this;
    }

    @Override
    public NewGameDetailInfo build() {
      // Passes the collected unknown fields through so they survive into the message.
      return new NewGameDetailInfo(game_info, game_extro_info, online_time, determine_num, gift_pic, rule_desc, determine_status, back_pic, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NewGameDetailInfo extends ProtoAdapter<NewGameDetailInfo> {
    ProtoAdapter_NewGameDetailInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, NewGameDetailInfo.class);
    }

    @Override
    public int encodedSize(NewGameDetailInfo value) {
      // Worked size: with only online_time=1 and determine_num=-1 set, tag 3 costs 2 bytes and tag
      // 4 costs 11, giving 13 plus any unknown-field bytes.
      return (value.game_info != null ? GameSimpleInfo.ADAPTER.encodedSizeWithTag(1, value.game_info) : 0)
          + (value.game_extro_info != null ? GameExtroInfo.ADAPTER.encodedSizeWithTag(2, value.game_extro_info) : 0)
          + (value.online_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.online_time) : 0)
          + (value.determine_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.determine_num) : 0)
          + (value.gift_pic != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.gift_pic) : 0)
          + (value.rule_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.rule_desc) : 0)
          + (value.determine_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.determine_status) : 0)
          + (value.back_pic != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.back_pic) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NewGameDetailInfo value) throws IOException {
      if (value.game_info != null) GameSimpleInfo.ADAPTER.encodeWithTag(writer, 1, value.game_info);
      if (value.game_extro_info != null) GameExtroInfo.ADAPTER.encodeWithTag(writer, 2, value.game_extro_info);
      if (value.online_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.online_time);
      if (value.determine_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.determine_num);
      if (value.gift_pic != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.gift_pic);
      if (value.rule_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.rule_desc);
      if (value.determine_status != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.determine_status);
      if (value.back_pic != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.back_pic);
      // Unknown fields are written after all the known ones, so a round trip keeps their bytes but
      // moves them to the end of the message.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NewGameDetailInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage limits reading to this message's bytes and returns a token that endMessage
      // needs to restore the outer reader state. Without endMessage, the reader would be left out
      // of place for a parent message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag for a nested message replaces the earlier one rather than merging into
          // it, since the setter simply overwrites.
          case 1: builder.game_info(GameSimpleInfo.ADAPTER.decode(reader)); break;
          case 2: builder.game_extro_info(GameExtroInfo.ADAPTER.decode(reader)); break;
          case 3: builder.online_time(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.determine_num(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.gift_pic(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.rule_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.determine_status(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.back_pic(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags this class does not declare are decoded with the raw adapter for their wire
            // type and kept, so those fields are preserved.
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
    public NewGameDetailInfo redact(NewGameDetailInfo value) {
      Builder builder = value.newBuilder();
      // Only the two nested messages are redacted, each through its own adapter; scalar and string
      // fields are kept unchanged.
      if (builder.game_info != null) builder.game_info = GameSimpleInfo.ADAPTER.redact(builder.game_info);
      if (builder.game_extro_info != null) builder.game_extro_info = GameExtroInfo.ADAPTER.redact(builder.game_extro_info);
      // Clearing unknown fields means the redacted output carries only the eight declared tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
