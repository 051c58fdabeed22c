package com.tencent.mgcproto.adproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCommAdRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final List<AdInfo> DEFAULT_AD_INFOS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, label = Label.REPEATED, messageType = AdInfo.class)
  public final List<AdInfo> ad_infos;

  public GetCommAdRsp(Integer result, List<AdInfo> ad_infos) {
    this.result = result;
    this.ad_infos = immutableCopyOf(ad_infos);
  }

  private GetCommAdRsp(Builder builder) {
    this(builder.result, builder.ad_infos);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCommAdRsp)) return false;
    GetCommAdRsp o = (GetCommAdRsp) other;
    return equals(result, o.result)
        && equals(ad_infos, o.ad_infos);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (ad_infos != null ? ad_infos.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetCommAdRsp> {

    public Integer result;
    public List<AdInfo> ad_infos;

    public Builder() {
    }

    public Builder(GetCommAdRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.ad_infos = copyOf(message.ad_infos);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder ad_infos(List<AdInfo> ad_infos) {
      this.ad_infos = checkForNulls(ad_infos);
      return this;
    }

    @Override
    public GetCommAdRsp build() {
      checkRequiredFields();
      return new GetCommAdRsp(this);
    }
  }
}
