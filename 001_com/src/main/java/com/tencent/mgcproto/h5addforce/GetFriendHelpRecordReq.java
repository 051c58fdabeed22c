/*
 * Immutable protobuf request for friend-help records: a REQUIRED UserAccount under tag 1, plus an
 * optional SINT32 activity id and an optional byte-string share id. The nested Builder collects
 * the three values. build checks the required field before the private constructor copies the
 * values and hands the builder to the base Message. equals and hashCode walk uid, activityid and
 * shareid in that order.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 拉取好友助力记录
 */
public final class GetFriendHelpRecordReq
  extends Message
{
  /**
   * A blank static final, assigned exactly once in the static block below.
   */
  public static final Integer DEFAULT_ACTIVITYID;
  public static final ByteString DEFAULT_SHAREID = ByteString.decodeBase64("");
  /**
   * Unlike in DrawPhysicalReq, activityid is optional here and sits under tag 2, while uid holds
   * tag 1.
   */
  @ProtoField(tag=2, type=Message.Datatype.SINT32)
  public final Integer activityid;
  @ProtoField(label=Message.Label.REQUIRED, tag=1)
  public final UserAccount uid;
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString shareid;

  static
  {
    DEFAULT_ACTIVITYID = Integer.valueOf(0);
  }

  private GetFriendHelpRecordReq(Builder builder)
  {
    this(builder.uid, builder.activityid, builder.shareid);
    setBuilder(builder);
  }

  /**
   * Arguments follow tag order (uid, activityid, shareid); no required-field check runs on this
   * path.
   */
  public GetFriendHelpRecordReq(UserAccount uid, Integer activityid, ByteString shareid)
  {
    this.uid = uid;
    this.activityid = activityid;
    this.shareid = shareid;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetFriendHelpRecordReq))
      return false;
    GetFriendHelpRecordReq req = (GetFriendHelpRecordReq)other;
    return (equals(this.uid, req.uid)) && (equals(this.activityid, req.activityid)) && (equals(this.shareid, req.shareid));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // uid's own hashCode seeds the value; a null uid, activityid or shareid each contributes 0
      // before the multiply-by-37 step, e.g. uid hash h, activityid 1 and no shareid give
      // (h*37+1)*37.
      hash = this.uid != null ? this.uid.hashCode() : 0;
      hash = hash * 37 + (this.activityid != null ? this.activityid.hashCode() : 0);
      hash = hash * 37 + (this.shareid != null ? this.shareid.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetFriendHelpRecordReq>
  {
    public Integer activityid;
    public ByteString shareid;
    public UserAccount uid;

    public Builder()
    {
    }

    public Builder(GetFriendHelpRecordReq req)
    {
      super(req);
      // A null source leaves all three fields null.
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

    public GetFriendHelpRecordReq build()
    {
      // Only uid is REQUIRED, so a builder with uid set and nothing else still builds.
      checkRequiredFields();
      return new GetFriendHelpRecordReq(this);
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
