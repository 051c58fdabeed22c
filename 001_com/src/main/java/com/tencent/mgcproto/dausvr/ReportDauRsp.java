/*
 * Reply message carrying one required ErrCode result under tag 1, written as an enum through its
 * getValue number. Builder.build() calls the inherited checkRequiredFields before the private
 * constructor copies result and calls setBuilder.
 */
package com.tencent.mgcproto.dausvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class ReportDauRsp extends Message {

  /**
   * ERR_CODE_OK is the default for an absent result; the constructors store a null result as null
   * rather than this value.
   */
  public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.ENUM)
  public final ErrCode result;

  public ReportDauRsp(ErrCode result) {
    this.result = result;
  }

  private ReportDauRsp(Builder builder) {
    this(builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportDauRsp)) return false;
    ReportDauRsp o = (ReportDauRsp) other;
    return equals(result, o.result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // this.result is needed because the local variable result shadows the field; an enum's
    // hashCode is identity-based, so this hash can differ from one run to the next.
    return result != 0 ? result : (hashCode = this.result != null ? this.result.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<ReportDauRsp> {

    public ErrCode result;

    public Builder() {
    }

    public Builder(ReportDauRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
    }

    public Builder result(ErrCode result) {
      this.result = result;
      return this;
    }

    @Override
    public ReportDauRsp build() {
      checkRequiredFields();
      return new ReportDauRsp(this);
    }
  }
}
