/*
 * An empty reply message with no fields, so every instance equals every other and all of them hash
 * to 0. Its Builder has nothing to set and does no required-field check before build().
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;

public final class DeleteBlackListRsp extends Message {

  public DeleteBlackListRsp() {
  }

  private DeleteBlackListRsp(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return (other == this) || (other instanceof DeleteBlackListRsp);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<DeleteBlackListRsp> {

    public Builder() {
    }

    public Builder(DeleteBlackListRsp message) {
      super(message);
    }

    @Override
    public DeleteBlackListRsp build() {
      return new DeleteBlackListRsp(this);
    }
  }
}
