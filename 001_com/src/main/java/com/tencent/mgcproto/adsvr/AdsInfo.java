/*
 * Immutable protobuf message for one advertisement: a required slot location plus an optional id,
 * name, image URL bytes, jump target, show-once flag, two caption byte strings and a style number.
 * Instances come either from the public constructor, which stores its arguments as given, or from
 * Builder, whose setters fill public fields and whose build() checks the REQUIRED fields before
 * handing off to the private constructor. equals and hashCode walk the same nine fields in the
 * same order, so equal messages hash equally. The hash is cached in the inherited hashCode field
 * after its first computation.
 */
package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class AdsInfo extends Message {

  /**
   * Each DEFAULT_ constant equals its field's zero or empty value. Unset fields are left null
   * rather than filled with these, because the constructors store their arguments as given.
   */
  public static final Integer DEFAULT_LOCATION = 0;
  public static final Integer DEFAULT_ADS_ID = 0;
  public static final ByteString DEFAULT_ADS_NAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_IMG_URL = ByteString.EMPTY;
  public static final Boolean DEFAULT_IS_ONCE = false;
  public static final ByteString DEFAULT_PIC_WORDS1 = ByteString.EMPTY;
  public static final ByteString DEFAULT_PIC_WORDS2 = ByteString.EMPTY;
  public static final Integer DEFAULT_STYLE = 0;

  /**
   * This is the only REQUIRED field, so build() rejects a builder whose location is null. A UINT32
   * value at or above 2^31 arrives as a negative Integer; for example, 4294967295 reads as -1.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer location;

  /**
   * 广告ID
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer ads_id;

  /**
   * 广告名称
   */
  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final ByteString ads_name;

  /**
   * 图片的url,utf8
   */
  @ProtoField(tag = 4, type = Message.Datatype.BYTES)
  public final ByteString img_url;

  /**
   * 跳转的相关信息
   */
  @ProtoField(tag = 5)
  public final JumpInfo jump_info;

  /**
   * 是否只需要显示一次,true:只需要显示一次, false:可以显示多次
   */
  @ProtoField(tag = 6, type = Message.Datatype.BOOL)
  public final Boolean is_once;

  /**
   * Tag 7 pairs with pic_words2 at tag 8, and both hold raw bytes rather than decoded strings.
   */
  @ProtoField(tag = 7, type = Message.Datatype.BYTES)
  public final ByteString pic_words1;

  /**
   * 图片文字描述,utf8
   */
  @ProtoField(tag = 8, type = Message.Datatype.BYTES)
  public final ByteString pic_words2;

  /**
   * Unlike location and ads_id, this field is INT32, so negative values are carried as signed
   * numbers.
   */
  @ProtoField(tag = 9, type = Message.Datatype.INT32)
  public final Integer style;

  /**
   * This constructor does not check REQUIRED fields, so a null location passes through here; only
   * build() checks for it.
   */
  public AdsInfo(Integer location, Integer ads_id, ByteString ads_name, ByteString img_url, JumpInfo jump_info, Boolean is_once, ByteString pic_words1, ByteString pic_words2, Integer style) {
    this.location = location;
    this.ads_id = ads_id;
    this.ads_name = ads_name;
    this.img_url = img_url;
    this.jump_info = jump_info;
    this.is_once = is_once;
    this.pic_words1 = pic_words1;
    this.pic_words2 = pic_words2;
    this.style = style;
  }

  /**
   * Fills the fields through the public constructor, then passes the builder to setBuilder so the
   * base Message can take over whatever it keeps on the builder.
   */
  private AdsInfo(Builder builder) {
    this(builder.location, builder.ads_id, builder.ads_name, builder.img_url, builder.jump_info, builder.is_once, builder.pic_words1, builder.pic_words2, builder.style);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdsInfo)) return false;
    AdsInfo o1 = (AdsInfo) o;
    // Compares field by field with the inherited two-argument equals, in the same order hashCode
    // uses.
    return equals(location, o1.location)
        && equals(ads_id, o1.ads_id)
        && equals(ads_name, o1.ads_name)
        && equals(img_url, o1.img_url)
        && equals(jump_info, o1.jump_info)
        && equals(is_once, o1.is_once)
        && equals(pic_words1, o1.pic_words1)
        && equals(pic_words2, o1.pic_words2)
        && equals(style, o1.style);
  }

  @Override
  public int hashCode() {
    // Zero marks "not yet computed", so a message whose hash works out to 0, such as one with
    // every field null, is rehashed on each call. Each step multiplies by 37 and adds the next
    // field's hash, with null counting as 0. With location 1, ads_id 2 and the rest null, the
    // first two steps give 1*37+2 = 39, and the later multiplications wrap around on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = location != null ? location.hashCode() : 0;
      result = result * 37 + (ads_id != null ? ads_id.hashCode() : 0);
      result = result * 37 + (ads_name != null ? ads_name.hashCode() : 0);
      result = result * 37 + (img_url != null ? img_url.hashCode() : 0);
      result = result * 37 + (jump_info != null ? jump_info.hashCode() : 0);
      result = result * 37 + (is_once != null ? is_once.hashCode() : 0);
      result = result * 37 + (pic_words1 != null ? pic_words1.hashCode() : 0);
      result = result * 37 + (pic_words2 != null ? pic_words2.hashCode() : 0);
      result = result * 37 + (style != null ? style.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable counterpart used to assemble an AdsInfo; each setter returns this, so calls can be
   * chained before build().
   */
  public static final class Builder extends Message.Builder<AdsInfo> {

    public Integer location;
    public Integer ads_id;
    public ByteString ads_name;
    public ByteString img_url;
    public JumpInfo jump_info;
    public Boolean is_once;
    public ByteString pic_words1;
    public ByteString pic_words2;
    public Integer style;

    public Builder() {
    }

    /**
     * Copies each field reference from an existing message so it can be edited into a new one. A
     * null message leaves every field null.
     */
    public Builder(AdsInfo message) {
      super(message);
      if (message == null) return;
      this.location = message.location;
      this.ads_id = message.ads_id;
      this.ads_name = message.ads_name;
      this.img_url = message.img_url;
      this.jump_info = message.jump_info;
      this.is_once = message.is_once;
      this.pic_words1 = message.pic_words1;
      this.pic_words2 = message.pic_words2;
      this.style = message.style;
    }

    public Builder location(Integer location) {
      this.location = location;
      return this;
    }

    public Builder ads_id(Integer ads_id) {
      this.ads_id = ads_id;
      return this;
    }

    public Builder ads_name(ByteString ads_name) {
      this.ads_name = ads_name;
      return this;
    }

    public Builder img_url(ByteString img_url) {
      this.img_url = img_url;
      return this;
    }

    public Builder jump_info(JumpInfo jump_info) {
      this.jump_info = jump_info;
      return this;
    }

    public Builder is_once(Boolean is_once) {
      this.is_once = is_once;
      return this;
    }

    public Builder pic_words1(ByteString pic_words1) {
      this.pic_words1 = pic_words1;
      return this;
    }

    public Builder pic_words2(ByteString pic_words2) {
      this.pic_words2 = pic_words2;
      return this;
    }

    public Builder style(Integer style) {
      this.style = style;
      return this;
    }

    @Override
    public AdsInfo build() {
      // Runs before construction, so a missing location is caught at build time instead of
      // producing an AdsInfo with a null required field.
      checkRequiredFields();
      return new AdsInfo(this);
    }
  }
}
