/*
 * Immutable protobuf message with three optional fields (tags 1 to 3). Instances come from the
 * public constructor or from the nested Builder, whose build() passes its fields straight through.
 * Neither path checks or defaults anything, so a field left unset stays null and does not take its
 * DEFAULT_ value. equals compares all three fields, and hashCode computes a combined value once
 * and caches it in the inherited hashCode field.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ReserveGameRsp extends Message {
  /**
   * These defaults are declared only; no constructor here puts them in place of a null field.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_USER_NUM = Integer.valueOf(0);
  public static final ByteString DEFAULT_RESERVE_DESC = ByteString.EMPTY;

  @ProtoField(tag=1, type=Datatype.UINT32)
  public final Integer result;

  @ProtoField(tag=2, type=Datatype.UINT32)
  public final Integer user_num;

  @ProtoField(tag=3, type=Datatype.BYTES)
  public final ByteString reserve_desc;

  public ReserveGameRsp(Integer result, Integer user_num, ByteString reserve_desc)
  {
    this.result = result;
    this.user_num = user_num;
    this.reserve_desc = reserve_desc;
  }

  private ReserveGameRsp(Builder builder)
  {
    // setBuilder can only follow this(...) because Java requires the delegated constructor call to
    // be the first statement.
    this(builder.result, builder.user_num, builder.reserve_desc);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    return (other == this) || (((other instanceof ReserveGameRsp)) && (equals(this.result, ((ReserveGameRsp)other).result)) && (equals(this.user_num, ((ReserveGameRsp)other).user_num)) && (equals(this.reserve_desc, ((ReserveGameRsp)other).reserve_desc)));
  }

  public int hashCode()
  {
    // A stored 0 means the hash is not yet computed. A message whose fields combine to 0 is
    // therefore recomputed on every call.
    int i = this.hashCode;
    if (i == 0)
    {
      // Each step computes 37 × (field hash + running value) with int wraparound, and a null field
      // adds 0. For example, result=1, user_num=2 and reserve_desc null give j=37,
      // k=37×(2+37)=1443 and i=1443.
      int j = 37 * (this.result != null ? this.result.hashCode() : 0);
      int k = 37 * ((this.user_num != null ? this.user_num.hashCode() : 0) + j);
      i = k + (this.reserve_desc != null ? this.reserve_desc.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<ReserveGameRsp>
  {
    public ByteString reserve_desc;
    public Integer result;
    public Integer user_num;

    public Builder()
    {
    }

    /**
     * Copies an existing message's fields so one can be changed and the message rebuilt; a null
     * source leaves every field null.
     */
    public Builder(ReserveGameRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.user_num = rsp.user_num;
        this.reserve_desc = rsp.reserve_desc;
      }
    }

    /**
     * No required-field check runs, so build() succeeds even when every field is null.
     */
    public ReserveGameRsp build()
    {
      return new ReserveGameRsp(this);
    }

    public Builder reserve_desc(ByteString reserve_desc)
    {
      this.reserve_desc = reserve_desc;
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder user_num(Integer user_num)
    {
      this.user_num = user_num;
      return this;
    }
  }
}
