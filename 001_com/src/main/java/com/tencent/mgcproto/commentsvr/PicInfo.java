/*
 * Immutable Wire message describing a picture by string id and unsigned width and height, all
 * three optional. It is built through the public constructor or through the nested Builder, whose
 * build() does no required-field check because no field is labelled REQUIRED. Equality compares
 * all three fields, and the hash is computed once and cached.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;

public final class PicInfo extends Message {

  public static final String DEFAULT_PIC_ID = "";
  /**
   * These zero defaults are not applied by the constructors, so an unset width or height stays
   * null rather than 0.
   */
  public static final Integer DEFAULT_PIC_WIDTH = 0;
  public static final Integer DEFAULT_PIC_HEIGHT = 0;

  @ProtoField(tag = 1, type = STRING)
  public final String pic_id;

  @ProtoField(tag = 2, type = UINT32)
  public final Integer pic_width;

  @ProtoField(tag = 3, type = UINT32)
  public final Integer pic_height;

  public PicInfo(String pic_id, Integer pic_width, Integer pic_height) {
    this.pic_id = pic_id;
    this.pic_width = pic_width;
    this.pic_height = pic_height;
  }

  private PicInfo(Builder builder) {
    this(builder.pic_id, builder.pic_width, builder.pic_height);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PicInfo)) return false;
    PicInfo o = (PicInfo) other;
    return equals(pic_id, o.pic_id)
        && equals(pic_width, o.pic_width)
        && equals(pic_height, o.pic_height);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Fields are folded in declaration order with multiplier 37, and null counts as 0. For
    // example, a null id, width 640 and height 480 give (0*37+640)*37+480 = 24160, which is stored
    // for later calls.
    if (result == 0) {
      result = pic_id != null ? pic_id.hashCode() : 0;
      result = result * 37 + (pic_width != null ? pic_width.hashCode() : 0);
      result = result * 37 + (pic_height != null ? pic_height.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PicInfo> {

    public String pic_id;
    public Integer pic_width;
    public Integer pic_height;

    public Builder() {
    }

    /**
     * Passing null leaves every builder field null, just like the no-argument constructor.
     */
    public Builder(PicInfo message) {
      super(message);
      if (message != null) {
        this.pic_id = message.pic_id;
        this.pic_width = message.pic_width;
        this.pic_height = message.pic_height;
      }
    }

    public Builder pic_id(String pic_id) {
      this.pic_id = pic_id;
      return this;
    }

    public Builder pic_width(Integer pic_width) {
      this.pic_width = pic_width;
      return this;
    }

    public Builder pic_height(Integer pic_height) {
      this.pic_height = pic_height;
      return this;
    }

    @Override
    public PicInfo build() {
      // Since no field is required, an untouched builder still yields a message whose fields are
      // all null.
      return new PicInfo(this);
    }
  }
}
