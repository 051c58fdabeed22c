/*
 * Defines a wire1 protobuf response holding a required signed result code, a required byte key and
 * a repeated list of ZoneTimestamp entries. The Builder gathers these values. build checks the
 * required fields and passes the builder to a private constructor that forwards to the public
 * three-argument constructor, where immutableCopyOf wraps the list. equals compares the three
 * fields in order, and hashCode folds them with multiplier 37, caching the value in the inherited
 * hashCode field.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.INT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class SelfSybSetTimestampRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_KEY = ByteString.EMPTY;
  public static final List<ZoneTimestamp> DEFAULT_ZONE_TIMESTAMP_LIST = Collections.emptyList();

  /**
   * result is INT32, so negative codes encode as negatives, unlike the UINT32 fields in TimeStamp
   * and ZoneTimestamp.
   */
  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = BYTES, label = REQUIRED)
  public final ByteString key;

  @ProtoField(tag = 3, label = REPEATED, messageType = ZoneTimestamp.class)
  public final List<ZoneTimestamp> zone_timestamp_list;

  private SelfSybSetTimestampRsp(Builder builder) {
    this(builder.result, builder.key, builder.zone_timestamp_list);
    // setBuilder runs only after all three fields are assigned.
    setBuilder(builder);
  }

  public SelfSybSetTimestampRsp(Integer result, ByteString key, List<ZoneTimestamp> zone_timestamp_list) {
    this.result = result;
    this.key = key;
    this.zone_timestamp_list = immutableCopyOf(zone_timestamp_list);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelfSybSetTimestampRsp)) return false;
    SelfSybSetTimestampRsp o2 = (SelfSybSetTimestampRsp) o;
    return equals(result, o2.result)
        && equals(key, o2.key)
        && equals(zone_timestamp_list, o2.zone_timestamp_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // this.result is required here because the local variable result shadows the field.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (key != null ? key.hashCode() : 0);
      // Example: result 3, key null and an empty list give 3, then 3*37 + 0 = 111, then 111*37 + 1
      // = 4108.
      result = result * 37 + (zone_timestamp_list != null ? zone_timestamp_list.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SelfSybSetTimestampRsp> {

    public Integer result;

    public ByteString key;

    public List<ZoneTimestamp> zone_timestamp_list;

    public Builder() {
    }

    public Builder(SelfSybSetTimestampRsp message) {
      super(message);
      // A null message leaves result, key and the list null.
      if (message == null) return;
      this.result = message.result;
      this.key = message.key;
      this.zone_timestamp_list = copyOf(message.zone_timestamp_list);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder key(ByteString key) {
      this.key = key;
      return this;
    }

    public Builder zone_timestamp_list(List<ZoneTimestamp> zone_timestamp_list) {
      this.zone_timestamp_list = checkForNulls(zone_timestamp_list);
      return this;
    }

    @Override
    public SelfSybSetTimestampRsp build() {
      // The list is labelled REPEATED rather than REQUIRED, so only result and key are among the
      // required fields checked here.
      checkRequiredFields();
      return new SelfSybSetTimestampRsp(this);
    }
  }
}
