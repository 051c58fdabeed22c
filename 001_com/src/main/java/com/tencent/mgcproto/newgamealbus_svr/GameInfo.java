/*
 * Protobuf message for one game: byte-string identifiers, names, images and download data, plus
 * unsigned counters and status codes, under tags 1 to 18. It is built through the
 * eighteen-argument public constructor or through Builder.build, whose private constructor
 * forwards every builder field by position and then calls setBuilder. Albums and
 * GetAlbumsGameBriefListRsp both hold lists of it. equals compares all eighteen fields, and
 * hashCode folds them in tag order with a multiplier of 37 and caches the result in the inherited
 * hashCode field.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GameInfo
  extends Message {

  /**
   * All eight ByteString defaults are set to ByteString.EMPTY in the static block below, and every
   * Integer default is 0. None is applied automatically: a field left unset stays null in the
   * message.
   */
  public static final ByteString DEFAULT_GAME_APPID;

  public static final ByteString DEFAULT_GAME_WXAPPID;

  /**
   * Fields typed UINT32, such as game_id and apk_size, travel as unsigned 32-bit values but are
   * held in a signed Integer, so wire values of 2^31 or more read back as negative numbers.
   */
  public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);

  public static final ByteString DEFAULT_NAME;

  public static final ByteString DEFAULT_TAG;

  public static final ByteString DEFAULT_GAME_LOGO;

  public static final ByteString DEFAULT_GAME_ICON;

  public static final ByteString DEFAULT_APK_NAME;

  public static final Integer DEFAULT_APK_SIZE = Integer.valueOf(0);

  public static final ByteString DEFAULT_APK_DOWN_URL;

  public static final Integer DEFAULT_PRIZE_TYPE = Integer.valueOf(0);

  //预约标志
  public static final Integer DEFAULT_RESERVE_FLAG = Integer.valueOf(0);

  //玩的人数
  public static final Integer DEFAULT_USER_NUM = Integer.valueOf(0);

  //游戏线上运营时长
  public static final Integer DEFAULT_ONLINE_TIME = Integer.valueOf(0);

  //游戏状态
  public static final Integer DEFAULT_GAME_STATUS = Integer.valueOf(0);

  //游戏新旧标志
  public static final Integer DEFAULT_GAME_FLAG = Integer.valueOf(0);

  //游戏预约类型
  public static final Integer DEFAULT_RESERVE_TYPE = Integer.valueOf(0);

  //游戏展示渠道
  public static final Integer DEFAULT_SHOW_CHANNEL = Integer.valueOf(0);

  /**
   * Here tags 1 to 18 follow declaration order and identify the fields on the wire, so renumbering
   * or reusing one breaks decoding by peers.
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString game_appid;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString game_wxappid;

  //游戏id
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer game_id;

  //游戏名
  @ProtoField(tag = 4, type = Message.Datatype.BYTES)
  public final ByteString name;

  //游戏标签
  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString tag;

  @ProtoField(tag = 6, type = Message.Datatype.BYTES)
  public final ByteString game_logo;

  @ProtoField(tag = 7, type = Message.Datatype.BYTES)
  public final ByteString game_icon;

  //apk的包名
  @ProtoField(tag = 8, type = Message.Datatype.BYTES)
  public final ByteString apk_name;

  //apk 文件大小
  @ProtoField(tag = 9, type = Message.Datatype.UINT32)
  public final Integer apk_size;

  @ProtoField(tag = 10, type = Message.Datatype.BYTES)
  public final ByteString apk_down_url;

  //奖励类型
  @ProtoField(tag = 11, type = Message.Datatype.UINT32)
  public final Integer prize_type;

  //预约标志
  @ProtoField(tag = 12, type = Message.Datatype.UINT32)
  public final Integer reserve_flag;

  //玩的人数
  @ProtoField(tag = 13, type = Message.Datatype.UINT32)
  public final Integer user_num;

  //游戏线上运营时长
  @ProtoField(tag = 14, type = Message.Datatype.UINT32)
  public final Integer online_time;

  //游戏状态
  @ProtoField(tag = 15, type = Message.Datatype.UINT32)
  public final Integer game_status;

  //游戏新旧标志
  @ProtoField(tag = 16, type = Message.Datatype.UINT32)
  public final Integer game_flag;

  //游戏预约类型
  @ProtoField(tag = 17, type = Message.Datatype.UINT32)
  public final Integer reserve_type;

  //游戏展示渠道
  @ProtoField(tag = 18, type = Message.Datatype.UINT32)
  public final Integer show_channel;

  static {
    // EMPTY is read once and stored in every ByteString default, so all eight constants refer to
    // the same object.
    ByteString byteString = ByteString.EMPTY;
    DEFAULT_GAME_APPID = byteString;
    DEFAULT_GAME_WXAPPID = byteString;
    DEFAULT_NAME = byteString;
    DEFAULT_TAG = byteString;
    DEFAULT_GAME_LOGO = byteString;
    DEFAULT_GAME_ICON = byteString;
    DEFAULT_APK_NAME = byteString;
    DEFAULT_APK_DOWN_URL = byteString;
  }

  /**
   * Stores all eighteen values exactly as passed, nulls included. The argument order matches tag
   * order, and the private builder constructor depends on it: every argument is an Integer or a
   * ByteString, so swapping two arguments of the same type would still compile.
   */
  public GameInfo(ByteString game_appid, ByteString game_wxappid, Integer game_id,
      ByteString name, ByteString tag,
      ByteString game_logo, ByteString game_icon,
      ByteString apk_name, Integer apk_size, ByteString apk_down_url,
      Integer prize_type, Integer reserve_flag, Integer user_num,
      Integer online_time, Integer game_status, Integer game_flag,
      Integer reserve_type, Integer show_channel) {
    this.game_appid = game_appid;
    this.game_wxappid = game_wxappid;
    this.game_id = game_id;
    this.name = name;
    this.tag = tag;
    this.game_logo = game_logo;
    this.game_icon = game_icon;
    this.apk_name = apk_name;
    this.apk_size = apk_size;
    this.apk_down_url = apk_down_url;
    this.prize_type = prize_type;
    this.reserve_flag = reserve_flag;
    this.user_num = user_num;
    this.online_time = online_time;
    this.game_status = game_status;
    this.game_flag = game_flag;
    this.reserve_type = reserve_type;
    this.show_channel = show_channel;
  }

  /**
   * Forwards the builder fields by position, then calls setBuilder once every final field is
   * assigned. Because ByteString and Integer values cannot change, later setter calls on the same
   * builder leave this message untouched.
   */
  private GameInfo(Builder builder) {
    this(builder.game_appid, builder.game_wxappid, builder.game_id, builder.name, builder.tag, builder.game_logo,
        builder.game_icon, builder.apk_name, builder.apk_size,
        builder.apk_down_url, builder.prize_type, builder.reserve_flag, builder.user_num, builder.online_time,
        builder.game_status,
        builder.game_flag, builder.reserve_type,
        builder.show_channel);
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    boolean same = true;
    if (other == this) {
      return same;
    } else if (!(other instanceof GameInfo)) {
      same = false;
    } else {
      // A match needs another GameInfo whose eighteen fields all pass the inherited two-argument
      // equals helper, checked in tag order and stopping at the first mismatch; the builder
      // reference and the cached hash play no part.
      if (!equals(this.game_appid, ((GameInfo) other).game_appid) || !equals(this.game_wxappid, ((GameInfo) other).game_wxappid) ||
          !equals(this.game_id, ((GameInfo) other).game_id) || !equals(this.name, ((GameInfo) other).name) || !equals(this.tag, ((GameInfo) other).tag) ||
          !equals(this.game_logo, ((GameInfo) other).game_logo) ||
          !equals(this.game_icon, ((GameInfo) other).game_icon) ||
          !equals(this.apk_name, ((GameInfo) other).apk_name) ||
          !equals(this.apk_size, ((GameInfo) other).apk_size) ||
          !equals(this.apk_down_url, ((GameInfo) other).apk_down_url) ||
          !equals(this.prize_type, ((GameInfo) other).prize_type) ||
          !equals(this.reserve_flag, ((GameInfo) other).reserve_flag) ||
          !equals(this.user_num, ((GameInfo) other).user_num) || !equals(this.online_time, ((GameInfo) other).online_time) ||
          !equals(this.game_status, ((GameInfo) other).game_status) ||
          !equals(this.game_flag, ((GameInfo) other).game_flag) ||
          !equals(this.reserve_type, ((GameInfo) other).reserve_type) ||
          !equals(this.show_channel, ((GameInfo) other).show_channel)) {
        same = false;
      }
    }

    return same;
  }

  public int hashCode() {
    // A stored zero means the hash is not yet computed. A message with every field null hashes to
    // 0 and is recomputed on each call, as is any message whose result happens to wrap to 0.
    // Example: with only show_channel = 2 set, seventeen steps stay at 0 and the last gives 0 * 37
    // + 2 = 2; with only game_id = 1 set, the 1 is multiplied by 37 fifteen more times, which
    // overflows int and wraps silently.
    int hash = this.hashCode;
    if (hash == 0) {
      hash = this.game_appid != null ? this.game_appid.hashCode() : 0;
      hash = hash * 37 + (this.game_wxappid != null ? this.game_wxappid.hashCode() : 0);
      hash = hash * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
      hash = hash * 37 + (this.name != null ? this.name.hashCode() : 0);
      hash = hash * 37 + (this.tag != null ? this.tag.hashCode() : 0);
      hash = hash * 37 + (this.game_logo != null ? this.game_logo.hashCode() : 0);
      hash = hash * 37 + (this.game_icon != null ? this.game_icon.hashCode() : 0);
      hash = hash * 37 + (this.apk_name != null ? this.apk_name.hashCode() : 0);
      hash = hash * 37 + (this.apk_size != null ? this.apk_size.hashCode() : 0);
      hash = hash * 37 + (this.apk_down_url != null ? this.apk_down_url.hashCode() : 0);
      hash = hash * 37 + (this.prize_type != null ? this.prize_type.hashCode() : 0);
      hash = hash * 37 + (this.reserve_flag != null ? this.reserve_flag.hashCode() : 0);
      hash = hash * 37 + (this.user_num != null ? this.user_num.hashCode() : 0);
      hash = hash * 37 + (this.online_time != null ? this.online_time.hashCode() : 0);
      hash = hash * 37 + (this.game_status != null ? this.game_status.hashCode() : 0);
      hash = hash * 37 + (this.game_flag != null ? this.game_flag.hashCode() : 0);
      hash = hash * 37 + (this.reserve_type != null ? this.reserve_type.hashCode() : 0);
      // show_channel enters last and is added without any further multiplication, so two messages
      // that differ only by 1 in this field differ by exactly 1 in hash.
      hash = hash * 37 + (this.show_channel != null ? this.show_channel.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  /**
   * Mutable, unchecked holder for all eighteen fields. Its public fields can be set directly or
   * through the chaining setters, and build may be called with any subset left null.
   */
  public static final class Builder
      extends Message.Builder<GameInfo> {
    public Integer apk_size;

    public ByteString apk_name;

    public ByteString apk_down_url;

    public ByteString game_appid;

    public ByteString game_wxappid;

    public Integer game_id;

    public ByteString game_logo;

    public ByteString game_icon;

    public ByteString name;

    public ByteString tag;

    //预约标志
    public Integer reserve_flag;

    //奖励类型
    public Integer prize_type;

    //玩的人数
    public Integer user_num;

    //游戏线上运营时长
    public Integer online_time;

    //游戏状态
    public Integer game_status;

    //游戏新旧标志
    public Integer game_flag;

    //游戏预约类型
    public Integer reserve_type;

    //游戏展示渠道
    public Integer show_channel;

    public Builder() {
    }

    /**
     * Seeds every field from an existing message, or leaves them all null when info is null, so a
     * modified copy can be built.
     */
    public Builder(GameInfo info) {
      super(info);
      if (info != null) {
        this.game_appid = info.game_appid;
        this.game_wxappid = info.game_wxappid;
        this.game_id = info.game_id;
        this.name = info.name;
        this.tag = info.tag;
        this.game_logo = info.game_logo;
        this.game_icon = info.game_icon;
        this.apk_name = info.apk_name;
        this.apk_size = info.apk_size;
        this.apk_down_url = info.apk_down_url;
        this.prize_type = info.prize_type;
        this.reserve_flag = info.reserve_flag;
        this.user_num = info.user_num;
        this.online_time = info.online_time;
        this.game_status = info.game_status;
        this.game_flag = info.game_flag;
        this.reserve_type = info.reserve_type;
        this.show_channel = info.show_channel;
      }
    }

    /**
     * Each setter stores its argument, null included, and returns this so that calls can be
     * chained before build.
     */
    public Builder apk_down_url(ByteString apk_down_url) {
      this.apk_down_url = apk_down_url;
      return this;
    }

    public Builder apk_size(Integer apk_size) {
      this.apk_size = apk_size;
      return this;
    }

    /**
     * Performs no validation; each call creates a new GameInfo from the builder's current values,
     * so one builder can produce several messages.
     */
    public GameInfo build() {
      return new GameInfo(this);
    }

    public Builder game_appid(ByteString game_appid) {
      this.game_appid = game_appid;
      return this;
    }

    public Builder game_flag(Integer game_flag) {
      this.game_flag = game_flag;
      return this;
    }

    public Builder game_icon(ByteString game_icon) {
      this.game_icon = game_icon;
      return this;
    }

    public Builder game_id(Integer game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder game_logo(ByteString game_logo) {
      this.game_logo = game_logo;
      return this;
    }

    public Builder game_status(Integer game_status) {
      this.game_status = game_status;
      return this;
    }

    public Builder game_wxappid(ByteString game_wxappid) {
      this.game_wxappid = game_wxappid;
      return this;
    }

    public Builder name(ByteString name) {
      this.name = name;
      return this;
    }

    public Builder online_time(Integer online_time) {
      this.online_time = online_time;
      return this;
    }

    public Builder prize_type(Integer prize_type) {
      this.prize_type = prize_type;
      return this;
    }

    public Builder reserve_flag(Integer reserve_flag) {
      this.reserve_flag = reserve_flag;
      return this;
    }

    public Builder reserve_type(Integer reserve_type) {
      this.reserve_type = reserve_type;
      return this;
    }

    public Builder show_channel(Integer show_channel) {
      this.show_channel = show_channel;
      return this;
    }

    public Builder tag(ByteString tag) {
      this.tag = tag;
      return this;
    }

    public Builder user_num(Integer user_num) {
      this.user_num = user_num;
      return this;
    }
  }
}
