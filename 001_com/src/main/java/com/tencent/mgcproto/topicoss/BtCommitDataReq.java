/*
 * Bundles a REPEATED list of CommentHideSessReq messages under tag 1. The Builder takes the list
 * through a setter that checks for null elements. The constructor stores it via immutableCopyOf,
 * and equals and hashCode then work only on that list. No field is REQUIRED, so build constructs
 * the message without any check.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BtCommitDataReq extends Message {
  public static final List<CommentHideSessReq> DEFAULT_REQ_LIST = Collections.emptyList();
  @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = CommentHideSessReq.class)
  public final List<CommentHideSessReq> req_list;
  public BtCommitDataReq(List<CommentHideSessReq> req_list) {
    this.req_list = immutableCopyOf(req_list);
  }
  private BtCommitDataReq(Builder builder) {
    this(builder.req_list);
    setBuilder(builder);
  }
  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof BtCommitDataReq)) {
      return false;
    }
    BtCommitDataReq o_ = (BtCommitDataReq)o;
    return equals(req_list, o_.req_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list gives 1, which is also the hash of an empty java.util.List. Any other list
    // contributes its own hashCode, which is then cached.
    return result != 0 ? result : (hashCode = req_list != null ? req_list.hashCode() : 1); 
  }
  public static final class Builder extends Message.Builder<BtCommitDataReq> {
    public List<CommentHideSessReq> req_list;
    public Builder() {
      super();
    }
    public Builder(BtCommitDataReq message) {
      super(message);
      if(message == null) return;
      // When built from an existing message, the builder keeps a copyOf result of that message's
      // list.
      req_list = copyOf(message.req_list);
    }
    public Builder req_list(List<CommentHideSessReq> req_list) {
      // checkForNulls inspects the supplied list for null elements before the builder keeps it.
      this.req_list = checkForNulls(req_list);
      return this;
    }
    @Override
    public BtCommitDataReq build() {
      return new BtCommitDataReq(this);
    }
  }
}
