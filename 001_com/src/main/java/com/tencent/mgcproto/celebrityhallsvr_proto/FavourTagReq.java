/*
 * Protobuf request with three required strings, uuid, op_uuid and tag_id, plus an optional uint32
 * tag_type and req_id. Callers set fields on the nested Builder through chained setters. build()
 * checks the three required strings, then the private constructor passes the builder's values to
 * the public constructor. equals compares all five fields in tag order, and hashCode folds them in
 * the same order with a multiplier of 37, caching the result in the inherited hashCode field.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * [名人馆增加关注标签]
 */
public final class FavourTagReq extends Message {

  public static final String DEFAULT_OP_UUID = "";
  public static final String DEFAULT_TAG_ID = "";
  public static final String DEFAULT_UUID = "";
  public static final Integer DEFAULT_TAG_TYPE = 0;
  public static final Integer DEFAULT_REQ_ID = 0;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String uuid;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String op_uuid;

  @ProtoField(tag = 3, type = STRING, label = REQUIRED)
  public final String tag_id;

  /**
   * tag_type and req_id are uint32 on the wire but signed Integer here, so values of 2^31 or more
   * read as negative.
   */
  @ProtoField(tag = 4, type = UINT32)
  public final Integer tag_type;

  @ProtoField(tag = 5, type = UINT32)
  public final Integer req_id;

  public FavourTagReq(String uuid, String op_uuid, String tag_id, Integer tag_type, Integer req_id) {
    this.uuid = uuid;
    this.op_uuid = op_uuid;
    this.tag_id = tag_id;
    this.tag_type = tag_type;
    this.req_id = req_id;
  }

  private FavourTagReq(Builder builder) {
    this(builder.uuid, builder.op_uuid, builder.tag_id, builder.tag_type, builder.req_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FavourTagReq)) return false;
    FavourTagReq o = (FavourTagReq) other;
    return equals(uuid, o.uuid)
        && equals(op_uuid, o.op_uuid)
        && equals(tag_id, o.tag_id)
        && equals(tag_type, o.tag_type)
        && equals(req_id, o.req_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Field order matters: swapping the uuid and op_uuid values gives a different hash even
      // though each string contributes the same amount. With all five fields null, each step adds
      // 0, so the result stays 0 and is recomputed on every call.
      result = uuid != null ? uuid.hashCode() : 0;
      result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
      result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
      result = result * 37 + (tag_type != null ? tag_type.hashCode() : 0);
      result = result * 37 + (req_id != null ? req_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FavourTagReq> {

    public String uuid;
    public String op_uuid;
    public String tag_id;
    public Integer tag_type;
    public Integer req_id;

    public Builder() {
    }

    public Builder(FavourTagReq message) {
      super(message);
      if (message == null) return;
      this.uuid = message.uuid;
      this.op_uuid = message.op_uuid;
      this.tag_id = message.tag_id;
      this.tag_type = message.tag_type;
      this.req_id = message.req_id;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    public Builder tag_id(String tag_id) {
      this.tag_id = tag_id;
      return this;
    }

    public Builder tag_type(Integer tag_type) {
      this.tag_type = tag_type;
      return this;
    }

    public Builder req_id(Integer req_id) {
      this.req_id = req_id;
      return this;
    }

    @Override
    public FavourTagReq build() {
      // The three REQUIRED strings, uuid, op_uuid and tag_id, are what this check concerns;
      // tag_type and req_id may stay null.
      checkRequiredFields();
      return new FavourTagReq(this);
    }
  }
}
