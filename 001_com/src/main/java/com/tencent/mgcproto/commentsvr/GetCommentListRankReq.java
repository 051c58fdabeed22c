/*
 * Immutable Wire 1 protobuf request message with the same six fields and tags as
 * GetCommentListPicReq: optional app_id, client_type and op_uuid, and required topic_id,
 * topic_type and start. Values are set through the chained Builder, whose build() refuses to
 * proceed while any required field is null; the public constructor skips that check. equals and
 * hashCode cover all six fields, with the hash cached after first use.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCommentListRankReq extends Message
{
  /**
   * These constants are never assigned to the fields; an unset field stays null, and any reader
   * wanting a default must apply one.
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

  @ProtoField(tag=3, label=Message.Label.REQUIRED, type=Datatype.STRING)
  public final String topic_id;

  @ProtoField(tag=4, label=Message.Label.REQUIRED, type=Datatype.UINT32)
  public final Integer topic_type;

  @ProtoField(tag=5, type=Datatype.STRING)
  public final String op_uuid;

  /**
   * A start of 3000000000 on the wire does not fit a signed int and reads back as -1294967296.
   */
  @ProtoField(tag=6, label=Message.Label.REQUIRED, type=Datatype.UINT32)
  public final Integer start;

  public GetCommentListRankReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String op_uuid, Integer start)
  {
    this.app_id = app_id;
    this.client_type = client_type;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.op_uuid = op_uuid;
    this.start = start;
  }

  private GetCommentListRankReq(Builder builder) {
    this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.op_uuid, builder.start);
    // Moves unknown fields held by the builder into the message, so they are written out again on
    // encoding.
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCommentListRankReq)) {
      return false;
    }
    GetCommentListRankReq o = (GetCommentListRankReq)other;
    return (equals(this.app_id, o.app_id)) && 
      (equals(this.client_type, o.client_type)) && 
      (equals(this.topic_id, o.topic_id)) && 
      (equals(this.topic_type, o.topic_type)) && 
      (equals(this.op_uuid, o.op_uuid)) && 
      (equals(this.start, o.start));
  }

  /**
   * The cache uses 0 as its empty marker. Worked: with every field null, each step yields 0, so
   * the stored value stays 0 and this body runs again on every call.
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

  public static final class Builder extends Message.Builder<GetCommentListRankReq>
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
     * A null message leaves all fields null; otherwise each field is copied as is, as all six are
     * immutable Integer or String values.
     */
    public Builder(GetCommentListRankReq message)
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

    public GetCommentListRankReq build() {
      // Throws when topic_id, topic_type or start has not been set.
      checkRequiredFields();
      return new GetCommentListRankReq(this);
    }
  }
}
