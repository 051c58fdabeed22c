/*
 * Request message carrying a user's common info and a topic title id, both tagged REQUIRED. It is
 * built either directly through the public constructor or through the nested Builder, whose
 * build() checks required fields before handing its values to the private constructor. Instances
 * are immutable after construction. Equality and hashing cover both fields, and the hash is
 * computed lazily and cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class CheckForbiddenUserReq extends Message {

  /**
   * Not applied by this class: a null topic_title_id stays null, so readers wanting this default
   * must substitute it themselves.
   */
  public static final String DEFAULT_TOPIC_TITLE_ID = "";

  @ProtoField(label = REQUIRED, tag = 1)
  public final UserCommonInfo user_info;

  @ProtoField(label = REQUIRED, tag = 2, type = STRING)
  public final String topic_title_id;

  /**
   * Unlike Builder.build(), this constructor does no required-field check, so null can reach
   * either REQUIRED field through this path.
   */
  public CheckForbiddenUserReq(UserCommonInfo user_info, String topic_title_id) {
    this.user_info = user_info;
    this.topic_title_id = topic_title_id;
  }

  private CheckForbiddenUserReq(CheckForbiddenUserReq.Builder builder) {
    this(builder.user_info, builder.topic_title_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckForbiddenUserReq)) return false;
    CheckForbiddenUserReq other = (CheckForbiddenUserReq) o;
    return equals(user_info, other.user_info)
        && equals(topic_title_id, other.topic_title_id);
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a message whose hash works out to 0 (for example with both
    // fields null) recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = (user_info != null ? user_info.hashCode() : 0) * 37
          + (topic_title_id != null ? topic_title_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CheckForbiddenUserReq> {

    public UserCommonInfo user_info;

    public String topic_title_id;

    public Builder() {
    }

    public Builder(CheckForbiddenUserReq message) {
      super(message);
      if (message == null) return;
      this.user_info = message.user_info;
      this.topic_title_id = message.topic_title_id;
    }

    public CheckForbiddenUserReq.Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public CheckForbiddenUserReq.Builder topic_title_id(String topic_title_id) {
      this.topic_title_id = topic_title_id;
      return this;
    }

    @Override
    public CheckForbiddenUserReq build() {
      checkRequiredFields();
      return new CheckForbiddenUserReq(this);
    }
  }
}
