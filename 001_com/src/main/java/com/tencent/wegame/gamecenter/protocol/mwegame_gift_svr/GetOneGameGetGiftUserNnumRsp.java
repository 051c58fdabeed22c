/*
 * Immutable protobuf response message with two int32 fields, result and user_num. It is created
 * directly or through the nested Builder, whose build() hands the builder's current field values
 * to the private constructor. Two instances are equal only when both fields match. hashCode folds
 * both fields together and caches the value in the inherited hashCode field.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGetGiftUserNnumRsp extends Message {
  /**
   * The constructor does not apply these defaults, so an unset field stays null rather than
   * becoming 0.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_USER_NUM = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer user_num;

  public GetOneGameGetGiftUserNnumRsp(Integer result, Integer user_num) {
    this.result = result;
    this.user_num = user_num;
  }

  private GetOneGameGetGiftUserNnumRsp(Builder builder) {
    this(builder.result, builder.user_num);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOneGameGetGiftUserNnumRsp)) return false;
    GetOneGameGetGiftUserNnumRsp o = (GetOneGameGetGiftUserNnumRsp) other;
    return equals(result, o.result)
        && equals(user_num, o.user_num);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      // Hash is result*37 plus user_num's hash. For result 1 and user_num 2 it is 1*37+2 = 39. If
      // both fields are null or 0 the hash is 0, which the cache reads as uncomputed, so it is
      // recalculated on every call.
      result = result * 37 + (user_num != null ? user_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetOneGameGetGiftUserNnumRsp> {

    public Integer result;

    public Integer user_num;

    public Builder() {
    }

    /**
     * super(message) runs before the null check, so a null message still yields a usable builder
     * with both fields left null.
     */
    public Builder(GetOneGameGetGiftUserNnumRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.user_num = message.user_num;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder user_num(Integer user_num) {
      this.user_num = user_num;
      return this;
    }

    @Override
    public GetOneGameGetGiftUserNnumRsp build() {
      return new GetOneGameGetGiftUserNnumRsp(this);
    }
  }
}
