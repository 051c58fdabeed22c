/*
 * Holds one attribute as a required id plus an optional numeric value and an optional byte-string
 * value. The Builder collects the three fields, build() insists on tid, and the constructor stores
 * them unchanged in final fields used by equals and hashCode.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 属性信息
 */
public final class Profile_attrInfo extends Message {

  /**
   * Unset fields stay null in the message; these constants are only what readers may fall back to.
   */
  public static final Long DEFAULT_TID = 0L;
  public static final Long DEFAULT_VALUE = 0L;
  public static final ByteString DEFAULT_STR_VALUE = ByteString.EMPTY;

  /**
   * 属性id
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT64)
  public final Long tid;

  /**
   * 数值型属性值
   */
  @ProtoField(tag = 2, type = Datatype.UINT64)
  public final Long value;

  /**
   * 字符串属性值
   */
  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString str_value;

  private Profile_attrInfo(Builder builder) {
    this(builder.tid, builder.value, builder.str_value);
    setBuilder(builder);
  }

  /**
   * @param tid 属性id
   * @param value 数值型属性值
   * @param str_value 字符串属性值
   */
  public Profile_attrInfo(Long tid, Long value, ByteString str_value) {
    // No check runs here, so the public constructor accepts a null tid that build() would reject.
    this.tid = tid;
    this.value = value;
    this.str_value = str_value;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Profile_attrInfo)) return false;
    Profile_attrInfo o = (Profile_attrInfo) other;
    return equals(tid, o.tid)
        && equals(value, o.value)
        && equals(str_value, o.str_value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = tid != null ? tid.hashCode() : 0;
      result = result * 37 + (value != null ? value.hashCode() : 0);
      // For tid 3, value 10 and no str_value the hash is (3*37+10)*37+0 = 4477.
      result = result * 37 + (str_value != null ? str_value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Profile_attrInfo> {

    public Long tid;
    public Long value;
    public ByteString str_value;

    public Builder() {
    }

    public Builder(Profile_attrInfo message) {
      super(message);
      // A null source leaves tid null, so build() on this builder fails until tid is set.
      if (message == null) return;
      this.tid = message.tid;
      this.value = message.value;
      this.str_value = message.str_value;
    }

    /**
     * 属性id
     */
    public Builder tid(Long tid) {
      this.tid = tid;
      return this;
    }

    /**
     * 数值型属性值
     */
    public Builder value(Long value) {
      this.value = value;
      return this;
    }

    /**
     * 字符串属性值
     */
    public Builder str_value(ByteString str_value) {
      this.str_value = str_value;
      return this;
    }

    @Override
    public Profile_attrInfo build() {
      // Throws when tid is null; value and str_value may both be absent.
      checkRequiredFields();
      return new Profile_attrInfo(this);
    }
  }
}
