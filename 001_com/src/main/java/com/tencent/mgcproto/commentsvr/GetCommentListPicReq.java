/*
 * Immutable Wire 1 protobuf request message carrying app and client identifiers, a topic key and
 * type, an op_uuid string and a start value. topic_id, topic_type and start are REQUIRED, but only
 * Builder.build() checks them; the public constructor accepts nulls. A Builder is filled through
 * chained setters, then build() validates it and passes it to the private constructor, which also
 * takes over the builder's unknown fields.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCommentListPicReq extends Message
{
  /**
   * The defaults are not applied anywhere in this class: an unset field remains null, and readers
   * must substitute these constants themselves.
   */
  public static final String DEFAULT_OP_UUID = "";
  public static final String DEFAULT_TOPIC_ID = "";

  public static final Integer DEFAULT_APP_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_START = Integer.valueOf(0);

  @ProtoField(tag=1, type=Datatype.UINT32)
  public final Integer app_id;

  @ProtoField(tag=2, type=Datatype.UINT32)
  public final Integer client_type;

  /**
   * The three REQUIRED fields (tags 3, 4 and 6) are exactly what checkRequiredFields demands
   * before build() returns.
   */
  @ProtoField(tag=3, label=Message.Label.REQUIRED, type=Datatype.STRING)
  public final String topic_id;

  @ProtoField(tag=4, label=Message.Label.REQUIRED, type=Datatype.UINT32)
  public final Integer topic_type;

  @ProtoField(tag=5, type=Datatype.STRING)
  public final String op_uuid;

  /**
   * Held in a signed Integer although the wire type is unsigned, so values of 2^31 and above read
   * as negative.
   */
  @ProtoField(tag=6, label=Message.Label.REQUIRED, type=Datatype.UINT32)
  public final Integer start;

  public GetCommentListPicReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String op_uuid, Integer start)
  {
    this.app_id = app_id;
    this.client_type = client_type;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.op_uuid = op_uuid;
    this.start = start;
  }

  private GetCommentListPicReq(Builder builder) {
    this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.op_uuid, builder.start);
    // Copies unknown fields kept by the builder, so undeclared tags survive re-encoding.
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCommentListPicReq)) {
      return false;
    }
    GetCommentListPicReq o = (GetCommentListPicReq)other;
    return (equals(this.app_id, o.app_id)) && 
      (equals(this.client_type, o.client_type)) && 
      (equals(this.topic_id, o.topic_id)) && 
      (equals(this.topic_type, o.topic_type)) && 
      (equals(this.op_uuid, o.op_uuid)) && 
      (equals(this.start, o.start));
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning not computed. Worked: app_id 1 and
   * all others null gives 1 after the first step and 1·37^5 = 69343957 at the end.
   */
  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0) {
      i = this.app_id != null ? this.app_id.hashCode() : 0;
      i = (i * 37 + (this.client_type != null ? this.client_type.hashCode() : 0));
      i = i * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
      i = i * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
      i = i * 37 + (this.op_uuid != null ? this.op_uuid.hashCode() : 0);
      i = i * 37 + (this.start != null ? this.start.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<GetCommentListPicReq>
  {
    public Integer app_id;
    public Integer client_type;
    public String topic_id;
    public Integer topic_type;
    public String op_uuid;
    public Integer start;

    public Builder()
    {
    }

    /**
     * A null message yields an empty builder; otherwise all six fields are copied directly, since
     * none is a list that would need its own copy.
     */
    public Builder(GetCommentListPicReq message)
    {
      super(message);
      if (message == null) return;
      this.app_id = message.app_id;
      this.client_type = message.client_type;
      this.topic_id = message.topic_id;
      this.topic_type = message.topic_type;
      this.op_uuid = message.op_uuid;
      this.start = message.start;
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    public Builder topic_type(Integer topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    public Builder start(Integer start) {
      this.start = start;
      return this;
    }

    public GetCommentListPicReq build() {
      // Throws when topic_id, topic_type or start is still null.
      checkRequiredFields();
      return new GetCommentListPicReq(this);
    }
  }
}
