/*
 * Defines a protobuf message with no fields. Its nested Builder only passes itself to the private
 * constructor, which records it through setBuilder.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;

public final class AddBlackListReq extends Message {
  public AddBlackListReq() {

  }
  private AddBlackListReq(Builder builder) {
    setBuilder(builder);
  }
  @Override
  public boolean equals(Object o) {
    // With no fields to compare, every AddBlackListReq equals every other one, and hashCode
    // returns a fixed 0 to stay consistent with that.
    return o instanceof AddBlackListReq;
  }

  @Override
  public int hashCode() {
    return 0;
  }
  public static final class Builder extends Message.Builder<AddBlackListReq> {
    public Builder() {
      super();
    }
    public Builder(AddBlackListReq message) {
      super(message);
    }
    @Override
    public AddBlackListReq build() {
      return new AddBlackListReq(this);
    }
  }
}
