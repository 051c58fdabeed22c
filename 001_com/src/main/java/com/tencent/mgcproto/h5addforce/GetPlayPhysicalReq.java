/*
 * Immutable protobuf request with the same three fields and tags as GetFriendHelpRecordReq: a
 * REQUIRED UserAccount under tag 1, an optional SINT32 activity id and an optional byte-string
 * share id. The nested Builder gathers them, and build checks that uid is set. The private
 * constructor then copies the values and attaches the builder. equals and hashCode use uid,
 * activityid and shareid in that order.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 查询某活动的游戏体力
 */
public final class GetPlayPhysicalReq
  extends Message
{
  public static final Integer DEFAULT_ACTIVITYID = Integer.valueOf(0);
  public static final ByteString DEFAULT_SHAREID = ByteString.decodeBase64("");
  /**
   * activityid is optional here, though REQUIRED in DrawPhysicalReq, so a built request may carry
   * null for it.
   */
  @ProtoField(tag=2, type=Message.Datatype.SINT32)
  public final Integer activityid;
  @ProtoField(label=Message.Label.REQUIRED, tag=1)
  public final UserAccount uid;
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString shareid;

  private GetPlayPhysicalReq(Builder builder)
  {
    this(builder.uid, builder.activityid, builder.shareid);
    setBuilder(builder);
  }

  /**
   * Arguments follow tags 1 to 3 (uid, activityid, shareid); no required-field check happens on
   * this path.
   */
  public GetPlayPhysicalReq(UserAccount uid, Integer activityid, ByteString shareid)
  {
    this.uid = uid;
    this.activityid = activityid;
    this.shareid = shareid;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetPlayPhysicalReq))
      return false;
    GetPlayPhysicalReq req = (GetPlayPhysicalReq)other;
    return (equals(this.uid, req.uid)) && (equals(this.activityid, req.activityid)) && (equals(this.shareid, req.shareid));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // With uid hash h, activityid 1 and no shareid, the result is (h*37+1)*37+0; each null field
      // adds 0.
      hash = this.uid != null ? this.uid.hashCode() : 0;
      hash = hash * 37 + (this.activityid != null ? this.activityid.hashCode() : 0);
      hash = hash * 37 + (this.shareid != null ? this.shareid.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetPlayPhysicalReq>
  {
    public Integer activityid;
    public ByteString shareid;
    public UserAccount uid;

    public Builder()
    {
    }

    public Builder(GetPlayPhysicalReq req)
    {
      super(req);
      // A null source leaves uid, activityid and shareid null.
      if (req == null)
        return;
      this.uid = req.uid;
      this.activityid = req.activityid;
      this.shareid = req.shareid;
    }

    public Builder activityid(Integer activityid)
    {
      this.activityid = activityid;
      return this;
    }

    public GetPlayPhysicalReq build()
    {
      // A builder without uid does not produce a request; activityid and shareid may stay unset.
      checkRequiredFields();
      return new GetPlayPhysicalReq(this);
    }

    public Builder shareid(ByteString shareid)
    {
      this.shareid = shareid;
      return this;
    }

    public Builder uid(UserAccount uid)
    {
      this.uid = uid;
      return this;
    }
  }
}
