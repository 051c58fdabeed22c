/*
 * Holds an immutable protobuf message with four byte-string fields and two unsigned 32-bit
 * numbers, numbered by tags 1 to 6. Callers fill the public fields of the nested Builder through
 * its chained setters and then call build(). build() hands the builder to the private constructor,
 * which copies each field through the public constructor and then passes the builder to
 * setBuilder. equals compares all six fields, and hashCode folds them with a multiplier of 37 and
 * caches the result in the inherited hashCode field.
 */
package com.tencent.mgcproto.gamectx;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ActionReportReq extends Message
{
  public static final ByteString DEFAULT_DATA;
  public static final ByteString DEFAULT_FROM_UID;

  /**
   * An unsigned 32-bit wire value kept in a signed Integer, so values above 2147483647 read back
   * as negative; the same holds for type.
   */
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer gameid;

  /**
   * Fields are declared out of tag order, which matters only for the constructor's parameter
   * order.
   */
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString data;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString id;

  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString from_uid;

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer type;

  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString to_uid;
  public static final ByteString DEFAULT_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_GAMEID = Integer.valueOf(0);
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
  public static final ByteString DEFAULT_TO_UID = ByteString.EMPTY;

  static
  {
    DEFAULT_DATA = ByteString.EMPTY;
    DEFAULT_FROM_UID = ByteString.EMPTY;
  }

  /**
   * Parameters follow tag order 1 to 6, not declaration order; each value is stored as given, so
   * null stays null and no default is filled in.
   */
  public ActionReportReq(ByteString id, Integer gameid, Integer type, ByteString data, ByteString from_uid, ByteString to_uid)
  {
    this.id = id;
    this.gameid = gameid;
    this.type = type;
    this.data = data;
    this.from_uid = from_uid;
    this.to_uid = to_uid;
  }

  private ActionReportReq(Builder builder)
  {
    // Builder fields are read as they stand, so any setter never called yields a null field here.
    this(builder.id, builder.gameid, builder.type, builder.data, builder.from_uid, builder.to_uid);
    setBuilder(builder);
  }

  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof ActionReportReq))
      return false;
    ActionReportReq req = (ActionReportReq)o;
    // Compares fields in tag order and stops at the first mismatch; the class is final, so the
    // instanceof check admits only ActionReportReq.
    return (equals(this.id, req.id)) && (equals(this.gameid, req.gameid)) && (equals(this.type, req.type)) && (equals(this.data, req.data)) && (equals(this.from_uid, req.from_uid)) && (equals(this.to_uid, req.to_uid));
  }

  public int hashCode()
  {
    // A cached 0 counts as not computed, so a message with every field null sums to 0 and repeats
    // the work on each call, still returning 0.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.id != null ? this.id.hashCode() : 0;
      // For example, id null and gameid 5 give 0*37+5 = 5, and a null type then makes 5*37+0 =
      // 185; int overflow simply wraps.
      i = i * 37 + (this.gameid != null ? this.gameid.hashCode() : 0);
      i = i * 37 + (this.type != null ? this.type.hashCode() : 0);
      i = i * 37 + (this.data != null ? this.data.hashCode() : 0);
      i = i * 37 + (this.from_uid != null ? this.from_uid.hashCode() : 0);
      i = i * 37 + (this.to_uid != null ? this.to_uid.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<ActionReportReq>
  {
    public ByteString data;
    public ByteString from_uid;
    public Integer gameid;
    public ByteString id;
    public Integer type;
    public ByteString to_uid;

    public Builder()
    {
    }

    public Builder(ActionReportReq req)
    {
      super(req);
      // A null source gives an empty builder; otherwise each field reference is copied, so
      // building without changes yields a message equal to req.
      if (req != null)
      {
        this.id = req.id;
        this.gameid = req.gameid;
        this.type = req.type;
        this.data = req.data;
        this.from_uid = req.from_uid;
        this.to_uid = req.to_uid;
      }
    }

    public ActionReportReq build()
    {
      // Each call makes a new message from the fields as they are now, so the builder can be
      // changed and built again.
      return new ActionReportReq(this);
    }

    /**
     * Each setter overwrites one field, null included, and returns this builder for chaining.
     */
    public Builder data(ByteString data)
    {
      this.data = data;
      return this;
    }

    public Builder from_uid(ByteString from_uid)
    {
      this.from_uid = from_uid;
      return this;
    }

    public Builder gameid(Integer gameid)
    {
      this.gameid = gameid;
      return this;
    }

    public Builder id(ByteString id)
    {
      this.id = id;
      return this;
    }

    public Builder type(Integer type)
    {
      this.type = type;
      return this;
    }

    public Builder to_uid(ByteString to_uid)
    {
      this.to_uid = to_uid;
      return this;
    }
  }
}
