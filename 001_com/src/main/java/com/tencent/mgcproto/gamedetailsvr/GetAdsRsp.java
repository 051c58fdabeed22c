package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetAdsRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final List<AdInfo> DEFAULT_ADS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer result;

  @ProtoField(tag = 2, label = Label.REPEATED, messageType = AdInfo.class)
  public final List<AdInfo> ads;

  public GetAdsRsp(Integer result, List<AdInfo> ads) {
    this.result = result;
    this.ads = immutableCopyOf(ads);
  }

  private GetAdsRsp(Builder builder) {
    this(builder.result, builder.ads);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAdsRsp)) return false;
    GetAdsRsp o = (GetAdsRsp) other;
    return equals(result, o.result)
        && equals(ads, o.ads);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (ads != null ? ads.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetAdsRsp> {

    public Integer result;
    public List<AdInfo> ads;

    public Builder() {
    }

    public Builder(GetAdsRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.ads = copyOf(message.ads);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder ads(List<AdInfo> ads) {
      this.ads = checkForNulls(ads);
      return this;
    }

    @Override
    public GetAdsRsp build() {
      return new GetAdsRsp(this);
    }
  }
}
