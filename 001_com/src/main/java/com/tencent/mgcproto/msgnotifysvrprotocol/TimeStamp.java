/*
 * Defines a wire1 protobuf time value as two required UINT32 parts, seconds and microseconds, used
 * as a nested field by ZoneTimestamp and SelfSybReadMsg2DatasvrRsp. Builder setters fill the
 * parts, build checks both are set, and equals and hashCode compare and fold the pair.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class TimeStamp extends Message {

  public static final Integer DEFAULT_MSG_SEC = 0;
  public static final Integer DEFAULT_MSG_USEC = 0;

  /**
   * Each part is stored as given; the class itself never relates msg_usec to msg_sec or carries
   * one into the other.
   */
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer msg_sec;

  @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
  public final Integer msg_usec;

  private TimeStamp(Builder builder) {
    this(builder.msg_sec, builder.msg_usec);
    setBuilder(builder);
  }

  public TimeStamp(Integer msg_sec, Integer msg_usec) {
    this.msg_sec = msg_sec;
    this.msg_usec = msg_usec;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimeStamp)) return false;
    TimeStamp o2 = (TimeStamp) o;
    return equals(msg_sec, o2.msg_sec)
        && equals(msg_usec, o2.msg_usec);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: msg_sec 2 and msg_usec 5 give 2*37 + 5 = 79, since an Integer's hashCode is its
      // own value.
      result = msg_sec != null ? msg_sec.hashCode() : 0;
      result = result * 37 + (msg_usec != null ? msg_usec.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TimeStamp> {

    public Integer msg_sec;

    public Integer msg_usec;

    public Builder() {
    }

    public Builder(TimeStamp message) {
      super(message);
      // A null message leaves both parts null after super runs.
      if (message == null) return;
      this.msg_sec = message.msg_sec;
      this.msg_usec = message.msg_usec;
    }

    public Builder msg_sec(Integer msg_sec) {
      this.msg_sec = msg_sec;
      return this;
    }

    public Builder msg_usec(Integer msg_usec) {
      this.msg_usec = msg_usec;
      return this;
    }

    @Override
    public TimeStamp build() {
      // Both fields are REQUIRED, so a builder with only one part set falls within what
      // checkRequiredFields checks.
      checkRequiredFields();
      return new TimeStamp(this);
    }
  }
}
