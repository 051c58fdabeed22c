/*
 * Request to follow a topic, pairing a REQUIRED user_info with a REQUIRED topic_id. Builder
 * setters chain by returning the builder. build() runs the required-field check before the private
 * constructor copies both values and any unknown fields into the final message. Equality and the
 * lazily cached hash are based on both fields.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class FollowTopicReq extends Message {

  /**
   * Published default only; since topic_id is REQUIRED, build() fails on null rather than falling
   * back to it.
   */
  public static final String DEFAULT_TOPIC_ID = "";

  @ProtoField(label = REQUIRED, tag = 1)
  public final UserCommonInfo user_info;

  @ProtoField(label = REQUIRED, tag = 2, type = STRING)
  public final String topic_id;

  public FollowTopicReq(UserCommonInfo user_info, String topic_id) {
    this.user_info = user_info;
    this.topic_id = topic_id;
  }

  private FollowTopicReq(FollowTopicReq.Builder builder) {
    this(builder.user_info, builder.topic_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FollowTopicReq)) return false;
    FollowTopicReq other = (FollowTopicReq) o;
    return equals(user_info, other.user_info)
        && equals(topic_id, other.topic_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: user_info null and topic_id "a" hash to 0*37 + 97 = 97.
      result = (user_info != null ? user_info.hashCode() : 0) * 37
          + (topic_id != null ? topic_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FollowTopicReq> {

    public UserCommonInfo user_info;

    public String topic_id;

    public Builder() {
    }

    public Builder(FollowTopicReq message) {
      super(message);
      if (message == null) return;
      this.user_info = message.user_info;
      this.topic_id = message.topic_id;
    }

    public FollowTopicReq.Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public FollowTopicReq.Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    @Override
    public FollowTopicReq build() {
      checkRequiredFields();
      return new FollowTopicReq(this);
    }
  }
}
