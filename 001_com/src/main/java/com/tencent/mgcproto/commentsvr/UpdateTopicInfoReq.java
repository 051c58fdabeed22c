/*
 * Immutable protobuf request carrying an app id, client type, topic id and type, an update type,
 * raw content and a comment time. Four fields are REQUIRED, and only Builder.build checks for
 * them, through checkRequiredFields before the private constructor runs. Equality and the cached
 * hash cover all seven fields in constructor order.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UpdateTopicInfoReq
  extends Message
{
  /**
   * These defaults are zero or empty and belong to the fields of the same name.
   * DEFAULT_COMMENT_TIME is set inline and the rest in the static block, but all are ready at
   * class initialization.
   */
  public static final Integer DEFAULT_APP_ID;
  public static final Integer DEFAULT_CLIENT_TYPE;
  public static final ByteString DEFAULT_CONTENT;
  public static final Integer DEFAULT_TOPIC_TYPE;
  public static final Integer DEFAULT_UPDATE_TYPE;
  public static final String DEFAULT_TOPIC_ID = "";
  public static final Integer DEFAULT_COMMENT_TIME = Integer.valueOf(0);
  /**
   * app_id, topic_id, topic_type and update_type are REQUIRED. The public constructor still
   * accepts null for them. Only build enforces their presence.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer app_id;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer client_type;
  @ProtoField(tag=10, type=Message.Datatype.UINT32)
  public final Integer comment_time;
  @ProtoField(tag=9, type=Message.Datatype.BYTES)
  public final ByteString content;
  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.STRING)
  public final String topic_id;
  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.UINT32)
  public final Integer topic_type;
  @ProtoField(label=Message.Label.REQUIRED, tag=5, type=Message.Datatype.UINT32)
  public final Integer update_type;
  
  static
  {
    DEFAULT_APP_ID = Integer.valueOf(0);
    DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
    DEFAULT_UPDATE_TYPE = Integer.valueOf(0);
    DEFAULT_CONTENT = ByteString.EMPTY;
  }
  
  /**
   * Parameters follow tag order 1, 2, 3, 4, 5, 9, 10. This path skips the required-field check, so
   * a request missing topic_id or update_type can still be created here.
   */
  public UpdateTopicInfoReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, Integer update_type, ByteString content, Integer comment_time)
  {
    this.app_id = app_id;
    this.client_type = client_type;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.update_type = update_type;
    this.content = content;
    this.comment_time = comment_time;
  }
  
  private UpdateTopicInfoReq(Builder builder)
  {
    this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.update_type, builder.content, builder.comment_time);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof UpdateTopicInfoReq)) {
      return false;
    }
    UpdateTopicInfoReq req = (UpdateTopicInfoReq)other;
    return (equals(this.app_id, req.app_id)) && (equals(this.client_type, req.client_type)) && (equals(this.topic_id, req.topic_id)) && (equals(this.topic_type, req.topic_type)) && (equals(this.update_type, req.update_type)) && (equals(this.content, req.content)) && (equals(this.comment_time, req.comment_time));
  }
  
  /**
   * Example: only update_type = 1 set gives 0 through topic_type, then 1, then 37 after content
   * and 1369 after comment_time. An all-null request hashes to 0 and is recomputed each call.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.app_id != null ? this.app_id.hashCode() : 0;
      result = result * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      result = result * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
      result = result * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
      result = result * 37 + (this.update_type != null ? this.update_type.hashCode() : 0);
      result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 37 + (this.comment_time != null ? this.comment_time.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<UpdateTopicInfoReq>
  {
    public Integer app_id;
    public Integer client_type;
    public Integer comment_time;
    public ByteString content;
    public String topic_id;
    public Integer topic_type;
    public Integer update_type;
    
    public Builder() {}
    
    /**
     * Copying a request, changing a field and calling build re-runs the required-field check on
     * the copied values, so a copy of a constructor-made request with missing fields fails at
     * build.
     */
    public Builder(UpdateTopicInfoReq req)
    {
      super(req);
      if (req != null)
      {
        this.app_id = req.app_id;
        this.client_type = req.client_type;
        this.topic_id = req.topic_id;
        this.topic_type = req.topic_type;
        this.update_type = req.update_type;
        this.content = req.content;
        this.comment_time = req.comment_time;
      }
    }
    
    /**
     * Like every setter here, this stores the value unchecked, null included, and returns this. A
     * null required field only surfaces when build runs.
     */
    public Builder app_id(Integer app_id)
    {
      this.app_id = app_id;
      return this;
    }
    
    /**
     * checkRequiredFields runs first, so a builder lacking any of the four REQUIRED values is
     * rejected and no message is created. client_type, content and comment_time may stay null.
     */
    public UpdateTopicInfoReq build()
    {
      checkRequiredFields();
      return new UpdateTopicInfoReq(this);
    }
    
    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }
    
    public Builder comment_time(Integer comment_time)
    {
      this.comment_time = comment_time;
      return this;
    }
    
    public Builder content(ByteString content)
    {
      this.content = content;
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
    
    public Builder update_type(Integer update_type)
    {
      this.update_type = update_type;
      return this;
    }
  }
}
