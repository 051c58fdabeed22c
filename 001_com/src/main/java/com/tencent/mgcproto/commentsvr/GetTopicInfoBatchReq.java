/*
 * Holds a batch request for topic information: an app id and a topic type, both labeled REQUIRED,
 * an optional client type, and a repeated list of topic id strings. Callers either pass all four
 * values to the public constructor or fill a Builder and call build(). build() runs the base class
 * required-field check first and then goes through the private constructor. Built messages have
 * final fields, compare field by field, and hash by a cached combination of the same four fields.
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

public final class GetTopicInfoBatchReq extends Message {

  /**
   * Per-field defaults. Neither constructor substitutes them for nulls, so a field left unset
   * stays null on the message.
   */
  public static final Integer DEFAULT_APP_ID = 0;
  public static final Integer DEFAULT_CLIENT_TYPE = 0;
  public static final List<String> DEFAULT_TOPIC_IDS = Collections.emptyList();
  public static final String DEFAULT_TOPIC_TYPE = "";
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer app_id;

  @ProtoField(tag = 2, type = UINT32)
  public final Integer client_type;

  @ProtoField(tag = 3, type = STRING, label = REPEATED)
  public final List<String> topic_ids;

  @ProtoField(tag = 4, type = STRING, label = REQUIRED)
  public final String topic_type;

  public GetTopicInfoBatchReq(Integer app_id, Integer client_type, List<String> topic_ids, String topic_type) {
    this.app_id = app_id;
    this.client_type = client_type;
    this.topic_ids = immutableCopyOf(topic_ids);
    this.topic_type = topic_type;
  }

  /**
   * Reached only through build(). It forwards the builder's current values to the public
   * constructor, then hands the builder itself to setBuilder in the base class.
   */
  private GetTopicInfoBatchReq(GetTopicInfoBatchReq.Builder builder) {
    this(builder.app_id, builder.client_type, builder.topic_ids, builder.topic_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTopicInfoBatchReq)) return false;
    GetTopicInfoBatchReq o = (GetTopicInfoBatchReq) other;
    return equals(app_id, o.app_id)
        && equals(client_type, o.client_type)
        && equals(topic_ids, o.topic_ids)
        && equals(topic_type, o.topic_type);
  }

  @Override
  public int hashCode() {
    // The hashCode field lives in the base class and caches the result; zero means not yet
    // computed, so a message whose fields hash to exactly zero recomputes on every call. Example:
    // app_id 1, client_type 2, and the rest null gives 1, then 1*37+2=39, then 39*37+1=1444 for
    // the null list, then 1444*37+0=53428.
    int result = hashCode;
    if (result == 0) {
      result = app_id != null ? app_id.hashCode() : 0;
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (topic_ids != null ? topic_ids.hashCode() : 1);
      result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetTopicInfoBatchReq> {

    public Integer app_id;

    public Integer client_type;

    public List<String> topic_ids;

    public String topic_type;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing message for editing. With a null message every field stays
     * null.
     */
    public Builder(GetTopicInfoBatchReq message) {
      super(message);
      if (message == null) return;
      this.app_id = message.app_id;
      this.client_type = message.client_type;
      this.topic_ids = copyOf(message.topic_ids);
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

    /**
     * checkForNulls from the base class screens the list before it is stored. The scalar setters
     * store whatever they get, including null.
     */
    public Builder topic_ids(List<String> topic_ids) {
      this.topic_ids = checkForNulls(topic_ids);
      return this;
    }

    public Builder topic_type(String topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    @Override
    public GetTopicInfoBatchReq build() {
      // Only this path runs the required-field check. The public constructor accepts a null app_id
      // or topic_type as given.
      checkRequiredFields();
      return new GetTopicInfoBatchReq(this);
    }
  }
}
