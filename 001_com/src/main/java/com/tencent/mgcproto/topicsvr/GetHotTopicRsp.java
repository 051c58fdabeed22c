/*
 * Immutable Wire response listing hot topic titles, with a REQUIRED ErrCode result, optional byte
 * wording, user info and a repeated TopicTitle list. The nested Builder gathers fields, build
 * checks that result is present, and the private constructor routes through the public one, which
 * passes the titles through immutableCopyOf. equals and hashCode cover the same four fields in the
 * same order.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetHotTopicRsp
  extends Message
{
  /**
   * Defaults are not applied on construction: an unset result or wording stays null in the
   * message, and readers substitute these constants themselves.
   */
  public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;
  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;
  public static final List<TopicTitle> DEFAULT_TITLES = Collections.emptyList();
  @ProtoField(tag=1, type=Message.Datatype.ENUM, label=Message.Label.REQUIRED)
  public final ErrCode result;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString rsp_wording;
  @ProtoField(tag=3)
  public final UserCommonInfo user_info;
  @ProtoField(tag=4, label=Message.Label.REPEATED, messageType = TopicTitle.class)
  public final List<TopicTitle> titles;
  
  public GetHotTopicRsp(ErrCode result, ByteString rsp_wording, UserCommonInfo user_info, List<TopicTitle> titles)
  {
    this.result = result;
    this.rsp_wording = rsp_wording;
    this.user_info = user_info;
    this.titles = immutableCopyOf(titles);
  }
  
  private GetHotTopicRsp(Builder builder)
  {
    this(builder.result, builder.rsp_wording, builder.user_info, builder.titles);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetHotTopicRsp)) {
      return false;
    }
    GetHotTopicRsp rsp = (GetHotTopicRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.rsp_wording, rsp.rsp_wording)) && (equals(this.user_info, rsp.user_info)) && (equals(this.titles, rsp.titles));
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (this.rsp_wording != null ? this.rsp_wording.hashCode() : 0);
      result = result * 37 + (this.user_info != null ? this.user_info.hashCode() : 0);
      // A null titles list adds 1 instead of 0; with the three leading fields null and a titles
      // list hashing to h, the steps run 0, 0, 0, then 0*37+h=h, which is cached.
      result = result * 37 + (this.titles != null ? this.titles.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<GetHotTopicRsp>
  {
    public ErrCode result;
    public List<TopicTitle> titles;
    public ByteString rsp_wording;
    public UserCommonInfo user_info;
    
    public Builder() {}
    
    public Builder(GetHotTopicRsp message)
    {
      super(message);
      if (message != null)
      {
        this.result = message.result;
        this.rsp_wording = message.rsp_wording;
        this.user_info = message.user_info;
        // The titles list passes through copyOf while the other fields are taken as they are.
        this.titles = GetHotTopicRsp.copyOf(message.titles);
      }
    }
    
    public GetHotTopicRsp build()
    {
      // checkRequiredFields fails here when result, the only REQUIRED field, was never set.
      checkRequiredFields();
      return new GetHotTopicRsp(this);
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
    
    public Builder titles(List<TopicTitle> titles)
    {
      // checkForNulls screens the titles for null elements before storing them.
      this.titles = checkForNulls(titles);
      return this;
    }
  }
}
