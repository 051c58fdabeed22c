package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * On success the server echoes the new tag with the id it gave it.
 */
public final class AddTagRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final String DEFAULT_ERROR_MSG = "";
  public static final String DEFAULT_TAG_ID = "";
  public static final ByteString DEFAULT_TAG = ByteString.EMPTY;
  public static final Integer DEFAULT_TAG_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String error_msg;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String tag_id;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public final ByteString tag;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public final Integer tag_type;

  public AddTagRsp(Integer result, String error_msg, String tag_id, ByteString tag, Integer tag_type) {
    this.result = result;
    this.error_msg = error_msg;
    this.tag_id = tag_id;
    this.tag = tag;
    this.tag_type = tag_type;
  }

  private AddTagRsp(Builder builder) {
    this(builder.result, builder.error_msg, builder.tag_id, builder.tag, builder.tag_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddTagRsp)) return false;
    AddTagRsp o = (AddTagRsp) other;
    return equals(result, o.result)
        && equals(error_msg, o.error_msg)
        && equals(tag_id, o.tag_id)
        && equals(tag, o.tag)
        && equals(tag_type, o.tag_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
      result = result * 37 + (tag != null ? tag.hashCode() : 0);
      result = result * 37 + (tag_type != null ? tag_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AddTagRsp> {

    public Integer result;
    public String error_msg;
    public String tag_id;
    public ByteString tag;
    public Integer tag_type;

    public Builder() {
    }

    public Builder(AddTagRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.tag_id = message.tag_id;
      this.tag = message.tag;
      this.tag_type = message.tag_type;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    public Builder tag_id(String tag_id) {
      this.tag_id = tag_id;
      return this;
    }

    public Builder tag(ByteString tag) {
      this.tag = tag;
      return this;
    }

    public Builder tag_type(Integer tag_type) {
      this.tag_type = tag_type;
      return this;
    }

    @Override
    public AddTagRsp build() {
      checkRequiredFields();
      return new AddTagRsp(this);
    }
  }
}
