/*
 * Immutable Wire response message that echoes a topic id, topic type and pk_topic_type side
 * alongside a required unsigned result code, optional error text and three unsigned counters. The
 * nested Builder fills any subset of the eight fields, and build() checks only result before the
 * private constructor copies them all. The public eight-argument constructor does no check.
 * Equality compares all eight fields, and the hash folds them in declaration order and is cached
 * after the first nonzero value.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class PkTopicVoteRsp extends Message {

  /**
   * None of these defaults are assigned by the constructors or the builder, so unset fields read
   * as null here.
   */
  public static final Integer DEFAULT_RESULT = 0;
  public static final String DEFAULT_ERROR_MSG = "";
  public static final String DEFAULT_TOPIC_ID = "";
  public static final Integer DEFAULT_TOPIC_TYPE = 0;
  /**
   * As in the request, the default side is PK_TYPE_RED, but it is only available as a constant.
   */
  public static final pk_topic_type DEFAULT_PK_TYPE = pk_topic_type.PK_TYPE_RED;
  public static final Integer DEFAULT_PK_RED_NUM = 0;
  public static final Integer DEFAULT_PK_BLUE_NUM = 0;
  public static final Integer DEFAULT_JOIN_NUM = 0;

  /**
   * result is the only REQUIRED field; the other seven may be absent, and build() passes them
   * through as null.
   */
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = STRING)
  public final String error_msg;

  @ProtoField(tag = 3, type = STRING)
  public final String topic_id;

  @ProtoField(tag = 4, type = UINT32)
  public final Integer topic_type;

  @ProtoField(tag = 5, type = ENUM)
  public final pk_topic_type pk_type;

  /**
   * The counters are uint32 on the wire but held in a signed Java Integer, so a value above
   * Integer.MAX_VALUE would read as negative.
   */
  @ProtoField(tag = 6, type = UINT32)
  public final Integer pk_red_num;

  @ProtoField(tag = 7, type = UINT32)
  public final Integer pk_blue_num;

  @ProtoField(tag = 8, type = UINT32)
  public final Integer join_num;

  /**
   * Skips the required check, so callers using this constructor directly must supply result
   * themselves.
   */
  public PkTopicVoteRsp(Integer result, String error_msg, String topic_id, Integer topic_type, pk_topic_type pk_type, Integer pk_red_num, Integer pk_blue_num, Integer join_num) {
    this.result = result;
    this.error_msg = error_msg;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.pk_type = pk_type;
    this.pk_red_num = pk_red_num;
    this.pk_blue_num = pk_blue_num;
    this.join_num = join_num;
  }

  private PkTopicVoteRsp(Builder builder) {
    this(builder.result, builder.error_msg, builder.topic_id, builder.topic_type, builder.pk_type, builder.pk_red_num, builder.pk_blue_num, builder.join_num);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PkTopicVoteRsp)) return false;
    PkTopicVoteRsp o = (PkTopicVoteRsp) other;
    return equals(result, o.result)
        && equals(error_msg, o.error_msg)
        && equals(topic_id, o.topic_id)
        && equals(topic_type, o.topic_type)
        && equals(pk_type, o.pk_type)
        && equals(pk_red_num, o.pk_red_num)
        && equals(pk_blue_num, o.pk_blue_num)
        && equals(join_num, o.join_num);
  }

  @Override
  public int hashCode() {
    // The local variable named result shadows the field, which is why the field is read as
    // this.result on the next line.
    int result = hashCode;
    if (result == 0) {
      // For example, result 0, pk_red_num 3 and all other fields null give 3*37*37 = 4107, because
      // pk_red_num is folded two steps before the end.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
      result = result * 37 + (pk_type != null ? pk_type.hashCode() : 0);
      result = result * 37 + (pk_red_num != null ? pk_red_num.hashCode() : 0);
      result = result * 37 + (pk_blue_num != null ? pk_blue_num.hashCode() : 0);
      result = result * 37 + (join_num != null ? join_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PkTopicVoteRsp> {

    public Integer result;
    public String error_msg;
    public String topic_id;
    public Integer topic_type;
    public pk_topic_type pk_type;
    public Integer pk_red_num;
    public Integer pk_blue_num;
    public Integer join_num;

    public Builder() {
    }

    /**
     * Copies all eight fields from an existing response; a null message leaves the builder empty.
     */
    public Builder(PkTopicVoteRsp message) {
      super(message);
      if (message != null) {
        this.result = message.result;
        this.error_msg = message.error_msg;
        this.topic_id = message.topic_id;
        this.topic_type = message.topic_type;
        this.pk_type = message.pk_type;
        this.pk_red_num = message.pk_red_num;
        this.pk_blue_num = message.pk_blue_num;
        this.join_num = message.join_num;
      }
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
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

    public Builder pk_type(pk_topic_type pk_type) {
      this.pk_type = pk_type;
      return this;
    }

    public Builder pk_red_num(Integer pk_red_num) {
      this.pk_red_num = pk_red_num;
      return this;
    }

    public Builder pk_blue_num(Integer pk_blue_num) {
      this.pk_blue_num = pk_blue_num;
      return this;
    }

    public Builder join_num(Integer join_num) {
      this.join_num = join_num;
      return this;
    }

    @Override
    public PkTopicVoteRsp build() {
      // Only result is checked here, so a response carrying only a result code builds
      // successfully.
      checkRequiredFields();
      return new PkTopicVoteRsp(this);
    }
  }
}
