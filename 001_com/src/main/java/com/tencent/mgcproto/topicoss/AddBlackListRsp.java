/*
 * Defines an empty protobuf message. Its Builder's build creates an instance that records the
 * builder, and a copy Builder can start from an existing one.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;

public final class AddBlackListRsp extends Message {
  public AddBlackListRsp() {

  }
  private AddBlackListRsp(Builder builder) {
    setBuilder(builder);
  }
  @Override
  public boolean equals(Object o) {
    // Any two instances are equal because nothing can tell them apart, so the constant 0 hash
    // below satisfies the equals and hashCode contract.
    return o instanceof AddBlackListRsp;
  }

  @Override
  public int hashCode() {
    return 0;
  }
  public static final class Builder extends Message.Builder<AddBlackListRsp> {
    public Builder() {
      super();
    }
    public Builder(AddBlackListRsp message) {
      super(message);
    }
    @Override
    public AddBlackListRsp build() {
      return new AddBlackListRsp(this);
    }
  }
}
