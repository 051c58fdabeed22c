/*
 * Immutable response message pairing a uint32 result at tag 1 with a repeated list of RegistInfo
 * messages at tag 2. The public constructor stores the list through immutableCopyOf. The Builder
 * collects both fields, and build() routes through the private constructor, which also registers
 * the builder with the base class. equals requires both fields to match, and hashCode folds them
 * into one cached value.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetMultiRegistInfoRsp
  extends Message
{
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final List<RegistInfo> DEFAULT_REGIEST_INFO_LIST = Collections.emptyList();
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2, label=Message.Label.REPEATED, messageType = RegistInfo.class)
  public final List<RegistInfo> regiest_info_list;
  
  public GetMultiRegistInfoRsp(Integer result, List<RegistInfo> regiest_info_list)
  {
    this.result = result;
    this.regiest_info_list = immutableCopyOf(regiest_info_list);
  }
  
  private GetMultiRegistInfoRsp(Builder builder)
  {
    this(builder.result, builder.regiest_info_list);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetMultiRegistInfoRsp)) {
      return false;
    }
    GetMultiRegistInfoRsp rsp = (GetMultiRegistInfoRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.regiest_info_list, rsp.regiest_info_list));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // A null result adds 0, but a null list adds 1, the same as an empty list under the List
      // contract. So result 0 with a null or empty list gives 0*37+1 = 1, and result 2 with an
      // empty list gives 75.
      hash = (this.result != null ? this.result.hashCode() : 0) * 37
          + (this.regiest_info_list != null ? this.regiest_info_list.hashCode() : 1);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetMultiRegistInfoRsp>
  {
    public Integer result;
    public List<RegistInfo> regiest_info_list;
    
    public Builder() {}
    
    public Builder(GetMultiRegistInfoRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        // The response's list passes through Message.copyOf before the builder holds it, and with
        // a null rsp both fields stay null.
        this.regiest_info_list = Message.copyOf(rsp.regiest_info_list);
      }
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder regiest_info_list(List<RegistInfo> regiest_info_list)
    {
      // Lists set here go through checkForNulls first, and the setter returns this so calls can be
      // chained.
      this.regiest_info_list = checkForNulls(regiest_info_list);
      return this;
    }
    
    public GetMultiRegistInfoRsp build()
    {
      return new GetMultiRegistInfoRsp(this);
    }
  }
}
