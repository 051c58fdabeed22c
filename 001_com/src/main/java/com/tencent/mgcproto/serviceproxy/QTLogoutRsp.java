package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class QTLogoutRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final String DEFAULT_ERRMSG = "";

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String errMsg;

  public QTLogoutRsp(Integer result, String errMsg) {
    this.result = result;
    this.errMsg = errMsg;
  }

  private QTLogoutRsp(Builder builder) {
    this(builder.result, builder.errMsg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QTLogoutRsp)) return false;
    QTLogoutRsp o = (QTLogoutRsp) other;
    return equals(result, o.result)
        && equals(errMsg, o.errMsg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (errMsg != null ? errMsg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<QTLogoutRsp> {

    public Integer result;
    public String errMsg;

    public Builder() {
    }

    public Builder(QTLogoutRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errMsg = message.errMsg;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errMsg(String errMsg) {
      this.errMsg = errMsg;
      return this;
    }

    @Override
    public QTLogoutRsp build() {
      checkRequiredFields();
      return new QTLogoutRsp(this);
    }
  }
}
