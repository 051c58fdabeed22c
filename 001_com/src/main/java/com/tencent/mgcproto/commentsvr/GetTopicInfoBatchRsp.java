/*
 * Carries the reply to a batch topic-information request: a required numeric result, an optional
 * error message, a repeated list of TopicInfo messages and a topic type string. It is built the
 * same way as the request, through the public constructor or through Builder.build(). build()
 * checks required fields before the private constructor copies the builder's values. Only result
 * is labeled REQUIRED, so a reply without topic_infos or error_msg still builds.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetTopicInfoBatchRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final String DEFAULT_ERROR_MSG = "";
  public static final List<TopicInfo> DEFAULT_TOPIC_INFOS = Collections.emptyList();
  public static final String DEFAULT_TOPIC_TYPE = "";
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = STRING)
  public final String error_msg;

  /**
   * The elements are nested messages rather than a scalar type, so the annotation names
   * messageType instead of a Datatype.
   */
  @ProtoField(tag = 3, label = REPEATED, messageType = TopicInfo.class)
  public final List<TopicInfo> topic_infos;

  /**
   * Unlike result, this is optional here, while the batch request labels its topic_type REQUIRED.
   */
  @ProtoField(tag = 4, type = STRING)
  public final String topic_type;

  public GetTopicInfoBatchRsp(Integer result, String error_msg, List<TopicInfo> topic_infos, String topic_type) {
    this.result = result;
    this.error_msg = error_msg;
    this.topic_infos = immutableCopyOf(topic_infos);
    this.topic_type = topic_type;
  }

  private GetTopicInfoBatchRsp(GetTopicInfoBatchRsp.Builder builder) {
    this(builder.result, builder.error_msg, builder.topic_infos, builder.topic_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTopicInfoBatchRsp)) return false;
    GetTopicInfoBatchRsp o = (GetTopicInfoBatchRsp) other;
    return equals(result, o.result)
        && equals(error_msg, o.error_msg)
        && equals(topic_infos, o.topic_infos)
        && equals(topic_type, o.topic_type);
  }

  @Override
  public int hashCode() {
    // The local named result shadows the field, which is why the first term reads this.result.
    // Zero in the cache means compute again. Example: result 0 and everything else null gives 0,
    // then 0*37+0=0, then 0*37+1=1 for the null list, then 1*37+0=37.
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (topic_infos != null ? topic_infos.hashCode() : 1);
      result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetTopicInfoBatchRsp> {

    public Integer result;
    public String error_msg;
    public List<TopicInfo> topic_infos;
    public String topic_type;

    public Builder() {
    }

    /**
     * Copies an existing reply into a builder for editing. A null message leaves all four fields
     * null.
     */
    public Builder(GetTopicInfoBatchRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.topic_infos = copyOf(message.topic_infos);
      this.topic_type = message.topic_type;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    /**
     * The list setter screens its input through checkForNulls. The other setters assign directly
     * and return this for chaining.
     */
    public Builder topic_infos(List<TopicInfo> topic_infos) {
      this.topic_infos = checkForNulls(topic_infos);
      return this;
    }

    public Builder topic_type(String topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    @Override
    public GetTopicInfoBatchRsp build() {
      // The required-field check runs before construction, so if it throws for an unset result, no
      // reply object is created.
      checkRequiredFields();
      return new GetTopicInfoBatchRsp(this);
    }
  }
}
