package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * One tag of a celebrity: its id, UTF-8 text, favour count and tag_type value.
 */
public final class tag_info extends Message {

  public static final String DEFAULT_TAG_ID = "";
  public static final ByteString DEFAULT_TAG = ByteString.EMPTY;
  public static final Integer DEFAULT_FAVOUR_NUM = 0;
  public static final Integer DEFAULT_TAG_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String tag_id;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString tag;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer favour_num;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer tag_type;

  public tag_info(String tag_id, ByteString tag, Integer favour_num, Integer tag_type) {
    this.tag_id = tag_id;
    this.tag = tag;
    this.favour_num = favour_num;
    this.tag_type = tag_type;
  }

  private tag_info(Builder builder) {
    this(builder.tag_id, builder.tag, builder.favour_num, builder.tag_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof tag_info)) return false;
    tag_info o = (tag_info) other;
    return equals(tag_id, o.tag_id)
        && equals(tag, o.tag)
        && equals(favour_num, o.favour_num)
        && equals(tag_type, o.tag_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (tag_id != null ? tag_id.hashCode() : 0);
      result = result * 37 + (tag != null ? tag.hashCode() : 0);
      result = result * 37 + (favour_num != null ? favour_num.hashCode() : 0);
      result = result * 37 + (tag_type != null ? tag_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<tag_info> {

    public String tag_id;
    public ByteString tag;
    public Integer favour_num;
    public Integer tag_type;

    public Builder() {
    }

    public Builder(tag_info message) {
      super(message);
      if (message == null) return;
      this.tag_id = message.tag_id;
      this.tag = message.tag;
      this.favour_num = message.favour_num;
      this.tag_type = message.tag_type;
    }

    public Builder tag_id(String tag_id) {
      this.tag_id = tag_id;
      return this;
    }

    public Builder tag(ByteString tag) {
      this.tag = tag;
      return this;
    }

    public Builder favour_num(Integer favour_num) {
      this.favour_num = favour_num;
      return this;
    }

    public Builder tag_type(Integer tag_type) {
      this.tag_type = tag_type;
      return this;
    }

    @Override
    public tag_info build() {
      checkRequiredFields();
      return new tag_info(this);
    }
  }
}
