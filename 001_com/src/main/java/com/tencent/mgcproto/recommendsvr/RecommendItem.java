/*
 * Defines an immutable protobuf message for one recommended item, with 30 fields, plus a builder
 * that creates it, using the Wire 1 runtime. Fields are set on RecommendItem.Builder through
 * chained setters. build() validates the required fields and hands the builder to a private
 * constructor, which copies every builder field into the final fields. equals compares all 30
 * fields, and hashCode computes a hash over the same fields and caches it in the inherited
 * hashCode field. Adding a field means touching the field list, both constructors, the Builder
 * copy constructor, equals and hashCode, and keeping them in the same order.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Value object whose fields are all final, so a changed item is made by passing it to new
 * Builder(item), changing fields, and calling build().
 */
public final class RecommendItem
  extends Message
{
  /**
   * Each DEFAULT_* constant holds the protobuf default of the matching field: zero for UINT32
   * fields, ByteString.EMPTY for bytes fields, an empty string for the two string fields, and an
   * empty list for the repeated field. Several are assigned in the static block rather than
   * inline.
   */
  public static final Integer DEFAULT_ARTICLE_TYPE;
  public static final ByteString DEFAULT_AUTHOR_UUID;
  public static final Integer DEFAULT_CAN_COMMENT;
  public static final Integer DEFAULT_COLUMN_ID;
  public static final Integer DEFAULT_COMMENT_FLAG;
  public static final Integer DEFAULT_COMMENT_NUM;
  public static final ByteString DEFAULT_DETAIL_URL;
  public static final ByteString DEFAULT_DIGEST;
  public static final ByteString DEFAULT_FACE_URL;
  public static final Integer DEFAULT_GAME_ID;
  public static final Integer DEFAULT_IMAGE_STYLE;
  public static final Integer DEFAULT_INDEX = Integer.valueOf(0);
  public static final Integer DEFAULT_INVOLVE_NUM;
  public static final Integer DEFAULT_IS_TOP;
  public static final String DEFAULT_ID = "";
  public static final Integer DEFAULT_LABEL_COLOR;
  public static final ByteString DEFAULT_LABEL;
  public static final ByteString DEFAULT_NEW_LABEL;
  public static final ByteString DEFAULT_NICK_NAME;
  public static final String DEFAULT_PIC_URL = "";
  public static final List<ByteString> DEFAULT_PIC_URL_LIST;
  public static final Integer DEFAULT_PIC_URL_NUM;
  public static final Integer DEFAULT_POST_TIME;
  public static final Integer DEFAULT_PV_NUM;
  public static final Integer DEFAULT_RED_STYLE;
  public static final Integer DEFAULT_SOURCE;
  public static final Integer DEFAULT_SUPPORT_NUM;
  public static final ByteString DEFAULT_TIPS;
  public static final ByteString DEFAULT_TITLE;
  public static final ByteString DEFAULT_VID;
  @ProtoField(tag=30, type=Message.Datatype.UINT32)
  public final Integer column_id;
  @ProtoField(tag=14, type=Message.Datatype.UINT32)
  public final Integer can_comment;
  @ProtoField(tag=15, type=Message.Datatype.BYTES)
  public final ByteString author_uuid;
  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer post_time;
  @ProtoField(tag=18, type=Message.Datatype.BYTES)
  public final ByteString detail_url;
  @ProtoField(tag=10, type=Message.Datatype.UINT32)
  public final Integer article_type;
  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer comment_num;
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString title;
  @ProtoField(tag=9, type=Message.Datatype.BYTES)
  public final ByteString tips;
  @ProtoField(tag=26, type=Message.Datatype.BYTES)
  public final ByteString new_label;
  /**
   * pic_url is a STRING field while pic_url_list holds raw BYTES, so the two carry different Java
   * types even though the names suggest related data.
   */
  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String pic_url;
  @ProtoField(tag=12, type=Message.Datatype.UINT32)
  public final Integer is_top;
  @ProtoField(tag=13, type=Message.Datatype.UINT32)
  public final Integer involve_num;
  @ProtoField(tag=19, type=Message.Datatype.BYTES)
  public final ByteString vid;
  @ProtoField(tag=7, type=Message.Datatype.UINT32)
  public final Integer support_num;
  @ProtoField(tag=11, type=Message.Datatype.BYTES)
  public final ByteString label;
  @ProtoField(tag=25, type=Message.Datatype.UINT32)
  public final Integer image_style;
  @ProtoField(tag=23, type=Message.Datatype.BYTES)
  public final ByteString face_url;
  /**
   * The only repeated field. Its null case is hashed differently from every other field, as
   * described in hashCode.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=16, type=Message.Datatype.BYTES)
  public final List<ByteString> pic_url_list;
  @ProtoField(tag=17, type=Message.Datatype.UINT32)
  public final Integer pic_url_num;
  @ProtoField(tag=27, type=Message.Datatype.UINT32)
  public final Integer label_color;
  @ProtoField(tag=22, type=Message.Datatype.UINT32)
  public final Integer red_style;
  /**
   * index is the only field marked REQUIRED, which makes it the field that build() checks before
   * constructing an item.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer index;
  @ProtoField(tag=24, type=Message.Datatype.BYTES)
  public final ByteString nick_name;
  @ProtoField(tag=29, type=Message.Datatype.UINT32)
  public final Integer game_id;
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String id;
  @ProtoField(tag=21, type=Message.Datatype.UINT32)
  public final Integer comment_flag;
  @ProtoField(tag=20, type=Message.Datatype.UINT32)
  public final Integer source;
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString digest;
  @ProtoField(tag=28, type=Message.Datatype.UINT32)
  public final Integer pv_num;
  
  /**
   * Assigns the defaults that are not given inline at their declarations; the static block runs
   * once at class load, before any instance is built.
   */
  static
  {
    DEFAULT_POST_TIME = Integer.valueOf(0);
    DEFAULT_SUPPORT_NUM = Integer.valueOf(0);
    DEFAULT_COMMENT_NUM = Integer.valueOf(0);
    DEFAULT_IS_TOP = Integer.valueOf(0);
    DEFAULT_INVOLVE_NUM = Integer.valueOf(0);
    DEFAULT_CAN_COMMENT = Integer.valueOf(0);
    DEFAULT_PIC_URL_LIST = Collections.emptyList();
    DEFAULT_PIC_URL_NUM = Integer.valueOf(0);
    DEFAULT_SOURCE = Integer.valueOf(0);
    DEFAULT_COMMENT_FLAG = Integer.valueOf(0);
    DEFAULT_RED_STYLE = Integer.valueOf(0);
    DEFAULT_IMAGE_STYLE = Integer.valueOf(0);
    DEFAULT_LABEL_COLOR = Integer.valueOf(0);
    DEFAULT_PV_NUM = Integer.valueOf(0);
    DEFAULT_GAME_ID = Integer.valueOf(0);
    DEFAULT_COLUMN_ID = Integer.valueOf(0);
    DEFAULT_ARTICLE_TYPE = Integer.valueOf(0);
    DEFAULT_TITLE = ByteString.EMPTY;
    DEFAULT_DIGEST = ByteString.EMPTY;
    DEFAULT_TIPS = ByteString.EMPTY;
    DEFAULT_LABEL = ByteString.EMPTY;
    DEFAULT_AUTHOR_UUID = ByteString.EMPTY;
    DEFAULT_DETAIL_URL = ByteString.EMPTY;
    DEFAULT_VID = ByteString.EMPTY;
    DEFAULT_FACE_URL = ByteString.EMPTY;
    DEFAULT_NICK_NAME = ByteString.EMPTY;
    DEFAULT_NEW_LABEL = ByteString.EMPTY;
  }
  
  /**
   * Parameters run in tag order, 1 through 30, which differs from the field declaration order
   * above; arguments are stored as given, so null stays null.
   */
  public RecommendItem(Integer index, String id, ByteString title, ByteString digest, String pic_url, Integer post_time, Integer support_num, Integer comment_num, ByteString tips, Integer article_type, ByteString label, Integer is_top, Integer involve_num, Integer can_comment, ByteString author_uuid, List<ByteString> pic_url_list, Integer pic_url_num, ByteString detail_url, ByteString vid, Integer source, Integer comment_flag, Integer red_style, ByteString face_url, ByteString nick_name, Integer image_style, ByteString new_label, Integer label_color, Integer pv_num, Integer game_id, Integer column_id)
  {
    this.index = index;
    this.id = id;
    this.title = title;
    this.digest = digest;
    this.pic_url = pic_url;
    this.post_time = post_time;
    this.support_num = support_num;
    this.comment_num = comment_num;
    this.tips = tips;
    this.article_type = article_type;
    this.label = label;
    this.is_top = is_top;
    this.involve_num = involve_num;
    this.can_comment = can_comment;
    this.author_uuid = author_uuid;
    // The list goes through the inherited immutableCopyOf helper instead of storing the caller's
    // reference directly; every other argument is assigned unchanged.
    this.pic_url_list = immutableCopyOf(pic_url_list);
    this.pic_url_num = pic_url_num;
    this.detail_url = detail_url;
    this.vid = vid;
    this.source = source;
    this.comment_flag = comment_flag;
    this.red_style = red_style;
    this.face_url = face_url;
    this.nick_name = nick_name;
    this.image_style = image_style;
    this.new_label = new_label;
    this.label_color = label_color;
    this.pv_num = pv_num;
    this.game_id = game_id;
    this.column_id = column_id;
  }
  
  /**
   * Reached only from Builder.build(), after the required-field check has passed.
   */
  private RecommendItem(Builder builder)
  {
    this(builder.index, builder.id, builder.title, builder.digest, builder.pic_url, builder.post_time, builder.support_num, builder.comment_num, builder.tips, builder.article_type, builder.label, builder.is_top, builder.involve_num, builder.can_comment, builder.author_uuid, builder.pic_url_list, builder.pic_url_num, builder.detail_url, builder.vid, builder.source, builder.comment_flag, builder.red_style, builder.face_url, builder.nick_name, builder.image_style, builder.new_label, builder.label_color, builder.pv_num, builder.game_id, builder.column_id);
    // Runs after the delegated constructor, because Java requires the this(...) call to be the
    // first statement; the builder is passed to the inherited setBuilder.
    setBuilder(builder);
  }
  
  /**
   * Two items are equal when every one of the 30 fields matches under the inherited two-argument
   * equals helper. Since the class is final, the instanceof test rejects any object that is not a
   * RecommendItem.
   */
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RecommendItem)) {
      return false;
    }
    RecommendItem item = (RecommendItem)other;
    // Compares in tag order and stops at the first field that differs.
    if ((!equals(this.index, item.index)) || (!equals(this.id, item.id)) || (!equals(this.title, item.title)) || (!equals(this.digest, item.digest)) || (!equals(this.pic_url, item.pic_url)) || (!equals(this.post_time, item.post_time)) || (!equals(this.support_num, item.support_num)) || (!equals(this.comment_num, item.comment_num)) || (!equals(this.tips, item.tips)) || (!equals(this.article_type, item.article_type)) || (!equals(this.label, item.label)) || (!equals(this.is_top, item.is_top)) || (!equals(this.involve_num, item.involve_num)) || (!equals(this.can_comment, item.can_comment)) || (!equals(this.author_uuid, item.author_uuid)) || (!equals(this.pic_url_list, item.pic_url_list)) || (!equals(this.pic_url_num, item.pic_url_num)) || (!equals(this.detail_url, item.detail_url)) || (!equals(this.vid, item.vid)) || (!equals(this.source, item.source)) || (!equals(this.comment_flag, item.comment_flag)) || (!equals(this.red_style, item.red_style)) || (!equals(this.face_url, item.face_url)) || (!equals(this.nick_name, item.nick_name)) || (!equals(this.image_style, item.image_style)) || (!equals(this.new_label, item.new_label)) || (!equals(this.label_color, item.label_color)) || (!equals(this.pv_num, item.pv_num)) || (!equals(this.game_id, item.game_id)) || (!equals(this.column_id, item.column_id))) {
      return false;
    }
    return true;
  }
  
  /**
   * Combines all 30 fields with the multiplier 37, in the same order as equals, so equal items
   * produce equal hashes.
   */
  public int hashCode()
  {
    // The inherited hashCode field acts as a cache, where 0 means not yet computed. An item whose
    // true hash is 0 is therefore recomputed on every call, but still gets the same answer.
    int result = this.hashCode;
    if (result == 0)
    {
      // Seeds the result from index. For example, index 2 and id null give 2 * 37 + 0 = 74 after
      // the next step. The int arithmetic wraps on overflow, which is harmless for hashing.
      result = this.index != null ? this.index.hashCode() : 0;
      result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.digest != null ? this.digest.hashCode() : 0);
      result = result * 37 + (this.pic_url != null ? this.pic_url.hashCode() : 0);
      result = result * 37 + (this.post_time != null ? this.post_time.hashCode() : 0);
      result = result * 37 + (this.support_num != null ? this.support_num.hashCode() : 0);
      result = result * 37 + (this.comment_num != null ? this.comment_num.hashCode() : 0);
      result = result * 37 + (this.tips != null ? this.tips.hashCode() : 0);
      result = result * 37 + (this.article_type != null ? this.article_type.hashCode() : 0);
      result = result * 37 + (this.label != null ? this.label.hashCode() : 0);
      result = result * 37 + (this.is_top != null ? this.is_top.hashCode() : 0);
      result = result * 37 + (this.involve_num != null ? this.involve_num.hashCode() : 0);
      result = result * 37 + (this.can_comment != null ? this.can_comment.hashCode() : 0);
      result = result * 37 + (this.author_uuid != null ? this.author_uuid.hashCode() : 0);
      // A null pic_url_list adds 1 instead of 0, so a null list and an empty list hash
      // differently. The empty list's hashCode is 1 by the java.util.List contract, so both still
      // add 1 at this step.
      result = result * 37 + (this.pic_url_list != null ? this.pic_url_list.hashCode() : 1);
      result = result * 37 + (this.pic_url_num != null ? this.pic_url_num.hashCode() : 0);
      result = result * 37 + (this.detail_url != null ? this.detail_url.hashCode() : 0);
      result = result * 37 + (this.vid != null ? this.vid.hashCode() : 0);
      result = result * 37 + (this.source != null ? this.source.hashCode() : 0);
      result = result * 37 + (this.comment_flag != null ? this.comment_flag.hashCode() : 0);
      result = result * 37 + (this.red_style != null ? this.red_style.hashCode() : 0);
      result = result * 37 + (this.face_url != null ? this.face_url.hashCode() : 0);
      result = result * 37 + (this.nick_name != null ? this.nick_name.hashCode() : 0);
      result = result * 37 + (this.image_style != null ? this.image_style.hashCode() : 0);
      result = result * 37 + (this.new_label != null ? this.new_label.hashCode() : 0);
      result = result * 37 + (this.label_color != null ? this.label_color.hashCode() : 0);
      result = result * 37 + (this.pv_num != null ? this.pv_num.hashCode() : 0);
      result = result * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
      result = result * 37 + (this.column_id != null ? this.column_id.hashCode() : 0);
      // Stored only after the whole chain is computed, so concurrent callers at worst compute the
      // same value twice.
      this.hashCode = result;
    }
    return result;
  }
  
  /**
   * Mutable holder with one public field per message field. Fields may be set directly or through
   * the chained setters below, each of which returns this.
   */
  public static final class Builder
    extends Message.Builder<RecommendItem>
  {
    public Integer article_type;
    public ByteString author_uuid;
    public Integer can_comment;
    public Integer column_id;
    public Integer comment_flag;
    public Integer comment_num;
    public ByteString detail_url;
    public ByteString digest;
    public ByteString face_url;
    public Integer game_id;
    public Integer image_style;
    public Integer index;
    public Integer involve_num;
    public Integer is_top;
    public String id;
    public Integer label_color;
    public ByteString label;
    public ByteString new_label;
    public ByteString nick_name;
    public String pic_url;
    public List<ByteString> pic_url_list;
    public Integer pic_url_num;
    public Integer post_time;
    public Integer pv_num;
    public Integer red_style;
    public Integer source;
    public Integer support_num;
    public ByteString tips;
    public ByteString title;
    public ByteString vid;
    
    /**
     * Starts with every field null, so an item built straight away fails the required-field check
     * on index.
     */
    public Builder() {}
    
    /**
     * Seeds a builder from an existing item so that fields can be changed and a new item built.
     */
    public Builder(RecommendItem item)
    {
      // The item is handed to the parent constructor before the null check, so a null item reaches
      // it too.
      super(item);
      // With a null item the builder stays empty, the same as with the no-argument constructor.
      if (item == null) {
        return;
      }
      this.index = item.index;
      this.id = item.id;
      this.title = item.title;
      this.digest = item.digest;
      this.pic_url = item.pic_url;
      this.post_time = item.post_time;
      this.support_num = item.support_num;
      this.comment_num = item.comment_num;
      this.tips = item.tips;
      this.article_type = item.article_type;
      this.label = item.label;
      this.is_top = item.is_top;
      this.involve_num = item.involve_num;
      this.can_comment = item.can_comment;
      this.author_uuid = item.author_uuid;
      // The list goes through the inherited copyOf helper rather than sharing the item's field;
      // every other field is assigned directly.
      this.pic_url_list = RecommendItem.copyOf(item.pic_url_list);
      this.pic_url_num = item.pic_url_num;
      this.detail_url = item.detail_url;
      this.vid = item.vid;
      this.source = item.source;
      this.comment_flag = item.comment_flag;
      this.red_style = item.red_style;
      this.face_url = item.face_url;
      this.nick_name = item.nick_name;
      this.image_style = item.image_style;
      this.new_label = item.new_label;
      this.label_color = item.label_color;
      this.pv_num = item.pv_num;
      this.game_id = item.game_id;
      this.column_id = item.column_id;
    }
    
    /**
     * Each setter stores its argument as is, so passing null clears a field that was set before;
     * only pic_url_list validates its argument.
     */
    public Builder article_type(Integer article_type)
    {
      this.article_type = article_type;
      return this;
    }
    
    public Builder author_uuid(ByteString author_uuid)
    {
      this.author_uuid = author_uuid;
      return this;
    }
    
    /**
     * May be called more than once; each call checks the required fields again and builds a new
     * item from the builder's current values.
     */
    public RecommendItem build()
    {
      // Runs before construction, so an unset index stops the build before any RecommendItem
      // exists.
      checkRequiredFields();
      return new RecommendItem(this);
    }
    
    public Builder can_comment(Integer can_comment)
    {
      this.can_comment = can_comment;
      return this;
    }
    
    public Builder column_id(Integer column_id)
    {
      this.column_id = column_id;
      return this;
    }
    
    public Builder comment_flag(Integer comment_flag)
    {
      this.comment_flag = comment_flag;
      return this;
    }
    
    public Builder comment_num(Integer comment_num)
    {
      this.comment_num = comment_num;
      return this;
    }
    
    public Builder detail_url(ByteString detail_url)
    {
      this.detail_url = detail_url;
      return this;
    }
    
    public Builder digest(ByteString digest)
    {
      this.digest = digest;
      return this;
    }
    
    public Builder face_url(ByteString face_url)
    {
      this.face_url = face_url;
      return this;
    }
    
    public Builder game_id(Integer game_id)
    {
      this.game_id = game_id;
      return this;
    }
    
    public Builder id(String id)
    {
      this.id = id;
      return this;
    }
    
    public Builder image_style(Integer image_style)
    {
      this.image_style = image_style;
      return this;
    }
    
    public Builder index(Integer index)
    {
      this.index = index;
      return this;
    }
    
    public Builder involve_num(Integer involve_num)
    {
      this.involve_num = involve_num;
      return this;
    }
    
    public Builder is_top(Integer is_top)
    {
      this.is_top = is_top;
      return this;
    }
    
    public Builder label(ByteString label)
    {
      this.label = label;
      return this;
    }
    
    public Builder label_color(Integer label_color)
    {
      this.label_color = label_color;
      return this;
    }
    
    public Builder new_label(ByteString new_label)
    {
      this.new_label = new_label;
      return this;
    }
    
    public Builder nick_name(ByteString nick_name)
    {
      this.nick_name = nick_name;
      return this;
    }
    
    public Builder pic_url(String pic_url)
    {
      this.pic_url = pic_url;
      return this;
    }
    
    /**
     * Unlike the other setters, passes the list through the inherited checkForNulls before storing
     * it.
     */
    public Builder pic_url_list(List<ByteString> pic_url_list)
    {
      this.pic_url_list = checkForNulls(pic_url_list);
      return this;
    }
    
    public Builder pic_url_num(Integer pic_url_num)
    {
      this.pic_url_num = pic_url_num;
      return this;
    }
    
    public Builder post_time(Integer post_time)
    {
      this.post_time = post_time;
      return this;
    }
    
    public Builder pv_num(Integer pv_num)
    {
      this.pv_num = pv_num;
      return this;
    }
    
    public Builder red_style(Integer red_style)
    {
      this.red_style = red_style;
      return this;
    }
    
    public Builder source(Integer source)
    {
      this.source = source;
      return this;
    }
    
    public Builder support_num(Integer support_num)
    {
      this.support_num = support_num;
      return this;
    }
    
    public Builder tips(ByteString tips)
    {
      this.tips = tips;
      return this;
    }
    
    public Builder title(ByteString title)
    {
      this.title = title;
      return this;
    }
    
    /**
     * Last setter; the setters are ordered alphabetically, not by tag, so their order carries no
     * meaning for encoding.
     */
    public Builder vid(ByteString vid)
    {
      this.vid = vid;
      return this;
    }
  }
}
