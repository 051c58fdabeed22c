/*
 * Defines a wire1 protobuf pair of a required UINT32 zone and a required nested TimeStamp, used as
 * the element of the repeated lists in SelfSybSetTimestampReq and SelfSybSetTimestampRsp. The
 * Builder sets both values, and build checks them and delegates through a private constructor to
 * the public two-argument one. equals and hashCode combine the zone with the TimeStamp's own
 * equals and hashCode.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class ZoneTimestamp extends Message {

  public static final Integer DEFAULT_ZONE = 0;

  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer zone;

  /**
   * A nested message field, so its schema comes from the TimeStamp class rather than a Datatype.
   */
  @ProtoField(tag = 2, label = REQUIRED)
  public final TimeStamp time_stamp;

  private ZoneTimestamp(Builder builder) {
    this(builder.zone, builder.time_stamp);
    setBuilder(builder);
  }

  public ZoneTimestamp(Integer zone, TimeStamp time_stamp) {
    this.zone = zone;
    this.time_stamp = time_stamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ZoneTimestamp)) return false;
    ZoneTimestamp o2 = (ZoneTimestamp) o;
    return equals(zone, o2.zone)
        && equals(time_stamp, o2.time_stamp);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = zone != null ? zone.hashCode() : 0;
      // Example: zone 1 with time_stamp (2, 5), whose hash is 79, gives 1*37 + 79 = 116.
      result = result * 37 + (time_stamp != null ? time_stamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ZoneTimestamp> {

    public Integer zone;

    public TimeStamp time_stamp;

    public Builder() {
    }

    public Builder(ZoneTimestamp message) {
      super(message);
      // A null message leaves zone and time_stamp null after super runs.
      if (message == null) return;
      this.zone = message.zone;
      // The TimeStamp reference is shared with the source message, not rebuilt.
      this.time_stamp = message.time_stamp;
    }

    public Builder zone(Integer zone) {
      this.zone = zone;
      return this;
    }

    public Builder time_stamp(TimeStamp time_stamp) {
      this.time_stamp = time_stamp;
      return this;
    }

    @Override
    public ZoneTimestamp build() {
      checkRequiredFields();
      return new ZoneTimestamp(this);
    }
  }
}
