/*
 * Protobuf response with a required uint32 result, an optional errmsg in raw bytes, and two
 * repeated uint32 lists, iplist and portlist. The constructor stores each list as returned by
 * immutableCopyOf. The Builder carries the same four fields: its copy constructor takes the lists
 * through copyOf and its list setters take them through checkForNulls. build() checks the required
 * result before constructing. equals compares all four fields, and hashCode folds them into one
 * cached value.
 */
package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class ServiceProxyListRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final List<Integer> DEFAULT_IPLIST = Collections.emptyList();
  public static final List<Integer> DEFAULT_PORTLIST = Collections.emptyList();

  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString errmsg;

  /**
   * Entries are uint32 on the wire but Integer here, so any value from 2^31 upward is read as
   * negative. Nothing in this class ties iplist and portlist to the same length or pairs their
   * entries.
   */
  @ProtoField(tag = 3, type = UINT32, label = REPEATED)
  public final List<Integer> iplist;

  @ProtoField(tag = 4, type = UINT32, label = REPEATED)
  public final List<Integer> portlist;

  public ServiceProxyListRsp(Integer result, ByteString errmsg, List<Integer> iplist, List<Integer> portlist) {
    this.result = result;
    this.errmsg = errmsg;
    this.iplist = immutableCopyOf(iplist);
    this.portlist = immutableCopyOf(portlist);
  }

  private ServiceProxyListRsp(Builder builder) {
    this(builder.result, builder.errmsg, builder.iplist, builder.portlist);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServiceProxyListRsp)) return false;
    ServiceProxyListRsp o = (ServiceProxyListRsp) other;
    return equals(result, o.result)
        && equals(errmsg, o.errmsg)
        && equals(iplist, o.iplist)
        && equals(portlist, o.portlist);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      // A null list contributes 1 rather than the 0 used for scalar fields. Example: result 0,
      // errmsg null and both lists empty (an empty List hashes to 1) give 0, then 0, then 0 * 37 +
      // 1 = 1, then 1 * 37 + 1 = 38.
      result = result * 37 + (iplist != null ? iplist.hashCode() : 1);
      result = result * 37 + (portlist != null ? portlist.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ServiceProxyListRsp> {

    public Integer result;
    public ByteString errmsg;
    public List<Integer> iplist;
    public List<Integer> portlist;

    public Builder() {
    }

    public Builder(ServiceProxyListRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errmsg = message.errmsg;
      this.iplist = copyOf(message.iplist);
      this.portlist = copyOf(message.portlist);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    public Builder iplist(List<Integer> iplist) {
      this.iplist = checkForNulls(iplist);
      return this;
    }

    public Builder portlist(List<Integer> portlist) {
      this.portlist = checkForNulls(portlist);
      return this;
    }

    @Override
    public ServiceProxyListRsp build() {
      // Only result is REQUIRED; errmsg and both lists may be left unset.
      checkRequiredFields();
      return new ServiceProxyListRsp(this);
    }
  }
}
