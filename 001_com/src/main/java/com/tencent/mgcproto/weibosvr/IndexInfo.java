/*
 * Holds three optional protobuf fields, iid, time and tiid, with a Builder that fills them.
 * Because no field is marked REQUIRED, build runs no required-field check. equals compares all
 * three fields, and hashCode folds them with multiplier 37 and caches the result.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class IndexInfo extends Message {

  public static final ByteString DEFAULT_IID = ByteString.EMPTY;
  public static final Long DEFAULT_TIME = 0L;
  public static final ByteString DEFAULT_TIID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString iid;

  @ProtoField(tag = 2, type = Datatype.UINT64)
  public final Long time;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString tiid;

  public IndexInfo(ByteString iid, Long time, ByteString tiid) {
    this.iid = iid;
    this.time = time;
    this.tiid = tiid;
  }

  private IndexInfo(Builder builder) {
    this(builder.iid, builder.time, builder.tiid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IndexInfo)) return false;
    IndexInfo o = (IndexInfo) other;
    return equals(iid, o.iid)
        && equals(time, o.time)
        && equals(tiid, o.tiid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = iid != null ? iid.hashCode() : 0;
      // Example: with iid and tiid null and time 5, the fold gives 0, then 0*37+5=5, then
      // 5*37+0=185.
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (tiid != null ? tiid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<IndexInfo> {

    public ByteString iid;
    public Long time;
    public ByteString tiid;

    public Builder() {
    }

    public Builder(IndexInfo message) {
      super(message);
      // A null source leaves all three fields null.
      if (message == null) return;
      this.iid = message.iid;
      this.time = message.time;
      this.tiid = message.tiid;
    }

    public Builder iid(ByteString iid) {
      this.iid = iid;
      return this;
    }

    public Builder time(Long time) {
      this.time = time;
      return this;
    }

    public Builder tiid(ByteString tiid) {
      this.tiid = tiid;
      return this;
    }

    @Override
    public IndexInfo build() {
      // Any field may still be null here; the built message keeps the nulls rather than taking the
      // DEFAULT_ values.
      return new IndexInfo(this);
    }
  }
}
