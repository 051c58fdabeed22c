package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * get_type is a tag_type value; TAG_MIX asks for every kind.
 */
public final class GetTagReq extends Message {

  public static final String DEFAULT_UUID = "";
  public static final String DEFAULT_OP_UUID = "";
  public static final Integer DEFAULT_GET_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String uuid;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String op_uuid;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer get_type;

  public GetTagReq(String uuid, String op_uuid, Integer get_type) {
    this.uuid = uuid;
    this.op_uuid = op_uuid;
    this.get_type = get_type;
  }

  private GetTagReq(Builder builder) {
    this(builder.uuid, builder.op_uuid, builder.get_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTagReq)) return false;
    GetTagReq o = (GetTagReq) other;
    return equals(uuid, o.uuid)
        && equals(op_uuid, o.op_uuid)
        && equals(get_type, o.get_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
      result = result * 37 + (get_type != null ? get_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetTagReq> {

    public String uuid;
    public String op_uuid;
    public Integer get_type;

    public Builder() {
    }

    public Builder(GetTagReq message) {
      super(message);
      if (message == null) return;
      this.uuid = message.uuid;
      this.op_uuid = message.op_uuid;
      this.get_type = message.get_type;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    public Builder get_type(Integer get_type) {
      this.get_type = get_type;
      return this;
    }

    @Override
    public GetTagReq build() {
      checkRequiredFields();
      return new GetTagReq(this);
    }
  }
}
