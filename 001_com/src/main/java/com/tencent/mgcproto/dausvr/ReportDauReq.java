/*
 * Request message that wraps one required DAUInfo under tag 1. build() calls the inherited
 * checkRequiredFields before the private constructor copies dau_info and calls setBuilder, so the
 * Builder path enforces the REQUIRED label while the public constructor does not.
 */
package com.tencent.mgcproto.dausvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class ReportDauReq extends Message {

  @ProtoField(label = Label.REQUIRED, tag = 1)
  public final DAUInfo dau_info;

  public ReportDauReq(DAUInfo dau_info) {
    this.dau_info = dau_info;
  }

  private ReportDauReq(Builder builder) {
    this(builder.dau_info);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportDauReq)) return false;
    ReportDauReq o = (ReportDauReq) other;
    return equals(dau_info, o.dau_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is just dau_info's hash, cached in the inherited field; a null dau_info gives 0,
    // which leaves the cache empty, so the hash is recomputed on each call.
    return result != 0 ? result : (hashCode = dau_info != null ? dau_info.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<ReportDauReq> {

    public DAUInfo dau_info;

    public Builder() {
    }

    public Builder(ReportDauReq message) {
      super(message);
      if (message == null) return;
      this.dau_info = message.dau_info;
    }

    public Builder dau_info(DAUInfo dau_info) {
      this.dau_info = dau_info;
      return this;
    }

    @Override
    public ReportDauReq build() {
      checkRequiredFields();
      return new ReportDauReq(this);
    }
  }
}
