/*
 * Immutable Wire message pairing a required base URL string with a repeated list of SinglePicInfo
 * entries and an optional fallback URL. The Builder collects the fields, and build() checks the
 * required base URL before the private constructor runs the list through immutableCopyOf. Equality
 * compares all three fields, including list contents element by element, and the hash is cached
 * after its first nonzero value.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class PicParamStruct extends Message {

  public static final String DEFAULT_PIC_URL_BASE = "";
  /**
   * Shared empty list used as the list default; like the other defaults, it is not assigned by the
   * constructors.
   */
  public static final List<SinglePicInfo> DEFAULT_PIC_INFOS = Collections.emptyList();
  public static final String DEFAULT_DEFAULT_URL = "";

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String pic_url_base;

  @ProtoField(tag = 2, label = REPEATED, messageType = SinglePicInfo.class)
  public final List<SinglePicInfo> pic_infos;

  @ProtoField(tag = 3, type = STRING)
  public final String default_url;

  public PicParamStruct(String pic_url_base, List<SinglePicInfo> pic_infos, String default_url) {
    this.pic_url_base = pic_url_base;
    // Only the list field goes through immutableCopyOf; the two strings are stored as passed.
    this.pic_infos = immutableCopyOf(pic_infos);
    this.default_url = default_url;
  }

  private PicParamStruct(Builder builder) {
    this(builder.pic_url_base, builder.pic_infos, builder.default_url);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PicParamStruct)) return false;
    PicParamStruct o = (PicParamStruct) other;
    return equals(pic_url_base, o.pic_url_base)
        && equals(pic_infos, o.pic_infos)
        && equals(default_url, o.default_url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = pic_url_base != null ? pic_url_base.hashCode() : 0;
      // A null list contributes 1 rather than 0, and an empty list also hashes to 1 under the List
      // contract. So a null base, an empty list and a null default_url give (0*37+1)*37+0 = 37.
      result = result * 37 + (pic_infos != null ? pic_infos.hashCode() : 1);
      result = result * 37 + (default_url != null ? default_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PicParamStruct> {

    public String pic_url_base;
    public List<SinglePicInfo> pic_infos;
    public String default_url;

    public Builder() {
    }

    public Builder(PicParamStruct message) {
      super(message);
      if (message != null) {
        this.pic_url_base = message.pic_url_base;
        // The copy constructor runs the message's list through copyOf instead of sharing the field
        // directly.
        this.pic_infos = copyOf(message.pic_infos);
        this.default_url = message.default_url;
      }
    }

    public Builder pic_url_base(String pic_url_base) {
      this.pic_url_base = pic_url_base;
      return this;
    }

    public Builder pic_infos(List<SinglePicInfo> pic_infos) {
      // Only this setter runs checkForNulls on the list; assigning the public pic_infos field
      // directly skips that step.
      this.pic_infos = checkForNulls(pic_infos);
      return this;
    }

    public Builder default_url(String default_url) {
      this.default_url = default_url;
      return this;
    }

    @Override
    public PicParamStruct build() {
      // Rejects a builder whose REQUIRED pic_url_base is unset; the list and default_url may be
      // left null.
      checkRequiredFields();
      return new PicParamStruct(this);
    }
  }
}
