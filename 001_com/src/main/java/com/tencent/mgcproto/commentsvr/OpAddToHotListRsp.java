/*
 * Response to the add-to-hot-list request, with a REQUIRED result code and an optional error_msg,
 * assembled through the nested Builder whose build() checks that result is set.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 设置评论为热门评论rsp
 */
public final class OpAddToHotListRsp extends Message {

  public static final String DEFAULT_ERROR_MSG = "";
  public static final Integer DEFAULT_RESULT = 0;

  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String error_msg;

  public OpAddToHotListRsp(Integer result, String error_msg) {
    this.result = result;
    this.error_msg = error_msg;
  }

  private OpAddToHotListRsp(Builder builder) {
    this(builder.result, builder.error_msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OpAddToHotListRsp)) return false;
    OpAddToHotListRsp other = (OpAddToHotListRsp) o;
    return equals(result, other.result)
        && equals(error_msg, other.error_msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The local variable result shadows the field, so the field must be read as this.result;
      // without the qualifier the code would hash the local variable instead. With result = 0 and
      // no error_msg the hash is 0*37 + 0 = 0, so it is recomputed on every call.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<OpAddToHotListRsp> {

    public Integer result;

    public String error_msg;

    public Builder() {
    }

    public Builder(OpAddToHotListRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    @Override
    public OpAddToHotListRsp build() {
      // Only result is required; error_msg may be left null.
      checkRequiredFields();
      return new OpAddToHotListRsp(this);
    }
  }
}
