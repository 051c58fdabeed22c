/*
 * Immutable protobuf request wrapping a single required StatisticsKey at tag 1. The Builder sets
 * the key, and build verifies it is present and passes itself to the private constructor. equals
 * and hashCode depend only on that key.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserStatisticsReq
  extends Message
{
  @ProtoField(label=Message.Label.REQUIRED, tag=1)
  public final StatisticsKey key;
  
  public GetUserStatisticsReq(StatisticsKey key)
  {
    this.key = key;
  }
  
  private GetUserStatisticsReq(Builder builder)
  {
    this(builder.key);
    setBuilder(builder);
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GetUserStatisticsReq)) {
      return false;
    }
    return equals(this.key, ((GetUserStatisticsReq)obj).key);
  }
  
  public int hashCode()
  {
    int i = this.hashCode;
    int j = i;
    // With one field, the hash is just the key's hash, or 0 for a null key. A result of 0 is
    // recomputed on every call, since 0 marks the cache as empty.
    if (i == 0)
    {
      if (this.key != null) {
        j = this.key.hashCode();
      } else {
        j = 0;
      }
      this.hashCode = j;
    }
    return j;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserStatisticsReq>
  {
    public StatisticsKey key;
    
    public Builder() {}
    
    public Builder(GetUserStatisticsReq message)
    {
      super(message);
      if (message != null) {
        this.key = message.key;
      }
    }
    
    public Builder key(StatisticsKey key)
    {
      this.key = key;
      return this;
    }
    
    public GetUserStatisticsReq build()
    {
      // Prevents building without a key.
      checkRequiredFields();
      return new GetUserStatisticsReq(this);
    }
  }
}
