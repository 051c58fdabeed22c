/*
 * Immutable protobuf reply carrying a required uint32 result, an optional byte-string errmsg, a
 * repeated list of PkFlowInfo entries and an int32 index. The nested Builder gathers the fields,
 * and build verifies the required ones and passes itself to the private constructor. That
 * constructor copies the list into an immutable one. equals and hashCode cover all four fields,
 * and the hash is cached after the first computation.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetUserPkBriefFlowListRsp
  extends Message
{
  /**
   * These are defaults for absent fields, but the constructors never substitute them, so unset
   * fields stay null.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final List<PkFlowInfo> DEFAULT_FLOW_INFO = Collections.emptyList();
  public static final Integer DEFAULT_INDEX = Integer.valueOf(0);
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  @ProtoField(label=Message.Label.REPEATED, tag=3, messageType = PkFlowInfo.class)
  public final List<PkFlowInfo> flow_info;
  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer index;
  
  public GetUserPkBriefFlowListRsp(Integer result, ByteString errmsg, List<PkFlowInfo> flowInfo, Integer index)
  {
    this.result = result;
    this.errmsg = errmsg;
    // Copies the list so later changes to the caller's list do not reach this message.
    this.flow_info = immutableCopyOf(flowInfo);
    this.index = index;
  }
  
  private GetUserPkBriefFlowListRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.flow_info, builder.index);
    setBuilder(builder);
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GetUserPkBriefFlowListRsp)) {
      return false;
    }
    GetUserPkBriefFlowListRsp other = (GetUserPkBriefFlowListRsp)obj;
    return (equals(this.result, other.result)) && (equals(this.errmsg, other.errmsg)) && (equals(this.flow_info, other.flow_info)) && (equals(this.index, other.index));
  }
  
  public int hashCode()
  {
    // Folds the fields in the order result, errmsg, flow_info, index, multiplying by 37 between
    // steps. A null list contributes 1 and other nulls contribute 0. Example: result 0 with
    // everything else null gives ((0*37+0)*37+1)*37+0 = 37.
    int i = this.hashCode;
    int j = i;
    if (i == 0)
    {
      if (this.result != null) {
        i = this.result.hashCode();
      } else {
        i = 0;
      }
      i = i * 37;
      if (this.errmsg != null) {
        j = this.errmsg.hashCode();
      } else {
        j = 0;
      }
      j = (i + j) * 37;
      if (this.flow_info != null) {
        i = this.flow_info.hashCode();
      } else {
        i = 1;
      }
      i = (j + i) * 37;
      if (this.index != null) {
        j = this.index.hashCode();
      } else {
        j = 0;
      }
      j = i + j;
      this.hashCode = j;
    }
    return j;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserPkBriefFlowListRsp>
  {
    public Integer result;
    public ByteString errmsg;
    public List<PkFlowInfo> flow_info;
    public Integer index;
    
    public Builder() {}
    
    public Builder(GetUserPkBriefFlowListRsp message)
    {
      super(message);
      if (message != null)
      {
        this.result = message.result;
        this.errmsg = message.errmsg;
        // Copies the list so edits made through this builder leave the source message unchanged.
        this.flow_info = GetUserPkBriefFlowListRsp.copyOf(message.flow_info);
        this.index = message.index;
      }
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }
    
    public Builder flow_info(List<PkFlowInfo> flowInfo)
    {
      // Passes the list through checkForNulls before storing it, so null elements are caught when
      // the list is set.
      this.flow_info = checkForNulls(flowInfo);
      return this;
    }
    
    public Builder index(Integer index)
    {
      this.index = index;
      return this;
    }
    
    public GetUserPkBriefFlowListRsp build()
    {
      // A null result makes this fail, since tag 1 is REQUIRED.
      checkRequiredFields();
      return new GetUserPkBriefFlowListRsp(this);
    }
  }
}
