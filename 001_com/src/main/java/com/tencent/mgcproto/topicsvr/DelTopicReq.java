/*
 * Request to delete a topic, identified by an optional topic_id and a REQUIRED title in raw bytes,
 * on behalf of a REQUIRED user_info. Callers fill a Builder and call build(), which verifies both
 * required fields before the private constructor copies them plus unknown-field data. The public
 * constructor skips that check. Equality and the cached hash span all three fields.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class DelTopicReq extends Message {

  public static final String DEFAULT_TOPIC_ID = "";

  /**
   * ByteString.EMPTY is the published fallback for an unset title, but nothing here applies it.
   */
  public static final ByteString DEFAULT_TOPIC_TITLE = ByteString.EMPTY;

  @ProtoField(label = REQUIRED, tag = 1)
  public final UserCommonInfo user_info;

  @ProtoField(tag = 2, type = STRING)
  public final String topic_id;

  /**
   * Required even though topic_id is optional, so a request built with only an id fails in
   * build().
   */
  @ProtoField(label = REQUIRED, tag = 3, type = BYTES)
  public final ByteString topic_title;

  public DelTopicReq(UserCommonInfo user_info, String topic_id, ByteString topic_title) {
    this.user_info = user_info;
    this.topic_id = topic_id;
    this.topic_title = topic_title;
  }

  private DelTopicReq(DelTopicReq.Builder builder) {
    this(builder.user_info, builder.topic_id, builder.topic_title);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DelTopicReq)) return false;
    DelTopicReq other = (DelTopicReq) o;
    return equals(user_info, other.user_info)
        && equals(topic_id, other.topic_id)
        && equals(topic_title, other.topic_title);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: all fields null give 0, which is also the not-computed marker, so such a message
      // rehashes on each call.
      result = (user_info != null ? user_info.hashCode() : 0) * 37
          + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_title != null ? topic_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DelTopicReq> {

    public UserCommonInfo user_info;

    public String topic_id;

    public ByteString topic_title;

    public Builder() {
    }

    public Builder(DelTopicReq message) {
      super(message);
      if (message == null) return;
      this.user_info = message.user_info;
      this.topic_id = message.topic_id;
      this.topic_title = message.topic_title;
    }

    public DelTopicReq.Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public DelTopicReq.Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    public DelTopicReq.Builder topic_title(ByteString topic_title) {
      this.topic_title = topic_title;
      return this;
    }

    @Override
    public DelTopicReq build() {
      // Throws if user_info or topic_title is null; topic_id may be absent.
      checkRequiredFields();
      return new DelTopicReq(this);
    }
  }
}
