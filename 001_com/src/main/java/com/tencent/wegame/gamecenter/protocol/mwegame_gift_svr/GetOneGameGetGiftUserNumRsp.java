/*
 * Immutable protobuf response message with two int32 fields, result and user_num, filled either by
 * the public constructor or by the nested Builder's build(). equals requires both fields to match
 * by value. hashCode combines the two fields and caches the outcome in the inherited hashCode
 * field, so later calls skip the arithmetic.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGetGiftUserNumRsp extends Message {
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_USER_NUM = 0;

  /**
   * Tag numbers 1 and 2 identify the fields on the wire and must stay in step with the peer's
   * schema.
   */
  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer user_num;

  public GetOneGameGetGiftUserNumRsp(Integer result, Integer user_num) {
    this.result = result;
    this.user_num = user_num;
  }

  private GetOneGameGetGiftUserNumRsp(Builder builder) {
    this(builder.result, builder.user_num);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOneGameGetGiftUserNumRsp)) return false;
    GetOneGameGetGiftUserNumRsp o = (GetOneGameGetGiftUserNumRsp) other;
    return equals(result, o.result)
        && equals(user_num, o.user_num);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      // For result 0 and user_num 7 the hash is 0*37+7 = 7. The int multiplication wraps silently
      // on overflow.
      result = result * 37 + (user_num != null ? user_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetOneGameGetGiftUserNumRsp> {

    public Integer result;

    public Integer user_num;

    public Builder() {
    }

    /**
     * A null message leaves both fields null. Otherwise both values are copied over so the builder
     * can change them before build().
     */
    public Builder(GetOneGameGetGiftUserNumRsp message) {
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
    public GetOneGameGetGiftUserNumRsp build() {
      return new GetOneGameGetGiftUserNumRsp(this);
    }
  }
}
