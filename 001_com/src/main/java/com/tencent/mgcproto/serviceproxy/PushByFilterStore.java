/*
 * Wraps a repeated list of PushByFilterStoreNode entries as a Wire message. The Builder's setter
 * runs the list through checkForNulls, and build passes the builder to a private constructor. The
 * public constructor stores the list through immutableCopyOf. equals compares the one list, and
 * hashCode caches its value in the base hashCode field.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PushByFilterStore extends Message {
  public static final List<PushByFilterStoreNode> DEFAULT_NODE_LIST = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PushByFilterStoreNode.class)
  public final List<PushByFilterStoreNode> node_list;

  public PushByFilterStore(List<PushByFilterStoreNode> node_list) {
    this.node_list = immutableCopyOf(node_list);
  }

  private PushByFilterStore(Builder builder) {
    this(builder.node_list);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushByFilterStore)) return false;
    PushByFilterStore o = (PushByFilterStore) other;
    return equals(node_list, o.node_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes as 1, which is also what List.hashCode gives an empty list, so the two
      // hash alike.
      result = node_list != null ? node_list.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PushByFilterStore> {

    public List<PushByFilterStoreNode> node_list;

    public Builder() {
    }

    public Builder(PushByFilterStore message) {
      super(message);
      if (message == null) return;
      // Takes the message's list through copyOf instead of assigning the field directly, so the
      // builder can be edited and rebuilt.
      this.node_list = copyOf(message.node_list);
    }

    public Builder node_list(List<PushByFilterStoreNode> node_list) {
      this.node_list = checkForNulls(node_list);
      return this;
    }

    @Override
    public PushByFilterStore build() {
      // No field here is REQUIRED, so build goes straight to the constructor.
      return new PushByFilterStore(this);
    }
  }
}
