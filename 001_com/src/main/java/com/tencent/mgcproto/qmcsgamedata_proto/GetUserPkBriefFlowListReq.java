/*
 * Immutable protobuf request holding a required key at tag 1 and an optional int32 index at tag 2.
 * Callers fill the nested Builder, and its build checks the required fields before passing itself
 * to the private constructor. equals compares both fields, and hashCode caches a combined value in
 * the inherited hashCode field.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserPkBriefFlowListReq
  extends Message
{
  public static final Integer DEFAULT_INDEX = Integer.valueOf(0);
  @ProtoField(label=Message.Label.REQUIRED, tag=1)
  public final PkBriefKey key;
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer index;
  
  /**
   * Stores the arguments as given, so a null index stays null rather than taking DEFAULT_INDEX.
   */
  public GetUserPkBriefFlowListReq(PkBriefKey key, Integer index)
  {
    this.key = key;
    this.index = index;
  }
  
  private GetUserPkBriefFlowListReq(Builder builder)
  {
    this(builder.key, builder.index);
    // Records the builder with the base message after the fields are set.
    setBuilder(builder);
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GetUserPkBriefFlowListReq)) {
      return false;
    }
    GetUserPkBriefFlowListReq other = (GetUserPkBriefFlowListReq)obj;
    return (equals(this.key, other.key)) && (equals(this.index, other.index));
  }
  
  public int hashCode()
  {
    // A stored 0 means the hash has not been computed yet, so a hash that really comes out as 0 is
    // recomputed on every call. Example: key hash 5 and index 2 give 5*37+2 = 187.
    int i = this.hashCode;
    int j = i;
    if (i == 0)
    {
      if (this.key != null) {
        i = this.key.hashCode();
      } else {
        i = 0;
      }
      j = i * 37;
      if (this.index != null) {
        i = this.index.hashCode();
      } else {
        i = 0;
      }
      i = i + j;
      this.hashCode = i;
      j = i;
    }
    return j;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserPkBriefFlowListReq>
  {
    public PkBriefKey key;
    public Integer index;
    
    public Builder() {}
    
    public Builder(GetUserPkBriefFlowListReq message)
    {
      super(message);
      if (message != null)
      {
        this.key = message.key;
        this.index = message.index;
      }
    }
    
    public Builder key(PkBriefKey key)
    {
      this.key = key;
      return this;
    }
    
    public Builder index(Integer index)
    {
      this.index = index;
      return this;
    }
    
    public GetUserPkBriefFlowListReq build()
    {
      // Runs before construction, so a missing key fails here instead of producing a message
      // without one.
      checkRequiredFields();
      return new GetUserPkBriefFlowListReq(this);
    }
  }
}
