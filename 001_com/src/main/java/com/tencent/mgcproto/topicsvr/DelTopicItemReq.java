/*
 * Request message naming a topic item to delete on behalf of a user: user_info is REQUIRED while
 * topic_item_id is optional. The nested Builder gathers both values. build() checks the required
 * field before the private constructor takes them along with the builder's unknown fields.
 * Equality and the lazily cached hash use both fields.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class DelTopicItemReq extends Message {

  public static final String DEFAULT_TOPIC_ITEM_ID = "";

  @ProtoField(label = REQUIRED, tag = 1)
  public final UserCommonInfo user_info;

  /**
   * Optional, so build() succeeds with it null; DEFAULT_TOPIC_ITEM_ID is not substituted here.
   */
  @ProtoField(tag = 2, type = STRING)
  public final String topic_item_id;

  public DelTopicItemReq(UserCommonInfo user_info, String topic_item_id) {
    this.user_info = user_info;
    this.topic_item_id = topic_item_id;
  }

  private DelTopicItemReq(DelTopicItemReq.Builder builder) {
    this(builder.user_info, builder.topic_item_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DelTopicItemReq)) return false;
    DelTopicItemReq other = (DelTopicItemReq) o;
    return equals(user_info, other.user_info)
        && equals(topic_item_id, other.topic_item_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: user_info null and topic_item_id "a" give 0*37 + 97 = 97.
      result = (user_info != null ? user_info.hashCode() : 0) * 37
          + (topic_item_id != null ? topic_item_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DelTopicItemReq> {

    public UserCommonInfo user_info;

    public String topic_item_id;

    public Builder() {
    }

    public Builder(DelTopicItemReq message) {
      super(message);
      // super(message) runs first and accepts null, so a null message yields an empty builder.
      if (message == null) return;
      this.user_info = message.user_info;
      this.topic_item_id = message.topic_item_id;
    }

    public DelTopicItemReq.Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public DelTopicItemReq.Builder topic_item_id(String topic_item_id) {
      this.topic_item_id = topic_item_id;
      return this;
    }

    @Override
    public DelTopicItemReq build() {
      checkRequiredFields();
      return new DelTopicItemReq(this);
    }
  }
}
