/*
 * Minimal Wire request for the hot-topic list that carries only an optional UserCommonInfo, built
 * through the nested Builder.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetHotTopicReq
  extends Message
{
  @ProtoField(tag=1)
  public final UserCommonInfo user_info;
  
  public GetHotTopicReq(UserCommonInfo user_info)
  {
    this.user_info = user_info;
  }
  
  private GetHotTopicReq(Builder builder)
  {
    this(builder.user_info);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetHotTopicReq)) {
      return false;
    }
    return equals(this.user_info, ((GetHotTopicReq)other).user_info);
  }
  
  public int hashCode()
  {
    // The hash is just user_info's hash, or 0 when it is null; a 0 result is never treated as
    // cached, so it is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.user_info != null ? this.user_info.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<GetHotTopicReq>
  {
    public UserCommonInfo user_info;
    
    public Builder() {}
    
    public Builder(GetHotTopicReq message)
    {
      super(message);
      if (message != null) {
        this.user_info = message.user_info;
      }
    }
    
    /**
     * No field is REQUIRED here and build runs no required-field check, so an empty builder still
     * yields a message.
     */
    public GetHotTopicReq build()
    {
      return new GetHotTopicReq(this);
    }
    
    public Builder user_info(UserCommonInfo user_info)
    {
      this.user_info = user_info;
      return this;
    }
  }
}
