/*
 * Immutable protobuf request message with one int64 game_id, created directly or through the
 * nested Builder. Equality depends only on game_id, and the hash is computed lazily and kept in
 * the inherited hashCode field.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGetGiftUserNumReq extends Message {
  public static final Long DEFAULT_GAME_ID = 0L;

  /**
   * Tag 1 and INT64 must match the peer's schema, or the field is read wrongly or skipped.
   */
  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long game_id;

  public GetOneGameGetGiftUserNumReq(Long game_id) {
    this.game_id = game_id;
  }

  private GetOneGameGetGiftUserNumReq(Builder builder) {
    this(builder.game_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOneGameGetGiftUserNumReq)) return false;
    return equals(game_id, ((GetOneGameGetGiftUserNumReq) other).game_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = game_id != null ? game_id.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetOneGameGetGiftUserNumReq> {

    public Long game_id;

    public Builder() {
    }

    /**
     * super(message) runs first; a null message then leaves game_id null and returns an empty
     * builder.
     */
    public Builder(GetOneGameGetGiftUserNumReq message) {
      super(message);
      if (message == null) return;
      this.game_id = message.game_id;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public GetOneGameGetGiftUserNumReq build() {
      return new GetOneGameGetGiftUserNumReq(this);
    }
  }
}
