/*
 * Holds five protobuf fields (uid, usi, fiid, bgein, biz_type), whose @ProtoField tags 1 to 5 fix
 * their wire numbers and encodings. Values arrive either through the public constructor or through
 * the nested Builder. The Builder's build first checks that the REQUIRED uid is set, then passes
 * its fields to the private constructor. equals and hashCode both cover all five fields, and the
 * hash is computed once and then kept in the inherited hashCode field.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetTranListReq extends Message {

  /**
   * The constructors don't substitute these defaults, so a field left unset stays null; readers
   * fall back to or compare against these constants themselves.
   */
  public static final ByteString DEFAULT_UID = ByteString.EMPTY;
  public static final ByteString DEFAULT_FIID = ByteString.EMPTY;
  public static final Long DEFAULT_BGEIN = 0L;
  public static final Integer DEFAULT_BIZ_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
  public final ByteString uid;

  @ProtoField(tag = 2)
  public final UserSybInfo usi;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString fiid;

  /**
   * UINT64 is held in a signed Long, so wire values above Long.MAX_VALUE read back as negative
   * numbers.
   */
  @ProtoField(tag = 4, type = Datatype.UINT64)
  public final Long bgein;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public final Integer biz_type;

  public GetTranListReq(ByteString uid, UserSybInfo usi, ByteString fiid, Long bgein, Integer biz_type) {
    this.uid = uid;
    this.usi = usi;
    this.fiid = fiid;
    this.bgein = bgein;
    this.biz_type = biz_type;
  }

  private GetTranListReq(Builder builder) {
    this(builder.uid, builder.usi, builder.fiid, builder.bgein, builder.biz_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTranListReq)) return false;
    GetTranListReq o = (GetTranListReq) other;
    return equals(uid, o.uid)
        && equals(usi, o.usi)
        && equals(fiid, o.fiid)
        && equals(bgein, o.bgein)
        && equals(biz_type, o.biz_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cache as empty, so a message whose computed hash is exactly 0 is recomputed
    // on every call.
    if (result == 0) {
      result = uid != null ? uid.hashCode() : 0;
      result = result * 37 + (usi != null ? usi.hashCode() : 0);
      result = result * 37 + (fiid != null ? fiid.hashCode() : 0);
      result = result * 37 + (bgein != null ? bgein.hashCode() : 0);
      result = result * 37 + (biz_type != null ? biz_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetTranListReq> {

    public ByteString uid;
    public UserSybInfo usi;
    public ByteString fiid;
    public Long bgein;
    public Integer biz_type;

    public Builder() {
    }

    public Builder(GetTranListReq message) {
      super(message);
      // A null message is accepted and leaves every field null, the same as the no-argument
      // constructor.
      if (message == null) return;
      this.uid = message.uid;
      this.usi = message.usi;
      this.fiid = message.fiid;
      this.bgein = message.bgein;
      this.biz_type = message.biz_type;
    }

    public Builder uid(ByteString uid) {
      this.uid = uid;
      return this;
    }

    public Builder usi(UserSybInfo usi) {
      this.usi = usi;
      return this;
    }

    public Builder fiid(ByteString fiid) {
      this.fiid = fiid;
      return this;
    }

    public Builder bgein(Long bgein) {
      this.bgein = bgein;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    @Override
    public GetTranListReq build() {
      // Refuses to build while the REQUIRED uid is still null, before any message is created.
      checkRequiredFields();
      return new GetTranListReq(this);
    }
  }
}
