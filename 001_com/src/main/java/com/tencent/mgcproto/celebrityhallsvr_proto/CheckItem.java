/*
 * Protobuf entry pairing an optional uuid string with an optional uint32 is_white value;
 * CheckWhiteListBatchRsp holds a list of these in its items field. It is built through the nested
 * Builder. equals compares both fields, and hashCode combines them once and caches the result.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;

public final class CheckItem extends Message {

  public static final String DEFAULT_UUID = "";
  public static final Integer DEFAULT_IS_WHITE = 0;

  @ProtoField(tag = 1, type = STRING)
  public final String uuid;

  /**
   * is_white is a plain Integer, not a boolean, so any uint32 value can arrive; this class gives
   * no meaning to particular values.
   */
  @ProtoField(tag = 2, type = UINT32)
  public final Integer is_white;

  public CheckItem(String uuid, Integer is_white) {
    this.uuid = uuid;
    this.is_white = is_white;
  }

  private CheckItem(Builder builder) {
    this(builder.uuid, builder.is_white);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckItem)) return false;
    CheckItem o = (CheckItem) other;
    return equals(uuid, o.uuid)
        && equals(is_white, o.is_white);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = uuid != null ? uuid.hashCode() : 0;
      result = result * 37 + (is_white != null ? is_white.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CheckItem> {

    public String uuid;
    public Integer is_white;

    public Builder() {
    }

    public Builder(CheckItem message) {
      super(message);
      if (message == null) return;
      this.uuid = message.uuid;
      this.is_white = message.is_white;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder is_white(Integer is_white) {
      this.is_white = is_white;
      return this;
    }

    @Override
    public CheckItem build() {
      // Both fields are optional, so build() skips checkRequiredFields, and a builder with nothing
      // set yields a message with two null fields.
      return new CheckItem(this);
    }
  }
}
