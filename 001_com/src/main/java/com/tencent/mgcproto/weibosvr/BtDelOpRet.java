package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * Outcome of deleting one feed item: its iid, a result code (0 is success) and a message.
 */
public final class BtDelOpRet extends Message {

  public static final ByteString DEFAULT_IID = ByteString.EMPTY;
  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString iid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer result;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString errmsg;

  public BtDelOpRet(ByteString iid, Integer result, ByteString errmsg) {
    this.iid = iid;
    this.result = result;
    this.errmsg = errmsg;
  }

  private BtDelOpRet(Builder builder) {
    this(builder.iid, builder.result, builder.errmsg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BtDelOpRet)) return false;
    BtDelOpRet o = (BtDelOpRet) other;
    return equals(iid, o.iid)
        && equals(result, o.result)
        && equals(errmsg, o.errmsg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (iid != null ? iid.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BtDelOpRet> {

    public ByteString iid;
    public Integer result;
    public ByteString errmsg;

    public Builder() {
    }

    public Builder(BtDelOpRet message) {
      super(message);
      if (message == null) return;
      this.iid = message.iid;
      this.result = message.result;
      this.errmsg = message.errmsg;
    }

    public Builder iid(ByteString iid) {
      this.iid = iid;
      return this;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    @Override
    public BtDelOpRet build() {
      return new BtDelOpRet(this);
    }
  }
}
