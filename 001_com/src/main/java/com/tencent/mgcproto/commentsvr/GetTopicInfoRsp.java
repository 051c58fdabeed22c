/*
 * Carries the reply for a single topic: a required result code, an optional error message, favour
 * and comment counts, a favoured value, and the topic's id, uuid and numeric type. Only result is
 * labeled REQUIRED, so Builder.build() can succeed with just result set and leave the other seven
 * fields null. The public constructor and the private builder constructor both end in the same
 * eight assignments. equals and hashCode read all eight fields in declaration order.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetTopicInfoRsp extends Message {

  /**
   * Per-field defaults. Neither constructor applies them, so a caller reading favour_num or
   * comment_num from a message where they were not set gets null, not 0.
   */
  public static final Integer DEFAULT_RESULT = 0;
  public static final String DEFAULT_ERROR_MSG = "";
  public static final Integer DEFAULT_FAVOUR_NUM = 0;
  public static final Integer DEFAULT_COMMENT_NUM = 0;
  public static final Integer DEFAULT_FAVOURED = 0;
  public static final String DEFAULT_TOPIC_ID = "";
  public static final String DEFAULT_TOPIC_UUID = "";
  public static final Integer DEFAULT_TOPIC_TYPE = 0;
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = STRING)
  public final String error_msg;

  /**
   * The counts are UINT32 in the annotation but held in a signed Integer, so a count above
   * 2147483647 would read as negative here.
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer favour_num;

  @ProtoField(tag = 4, type = UINT32)
  public final Integer comment_num;

  /**
   * This is an unsigned integer rather than a boolean, and the code here gives no meaning to
   * particular values.
   */
  @ProtoField(tag = 5, type = UINT32)
  public final Integer favoured;

  @ProtoField(tag = 6, type = STRING)
  public final String topic_id;

  @ProtoField(tag = 7, type = STRING)
  public final String topic_uuid;

  /**
   * Numeric, matching GetTopicInfoReq.topic_type, not the string form used by the batch messages.
   */
  @ProtoField(tag = 8, type = UINT32)
  public final Integer topic_type;

  public GetTopicInfoRsp(Integer result, String error_msg, Integer favour_num, Integer comment_num, Integer favoured, String topic_id, String topic_uuid, Integer topic_type) {
    this.result = result;
    this.error_msg = error_msg;
    this.favour_num = favour_num;
    this.comment_num = comment_num;
    this.favoured = favoured;
    this.topic_id = topic_id;
    this.topic_uuid = topic_uuid;
    this.topic_type = topic_type;
  }

  /**
   * Used only by build(). It passes the eight builder values in declaration order to the public
   * constructor, so a change to the field list must change both constructors and the Builder
   * together.
   */
  private GetTopicInfoRsp(GetTopicInfoRsp.Builder builder) {
    this(builder.result, builder.error_msg, builder.favour_num, builder.comment_num, builder.favoured, builder.topic_id, builder.topic_uuid, builder.topic_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTopicInfoRsp)) return false;
    GetTopicInfoRsp o = (GetTopicInfoRsp) other;
    return equals(result, o.result)
        && equals(error_msg, o.error_msg)
        && equals(favour_num, o.favour_num)
        && equals(comment_num, o.comment_num)
        && equals(favoured, o.favoured)
        && equals(topic_id, o.topic_id)
        && equals(topic_uuid, o.topic_uuid)
        && equals(topic_type, o.topic_type);
  }

  @Override
  public int hashCode() {
    // Same caching rule: zero means not yet computed. Example: result 0, comment_num 5, everything
    // else null gives 0, 0, 0, then 5, then 5*37=185, then 6845, then 253265, then 9370805.
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (favour_num != null ? favour_num.hashCode() : 0);
      result = result * 37 + (comment_num != null ? comment_num.hashCode() : 0);
      result = result * 37 + (favoured != null ? favoured.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_uuid != null ? topic_uuid.hashCode() : 0);
      result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetTopicInfoRsp> {

    public Integer result;
    public String error_msg;
    public Integer favour_num;
    public Integer comment_num;
    public Integer favoured;
    public String topic_id;
    public String topic_uuid;
    public Integer topic_type;

    public Builder() {
    }

    /**
     * Copies all eight fields from an existing reply by reference. A null message leaves every
     * field null, so the builder starts empty.
     */
    public Builder(GetTopicInfoRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.favour_num = message.favour_num;
      this.comment_num = message.comment_num;
      this.favoured = message.favoured;
      this.topic_id = message.topic_id;
      this.topic_uuid = message.topic_uuid;
      this.topic_type = message.topic_type;
    }

    /**
     * Each setter returns this so calls can be chained before build(). None of them validates its
     * value or rejects null.
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    public Builder favour_num(Integer favour_num) {
      this.favour_num = favour_num;
      return this;
    }

    public Builder comment_num(Integer comment_num) {
      this.comment_num = comment_num;
      return this;
    }

    public Builder favoured(Integer favoured) {
      this.favoured = favoured;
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

    public Builder topic_type(Integer topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    @Override
    public GetTopicInfoRsp build() {
      // The check runs before the private constructor. result is the only field here labeled
      // REQUIRED.
      checkRequiredFields();
      return new GetTopicInfoRsp(this);
    }
  }
}
