/*
 * Defines an immutable Wire request message for fetching a topic's favour list, with eight scalar
 * fields. Six are labelled REQUIRED, all but op_uuid and order_flag. Callers set values on the
 * nested Builder, and build() runs the base required-field check. A private constructor then
 * forwards the builder's fields in tag order to the public constructor and registers the builder
 * with setBuilder. equals compares all eight fields, and hashCode folds them with multiplier 37
 * and caches the result.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetTopicFavourListReq extends Message
{
  /**
   * Defaults for each field. The constructors never apply them, so unset optional fields such as
   * op_uuid and order_flag stay null.
   */
  public static final String DEFAULT_OP_UUID = "";
  public static final String DEFAULT_TOPIC_ID = "";
  public static final Integer DEFAULT_APP_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_BEGIN_SEC = Integer.valueOf(0);
  public static final Integer DEFAULT_BEGIN_USEC = Integer.valueOf(0);
  public static final Integer DEFAULT_ORDER_FLAG = Integer.valueOf(0);

  /**
   * Fields are declared out of tag order. Encoding follows the tags, and the constructor, equals
   * and hashCode follow tags 1 to 8.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer topic_type;

  @ProtoField(tag=7, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer begin_usec;

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer app_id;

  @ProtoField(tag=2, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer client_type;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String op_uuid;

  @ProtoField(tag=3, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String topic_id;

  @ProtoField(tag=6, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer begin_sec;

  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer order_flag;

  /**
   * Parameters follow tag order, app_id (tag 1) through order_flag (tag 8). Values are stored
   * unchecked, null included, because the required-field check happens only in Builder.build().
   */
  public GetTopicFavourListReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String op_uuid, Integer begin_sec, Integer begin_usec, Integer order_flag)
  {
    this.app_id = app_id;
    this.client_type = client_type;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.op_uuid = op_uuid;
    this.begin_sec = begin_sec;
    this.begin_usec = begin_usec;
    this.order_flag = order_flag;
  }

  private GetTopicFavourListReq(Builder builder)
  {
    this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.op_uuid, builder.begin_sec, builder.begin_usec, builder.order_flag);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetTopicFavourListReq))
      return false;
    GetTopicFavourListReq req = (GetTopicFavourListReq)other;
    return (equals(this.app_id, req.app_id)) && (equals(this.client_type, req.client_type)) && (equals(this.topic_id, req.topic_id)) && (equals(this.topic_type, req.topic_type)) && (equals(this.op_uuid, req.op_uuid)) && (equals(this.begin_sec, req.begin_sec)) && (equals(this.begin_usec, req.begin_usec)) && (equals(this.order_flag, req.order_flag));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // With app_id 1, client_type 2 and the rest null, the next line gives 1*37+2 = 39, and a
      // null topic_id then gives 1443. Later steps may overflow and wrap. A computed hash of 0 is
      // not cached, since 0 marks an empty cache.
      hash = this.app_id != null ? this.app_id.hashCode() : 0;
      hash = hash * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      hash = hash * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
      hash = hash * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
      hash = hash * 37 + (this.op_uuid != null ? this.op_uuid.hashCode() : 0);
      hash = hash * 37 + (this.begin_sec != null ? this.begin_sec.hashCode() : 0);
      hash = hash * 37 + (this.begin_usec != null ? this.begin_usec.hashCode() : 0);
      hash = hash * 37 + (this.order_flag != null ? this.order_flag.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  /**
   * Fields are public and can be set directly or through the chaining setters; neither path checks
   * values before build().
   */
  public static final class Builder extends Message.Builder<GetTopicFavourListReq>
  {
    public Integer topic_type;
    public String topic_id;
    public Integer begin_sec;
    public String op_uuid;
    public Integer app_id;
    public Integer client_type;
    public Integer begin_usec;
    public Integer order_flag;

    public Builder()
    {
    }

    /**
     * After super(req), every field is copied from req; a null req gives an empty builder.
     */
    public Builder(GetTopicFavourListReq req)
    {
      super(req);
      if (req == null)
        return;
      this.app_id = req.app_id;
      this.client_type = req.client_type;
      this.topic_id = req.topic_id;
      this.topic_type = req.topic_type;
      this.op_uuid = req.op_uuid;
      this.begin_sec = req.begin_sec;
      this.begin_usec = req.begin_usec;
      this.order_flag = req.order_flag;
    }

    public Builder topic_type(Integer topic_type)
    {
      this.topic_type = topic_type;
      return this;
    }

    public Builder begin_usec(Integer begin_usec)
    {
      this.begin_usec = begin_usec;
      return this;
    }

    public Builder app_id(Integer app_id)
    {
      this.app_id = app_id;
      return this;
    }

    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }

    public Builder op_uuid(String op_uuid)
    {
      this.op_uuid = op_uuid;
      return this;
    }

    public Builder topic_id(String topic_id)
    {
      this.topic_id = topic_id;
      return this;
    }

    public Builder begin_sec(Integer begin_sec)
    {
      this.begin_sec = begin_sec;
      return this;
    }

    /**
     * checkRequiredFields runs before construction, so an unset required field such as begin_usec
     * is caught here rather than in the constructor.
     */
    public GetTopicFavourListReq build()
    {
      checkRequiredFields();
      return new GetTopicFavourListReq(this);
    }

    /**
     * An optional field; leaving it null does not affect build().
     */
    public Builder order_flag(Integer order_flag)
    {
      this.order_flag = order_flag;
      return this;
    }
  }
}
