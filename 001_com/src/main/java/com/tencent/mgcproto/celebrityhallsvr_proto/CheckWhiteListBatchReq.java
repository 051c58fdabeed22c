/*
 * Protobuf request carrying a repeated list of uuids strings and a required op_uuid string. The
 * constructor stores uuids as returned by immutableCopyOf. The Builder takes the list through
 * checkForNulls in its setter and through copyOf in its copy constructor. build() checks op_uuid
 * before constructing. equals compares both fields, and hashCode is computed once and cached.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class CheckWhiteListBatchReq extends Message {

  public static final String DEFAULT_OP_UUID = "";
  public static final List<String> DEFAULT_UUIDS = Collections.emptyList();

  @ProtoField(tag = 1, type = STRING, label = REPEATED)
  public final List<String> uuids;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String op_uuid;

  public CheckWhiteListBatchReq(List<String> uuids, String op_uuid) {
    this.uuids = immutableCopyOf(uuids);
    this.op_uuid = op_uuid;
  }

  private CheckWhiteListBatchReq(Builder builder) {
    this(builder.uuids, builder.op_uuid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckWhiteListBatchReq)) return false;
    CheckWhiteListBatchReq o = (CheckWhiteListBatchReq) other;
    return equals(uuids, o.uuids)
        && equals(op_uuid, o.op_uuid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The list comes first in the hash, and a null list starts from 1, not 0. Example: empty
      // uuids (List hash 1) with op_uuid null gives 1 * 37 + 0 = 37.
      result = uuids != null ? uuids.hashCode() : 1;
      result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CheckWhiteListBatchReq> {

    public List<String> uuids;
    public String op_uuid;

    public Builder() {
    }

    public Builder(CheckWhiteListBatchReq message) {
      super(message);
      if (message == null) return;
      // The list goes through copyOf while op_uuid is assigned directly, since a String cannot be
      // altered after creation.
      this.uuids = copyOf(message.uuids);
      this.op_uuid = message.op_uuid;
    }

    public Builder uuids(List<String> uuids) {
      this.uuids = checkForNulls(uuids);
      return this;
    }

    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    @Override
    public CheckWhiteListBatchReq build() {
      // Only op_uuid is REQUIRED; an unset uuids list still passes this check.
      checkRequiredFields();
      return new CheckWhiteListBatchReq(this);
    }
  }
}
