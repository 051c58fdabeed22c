package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class AddTagReq extends Message {

  public static final String DEFAULT_UUID = "";
  public static final String DEFAULT_OP_UUID = "";
  public static final ByteString DEFAULT_TAG = ByteString.EMPTY;
  public static final Integer DEFAULT_TAG_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String uuid;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String op_uuid;

  @ProtoField(tag = 3, type = Datatype.BYTES, label = Label.REQUIRED)
  public final ByteString tag;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer tag_type;

  public AddTagReq(String uuid, String op_uuid, ByteString tag, Integer tag_type) {
    this.uuid = uuid;
    this.op_uuid = op_uuid;
    this.tag = tag;
    this.tag_type = tag_type;
  }

  private AddTagReq(Builder builder) {
    this(builder.uuid, builder.op_uuid, builder.tag, builder.tag_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddTagReq)) return false;
    AddTagReq o = (AddTagReq) other;
    return equals(uuid, o.uuid)
        && equals(op_uuid, o.op_uuid)
        && equals(tag, o.tag)
        && equals(tag_type, o.tag_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
      result = result * 37 + (tag != null ? tag.hashCode() : 0);
      result = result * 37 + (tag_type != null ? tag_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AddTagReq> {

    public String uuid;
    public String op_uuid;
    public ByteString tag;
    public Integer tag_type;

    public Builder() {
    }

    public Builder(AddTagReq message) {
      super(message);
      if (message == null) return;
      this.uuid = message.uuid;
      this.op_uuid = message.op_uuid;
      this.tag = message.tag;
      this.tag_type = message.tag_type;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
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
    public AddTagReq build() {
      checkRequiredFields();
      return new AddTagReq(this);
    }
  }
}
