/*
 * Defines an immutable Wire response listing the MT2 zone bindings for a game openid. It has the
 * same fields as the general zone-list response: a required result code, an optional error message
 * and a repeated BindGameInfo list. build checks the required field, and the private constructor
 * then delegates to the public one and calls setBuilder. equals and hashCode are field-wise, with
 * the hash cached in the base Message.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetMt2GameZoneListRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  /**
   * Defaults published for absent fields. Only the constructor's immutableCopyOf treatment of info
   * differs from storing values unchanged.
   */
  public static final List<BindGameInfo> DEFAULT_INFO = Collections.emptyList();

  /**
   * 返回码
   */
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  /**
   * 错误信息
   */
  @ProtoField(tag = 2, type = BYTES)
  public final ByteString errmsg;

  /**
   * 绑定信息,绑定字段
   */
  @ProtoField(tag = 3, label = REPEATED, messageType = BindGameInfo.class)
  public final List<BindGameInfo> info;

  public GetMt2GameZoneListRsp(Integer result, ByteString errmsg, List<BindGameInfo> info) {
    this.result = result;
    this.errmsg = errmsg;
    // The list is wrapped by immutableCopyOf. result and errmsg, being immutable values, are
    // stored directly.
    this.info = immutableCopyOf(info);
  }

  private GetMt2GameZoneListRsp(Builder builder) {
    this(builder.result, builder.errmsg, builder.info);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetMt2GameZoneListRsp)) return false;
    GetMt2GameZoneListRsp other = (GetMt2GameZoneListRsp) o;
    // The info lists must be equal element by element and in the same order.
    return equals(result, other.result)
        && equals(errmsg, other.errmsg)
        && equals(info, other.info);
  }

  @Override
  public int hashCode() {
    // Example: result 1, errmsg null and an empty info list give 1, then 37, then 37*37+1 = 1370.
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetMt2GameZoneListRsp> {

    public Integer result;
    public ByteString errmsg;
    public List<BindGameInfo> info;

    public Builder() {
    }

    public Builder(GetMt2GameZoneListRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errmsg = message.errmsg;
      // copyOf is applied to info only. A null source leaves every field unset.
      this.info = copyOf(message.info);
    }

    /**
     * 返回码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    /**
     * 绑定信息,绑定字段
     */
    public Builder info(List<BindGameInfo> info) {
      // Setting a list with a null element fails here rather than at build time.
      this.info = checkForNulls(info);
      return this;
    }

    @Override
    public GetMt2GameZoneListRsp build() {
      // Fails while result is null. errmsg and info may be left unset.
      checkRequiredFields();
      return new GetMt2GameZoneListRsp(this);
    }
  }
}
