/*
 * Defines a wire1 protobuf request carrying a required byte key and a repeated list of
 * ZoneTimestamp entries, each pairing a zone with a TimeStamp. A Builder collects the two values.
 * build checks the required key and passes the builder to a private constructor that forwards to
 * the public two-argument one. equals and hashCode cover both fields, and the hash is cached after
 * its first computation.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class SelfSybSetTimestampReq extends Message {

  public static final ByteString DEFAULT_KEY = ByteString.EMPTY;
  public static final List<ZoneTimestamp> DEFAULT_ZONE_TIMESTAMP_LIST = Collections.emptyList();

  @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
  public final ByteString key;

  /**
   * messageType is needed because List erases the ZoneTimestamp element type at runtime.
   */
  @ProtoField(tag = 2, label = REPEATED, messageType = ZoneTimestamp.class)
  public final List<ZoneTimestamp> zone_timestamp_list;

  private SelfSybSetTimestampReq(Builder builder) {
    this(builder.key, builder.zone_timestamp_list);
    setBuilder(builder);
  }

  public SelfSybSetTimestampReq(ByteString key, List<ZoneTimestamp> zone_timestamp_list) {
    this.key = key;
    // The list is wrapped by immutableCopyOf while key is kept as passed.
    this.zone_timestamp_list = immutableCopyOf(zone_timestamp_list);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelfSybSetTimestampReq)) return false;
    SelfSybSetTimestampReq o2 = (SelfSybSetTimestampReq) o;
    return equals(key, o2.key)
        && equals(zone_timestamp_list, o2.zone_timestamp_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = key != null ? key.hashCode() : 0;
      // Example: with key null and an empty list, the result is 0*37 + 1 = 1; a null list also
      // adds 1, giving the same hash.
      result = result * 37 + (zone_timestamp_list != null ? zone_timestamp_list.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SelfSybSetTimestampReq> {

    public ByteString key;

    public List<ZoneTimestamp> zone_timestamp_list;

    public Builder() {
    }

    public Builder(SelfSybSetTimestampReq message) {
      super(message);
      // A null message yields a builder with both fields still null.
      if (message == null) return;
      this.key = message.key;
      this.zone_timestamp_list = copyOf(message.zone_timestamp_list);
    }

    public Builder key(ByteString key) {
      this.key = key;
      return this;
    }

    public Builder zone_timestamp_list(List<ZoneTimestamp> zone_timestamp_list) {
      // The list is screened by checkForNulls before it is stored; key is stored unchecked.
      this.zone_timestamp_list = checkForNulls(zone_timestamp_list);
      return this;
    }

    @Override
    public SelfSybSetTimestampReq build() {
      checkRequiredFields();
      return new SelfSybSetTimestampReq(this);
    }
  }
}
