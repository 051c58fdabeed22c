/*
 * Immutable protobuf response listing friend-help records: a REQUIRED SINT32 result, an optional
 * byte-string errmsg and a repeated list of HelpRecord messages. The constructor passes the list
 * through immutableCopyOf. The Builder takes records through copyOf when seeded from an existing
 * response and through checkForNulls when they are set directly. build checks required fields
 * first; equals and hashCode cover result, errmsg and records.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 拉取好友助力记录响应
 */
public final class GetFriendHelpRecordRsp
  extends Message
{
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final List<HelpRecord> DEFAULT_RECORDS = Collections.emptyList();
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  /**
   * REPEATED with messageType HelpRecord, so each list element is written as its own tag-3 entry
   * on the wire.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=3, messageType = HelpRecord.class)
  public final List<HelpRecord> records;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.SINT32)
  public final Integer result;

  private GetFriendHelpRecordRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.records);
    setBuilder(builder);
  }

  /**
   * Arguments follow tag order (result, errmsg, records); records is the only field not assigned
   * directly.
   */
  public GetFriendHelpRecordRsp(Integer result, ByteString errmsg, List<HelpRecord> records)
  {
    this.result = result;
    this.errmsg = errmsg;
    this.records = immutableCopyOf(records);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetFriendHelpRecordRsp))
      return false;
    GetFriendHelpRecordRsp rsp = (GetFriendHelpRecordRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.errmsg, rsp.errmsg)) && (equals(this.records, rsp.records));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Result 1, no errmsg and an empty records list give (1*37+0)*37+1 = 1370, because an empty
      // java.util.List hashes to 1; an empty list and a missing one therefore give the same hash.
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.errmsg != null ? this.errmsg.hashCode() : 0);
      // a missing list hashes as 1
      hash = hash * 37 + (this.records != null ? this.records.hashCode() : 1);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetFriendHelpRecordRsp>
  {
    public ByteString errmsg;
    public List<HelpRecord> records;
    public Integer result;

    public Builder()
    {
    }

    public Builder(GetFriendHelpRecordRsp rsp)
    {
      super(rsp);
      // A null source leaves result, errmsg and records all null.
      if (rsp == null)
        return;
      this.result = rsp.result;
      this.errmsg = rsp.errmsg;
      this.records = GetFriendHelpRecordRsp.copyOf(rsp.records);
    }

    public GetFriendHelpRecordRsp build()
    {
      // Only result is REQUIRED; a response with no records set still builds.
      checkRequiredFields();
      return new GetFriendHelpRecordRsp(this);
    }

    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }

    public Builder records(List<HelpRecord> records)
    {
      // records is the only setter here that passes its argument through a helper, checkForNulls,
      // before storing it.
      this.records = checkForNulls(records);
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
