package com.tencent.mgcproto.adproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * One ad slot. Texts and urls are UTF-8 bytes; content_type holds a ContentType value and tag_id a TagID value.
 */
public final class AdInfo extends Message {

  public static final Integer DEFAULT_AD_ID = 0;
  public static final Integer DEFAULT_LOCATION = 0;
  public static final Integer DEFAULT_STYLE = 0;
  public static final Integer DEFAULT_CONTENT_TYPE = 0;
  public static final Integer DEFAULT_TAG_ID = 0;
  public static final Integer DEFAULT_NUM = 0;
  public static final ByteString DEFAULT_AD_NAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_IMG_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_JUMP_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_PIC_WORDS1 = ByteString.EMPTY;
  public static final ByteString DEFAULT_PIC_WORDS2 = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer ad_id;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer location;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer style;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer content_type;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public final Integer tag_id;

  @ProtoField(tag = 6, type = Datatype.UINT32)
  public final Integer num;

  @ProtoField(tag = 7, type = Datatype.BYTES)
  public final ByteString ad_name;

  @ProtoField(tag = 8, type = Datatype.BYTES)
  public final ByteString img_url;

  @ProtoField(tag = 9, type = Datatype.BYTES)
  public final ByteString jump_url;

  @ProtoField(tag = 10, type = Datatype.BYTES)
  public final ByteString pic_words1;

  @ProtoField(tag = 11, type = Datatype.BYTES)
  public final ByteString pic_words2;

  public AdInfo(Integer ad_id, Integer location, Integer style, Integer content_type, Integer tag_id, Integer num, ByteString ad_name, ByteString img_url, ByteString jump_url, ByteString pic_words1, ByteString pic_words2) {
    this.ad_id = ad_id;
    this.location = location;
    this.style = style;
    this.content_type = content_type;
    this.tag_id = tag_id;
    this.num = num;
    this.ad_name = ad_name;
    this.img_url = img_url;
    this.jump_url = jump_url;
    this.pic_words1 = pic_words1;
    this.pic_words2 = pic_words2;
  }

  private AdInfo(Builder builder) {
    this(builder.ad_id, builder.location, builder.style, builder.content_type, builder.tag_id, builder.num, builder.ad_name, builder.img_url, builder.jump_url, builder.pic_words1, builder.pic_words2);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AdInfo)) return false;
    AdInfo o = (AdInfo) other;
    return equals(ad_id, o.ad_id)
        && equals(location, o.location)
        && equals(style, o.style)
        && equals(content_type, o.content_type)
        && equals(tag_id, o.tag_id)
        && equals(num, o.num)
        && equals(ad_name, o.ad_name)
        && equals(img_url, o.img_url)
        && equals(jump_url, o.jump_url)
        && equals(pic_words1, o.pic_words1)
        && equals(pic_words2, o.pic_words2);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (ad_id != null ? ad_id.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (style != null ? style.hashCode() : 0);
      result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
      result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
      result = result * 37 + (num != null ? num.hashCode() : 0);
      result = result * 37 + (ad_name != null ? ad_name.hashCode() : 0);
      result = result * 37 + (img_url != null ? img_url.hashCode() : 0);
      result = result * 37 + (jump_url != null ? jump_url.hashCode() : 0);
      result = result * 37 + (pic_words1 != null ? pic_words1.hashCode() : 0);
      result = result * 37 + (pic_words2 != null ? pic_words2.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AdInfo> {

    public Integer ad_id;
    public Integer location;
    public Integer style;
    public Integer content_type;
    public Integer tag_id;
    public Integer num;
    public ByteString ad_name;
    public ByteString img_url;
    public ByteString jump_url;
    public ByteString pic_words1;
    public ByteString pic_words2;

    public Builder() {
    }

    public Builder(AdInfo message) {
      super(message);
      if (message == null) return;
      this.ad_id = message.ad_id;
      this.location = message.location;
      this.style = message.style;
      this.content_type = message.content_type;
      this.tag_id = message.tag_id;
      this.num = message.num;
      this.ad_name = message.ad_name;
      this.img_url = message.img_url;
      this.jump_url = message.jump_url;
      this.pic_words1 = message.pic_words1;
      this.pic_words2 = message.pic_words2;
    }

    public Builder ad_id(Integer ad_id) {
      this.ad_id = ad_id;
      return this;
    }

    public Builder location(Integer location) {
      this.location = location;
      return this;
    }

    public Builder style(Integer style) {
      this.style = style;
      return this;
    }

    public Builder content_type(Integer content_type) {
      this.content_type = content_type;
      return this;
    }

    public Builder tag_id(Integer tag_id) {
      this.tag_id = tag_id;
      return this;
    }

    public Builder num(Integer num) {
      this.num = num;
      return this;
    }

    public Builder ad_name(ByteString ad_name) {
      this.ad_name = ad_name;
      return this;
    }

    public Builder img_url(ByteString img_url) {
      this.img_url = img_url;
      return this;
    }

    public Builder jump_url(ByteString jump_url) {
      this.jump_url = jump_url;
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

    @Override
    public AdInfo build() {
      return new AdInfo(this);
    }
  }
}
