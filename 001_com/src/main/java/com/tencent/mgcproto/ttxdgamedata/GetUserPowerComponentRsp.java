/*
 * Holds a reply made of an unsigned result code and two PowerDetail messages, own_power and
 * area_power, which the ProtoField annotations bind to protobuf tags 1 to 3. An instance is made
 * either through the public constructor or by setting fields on the nested Builder and calling
 * build(), which goes through the private constructor. equals and hashCode use the same three
 * fields, and hashCode stores its result in the inherited hashCode field so that later calls reuse
 * it.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserPowerComponentRsp
  extends Message
{
  /**
   * The constructor never substitutes this zero, so a result that is not set stays null in the
   * field.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2)
  public final PowerDetail own_power;
  @ProtoField(tag=3)
  public final PowerDetail area_power;
  
  public GetUserPowerComponentRsp(Integer result, PowerDetail own_power, PowerDetail area_power)
  {
    this.result = result;
    this.own_power = own_power;
    this.area_power = area_power;
  }
  
  private GetUserPowerComponentRsp(GetUserPowerComponentRsp.Builder builder)
  {
    // Java requires this(...) to be the first statement, so setBuilder can only run after the
    // three fields are assigned.
    this(builder.result, builder.own_power, builder.area_power);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetUserPowerComponentRsp)) {
      return false;
    }
    GetUserPowerComponentRsp rsp = (GetUserPowerComponentRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.own_power, rsp.own_power)) && (equals(this.area_power, rsp.area_power));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    // Zero also means "not yet computed": if all three fields are null the sum stays 0, so that
    // instance is rehashed on every call. Example: result 5 with both details null gives 5, then
    // 5*37 = 185, then 185*37 = 6845.
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.own_power != null ? this.own_power.hashCode() : 0);
      hash = hash * 37 + (this.area_power != null ? this.area_power.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserPowerComponentRsp>
  {
    public PowerDetail area_power;
    public PowerDetail own_power;
    public Integer result;
    
    public Builder() {}
    
    public Builder(GetUserPowerComponentRsp rsp)
    {
      super(rsp);
      // A null source leaves all three builder fields null, the same as the no-argument
      // constructor.
      if (rsp != null)
      {
        this.result = rsp.result;
        this.own_power = rsp.own_power;
        this.area_power = rsp.area_power;
      }
    }
    
    public GetUserPowerComponentRsp.Builder area_power(PowerDetail area_power)
    {
      this.area_power = area_power;
      return this;
    }
    
    public GetUserPowerComponentRsp build()
    {
      return new GetUserPowerComponentRsp(this);
    }
    
    public GetUserPowerComponentRsp.Builder own_power(PowerDetail own_power)
    {
      this.own_power = own_power;
      return this;
    }
    
    public GetUserPowerComponentRsp.Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
