/*
 * Holds an immutable protobuf message of fourteen tagged fields and converts it to and from the
 * wire format. The fields are eight strings, four int32 values, one nested VoiceSign message and a
 * repeated list of the nested GameInfo message. Callers fill a mutable Builder and call build(),
 * which runs the constructor that freezes the game list; newBuilder() goes the other way so a copy
 * can be edited. The private adapter stored in ADAPTER does the byte work: decode reads tags into
 * a fresh Builder, encode and encodedSize walk the same non-null fields in tag order, and redact
 * drops unknown fields and redacts nested messages. GameInfo repeats the same message, Builder and
 * adapter pattern with two string fields.
 */
package com.tencent.wegame.user.protocol;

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

/**
 * Every field except game_infos may be null, which means the tag was absent on the wire or never
 * set; unrecognized tags are kept as raw unknown fields held by the superclass.
 */
public final class MwegameUserChannelInfo extends Message<MwegameUserChannelInfo, MwegameUserChannelInfo.Builder> {
  /**
   * Single shared adapter handed to each instance through the superclass constructor in the main
   * constructor below.
   */
  public static final ProtoAdapter<MwegameUserChannelInfo> ADAPTER = new ProtoAdapter_MwegameUserChannelInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants give each scalar field's protobuf default, but the fields themselves
   * stay null when unset. A reader wanting the default applies it itself, for example treating a
   * null grade as DEFAULT_GRADE, which is 0.
   */
  public static final String DEFAULT_V_TITLE = "";

  public static final String DEFAULT_V_TITLE_LOGO = "";

  public static final String DEFAULT_VOICE_SIG = "";

  public static final String DEFAULT_HELPER_ID = "";

  public static final Integer DEFAULT_GRADE = 0;

  public static final Integer DEFAULT_PRAISE_NUM = 0;

  public static final Integer DEFAULT_PRAISE_TITLE = 0;

  public static final String DEFAULT_V_TITLE_SIDE_LOGO = "";

  public static final String DEFAULT_PRAISE_ICON = "";

  public static final String DEFAULT_PRAISE_TITLE2 = "";

  public static final String DEFAULT_NAME_COLOR = "";

  public static final Integer DEFAULT_CHANNEL_ID = 0;

  /**
   * V头衔
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String v_title;

  /**
   * V头衔logo
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String v_title_logo;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String voice_sig;

  /**
   * 游戏列表
   */
  @WireField(
      adapter = "com.tencent.wegame.user.protocol.MwegameUserChannelInfo$GameInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 4
  )
  public final List<GameInfo> game_infos;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String helper_id;

  /**
   * Nested message field: decode replaces it on each tag-6 occurrence rather than merging the
   * occurrences, and redact passes it through VoiceSign's own adapter.
   */
  @WireField(
      adapter = "com.tencent.wegame.user.protocol.VoiceSign#ADAPTER",
      tag = 6
  )
  public final VoiceSign voice_sign;

  /**
   * Int32 fields are written as varints, so a negative value such as -1 costs ten bytes on the
   * wire, while 0 to 127 costs one byte plus the tag.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 7
  )
  public final Integer grade;

  /**
   * 点赞数
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 8
  )
  public final Integer praise_num;

  /**
   * Integer-valued and independent of the string praise_title2 at tag 12; the two never share data
   * on the wire.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 9
  )
  public final Integer praise_title;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 10
  )
  public final String v_title_side_logo;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 11
  )
  public final String praise_icon;

  /**
   * 点赞标题
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 12
  )
  public final String praise_title2;

  /**
   * 名称颜色,字符串
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 13
  )
  public final String name_color;

  /**
   * Highest tag in use; adding a field needs a tag above 14 and matching lines in both
   * constructors, newBuilder, equals, hashCode, toString, the Builder and all four adapter
   * methods.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 14
  )
  public final Integer channel_id;

  /**
   * Convenience form for values with no unknown fields, passing ByteString.EMPTY.
   */
  public MwegameUserChannelInfo(String v_title, String v_title_logo, String voice_sig, List<GameInfo> game_infos, String helper_id, VoiceSign voice_sign, Integer grade, Integer praise_num, Integer praise_title, String v_title_side_logo, String praise_icon, String praise_title2, String name_color, Integer channel_id) {
    this(v_title, v_title_logo, voice_sig, game_infos, helper_id, voice_sign, grade, praise_num, praise_title, v_title_side_logo, praise_icon, praise_title2, name_color, channel_id, ByteString.EMPTY);
  }

  /**
   * Known fields other than game_infos are stored as given; game_infos is copied into an immutable
   * list, so later changes to the caller's or a Builder's list cannot alter this message.
   */
  public MwegameUserChannelInfo(String v_title, String v_title_logo, String voice_sig, List<GameInfo> game_infos, String helper_id, VoiceSign voice_sign, Integer grade, Integer praise_num, Integer praise_title, String v_title_side_logo, String praise_icon, String praise_title2, String name_color, Integer channel_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.v_title = v_title;
    this.v_title_logo = v_title_logo;
    this.voice_sig = voice_sig;
    this.game_infos = Internal.immutableCopyOf("game_infos", game_infos);
    this.helper_id = helper_id;
    this.voice_sign = voice_sign;
    this.grade = grade;
    this.praise_num = praise_num;
    this.praise_title = praise_title;
    this.v_title_side_logo = v_title_side_logo;
    this.praise_icon = praise_icon;
    this.praise_title2 = praise_title2;
    this.name_color = name_color;
    this.channel_id = channel_id;
  }

  /**
   * Fills a fresh Builder with this message's values. The list goes through a mutable copy, so
   * adding to builder.game_infos leaves this message untouched, and unknown fields are carried
   * over so they survive a rebuild.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.v_title = v_title;
    builder.v_title_logo = v_title_logo;
    builder.voice_sig = voice_sig;
    builder.game_infos = Internal.copyOf("game_infos", game_infos);
    builder.helper_id = helper_id;
    builder.voice_sign = voice_sign;
    builder.grade = grade;
    builder.praise_num = praise_num;
    builder.praise_title = praise_title;
    builder.v_title_side_logo = v_title_side_logo;
    builder.praise_icon = praise_icon;
    builder.praise_title2 = praise_title2;
    builder.name_color = name_color;
    builder.channel_id = channel_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown fields take part in equality, so two messages with the same known values but
    // different unrecognized tags compare unequal. game_infos is compared without a null check,
    // relying on the constructor's copy.
    if (other == this) return true;
    if (!(other instanceof MwegameUserChannelInfo)) return false;
    MwegameUserChannelInfo o = (MwegameUserChannelInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(v_title, o.v_title)
        && Internal.equals(v_title_logo, o.v_title_logo)
        && Internal.equals(voice_sig, o.voice_sig)
        && game_infos.equals(o.game_infos)
        && Internal.equals(helper_id, o.helper_id)
        && Internal.equals(voice_sign, o.voice_sign)
        && Internal.equals(grade, o.grade)
        && Internal.equals(praise_num, o.praise_num)
        && Internal.equals(praise_title, o.praise_title)
        && Internal.equals(v_title_side_logo, o.v_title_side_logo)
        && Internal.equals(praise_icon, o.praise_icon)
        && Internal.equals(praise_title2, o.praise_title2)
        && Internal.equals(name_color, o.name_color)
        && Internal.equals(channel_id, o.channel_id);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose real hash is 0 is recomputed on every call. Each field is folded in as
    // result*37 plus its hash, with null counting as 0. For example, a running value of 2 followed
    // by a field hash of 5 gives 79, and int overflow simply wraps.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (v_title != null ? v_title.hashCode() : 0);
      result = result * 37 + (v_title_logo != null ? v_title_logo.hashCode() : 0);
      result = result * 37 + (voice_sig != null ? voice_sig.hashCode() : 0);
      result = result * 37 + game_infos.hashCode();
      result = result * 37 + (helper_id != null ? helper_id.hashCode() : 0);
      result = result * 37 + (voice_sign != null ? voice_sign.hashCode() : 0);
      result = result * 37 + (grade != null ? grade.hashCode() : 0);
      result = result * 37 + (praise_num != null ? praise_num.hashCode() : 0);
      result = result * 37 + (praise_title != null ? praise_title.hashCode() : 0);
      result = result * 37 + (v_title_side_logo != null ? v_title_side_logo.hashCode() : 0);
      result = result * 37 + (praise_icon != null ? praise_icon.hashCode() : 0);
      result = result * 37 + (praise_title2 != null ? praise_title2.hashCode() : 0);
      result = result * 37 + (name_color != null ? name_color.hashCode() : 0);
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and an empty list is skipped like a null
    // field.
    StringBuilder builder = new StringBuilder();
    if (v_title != null) builder.append(", v_title=").append(v_title);
    if (v_title_logo != null) builder.append(", v_title_logo=").append(v_title_logo);
    if (voice_sig != null) builder.append(", voice_sig=").append(voice_sig);
    if (!game_infos.isEmpty()) builder.append(", game_infos=").append(game_infos);
    if (helper_id != null) builder.append(", helper_id=").append(helper_id);
    if (voice_sign != null) builder.append(", voice_sign=").append(voice_sign);
    if (grade != null) builder.append(", grade=").append(grade);
    if (praise_num != null) builder.append(", praise_num=").append(praise_num);
    if (praise_title != null) builder.append(", praise_title=").append(praise_title);
    if (v_title_side_logo != null) builder.append(", v_title_side_logo=").append(v_title_side_logo);
    if (praise_icon != null) builder.append(", praise_icon=").append(praise_icon);
    if (praise_title2 != null) builder.append(", praise_title2=").append(praise_title2);
    if (name_color != null) builder.append(", name_color=").append(name_color);
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    // The first two characters, the leading ", ", are swapped for the class name. For v_title "A"
    // and grade 3, ", v_title=A, grade=3" becomes "MwegameUserChannelInfo{v_title=A, grade=3}".
    // With nothing set, replace on the empty buffer still yields "MwegameUserChannelInfo{}".
    return builder.replace(0, 2, "MwegameUserChannelInfo{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields can be set directly or through the chained setters below.
   * Each build() copies game_infos afresh, so one Builder can produce several independent
   * messages.
   */
  public static final class Builder extends Message.Builder<MwegameUserChannelInfo, Builder> {
    public String v_title;

    public String v_title_logo;

    public String voice_sig;

    public List<GameInfo> game_infos;

    public String helper_id;

    public VoiceSign voice_sign;

    public Integer grade;

    public Integer praise_num;

    public Integer praise_title;

    public String v_title_side_logo;

    public String praise_icon;

    public String praise_title2;

    public String name_color;

    public Integer channel_id;

    public Builder() {
      // Starts with an empty mutable list so decode can append tag-4 elements one at a time.
      game_infos = Internal.newMutableList();
    }

    /**
     * V头衔
     */
    public Builder v_title(String v_title) {
      this.v_title = v_title;
      return this;
    }

    /**
     * V头衔logo
     */
    public Builder v_title_logo(String v_title_logo) {
      this.v_title_logo = v_title_logo;
      return this;
    }

    public Builder voice_sig(String voice_sig) {
      this.voice_sig = voice_sig;
      return this;
    }

    /**
     * 游戏列表
     */
    public Builder game_infos(List<GameInfo> game_infos) {
      // Null elements are rejected here, but the caller's list itself is kept, so changes the
      // caller makes to it before build() still show up in the built message.
      Internal.checkElementsNotNull(game_infos);
      this.game_infos = game_infos;
      return this;
    }

    public Builder helper_id(String helper_id) {
      this.helper_id = helper_id;
      return this;
    }

    public Builder voice_sign(VoiceSign voice_sign) {
      this.voice_sign = voice_sign;
      return this;
    }

    public Builder grade(Integer grade) {
      this.grade = grade;
      return this;
    }

    /**
     * 点赞数
     */
    public Builder praise_num(Integer praise_num) {
      this.praise_num = praise_num;
      return this;
    }

    public Builder praise_title(Integer praise_title) {
      this.praise_title = praise_title;
      return this;
    }

    public Builder v_title_side_logo(String v_title_side_logo) {
      this.v_title_side_logo = v_title_side_logo;
      return this;
    }

    public Builder praise_icon(String praise_icon) {
      this.praise_icon = praise_icon;
      return this;
    }

    /**
     * 点赞标题
     */
    public Builder praise_title2(String praise_title2) {
      this.praise_title2 = praise_title2;
      return this;
    }

    /**
     * 名称颜色,字符串
     */
    public Builder name_color(String name_color) {
      this.name_color = name_color;
      return this;
    }

    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    @Override
    public MwegameUserChannelInfo build() {
      // Passes the collected unknown fields along with the known ones; the constructor then
      // freezes the list.
      return new MwegameUserChannelInfo(v_title, v_title_logo, voice_sig, game_infos, helper_id, voice_sign, grade, praise_num, praise_title, v_title_side_logo, praise_icon, praise_title2, name_color, channel_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MwegameUserChannelInfo extends ProtoAdapter<MwegameUserChannelInfo> {
    ProtoAdapter_MwegameUserChannelInfo() {
      // The message is length-delimited, so when it is embedded in another message it is written
      // with a byte-count prefix.
      super(FieldEncoding.LENGTH_DELIMITED, MwegameUserChannelInfo.class);
    }

    @Override
    public int encodedSize(MwegameUserChannelInfo value) {
      // Must add up exactly what encode writes, because the writer uses this size for the length
      // prefix of an embedded message. Null fields add 0, the repeated list adds one tagged entry
      // per element (0 when empty), and raw unknown bytes are counted as is.
      return (value.v_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.v_title) : 0)
          + (value.v_title_logo != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.v_title_logo) : 0)
          + (value.voice_sig != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.voice_sig) : 0)
          + GameInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.game_infos)
          + (value.helper_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.helper_id) : 0)
          + (value.voice_sign != null ? VoiceSign.ADAPTER.encodedSizeWithTag(6, value.voice_sign) : 0)
          + (value.grade != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.grade) : 0)
          + (value.praise_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.praise_num) : 0)
          + (value.praise_title != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.praise_title) : 0)
          + (value.v_title_side_logo != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.v_title_side_logo) : 0)
          + (value.praise_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.praise_icon) : 0)
          + (value.praise_title2 != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.praise_title2) : 0)
          + (value.name_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.name_color) : 0)
          + (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(14, value.channel_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MwegameUserChannelInfo value) throws IOException {
      // Known fields are written in ascending tag order, and only when non-null, so an explicit 0
      // or empty string is still written while null stays absent.
      if (value.v_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.v_title);
      if (value.v_title_logo != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.v_title_logo);
      if (value.voice_sig != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.voice_sig);
      // Writes one separately tagged record per element, in list order; an empty list writes
      // nothing.
      GameInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.game_infos);
      if (value.helper_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.helper_id);
      if (value.voice_sign != null) VoiceSign.ADAPTER.encodeWithTag(writer, 6, value.voice_sign);
      if (value.grade != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.grade);
      if (value.praise_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.praise_num);
      if (value.praise_title != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.praise_title);
      if (value.v_title_side_logo != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.v_title_side_logo);
      if (value.praise_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.praise_icon);
      if (value.praise_title2 != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.praise_title2);
      if (value.name_color != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.name_color);
      if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.channel_id);
      // Unknown fields go last, so a decode-then-encode round trip keeps their bytes but places
      // them after every known tag.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MwegameUserChannelInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's bounds; nextTag returns -1 at its end,
      // and endMessage must receive the same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For a scalar tag that appears more than once, each setter call overwrites the last, so
          // the final occurrence wins.
          case 1: builder.v_title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.v_title_logo(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.voice_sig(ProtoAdapter.STRING.decode(reader)); break;
          // Appends straight to the Builder's list instead of using the setter, so repeated tag-4
          // records accumulate in arrival order.
          case 4: builder.game_infos.add(GameInfo.ADAPTER.decode(reader)); break;
          case 5: builder.helper_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.voice_sign(VoiceSign.ADAPTER.decode(reader)); break;
          case 7: builder.grade(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.praise_num(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.praise_title(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.v_title_side_logo(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.praise_icon(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.praise_title2(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.name_color(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and kept as an
          // unknown field, so encode can write it back out.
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
    public MwegameUserChannelInfo redact(MwegameUserChannelInfo value) {
      // Starts from a mutable copy so the input message is left unchanged. Scalar fields pass
      // through as they are, while nested messages are redacted by their own adapters.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.game_infos, GameInfo.ADAPTER);
      if (builder.voice_sign != null) builder.voice_sign = VoiceSign.ADAPTER.redact(builder.voice_sign);
      // Unknown fields are dropped because their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message used as the element type of the outer tag-4 list; it follows the same pattern,
   * with both fields optional and null when absent.
   */
  public static final class GameInfo extends Message<GameInfo, GameInfo.Builder> {
    /**
     * Referenced by name in the outer class's tag-4 WireField annotation and used directly by the
     * outer adapter.
     */
    public static final ProtoAdapter<GameInfo> ADAPTER = new ProtoAdapter_GameInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_GAME_NAME = "";

    public static final String DEFAULT_GAME_LEVEL = "";

    /**
     * 游戏名称
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    public final String game_name;

    /**
     * 游戏等级
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    public final String game_level;

    public GameInfo(String game_name, String game_level) {
      this(game_name, game_level, ByteString.EMPTY);
    }

    /**
     * Both strings are stored as given, and unknown fields go to the superclass.
     */
    public GameInfo(String game_name, String game_level, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.game_name = game_name;
      this.game_level = game_level;
    }

    /**
     * Copies both fields and the unknown fields, so editing the Builder leaves this instance
     * unchanged.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.game_name = game_name;
      builder.game_level = game_level;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * As in the outer class, unknown fields take part in equality.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof GameInfo)) return false;
      GameInfo o = (GameInfo) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(game_name, o.game_name)
          && Internal.equals(game_level, o.game_level);
    }

    @Override
    public int hashCode() {
      // Same cached scheme as the outer hashCode: 0 means not computed, and each field folds in as
      // result*37 plus its hash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
        result = result * 37 + (game_level != null ? game_level.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (game_name != null) builder.append(", game_name=").append(game_name);
      if (game_level != null) builder.append(", game_level=").append(game_level);
      // Leading ", " is replaced by "GameInfo{", so name "X" with no level gives
      // "GameInfo{game_name=X}".
      return builder.replace(0, 2, "GameInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GameInfo, Builder> {
      public String game_name;

      public String game_level;

      public Builder() {
      }

      /**
       * 游戏名称
       */
      public Builder game_name(String game_name) {
        this.game_name = game_name;
        return this;
      }

      /**
       * 游戏等级
       */
      public Builder game_level(String game_level) {
        this.game_level = game_level;
        return this;
      }

      @Override
      public GameInfo build() {
        return new GameInfo(game_name, game_level, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_GameInfo extends ProtoAdapter<GameInfo> {
      ProtoAdapter_GameInfo() {
        // Length-delimited, so each element in the outer list is written with its own length
        // prefix under tag 4.
        super(FieldEncoding.LENGTH_DELIMITED, GameInfo.class);
      }

      @Override
      public int encodedSize(GameInfo value) {
        // Must match encode byte for byte: the tagged size of each non-null string, plus the raw
        // unknown bytes.
        return (value.game_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.game_name) : 0)
            + (value.game_level != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.game_level) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GameInfo value) throws IOException {
        if (value.game_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_name);
        if (value.game_level != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.game_level);
        // Unknown bytes follow the two known tags, as in the outer encode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public GameInfo decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads tags until -1; a repeated tag 1 or 2 overwrites the earlier value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.game_name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.game_level(ProtoAdapter.STRING.decode(reader)); break;
            // Unrecognized tags are stored raw so they survive a round trip.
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
      public GameInfo redact(GameInfo value) {
        // With only plain strings and no nested messages, redaction here just clears the unknown
        // fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
