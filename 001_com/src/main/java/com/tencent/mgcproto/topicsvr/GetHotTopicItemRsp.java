/*
 * Immutable Wire response to a hot-topic item request, holding a REQUIRED ErrCode result, optional
 * raw-bytes wording, the user info, a repeated TopicItem list and a total_num count. Builder
 * setters collect the fields, build checks that result is set, and the private constructor passes
 * everything to the public one, where the item list goes through immutableCopyOf. equals and
 * hashCode compare and mix the same five fields in the same order, with the hash cached after the
 * first non-zero computation.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetHotTopicItemRsp
  extends Message
{
  public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;
  public static final Integer DEFAULT_TOTAL_NUM = Integer.valueOf(0);
  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;
  public static final List<TopicItem> DEFAULT_TOPIC_ITEMS = Collections.emptyList();
  @ProtoField(tag=1, type=Message.Datatype.ENUM, label=Message.Label.REQUIRED)
  public final ErrCode result;
  /**
   * Tags, not declaration order, fix the wire layout; each list element is encoded as a TopicItem
   * message.
   */
  @ProtoField(tag=4, label=Message.Label.REPEATED, messageType = TopicItem.class)
  public final List<TopicItem> topic_items;
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer total_num;
  /**
   * Kept as raw bytes; nothing here decodes it into text.
   */
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString rsp_wording;
  @ProtoField(tag=3)
  public final UserCommonInfo user_info;
  
  public GetHotTopicItemRsp(ErrCode result, ByteString rsp_wording, UserCommonInfo user_info, List<TopicItem> topic_items, Integer total_num)
  {
    this.result = result;
    this.rsp_wording = rsp_wording;
    this.user_info = user_info;
    this.topic_items = immutableCopyOf(topic_items);
    this.total_num = total_num;
  }
  
  private GetHotTopicItemRsp(Builder builder)
  {
    this(builder.result, builder.rsp_wording, builder.user_info, builder.topic_items, builder.total_num);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetHotTopicItemRsp)) {
      return false;
    }
    GetHotTopicItemRsp rsp = (GetHotTopicItemRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.rsp_wording, rsp.rsp_wording)) && (equals(this.user_info, rsp.user_info)) && (equals(this.topic_items, rsp.topic_items)) && (equals(this.total_num, rsp.total_num));
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (this.rsp_wording != null ? this.rsp_wording.hashCode() : 0);
      result = result * 37 + (this.user_info != null ? this.user_info.hashCode() : 0);
      // A null list contributes 1 rather than 0. A non-null empty list also hashes to 1 under the
      // List contract, so with result, wording and user_info all null the running value is
      // 0*37+1=1 here before total_num is mixed in.
      result = result * 37 + (this.topic_items != null ? this.topic_items.hashCode() : 1);
      result = result * 37 + (this.total_num != null ? this.total_num.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<GetHotTopicItemRsp>
  {
    public ErrCode result;
    public List<TopicItem> topic_items;
    public Integer total_num;
    public ByteString rsp_wording;
    public UserCommonInfo user_info;
    
    public Builder() {}
    
    public Builder(GetHotTopicItemRsp message)
    {
      super(message);
      if (message != null)
      {
        this.result = message.result;
        this.rsp_wording = message.rsp_wording;
        this.user_info = message.user_info;
        // Unlike the scalar fields, the list is passed through copyOf instead of being taken
        // directly.
        this.topic_items = GetHotTopicItemRsp.copyOf(message.topic_items);
        this.total_num = message.total_num;
      }
    }
    
    public GetHotTopicItemRsp build()
    {
      checkRequiredFields();
      return new GetHotTopicItemRsp(this);
    }
    
    public Builder result(ErrCode result)
    {
      this.result = result;
      return this;
    }
    
    public Builder rsp_wording(ByteString rsp_wording)
    {
      this.rsp_wording = rsp_wording;
      return this;
    }
    
    public Builder user_info(UserCommonInfo user_info)
    {
      this.user_info = user_info;
      return this;
    }
    
    public Builder topic_items(List<TopicItem> topic_items)
    {
      // checkForNulls screens the list for null elements before it is stored.
      this.topic_items = checkForNulls(topic_items);
      return this;
    }
    
    public Builder total_num(Integer total_num)
    {
      this.total_num = total_num;
      return this;
    }
  }
}
