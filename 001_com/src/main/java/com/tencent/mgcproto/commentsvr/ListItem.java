/*
 * Carries one comment entry as an immutable protobuf message for the Wire runtime. It has
 * twenty-two tagged fields, of which comment_id and content are REQUIRED, and three kinds of
 * repeated list: ReplyItem (used twice), PicInfo and PicParamStruct. Callers fill the nested
 * Builder through its chained setters and call build(), which checks the required fields and then
 * passes the builder to the private constructor. That constructor delegates to the public
 * all-fields constructor, and equals and hashCode cover every field in tag order with the hash
 * cached in the inherited hashCode field. Builder(ListItem) goes the other way and seeds a builder
 * from an existing message.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 评论列表项
 */
public final class ListItem extends Message {

  /**
   * Default values for each field in tag order. An unset field is stored as null rather than as
   * its default, so readers must substitute these constants themselves; the list defaults are
   * empty lists rather than null.
   */
  public static final String DEFAULT_COMMENT_ID = "";
  public static final String DEFAULT_COMMENT_UUID = "";
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_FAVOUR = 0;
  public static final Integer DEFAULT_FAVOUR_NUM = 0;
  public static final Integer DEFAULT_REPLY_NUM = 0;
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final List<ReplyItem> DEFAULT_REPLY_LIST = Collections.emptyList();
  public static final Integer DEFAULT_END_SEC = 0;
  public static final Integer DEFAULT_END_USEC = 0;
  public static final Integer DEFAULT_FLOOR = 0;
  public static final List<PicInfo> DEFAULT_PIC_INFO = Collections.emptyList();
  public static final ByteString DEFAULT_GAME_AREAID_NAME = ByteString.EMPTY;
  public static final Integer DEFAULT_REPLY_LEFT_NUM = 0;
  public static final ByteString DEFAULT_GAME_LEVEL = ByteString.EMPTY;
  public static final Integer DEFAULT_IS_HOT = 0;
  /**
   * The enum default is PK_TYPE_NONE, so an absent pk_type reads as that constant instead of null
   * when a reader applies this default.
   */
  public static final pk_topic_type DEFAULT_PK_TYPE = pk_topic_type.PK_TYPE_NONE;
  public static final ByteString DEFAULT_GAME_NICKNAME = ByteString.EMPTY;
  public static final Integer DEFAULT_SHARE_NUM = 0;
  public static final List<ReplyItem> DEFAULT_HOT_LIST = Collections.emptyList();
  public static final Integer DEFAULT_NEXT = 0;
  public static final List<PicParamStruct> DEFAULT_PIC_STRUCT = Collections.emptyList();

  /**
   * 评论id
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String comment_id;

  /**
   * 评论uuid
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String comment_uuid;

  /**
   * 评论内容
   */
  @ProtoField(tag = 3, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString content;

  /**
   * 是否点过赞
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer favour;

  /**
   * 赞数
   */
  @ProtoField(tag = 5, type = Message.Datatype.UINT32)
  public final Integer favour_num;

  /**
   * 回复数
   */
  @ProtoField(tag = 6, type = Message.Datatype.UINT32)
  public final Integer reply_num;

  /**
   * 评论时间
   */
  @ProtoField(tag = 7, type = Message.Datatype.UINT32)
  public final Integer timestamp;

  /**
   * 回复列表
   */
  @ProtoField(tag = 8, label = Message.Label.REPEATED, messageType = ReplyItem.class)
  public final List<ReplyItem> reply_list;

  /**
   * 楼层结束时间
   */
  @ProtoField(tag = 9, type = Message.Datatype.UINT32)
  public final Integer end_sec;

  /**
   * 楼层结束时间,微秒
   */
  @ProtoField(tag = 10, type = Message.Datatype.UINT32)
  public final Integer end_usec;

  /**
   * 楼层号
   */
  @ProtoField(tag = 11, type = Message.Datatype.UINT32)
  public final Integer floor;

  /**
   * 图片信息
   */
  @ProtoField(tag = 12, label = Message.Label.REPEATED, messageType = PicInfo.class)
  public final List<PicInfo> pic_info;

  /**
   * 游戏大区名
   */
  @ProtoField(tag = 13, type = Message.Datatype.BYTES)
  public final ByteString game_areaid_name;

  /**
   * 楼层内剩余评论数
   */
  @ProtoField(tag = 14, type = Message.Datatype.UINT32)
  public final Integer reply_left_num;

  /**
   * 等级
   */
  @ProtoField(tag = 15, type = Message.Datatype.BYTES)
  public final ByteString game_level;

  /**
   * 是否为热门回复
   */
  @ProtoField(tag = 16, type = Message.Datatype.UINT32)
  public final Integer is_hot;

  /**
   * PK的评论类型
   */
  @ProtoField(tag = 17, type = Message.Datatype.ENUM)
  public final pk_topic_type pk_type;

  /**
   * 游戏内角色名
   */
  @ProtoField(tag = 18, type = Message.Datatype.BYTES)
  public final ByteString game_nickname;

  /**
   * 分享数
   */
  @ProtoField(tag = 19, type = Message.Datatype.UINT32)
  public final Integer share_num;

  /**
   * 热评列表
   */
  @ProtoField(tag = 20, label = Message.Label.REPEATED, messageType = ReplyItem.class)
  public final List<ReplyItem> hot_list;

  /**
   * 评论热评，字段标识后续还有热评待展示
   */
  @ProtoField(tag = 21, type = Message.Datatype.UINT32)
  public final Integer next;

  /**
   * 本楼层图片信息
   */
  @ProtoField(tag = 22, label = Message.Label.REPEATED, messageType = PicParamStruct.class)
  public final List<PicParamStruct> pic_struct;

  /**
   * Takes every field positionally in tag order, so adding a field means changing this signature,
   * the private constructor's argument list, equals, hashCode and both Builder constructors
   * together. No required-field check happens on this path; only Builder.build() calls
   * checkRequiredFields.
   */
  public ListItem(String comment_id, String comment_uuid, ByteString content, Integer favour, Integer favour_num, Integer reply_num, Integer timestamp, List<ReplyItem> reply_list, Integer end_sec, Integer end_usec, Integer floor, List<PicInfo> pic_info, ByteString game_areaid_name, Integer reply_left_num, ByteString game_level, Integer is_hot, pk_topic_type pk_type, ByteString game_nickname, Integer share_num, List<ReplyItem> hot_list, Integer next, List<PicParamStruct> pic_struct) {
    this.comment_id = comment_id;
    this.comment_uuid = comment_uuid;
    this.content = content;
    this.favour = favour;
    this.favour_num = favour_num;
    this.reply_num = reply_num;
    this.timestamp = timestamp;
    // The four repeated fields go through immutableCopyOf, while scalar, enum and ByteString
    // fields are stored as passed.
    this.reply_list = immutableCopyOf(reply_list);
    this.end_sec = end_sec;
    this.end_usec = end_usec;
    this.floor = floor;
    this.pic_info = immutableCopyOf(pic_info);
    this.game_areaid_name = game_areaid_name;
    this.reply_left_num = reply_left_num;
    this.game_level = game_level;
    this.is_hot = is_hot;
    this.pk_type = pk_type;
    this.game_nickname = game_nickname;
    this.share_num = share_num;
    this.hot_list = immutableCopyOf(hot_list);
    this.next = next;
    this.pic_struct = immutableCopyOf(pic_struct);
  }

  /**
   * Reached only from Builder.build(), after checkRequiredFields has run, so a ListItem made this
   * way has passed the check for comment_id and content.
   */
  private ListItem(Builder builder) {
    this(builder.comment_id, builder.comment_uuid, builder.content, builder.favour, builder.favour_num, builder.reply_num, builder.timestamp, builder.reply_list, builder.end_sec, builder.end_usec, builder.floor, builder.pic_info, builder.game_areaid_name, builder.reply_left_num, builder.game_level, builder.is_hot, builder.pk_type, builder.game_nickname, builder.share_num, builder.hot_list, builder.next, builder.pic_struct);
    // Called only after this(...) has assigned every final field, handing the builder to the
    // Message base once the values are in place.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItem)) return false;
    ListItem other = (ListItem) o;
    // Compares field by field in tag order through the base class's two-argument equals helper;
    // lists compare by their own equals, so element order matters. Because ListItem is final, the
    // instanceof test means both sides are exactly ListItem.
    return equals(comment_id, other.comment_id)
        && equals(comment_uuid, other.comment_uuid)
        && equals(content, other.content)
        && equals(favour, other.favour)
        && equals(favour_num, other.favour_num)
        && equals(reply_num, other.reply_num)
        && equals(timestamp, other.timestamp)
        && equals(reply_list, other.reply_list)
        && equals(end_sec, other.end_sec)
        && equals(end_usec, other.end_usec)
        && equals(floor, other.floor)
        && equals(pic_info, other.pic_info)
        && equals(game_areaid_name, other.game_areaid_name)
        && equals(reply_left_num, other.reply_left_num)
        && equals(game_level, other.game_level)
        && equals(is_hot, other.is_hot)
        && equals(pk_type, other.pk_type)
        && equals(game_nickname, other.game_nickname)
        && equals(share_num, other.share_num)
        && equals(hot_list, other.hot_list)
        && equals(next, other.next)
        && equals(pic_struct, other.pic_struct);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A message
    // whose hash happens to work out to 0 is therefore recomputed on every call; the answer stays
    // correct but is never cached.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, wrapping on
      // int overflow. Null scalars add 0 but null lists add 1: with every field null, the first
      // seven steps leave 0 and reply_list adds 1, so the result is nonzero and gets cached.
      // pk_type hashes through Enum.hashCode, which is identity-based, so this hash can differ
      // between JVM runs and must not be persisted.
      result = comment_id != null ? comment_id.hashCode() : 0;
      result = result * 37 + (comment_uuid != null ? comment_uuid.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (favour != null ? favour.hashCode() : 0);
      result = result * 37 + (favour_num != null ? favour_num.hashCode() : 0);
      result = result * 37 + (reply_num != null ? reply_num.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (reply_list != null ? reply_list.hashCode() : 1);
      result = result * 37 + (end_sec != null ? end_sec.hashCode() : 0);
      result = result * 37 + (end_usec != null ? end_usec.hashCode() : 0);
      result = result * 37 + (floor != null ? floor.hashCode() : 0);
      result = result * 37 + (pic_info != null ? pic_info.hashCode() : 1);
      result = result * 37 + (game_areaid_name != null ? game_areaid_name.hashCode() : 0);
      result = result * 37 + (reply_left_num != null ? reply_left_num.hashCode() : 0);
      result = result * 37 + (game_level != null ? game_level.hashCode() : 0);
      result = result * 37 + (is_hot != null ? is_hot.hashCode() : 0);
      result = result * 37 + (pk_type != null ? pk_type.hashCode() : 0);
      result = result * 37 + (game_nickname != null ? game_nickname.hashCode() : 0);
      result = result * 37 + (share_num != null ? share_num.hashCode() : 0);
      result = result * 37 + (hot_list != null ? hot_list.hashCode() : 1);
      result = result * 37 + (next != null ? next.hashCode() : 0);
      result = result * 37 + (pic_struct != null ? pic_struct.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable staging area for a ListItem. All fields are public and start null, and each setter
   * returns this so calls can be chained before build().
   */
  public static final class Builder extends Message.Builder<ListItem> {

    public String comment_id;

    public String comment_uuid;

    public ByteString content;

    public Integer favour;

    public Integer favour_num;

    public Integer reply_num;

    public Integer timestamp;

    public List<ReplyItem> reply_list;

    public Integer end_sec;

    public Integer end_usec;

    public Integer floor;

    public List<PicInfo> pic_info;

    public ByteString game_areaid_name;

    public Integer reply_left_num;

    public ByteString game_level;

    public Integer is_hot;

    public pk_topic_type pk_type;

    public ByteString game_nickname;

    public Integer share_num;

    public List<ReplyItem> hot_list;

    public Integer next;

    public List<PicParamStruct> pic_struct;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing message so that a changed version can be built. A null
     * message returns right after super(message), leaving every field null.
     */
    public Builder(ListItem message) {
      super(message);
      if (message == null) return;
      this.comment_id = message.comment_id;
      this.comment_uuid = message.comment_uuid;
      this.content = message.content;
      this.favour = message.favour;
      this.favour_num = message.favour_num;
      this.reply_num = message.reply_num;
      this.timestamp = message.timestamp;
      // Lists are passed through copyOf, while the other fields share the message's values, which
      // are immutable types (String, Integer, okio ByteString and an enum).
      this.reply_list = copyOf(message.reply_list);
      this.end_sec = message.end_sec;
      this.end_usec = message.end_usec;
      this.floor = message.floor;
      this.pic_info = copyOf(message.pic_info);
      this.game_areaid_name = message.game_areaid_name;
      this.reply_left_num = message.reply_left_num;
      this.game_level = message.game_level;
      this.is_hot = message.is_hot;
      this.pk_type = message.pk_type;
      this.game_nickname = message.game_nickname;
      this.share_num = message.share_num;
      this.hot_list = copyOf(message.hot_list);
      this.next = message.next;
      this.pic_struct = copyOf(message.pic_struct);
    }

    /**
     * 评论id
     */
    public Builder comment_id(String comment_id) {
      this.comment_id = comment_id;
      return this;
    }

    /**
     * 评论uuid
     */
    public Builder comment_uuid(String comment_uuid) {
      this.comment_uuid = comment_uuid;
      return this;
    }

    /**
     * 评论内容
     */
    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    /**
     * 是否点过赞
     */
    public Builder favour(Integer favour) {
      this.favour = favour;
      return this;
    }

    /**
     * 赞数
     */
    public Builder favour_num(Integer favour_num) {
      this.favour_num = favour_num;
      return this;
    }

    /**
     * 回复数
     */
    public Builder reply_num(Integer reply_num) {
      this.reply_num = reply_num;
      return this;
    }

    /**
     * 评论时间
     */
    public Builder timestamp(Integer timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * 回复列表
     */
    public Builder reply_list(List<ReplyItem> reply_list) {
      // Repeated-field setters route the list through checkForNulls, which the scalar setters
      // skip; passing null to a scalar setter simply clears that field.
      this.reply_list = checkForNulls(reply_list);
      return this;
    }

    /**
     * 楼层结束时间
     */
    public Builder end_sec(Integer end_sec) {
      this.end_sec = end_sec;
      return this;
    }

    /**
     * 楼层结束时间,微秒
     */
    public Builder end_usec(Integer end_usec) {
      this.end_usec = end_usec;
      return this;
    }

    /**
     * 楼层号
     */
    public Builder floor(Integer floor) {
      this.floor = floor;
      return this;
    }

    /**
     * 图片信息
     */
    public Builder pic_info(List<PicInfo> pic_info) {
      this.pic_info = checkForNulls(pic_info);
      return this;
    }

    /**
     * 游戏大区名
     */
    public Builder game_areaid_name(ByteString game_areaid_name) {
      this.game_areaid_name = game_areaid_name;
      return this;
    }

    /**
     * 楼层内剩余评论数
     */
    public Builder reply_left_num(Integer reply_left_num) {
      this.reply_left_num = reply_left_num;
      return this;
    }

    /**
     * 等级
     */
    public Builder game_level(ByteString game_level) {
      this.game_level = game_level;
      return this;
    }

    /**
     * 是否为热门回复
     */
    public Builder is_hot(Integer is_hot) {
      this.is_hot = is_hot;
      return this;
    }

    /**
     * PK的评论类型
     */
    public Builder pk_type(pk_topic_type pk_type) {
      this.pk_type = pk_type;
      return this;
    }

    /**
     * 游戏内角色名
     */
    public Builder game_nickname(ByteString game_nickname) {
      this.game_nickname = game_nickname;
      return this;
    }

    /**
     * 分享数
     */
    public Builder share_num(Integer share_num) {
      this.share_num = share_num;
      return this;
    }

    /**
     * 热评列表
     */
    public Builder hot_list(List<ReplyItem> hot_list) {
      this.hot_list = checkForNulls(hot_list);
      return this;
    }

    /**
     * 评论热评，字段标识后续还有热评待展示
     */
    public Builder next(Integer next) {
      this.next = next;
      return this;
    }

    /**
     * 本楼层图片信息
     */
    public Builder pic_struct(List<PicParamStruct> pic_struct) {
      this.pic_struct = checkForNulls(pic_struct);
      return this;
    }

    @Override
    public ListItem build() {
      // Runs before construction so that a builder missing comment_id or content is caught here
      // instead of yielding a message without them; every optional field may stay null.
      checkRequiredFields();
      return new ListItem(this);
    }
  }
}
