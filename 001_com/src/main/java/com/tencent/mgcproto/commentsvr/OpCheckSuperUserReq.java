/*
 * Request asking whether the operator op_uuid is a super user for a given client_type. Both fields
 * are REQUIRED, so build() checks them before the private constructor runs. equals compares the
 * two fields, and hashCode folds them in tag order and caches the hash in the inherited hashCode
 * field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 检查UUID是否为超级用户
*/
public final class OpCheckSuperUserReq extends Message {

  public static final String DEFAULT_OP_UUID = "";
  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer client_type;

  /**
   * 操作者uin/uid
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String op_uuid;

  public OpCheckSuperUserReq(Integer client_type, String op_uuid) {
    this.client_type = client_type;
    this.op_uuid = op_uuid;
  }

  private OpCheckSuperUserReq(Builder builder) {
    this(builder.client_type, builder.op_uuid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OpCheckSuperUserReq)) return false;
    OpCheckSuperUserReq other = (OpCheckSuperUserReq) o;
    return equals(client_type, other.client_type)
        && equals(op_uuid, other.op_uuid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Worked example: client_type = 1 and op_uuid = "a" give 1*37 + 97 = 134, since
      // "a".hashCode() is 97, and that nonzero value is stored and reused.
      result = client_type != null ? client_type.hashCode() : 0;
      result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<OpCheckSuperUserReq> {

    public Integer client_type;

    /**
     * 操作者uin/uid
     */
    public String op_uuid;

    public Builder() {
    }

    /**
     * A null message returns early, leaving both fields null for the caller to fill before
     * build().
     */
    public Builder(OpCheckSuperUserReq message) {
      super(message);
      if (message == null) return;
      this.client_type = message.client_type;
      this.op_uuid = message.op_uuid;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * 操作者uin/uid
     */
    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    @Override
    public OpCheckSuperUserReq build() {
      checkRequiredFields();
      return new OpCheckSuperUserReq(this);
    }
  }
}
