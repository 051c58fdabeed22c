/*
 * Describes a request for one topic's information. App id, client type, topic id and an operator
 * uuid are all labeled REQUIRED; a topic uuid and a numeric topic type are optional. Values reach
 * the final fields either directly through the public constructor or through Builder, whose
 * build() runs the base class required-field check and then the private constructor. equals and
 * hashCode both cover all six fields in the same order, so two requests that differ only in
 * topic_uuid or topic_type are unequal.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetTopicInfoReq extends Message {

  public static final Integer DEFAULT_APP_ID = 0;
  public static final Integer DEFAULT_CLIENT_TYPE = 0;
  public static final String DEFAULT_TOPIC_ID = "";
  public static final String DEFAULT_TOPIC_UUID = "";
  public static final String DEFAULT_OP_UUID = "";
  /**
   * This is numeric here, while the batch request carries topic_type as a string, so values cannot
   * be passed between the two without conversion.
   */
  public static final Integer DEFAULT_TOPIC_TYPE = 0;
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer app_id;

  @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
  public final Integer client_type;

  @ProtoField(tag = 3, type = STRING, label = REQUIRED)
  public final String topic_id;

  @ProtoField(tag = 4, type = STRING)
  public final String topic_uuid;

  @ProtoField(tag = 5, type = STRING, label = REQUIRED)
  public final String op_uuid;

  /**
   * Optional. The constructor stores null as given rather than applying DEFAULT_TOPIC_TYPE.
   */
  @ProtoField(tag = 6, type = UINT32)
  public final Integer topic_type;

  public GetTopicInfoReq(Integer app_id, Integer client_type, String topic_id, String topic_uuid, String op_uuid, Integer topic_type) {
    this.app_id = app_id;
    this.client_type = client_type;
    this.topic_id = topic_id;
    this.topic_uuid = topic_uuid;
    this.op_uuid = op_uuid;
    this.topic_type = topic_type;
  }

  /**
   * Reached only through build(). It forwards the six builder values in declaration order to the
   * public constructor, then registers the builder with setBuilder.
   */
  private GetTopicInfoReq(GetTopicInfoReq.Builder builder) {
    this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_uuid, builder.op_uuid, builder.topic_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTopicInfoReq)) return false;
    GetTopicInfoReq o = (GetTopicInfoReq) other;
    return equals(app_id, o.app_id)
        && equals(client_type, o.client_type)
        && equals(topic_id, o.topic_id)
        && equals(topic_uuid, o.topic_uuid)
        && equals(op_uuid, o.op_uuid)
        && equals(topic_type, o.topic_type);
  }

  @Override
  public int hashCode() {
    // Cached in the base class field, with zero meaning not computed. Example with app_id 1,
    // client_type 2 and the other four null: 1, then 39, then 39*37=1443, then 53391, then
    // 1975467, then 73092279, which stays below the int limit.
    int result = hashCode;
    if (result == 0) {
      result = app_id != null ? app_id.hashCode() : 0;
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_uuid != null ? topic_uuid.hashCode() : 0);
      result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
      result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetTopicInfoReq> {

    public Integer app_id;

    public Integer client_type;

    public String topic_id;

    public String topic_uuid;

    public String op_uuid;

    public Integer topic_type;

    public Builder() {
    }

    /**
     * All six fields are copied by reference from the existing request. A null message leaves them
     * null, so the builder starts empty.
     */
    public Builder(GetTopicInfoReq message) {
      super(message);
      if (message == null) return;
      this.app_id = message.app_id;
      this.client_type = message.client_type;
      this.topic_id = message.topic_id;
      this.topic_uuid = message.topic_uuid;
      this.op_uuid = message.op_uuid;
      this.topic_type = message.topic_type;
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

    public Builder topic_uuid(String topic_uuid) {
      this.topic_uuid = topic_uuid;
      return this;
    }

    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    public Builder topic_type(Integer topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    @Override
    public GetTopicInfoReq build() {
      // This runs before construction. The public constructor performs no required-field check, so
      // topic_id or op_uuid may be null on a message made that way.
      checkRequiredFields();
      return new GetTopicInfoReq(this);
    }
  }
}
