/*
 * Request message for ads, made of a required UserIDs and an optional INT32 type. Callers build it
 * through Builder, whose build() checks that user_id is set before calling the private
 * constructor. equals and hashCode both use user_id and then type, and the hash is cached after
 * the first call.
 */
package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetAdsInfoReq extends Message {

  public static final Integer DEFAULT_TYPE = 0;

  /**
   * 用户id
   */
  @ProtoField(tag = 1, label = Message.Label.REQUIRED)
  public final UserIDs user_id;

  /**
   * 广告类型
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer type;

  public GetAdsInfoReq(UserIDs user_id, Integer type) {
    this.user_id = user_id;
    this.type = type;
  }

  /**
   * Stores the fields through the public constructor, then passes the builder to setBuilder for
   * the base Message.
   */
  private GetAdsInfoReq(Builder builder) {
    this(builder.user_id, builder.type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetAdsInfoReq)) return false;
    GetAdsInfoReq o1 = (GetAdsInfoReq) o;
    return equals(user_id, o1.user_id)
        && equals(type, o1.type);
  }

  @Override
  public int hashCode() {
    // With user_id null and type 2, the hash is 0*37+2 = 2. If both fields are null it stays 0,
    // which is also the "not computed" marker, so it is recomputed every time.
    int result = hashCode;
    if (result == 0) {
      result = user_id != null ? user_id.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetAdsInfoReq> {

    public UserIDs user_id;
    public Integer type;

    public Builder() {
    }

    public Builder(GetAdsInfoReq message) {
      super(message);
      if (message == null) return;
      this.user_id = message.user_id;
      this.type = message.type;
    }

    public Builder user_id(UserIDs user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    @Override
    public GetAdsInfoReq build() {
      checkRequiredFields();
      return new GetAdsInfoReq(this);
    }
  }
}
