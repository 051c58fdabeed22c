/*
 * Bundles a REPEATED list of CommentHideSessRsp entries under tag 1. The Builder setter screens
 * the list with checkForNulls. build passes it to a constructor that stores it through
 * immutableCopyOf. equals and the cached hashCode look only at that one list.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BtCommitDataRsp extends Message {
  public static final List<CommentHideSessRsp> DEFAULT_RSP_LIST = Collections.emptyList();
  @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = CommentHideSessRsp.class)
  public final List<CommentHideSessRsp> rsp_list;
  public BtCommitDataRsp(List<CommentHideSessRsp> rsp_list) {
    this.rsp_list = immutableCopyOf(rsp_list);
  }
  private BtCommitDataRsp(Builder builder) {
    this(builder.rsp_list);
    setBuilder(builder);
  }
  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof BtCommitDataRsp)) {
      return false;
    }
    BtCommitDataRsp o_ = (BtCommitDataRsp)o;
    return equals(rsp_list, o_.rsp_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list hashes to 1, the value java.util.List also gives an empty list. A non-null list
    // contributes its own hash, which is cached.
    return result != 0 ? result : (hashCode = rsp_list != null ? rsp_list.hashCode() : 1); 
  }
  public static final class Builder extends Message.Builder<BtCommitDataRsp> {
    public List<CommentHideSessRsp> rsp_list;
    public Builder() {
      super();
    }
    public Builder(BtCommitDataRsp message) {
      super(message);
      if(message == null) return;
      // The source message's list is passed through copyOf instead of being shared by reference.
      rsp_list = copyOf(message.rsp_list);
    }
    public Builder rsp_list(List<CommentHideSessRsp> rsp_list) {
      // The supplied list is checked for null elements by checkForNulls before the builder stores
      // it.
      this.rsp_list = checkForNulls(rsp_list);
      return this;
    }
    @Override
    public BtCommitDataRsp build() {
      return new BtCommitDataRsp(this);
    }
  }
}
