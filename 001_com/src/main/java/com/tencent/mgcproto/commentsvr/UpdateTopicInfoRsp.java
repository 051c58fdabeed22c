/*
 * Immutable protobuf response with a result code, an error message, and the topic id and type.
 * Only result is REQUIRED, and it is checked solely in Builder.build. Equality and the cached hash
 * cover all four fields.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class UpdateTopicInfoRsp
  extends Message
{
  public static final String DEFAULT_ERROR_MSG = "";
  public static final String DEFAULT_TOPIC_ID = "";
  public static final Integer DEFAULT_RESULT;
  public static final Integer DEFAULT_TOPIC_TYPE;
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String error_msg;
  /**
   * This is the only REQUIRED field. build enforces it, but the public constructor does not.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String topic_id;
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer topic_type;
  
  static
  {
    DEFAULT_RESULT = Integer.valueOf(0);
    DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
  }
  
  /**
   * This path runs no required-field check, so result can be null here even though it is REQUIRED.
   */
  public UpdateTopicInfoRsp(Integer result, String error_msg, String topic_id, Integer topic_type)
  {
    this.result = result;
    this.error_msg = error_msg;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
  }
  
  private UpdateTopicInfoRsp(Builder builder)
  {
    this(builder.result, builder.error_msg, builder.topic_id, builder.topic_type);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UpdateTopicInfoRsp)) {
      return false;
    }
    UpdateTopicInfoRsp rsp = (UpdateTopicInfoRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.error_msg, rsp.error_msg)) && (equals(this.topic_id, rsp.topic_id)) && (equals(this.topic_type, rsp.topic_type));
  }
  
  /**
   * Example: result = 1 with the other fields null gives 1, then 37, 1369 and 50653 after the
   * three null terms. That value is then cached in the inherited hashCode field.
   */
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0);
      hash = hash * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
      hash = hash * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<UpdateTopicInfoRsp>
  {
    public String error_msg;
    public Integer result;
    public String topic_id;
    public Integer topic_type;
    
    public Builder() {}
    
    /**
     * Copies the four fields. For a null response, the builder is left with every field null.
     */
    public Builder(UpdateTopicInfoRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.error_msg = rsp.error_msg;
        this.topic_id = rsp.topic_id;
        this.topic_type = rsp.topic_type;
      }
    }
    
    /**
     * checkRequiredFields runs before construction. A builder with result set passes even if
     * error_msg, topic_id and topic_type are all null.
     */
    public UpdateTopicInfoRsp build()
    {
      checkRequiredFields();
      return new UpdateTopicInfoRsp(this);
    }
    
    public Builder error_msg(String error_msg)
    {
      this.error_msg = error_msg;
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder topic_id(String topic_id)
    {
      this.topic_id = topic_id;
      return this;
    }
    
    public Builder topic_type(Integer topic_type)
    {
      this.topic_type = topic_type;
      return this;
    }
  }
}
