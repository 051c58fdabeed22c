/*
 * Defines an immutable Wire response carrying the zone list for a game openid. It holds a required
 * result code, an optional error message and a repeated list of BindGameInfo bindings.
 * Builder.build checks the required field and then calls the private constructor, which delegates
 * to the public one and calls setBuilder. The public constructor stores the list through
 * immutableCopyOf and the other fields as given. equals and hashCode cover all three fields.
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

public final class GetGameZoneListByOpenIdRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  /**
   * Exposed defaults, including an empty list for info. The constructors do not substitute them
   * for null scalars.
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

  public GetGameZoneListByOpenIdRsp(Integer result, ByteString errmsg, List<BindGameInfo> info) {
    this.result = result;
    this.errmsg = errmsg;
    // Only the repeated field passes through immutableCopyOf. result and errmsg are immutable
    // values and are kept as given.
    this.info = immutableCopyOf(info);
  }

  private GetGameZoneListByOpenIdRsp(Builder builder) {
    this(builder.result, builder.errmsg, builder.info);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetGameZoneListByOpenIdRsp)) return false;
    GetGameZoneListByOpenIdRsp other = (GetGameZoneListByOpenIdRsp) o;
    // List equality follows the List contract, so the two info lists must hold equal BindGameInfo
    // entries in the same order.
    return equals(result, other.result)
        && equals(errmsg, other.errmsg)
        && equals(info, other.info);
  }

  @Override
  public int hashCode() {
    // Example: result 0, errmsg null and an empty info list give 0, then 0, then 0*37+1 = 1. A
    // null info would also contribute 1.
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetGameZoneListByOpenIdRsp> {

    public Integer result;
    public ByteString errmsg;
    public List<BindGameInfo> info;

    public Builder() {
    }

    public Builder(GetGameZoneListByOpenIdRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errmsg = message.errmsg;
      // info goes through copyOf, while result and errmsg are taken unchanged.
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
      // checkForNulls rejects a list with null elements as soon as it is set.
      this.info = checkForNulls(info);
      return this;
    }

    @Override
    public GetGameZoneListByOpenIdRsp build() {
      // Fails while result is null. errmsg and info are optional.
      checkRequiredFields();
      return new GetGameZoneListByOpenIdRsp(this);
    }
  }
}
