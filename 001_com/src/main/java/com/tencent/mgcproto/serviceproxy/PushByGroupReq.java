/*
 * Describes a push to groups: repeated uuid and body lists, an optional batch_flag, and three
 * repeated filters on client type, open app id and area id. No field is REQUIRED, so build goes
 * straight from the Builder to the private constructor, which forwards to the public one. That
 * constructor stores batch_flag as given and each list through immutableCopyOf. equals covers all
 * six fields, and hashCode caches a fold with factor 37.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class PushByGroupReq extends Message {
  /**
   * These defaults serve readers of absent fields; the constructor does not fill them in, so an
   * unset batch_flag stays null.
   */
  public static final List<String> DEFAULT_UUID = Collections.emptyList();

  public static final List<ByteString> DEFAULT_BODY = Collections.emptyList();

  public static final Integer DEFAULT_BATCH_FLAG = 0;

  public static final List<Integer> DEFAULT_FILTER_CLIENTTYPE = Collections.emptyList();

  public static final List<Long> DEFAULT_FILTER_OPENAPPID = Collections.emptyList();

  public static final List<Integer> DEFAULT_FILTER_AREAID = Collections.emptyList();

  /**
   * 分组id列表
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
  public final List<String> uuid;

  /**
   * 广播内容
   */
  @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REPEATED)
  public final List<ByteString> body;

  /**
   * 是否使用群发接口
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer batch_flag;

  /**
   * 指定的连接clienttype_t符合条件才广播
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
  public final List<Integer> filter_clienttype;

  /**
   * 指定的appid符合条件才广播
   */
  @ProtoField(tag = 5, type = Message.Datatype.UINT64, label = Message.Label.REPEATED)
  public final List<Long> filter_openappid;

  /**
   * 指定的areaid符合条件才广播
   */
  @ProtoField(tag = 6, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
  public final List<Integer> filter_areaid;

  /**
   * Nothing here ties uuid and body together: the two lists may differ in length, and neither list
   * is checked against the other.
   */
  public PushByGroupReq(List<String> uuid, List<ByteString> body, Integer batch_flag, List<Integer> filter_clienttype, List<Long> filter_openappid, List<Integer> filter_areaid) {
    this.uuid = immutableCopyOf(uuid);
    this.body = immutableCopyOf(body);
    this.batch_flag = batch_flag;
    this.filter_clienttype = immutableCopyOf(filter_clienttype);
    this.filter_openappid = immutableCopyOf(filter_openappid);
    this.filter_areaid = immutableCopyOf(filter_areaid);
  }

  private PushByGroupReq(Builder builder) {
    this(builder.uuid, builder.body, builder.batch_flag, builder.filter_clienttype, builder.filter_openappid, builder.filter_areaid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushByGroupReq)) return false;
    PushByGroupReq o = (PushByGroupReq) other;
    return equals(uuid, o.uuid)
        && equals(body, o.body)
        && equals(batch_flag, o.batch_flag)
        && equals(filter_clienttype, o.filter_clienttype)
        && equals(filter_openappid, o.filter_openappid)
        && equals(filter_areaid, o.filter_areaid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The first field is a list, so an all-null message starts at 1 rather than 0. The fold
      // gives 1, 38, 1406 for the null batch_flag, then 52023, 1924852 and 71219525.
      result = uuid != null ? uuid.hashCode() : 1;
      result = result * 37 + (body != null ? body.hashCode() : 1);
      result = result * 37 + (batch_flag != null ? batch_flag.hashCode() : 0);
      result = result * 37 + (filter_clienttype != null ? filter_clienttype.hashCode() : 1);
      result = result * 37 + (filter_openappid != null ? filter_openappid.hashCode() : 1);
      result = result * 37 + (filter_areaid != null ? filter_areaid.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * Holds the six values until build; the public fields and the chained setters write the same
   * slots.
   */
  public static final class Builder extends Message.Builder<PushByGroupReq> {

    public List<String> uuid;

    public List<ByteString> body;

    public Integer batch_flag;

    public List<Integer> filter_clienttype;

    public List<Long> filter_openappid;

    public List<Integer> filter_areaid;

    public Builder() {
    }

    /**
     * Copies an existing request into the builder: the five lists go through copyOf and batch_flag
     * is assigned directly, while a null request leaves everything null.
     */
    public Builder(PushByGroupReq message) {
      super(message);
      if (message == null) return;
      this.uuid = copyOf(message.uuid);
      this.body = copyOf(message.body);
      this.batch_flag = message.batch_flag;
      this.filter_clienttype = copyOf(message.filter_clienttype);
      this.filter_openappid = copyOf(message.filter_openappid);
      this.filter_areaid = copyOf(message.filter_areaid);
    }

    /**
     * 分组id列表
     */
    public Builder uuid(List<String> uuid) {
      // Like every list setter here, this one stores what checkForNulls returns rather than the
      // caller's argument directly.
      this.uuid = checkForNulls(uuid);
      return this;
    }

    /**
     * 广播内容
     */
    public Builder body(List<ByteString> body) {
      this.body = checkForNulls(body);
      return this;
    }

    /**
     * 是否使用群发接口
     */
    public Builder batch_flag(Integer batch_flag) {
      // The only scalar setter in this builder, and the only one that skips checkForNulls.
      this.batch_flag = batch_flag;
      return this;
    }

    /**
     * 指定的连接clienttype_t符合条件才广播
     */
    public Builder filter_clienttype(List<Integer> filter_clienttype) {
      this.filter_clienttype = checkForNulls(filter_clienttype);
      return this;
    }

    /**
     * 指定的appid符合条件才广播
     */
    public Builder filter_openappid(List<Long> filter_openappid) {
      this.filter_openappid = checkForNulls(filter_openappid);
      return this;
    }

    /**
     * 指定的areaid符合条件才广播
     */
    public Builder filter_areaid(List<Integer> filter_areaid) {
      this.filter_areaid = checkForNulls(filter_areaid);
      return this;
    }

    @Override
    public PushByGroupReq build() {
      // With no REQUIRED field there is no checkRequiredFields call, so even an untouched builder
      // builds a request.
      return new PushByGroupReq(this);
    }
  }
}
