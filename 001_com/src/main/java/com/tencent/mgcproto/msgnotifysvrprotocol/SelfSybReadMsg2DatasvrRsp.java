/*
 * Defines a wire1 protobuf response message. It pairs a signed result code with a byte key, a zone
 * and a required TimeStamp. It also carries optional business and type codes, a merge key string,
 * a list of subid strings, a list of SYBMsgBoxContent entries, and an end time split into seconds
 * and microseconds. Callers fill the nested Builder through chained setters and call build, which
 * runs checkRequiredFields and hands the builder to a private constructor that forwards every
 * field to the public all-field constructor. All fields are final, so changing a built message
 * means copying it into a new Builder.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.INT32;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class SelfSybReadMsg2DatasvrRsp extends Message {

  /**
   * One zero or empty constant per scalar or list field, each named after its field; msg_timestamp
   * is a nested message and has no constant here.
   */
  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_KEY = ByteString.EMPTY;
  public static final Integer DEFAULT_ZONE = 0;
  public static final Integer DEFAULT_MSG_BUSINESS = 0;
  public static final Integer DEFAULT_MSG_TYPE = 0;
  public static final String DEFAULT_MERGE_MSG_KEY = "";
  public static final List<String> DEFAULT_SUBID_LIST = Collections.emptyList();
  public static final List<SYBMsgBoxContent> DEFAULT_MSG_BUFFER_LIST = Collections.emptyList();
  public static final Integer DEFAULT_END_SEC = 0;
  public static final Integer DEFAULT_END_USEC = 0;

  /**
   * Tags 1 to 4 are REQUIRED and the rest optional or repeated; tag numbers, not names or
   * declaration order, identify fields when encoded, so renumbering breaks compatibility with
   * peers using the same schema.
   */
  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = BYTES, label = REQUIRED)
  public final ByteString key;

  /**
   * zone is UINT32 but held in a signed Integer, so an encoded value of 2^31 or more reads back as
   * a negative number.
   */
  @ProtoField(tag = 3, type = UINT32, label = REQUIRED)
  public final Integer zone;

  /**
   * No type is given because the field is a nested message; the TimeStamp class supplies its
   * schema.
   */
  @ProtoField(tag = 4, label = REQUIRED)
  public final TimeStamp msg_timestamp;

  @ProtoField(tag = 5, type = UINT32)
  public final Integer msg_business;

  @ProtoField(tag = 6, type = UINT32)
  public final Integer msg_type;

  @ProtoField(tag = 7, type = STRING)
  public final String merge_msg_key;

  @ProtoField(tag = 8, type = STRING, label = REPEATED)
  public final List<String> subid_list;

  /**
   * A repeated message field needs messageType because List erases its element type at runtime,
   * leaving no other way to know entries decode as SYBMsgBoxContent.
   */
  @ProtoField(tag = 9, label = REPEATED, messageType = SYBMsgBoxContent.class)
  public final List<SYBMsgBoxContent> msg_buffer_list;

  /**
   * end_sec and end_usec are separate optional fields rather than a nested TimeStamp, so either
   * may be null independently of the other.
   */
  @ProtoField(tag = 10, type = UINT32)
  public final Integer end_sec;

  @ProtoField(tag = 11, type = UINT32)
  public final Integer end_usec;

  private SelfSybReadMsg2DatasvrRsp(Builder builder) {
    this(builder.result, builder.key, builder.zone, builder.msg_timestamp, builder.msg_business, builder.msg_type, builder.merge_msg_key, builder.subid_list, builder.msg_buffer_list, builder.end_sec, builder.end_usec);
    // Runs only after the delegated constructor has set every field, so the base class receives
    // the builder once the message is fully populated.
    setBuilder(builder);
  }

  public SelfSybReadMsg2DatasvrRsp(Integer result, ByteString key, Integer zone, TimeStamp msg_timestamp, Integer msg_business, Integer msg_type, String merge_msg_key, List<String> subid_list, List<SYBMsgBoxContent> msg_buffer_list, Integer end_sec, Integer end_usec) {
    this.result = result;
    this.key = key;
    this.zone = zone;
    this.msg_timestamp = msg_timestamp;
    this.msg_business = msg_business;
    this.msg_type = msg_type;
    this.merge_msg_key = merge_msg_key;
    // Only the two lists pass through immutableCopyOf; scalar and ByteString values are stored as
    // the caller gave them.
    this.subid_list = immutableCopyOf(subid_list);
    this.msg_buffer_list = immutableCopyOf(msg_buffer_list);
    this.end_sec = end_sec;
    this.end_usec = end_usec;
  }

  @Override
  public boolean equals(Object o) {
    // The identity check first skips comparing eleven fields when an instance is compared with
    // itself.
    if (o == this) return true;
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (!(o instanceof SelfSybReadMsg2DatasvrRsp)) return false;
    SelfSybReadMsg2DatasvrRsp o2 = (SelfSybReadMsg2DatasvrRsp) o;
    // Comparison stops at the first mismatching field, in declaration order.
    return equals(result, o2.result)
        && equals(key, o2.key)
        && equals(zone, o2.zone)
        && equals(msg_timestamp, o2.msg_timestamp)
        && equals(msg_business, o2.msg_business)
        && equals(msg_type, o2.msg_type)
        && equals(merge_msg_key, o2.merge_msg_key)
        && equals(subid_list, o2.subid_list)
        && equals(msg_buffer_list, o2.msg_buffer_list)
        && equals(end_sec, o2.end_sec)
        && equals(end_usec, o2.end_usec);
  }

  @Override
  public int hashCode() {
    // hashCode here is a field inherited from Message, where 0 means not yet computed; the first
    // call fills it. A message whose hash really is 0 is recomputed on every call but still
    // returns 0.
    int result = hashCode;
    if (result == 0) {
      // this.result is needed because the local variable result shadows the field. Each later step
      // multiplies the running value by 37 and adds the next field's hash, with int overflow
      // wrapping silently; null scalars add 0.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (zone != null ? zone.hashCode() : 0);
      result = result * 37 + (msg_timestamp != null ? msg_timestamp.hashCode() : 0);
      result = result * 37 + (msg_business != null ? msg_business.hashCode() : 0);
      result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
      result = result * 37 + (merge_msg_key != null ? merge_msg_key.hashCode() : 0);
      // A null list adds 1 rather than 0; an empty List also hashes to 1 by the List contract, so
      // null and empty lists contribute the same amount.
      result = result * 37 + (subid_list != null ? subid_list.hashCode() : 1);
      result = result * 37 + (msg_buffer_list != null ? msg_buffer_list.hashCode() : 1);
      result = result * 37 + (end_sec != null ? end_sec.hashCode() : 0);
      result = result * 37 + (end_usec != null ? end_usec.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SelfSybReadMsg2DatasvrRsp> {

    public Integer result;

    public ByteString key;

    public Integer zone;

    public TimeStamp msg_timestamp;

    public Integer msg_business;

    public Integer msg_type;

    public String merge_msg_key;

    public List<String> subid_list;

    public List<SYBMsgBoxContent> msg_buffer_list;

    public Integer end_sec;

    public Integer end_usec;

    public Builder() {
    }

    public Builder(SelfSybReadMsg2DatasvrRsp message) {
      super(message);
      // A null message leaves every field null after super runs, matching the no-argument
      // constructor.
      if (message == null) return;
      this.result = message.result;
      this.key = message.key;
      this.zone = message.zone;
      this.msg_timestamp = message.msg_timestamp;
      this.msg_business = message.msg_business;
      this.msg_type = message.msg_type;
      this.merge_msg_key = message.merge_msg_key;
      // Lists go through copyOf while the other fields are assigned directly.
      this.subid_list = copyOf(message.subid_list);
      this.msg_buffer_list = copyOf(message.msg_buffer_list);
      this.end_sec = message.end_sec;
      this.end_usec = message.end_usec;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder key(ByteString key) {
      this.key = key;
      return this;
    }

    public Builder zone(Integer zone) {
      this.zone = zone;
      return this;
    }

    public Builder msg_timestamp(TimeStamp msg_timestamp) {
      this.msg_timestamp = msg_timestamp;
      return this;
    }

    public Builder msg_business(Integer msg_business) {
      this.msg_business = msg_business;
      return this;
    }

    public Builder msg_type(Integer msg_type) {
      this.msg_type = msg_type;
      return this;
    }

    public Builder merge_msg_key(String merge_msg_key) {
      this.merge_msg_key = merge_msg_key;
      return this;
    }

    public Builder subid_list(List<String> subid_list) {
      // List setters route through checkForNulls; the scalar setters store whatever they receive,
      // including null.
      this.subid_list = checkForNulls(subid_list);
      return this;
    }

    public Builder msg_buffer_list(List<SYBMsgBoxContent> msg_buffer_list) {
      this.msg_buffer_list = checkForNulls(msg_buffer_list);
      return this;
    }

    public Builder end_sec(Integer end_sec) {
      this.end_sec = end_sec;
      return this;
    }

    public Builder end_usec(Integer end_usec) {
      this.end_usec = end_usec;
      return this;
    }

    @Override
    public SelfSybReadMsg2DatasvrRsp build() {
      // checkRequiredFields runs against the REQUIRED-labelled fields (result, key, zone,
      // msg_timestamp) before construction, so any failure it raises comes before a message
      // exists.
      checkRequiredFields();
      return new SelfSybReadMsg2DatasvrRsp(this);
    }
  }
}
