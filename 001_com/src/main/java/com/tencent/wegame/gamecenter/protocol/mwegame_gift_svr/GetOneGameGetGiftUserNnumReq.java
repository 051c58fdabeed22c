/*
 * Immutable protobuf request message with a single int64 game_id. It is built through the public
 * constructor or through the nested Builder, whose build() goes through the private constructor.
 * Equality compares game_id by value, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGetGiftUserNnumReq extends Message {
  public static final Long DEFAULT_GAME_ID = 0L;

  /**
   * Tag 1 and type INT64 fix how the field is encoded on the wire, so changing either breaks
   * decoding by peers using the same schema.
   */
  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long game_id;

  public GetOneGameGetGiftUserNnumReq(Long game_id) {
    this.game_id = game_id;
  }

  private GetOneGameGetGiftUserNnumReq(Builder builder) {
    this(builder.game_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOneGameGetGiftUserNnumReq)) return false;
    return equals(game_id, ((GetOneGameGetGiftUserNnumReq) other).game_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The cache treats 0 as not yet computed, so a null game_id or 0L hashes to 0 and is
    // recomputed on every call. A game_id of 5 hashes to 5 and is stored.
    if (result == 0) {
      result = game_id != null ? game_id.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetOneGameGetGiftUserNnumReq> {

    public Long game_id;

    public Builder() {
    }

    public Builder(GetOneGameGetGiftUserNnumReq message) {
      super(message);
      if (message == null) return;
      this.game_id = message.game_id;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public GetOneGameGetGiftUserNnumReq build() {
      return new GetOneGameGetGiftUserNnumReq(this);
    }
  }
}
