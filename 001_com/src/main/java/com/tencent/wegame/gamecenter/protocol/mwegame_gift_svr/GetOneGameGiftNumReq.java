/*
 * Immutable protobuf request message with an int64 game_id and an int32 mobile_os. Callers build
 * it directly or through the nested Builder, whose setters return the builder so they can be
 * chained before build() calls the private constructor. Equality needs both fields to match.
 * hashCode mixes them and caches the result in the inherited hashCode field.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGiftNumReq extends Message {
  public static final Long DEFAULT_GAME_ID = 0L;

  /**
   * These defaults are not applied by the constructor, so an unset mobile_os stays null.
   */
  public static final Integer DEFAULT_MOBILE_OS = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long game_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer mobile_os;

  public GetOneGameGiftNumReq(Long game_id, Integer mobile_os) {
    this.game_id = game_id;
    this.mobile_os = mobile_os;
  }

  private GetOneGameGiftNumReq(Builder builder) {
    this(builder.game_id, builder.mobile_os);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOneGameGiftNumReq)) return false;
    GetOneGameGiftNumReq o = (GetOneGameGiftNumReq) other;
    return equals(game_id, o.game_id)
        && equals(mobile_os, o.mobile_os);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = game_id != null ? game_id.hashCode() : 0;
      // Hash is game_id's hash times 37 plus mobile_os's hash. For game_id 10 and mobile_os 1 it
      // is 10*37+1 = 371. If both are null or 0 the hash is 0, which is never treated as cached.
      result = result * 37 + (mobile_os != null ? mobile_os.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetOneGameGiftNumReq> {

    public Long game_id;

    public Integer mobile_os;

    public Builder() {
    }

    /**
     * super(message) runs before the null check. A null message gives a builder whose two fields
     * are both null.
     */
    public Builder(GetOneGameGiftNumReq message) {
      super(message);
      if (message == null) return;
      this.game_id = message.game_id;
      this.mobile_os = message.mobile_os;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder mobile_os(Integer mobile_os) {
      this.mobile_os = mobile_os;
      return this;
    }

    @Override
    public GetOneGameGiftNumReq build() {
      return new GetOneGameGiftNumReq(this);
    }
  }
}
