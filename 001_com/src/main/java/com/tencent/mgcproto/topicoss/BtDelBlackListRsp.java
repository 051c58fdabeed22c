/*
 * Groups a REPEATED list of DelBlackListSessRsp entries under tag 1. The Builder accepts the list
 * only through checkForNulls. build hands it to a constructor that stores it with immutableCopyOf.
 * With no REQUIRED field, build performs no check, and equality and hashing depend only on the
 * list.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BtDelBlackListRsp extends Message {
  public static final List<DelBlackListSessRsp> DEFAULT_RSP_LIST = Collections.emptyList();
  @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = DelBlackListSessRsp.class)
  public final List<DelBlackListSessRsp> rsp_list;
  public BtDelBlackListRsp(List<DelBlackListSessRsp> rsp_list) {
    this.rsp_list = immutableCopyOf(rsp_list);
  }
  private BtDelBlackListRsp(Builder builder) {
    this(builder.rsp_list);
    setBuilder(builder);
  }
  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof BtDelBlackListRsp)) {
      return false;
    }
    BtDelBlackListRsp o_ = (BtDelBlackListRsp)o;
    return equals(rsp_list, o_.rsp_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is 1 for a null list, which equals java.util.List's hash for an empty list.
    // Otherwise it is the list's own hash, cached after the first nonzero result.
    return result != 0 ? result : (hashCode = rsp_list != null ? rsp_list.hashCode() : 1); 
  }
  public static final class Builder extends Message.Builder<BtDelBlackListRsp> {
    public List<DelBlackListSessRsp> rsp_list;
    public Builder() {
      super();
    }
    public Builder(BtDelBlackListRsp message) {
      super(message);
      if(message == null) return;
      // copyOf is used on the source message's list so the builder does not hold that message's
      // list reference directly.
      rsp_list = copyOf(message.rsp_list);
    }
    public Builder rsp_list(List<DelBlackListSessRsp> rsp_list) {
      // checkForNulls checks the given list's elements for null before the list is stored.
      this.rsp_list = checkForNulls(rsp_list);
      return this;
    }
    @Override
    public BtDelBlackListRsp build() {
      return new BtDelBlackListRsp(this);
    }
  }
}
