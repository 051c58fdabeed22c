/*
 * Reply message carrying a required result code, the required UserIDs it answers and a repeated
 * list of AdsInfo. The constructor stores the list through immutableCopyOf. Builder takes the list
 * through copyOf when seeded from a message and through checkForNulls when set directly. equals
 * and hashCode cover the three fields in one fixed order.
 */
package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetAdsInfoRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final List<AdsInfo> DEFAULT_ADS_INFO = Collections.emptyList();

  /**
   * 返回码，ErrCode
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer result;

  /**
   * 用户id
   */
  @ProtoField(tag = 2, label = Message.Label.REQUIRED)
  public final UserIDs user_id;

  /**
   * Tag 3 may occur many times on the wire, and each occurrence becomes one AdsInfo in this list,
   * in order.
   */
  @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = AdsInfo.class)
  public final List<AdsInfo> ads_info;

  public GetAdsInfoRsp(Integer result, UserIDs user_id, List<AdsInfo> ads_info) {
    this.result = result;
    this.user_id = user_id;
    this.ads_info = immutableCopyOf(ads_info);
  }

  private GetAdsInfoRsp(Builder builder) {
    this(builder.result, builder.user_id, builder.ads_info);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetAdsInfoRsp)) return false;
    GetAdsInfoRsp o1 = (GetAdsInfoRsp) o;
    return equals(result, o1.result)
        && equals(user_id, o1.user_id)
        && equals(ads_info, o1.ads_info);
  }

  @Override
  public int hashCode() {
    // The local result shadows the result field, which is why the first step reads this.result. A
    // null list contributes 1 rather than 0. For example, result 0, user_id null and an empty list
    // give ((0*37)+0)*37+1 = 1, because an empty List hashes to 1.
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (ads_info != null ? ads_info.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetAdsInfoRsp> {

    public Integer result;
    public UserIDs user_id;
    public List<AdsInfo> ads_info;

    public Builder() {
    }

    public Builder(GetAdsInfoRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.user_id = message.user_id;
      this.ads_info = copyOf(message.ads_info);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder user_id(UserIDs user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder ads_info(List<AdsInfo> ads_info) {
      // checkForNulls runs on the list here, when it is set, before build() is ever reached.
      this.ads_info = checkForNulls(ads_info);
      return this;
    }

    @Override
    public GetAdsInfoRsp build() {
      // Both result and user_id are REQUIRED and are checked here before construction, while
      // ads_info may stay null.
      checkRequiredFields();
      return new GetAdsInfoRsp(this);
    }
  }
}
