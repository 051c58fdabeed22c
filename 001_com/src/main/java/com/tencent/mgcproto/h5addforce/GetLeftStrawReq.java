/*
 * Immutable protobuf request for the remaining straw count of an activity: a REQUIRED SINT32
 * activity id under tag 1 and an optional byte-string share id. Unlike DrawPhysicalReq,
 * GetFriendHelpRecordReq and GetPlayPhysicalReq, it carries no UserAccount. The nested Builder
 * gathers both values, and build checks that activityid is set. The private constructor then
 * copies the values and attaches the builder; equals and hashCode use activityid, then shareid.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 拉取剩余秸秆数量
 */
public final class GetLeftStrawReq
  extends Message
{
  /**
   * A blank static final, assigned exactly once in the static block below rather than inline.
   */
  public static final Integer DEFAULT_ACTIVITYID;
  public static final ByteString DEFAULT_SHAREID = ByteString.decodeBase64("");
  /**
   * activityid is REQUIRED here and takes tag 1, because this message has no uid to occupy it.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.SINT32)
  public final Integer activityid;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString shareid;

  static
  {
    DEFAULT_ACTIVITYID = Integer.valueOf(0);
  }

  private GetLeftStrawReq(Builder builder)
  {
    this(builder.activityid, builder.shareid);
    setBuilder(builder);
  }

  /**
   * Arguments follow tag order (activityid, then shareid); nothing is checked on this path.
   */
  public GetLeftStrawReq(Integer activityid, ByteString shareid)
  {
    this.activityid = activityid;
    this.shareid = shareid;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetLeftStrawReq))
      return false;
    GetLeftStrawReq req = (GetLeftStrawReq)other;
    return (equals(this.activityid, req.activityid)) && (equals(this.shareid, req.shareid));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Activityid 1 with no shareid hashes to 1*37+0 = 37; a null activityid contributes 0.
      hash = this.activityid != null ? this.activityid.hashCode() : 0;
      hash = hash * 37 + (this.shareid != null ? this.shareid.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetLeftStrawReq>
  {
    public Integer activityid;
    public ByteString shareid;

    public Builder()
    {
    }

    public Builder(GetLeftStrawReq req)
    {
      super(req);
      // A null source leaves both fields null.
      if (req == null)
        return;
      this.activityid = req.activityid;
      this.shareid = req.shareid;
    }

    public Builder activityid(Integer activityid)
    {
      this.activityid = activityid;
      return this;
    }

    public GetLeftStrawReq build()
    {
      // A builder without activityid does not produce a request, since that field is REQUIRED.
      checkRequiredFields();
      return new GetLeftStrawReq(this);
    }

    public Builder shareid(ByteString shareid)
    {
      this.shareid = shareid;
      return this;
    }
  }
}
