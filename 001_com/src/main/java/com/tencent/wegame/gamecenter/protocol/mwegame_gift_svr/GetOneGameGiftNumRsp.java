/*
 * Immutable protobuf response message holding an int32 result and an int32 gift_num, created
 * directly or through the nested Builder. equals compares both fields by value. hashCode combines
 * them and keeps the value in the inherited hashCode field, so it is computed once unless it comes
 * out as 0.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGiftNumRsp extends Message {
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_GIFT_NUM = 0;

  /**
   * Tags 1 and 2 with INT32 define the wire layout, so renumbering them breaks compatibility with
   * peers.
   */
  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer gift_num;

  public GetOneGameGiftNumRsp(Integer result, Integer gift_num) {
    this.result = result;
    this.gift_num = gift_num;
  }

  private GetOneGameGiftNumRsp(Builder builder) {
    this(builder.result, builder.gift_num);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOneGameGiftNumRsp)) return false;
    GetOneGameGiftNumRsp o = (GetOneGameGiftNumRsp) other;
    return equals(result, o.result)
        && equals(gift_num, o.gift_num);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      // For result 2 and gift_num 5 the hash is 2*37+5 = 79. A sum of 0 is stored but counted as
      // uncomputed on the next call.
      result = result * 37 + (gift_num != null ? gift_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetOneGameGiftNumRsp> {

    public Integer result;

    public Integer gift_num;

    public Builder() {
    }

    public Builder(GetOneGameGiftNumRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.gift_num = message.gift_num;
    }

    /**
     * Each setter returns this so calls can be chained before build(). A null argument leaves the
     * field null in the built message.
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder gift_num(Integer gift_num) {
      this.gift_num = gift_num;
      return this;
    }

    @Override
    public GetOneGameGiftNumRsp build() {
      return new GetOneGameGiftNumRsp(this);
    }
  }
}
