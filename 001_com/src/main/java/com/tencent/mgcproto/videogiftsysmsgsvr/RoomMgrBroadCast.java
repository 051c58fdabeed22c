/*
 * Defines an immutable protobuf message that carries one room management operation: an operation
 * id, three room ids, and for both the acting manager and the operated user a 64-bit uin, a name
 * as raw bytes, a gender, a type and a privilege value, plus optional client types and a
 * notification payload. Each field's wire tag, type and label come from its ProtoField annotation.
 * Values enter either through the nested Builder, whose build checks the REQUIRED labels before
 * handing itself to the private constructor, or through the public constructor, which checks
 * nothing. equals and hashCode cover all 17 fields in tag order, and hashCode caches its result in
 * the hashCode field inherited from Message.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class RoomMgrBroadCast extends Message
{
  /**
   * Default values for when a field is absent. Nothing in this class applies them, so an unset
   * field stays null and a reader must fall back to these itself. Numeric defaults are 0 and byte
   * defaults are ByteString.EMPTY.
   */
  public static final Integer DEFAULT_ROOT_ROOMID = Integer.valueOf(0);
  public static final ByteString DEFAULT_NOTIFY_MSG;
  /**
   * These are declared without initializers, so the compiler requires each to be assigned exactly
   * once, which the static block further down does.
   */
  public static final Integer DEFAULT_OPERATED_GENDER;
  public static final ByteString DEFAULT_OPERATED_NAME;
  public static final Integer DEFAULT_OPERATED_TYPE;
  public static final Long DEFAULT_MANAGER_UIN = Long.valueOf(0L);
  public static final Long DEFAULT_OPERATED_UIN = Long.valueOf(0L);
  public static final ByteString DEFAULT_MANAGER_NAME;
  public static final Integer DEFAULT_MANAGER_GENDER;
  public static final Integer DEFAULT_OPERATE_ID;
  public static final Integer DEFAULT_MANAGER_TYPE;
  public static final Integer DEFAULT_PARENT_ROOMID;
  public static final Integer DEFAULT_SELF_ROOMID;
  public static final Integer DEFAULT_MANAGER_CLIENT_TYPE;
  public static final Integer DEFAULT_MANAGER_PRIVE;
  public static final Integer DEFAULT_OPERATED_CLIENT_TYPE;
  public static final Integer DEFAULT_OPERATED_PRIVE;

  /**
   * Fields are declared out of tag order. The tag in each ProtoField, not the declaration order,
   * fixes the wire number, and the constructors, equals and hashCode all follow tag order 1 to 17.
   * A UINT32 value lands in a signed Integer, so a wire value above 2147483647 reads as negative;
   * for example, 4294967295 reads as -1.
   */
  @ProtoField(tag=14, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer operated_prive;

  @ProtoField(tag=13, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer operated_type;

  @ProtoField(tag=12, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer operated_gender;

  @ProtoField(tag=11, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString operated_name;

  @ProtoField(tag=8, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer manager_type;

  @ProtoField(tag=3, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer parent_roomid;

  @ProtoField(tag=4, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer self_roomid;

  /**
   * Tags 15, 16 and 17 are the only fields without a REQUIRED label, so build accepts them as
   * null.
   */
  @ProtoField(tag=15, type=Message.Datatype.UINT32)
  public final Integer manager_client_type;

  @ProtoField(tag=9, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer manager_prive;

  @ProtoField(tag=16, type=Message.Datatype.UINT32)
  public final Integer operated_client_type;

  @ProtoField(tag=17, type=Message.Datatype.BYTES)
  public final ByteString notify_msg;

  /**
   * A UINT64 value is held in a signed Long, so uins at or above 2^63 appear negative.
   */
  @ProtoField(tag=5, type=Message.Datatype.UINT64, label=Message.Label.REQUIRED)
  public final Long manager_uin;

  @ProtoField(tag=10, type=Message.Datatype.UINT64, label=Message.Label.REQUIRED)
  public final Long operated_uin;

  @ProtoField(tag=2, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer root_roomid;

  @ProtoField(tag=6, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString manager_name;

  @ProtoField(tag=7, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer manager_gender;

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer operate_id;

  /**
   * Takes the fields in tag order and stores them as given, with no null or required check. This
   * path can therefore yield a message whose REQUIRED fields are null; callers who want the check
   * must go through Builder.build.
   */
  public RoomMgrBroadCast(Integer operate_id, Integer root_roomid, Integer parent_roomid, Integer self_roomid, Long manager_uin, ByteString manager_name, Integer manager_gender, Integer manager_type, Integer manager_prive, Long operated_uin, ByteString operated_name, Integer operated_gender, Integer operated_type, Integer operated_prive, Integer manager_client_type, Integer operated_client_type, ByteString notify_msg)
  {
    this.operate_id = operate_id;
    this.root_roomid = root_roomid;
    this.parent_roomid = parent_roomid;
    this.self_roomid = self_roomid;
    this.manager_uin = manager_uin;
    this.manager_name = manager_name;
    this.manager_gender = manager_gender;
    this.manager_type = manager_type;
    this.manager_prive = manager_prive;
    this.operated_uin = operated_uin;
    this.operated_name = operated_name;
    this.operated_gender = operated_gender;
    this.operated_type = operated_type;
    this.operated_prive = operated_prive;
    this.manager_client_type = manager_client_type;
    this.operated_client_type = operated_client_type;
    this.notify_msg = notify_msg;
  }

  /**
   * Reached only from Builder.build, after checkRequiredFields has run. setBuilder then passes the
   * builder to the Message base, so whatever the builder keeps besides these fields carries over.
   */
  private RoomMgrBroadCast(Builder builder)
  {
    this(builder.operate_id, builder.root_roomid, builder.parent_roomid, builder.self_roomid, builder.manager_uin, builder.manager_name, builder.manager_gender, builder.manager_type, builder.manager_prive, builder.operated_uin, builder.operated_name, builder.operated_gender, builder.operated_type, builder.operated_prive, builder.manager_client_type, builder.operated_client_type, builder.notify_msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    // Returns on identity first, then runs a type check that also makes null unequal.
    if (other == this)
      return true;
    if (!(other instanceof RoomMgrBroadCast))
      return false;
    RoomMgrBroadCast cast = (RoomMgrBroadCast)other;
    // Every field must match, compared through the base class's two-argument equals helper. The &&
    // chain stops at the first difference.
    return equals(this.operate_id, cast.operate_id) && equals(this.root_roomid, cast.root_roomid) && equals(this.parent_roomid, cast.parent_roomid) && equals(this.self_roomid, cast.self_roomid) && equals(this.manager_uin, cast.manager_uin) && equals(this.manager_name, cast.manager_name) && equals(this.manager_gender, cast.manager_gender) && equals(this.manager_type, cast.manager_type) && equals(this.manager_prive, cast.manager_prive) && equals(this.operated_uin, cast.operated_uin) && equals(this.operated_name, cast.operated_name) && equals(this.operated_gender, cast.operated_gender) && equals(this.operated_type, cast.operated_type) && equals(this.operated_prive, cast.operated_prive) && equals(this.manager_client_type, cast.manager_client_type) && equals(this.operated_client_type, cast.operated_client_type) && equals(this.notify_msg, cast.notify_msg);
  }

  @Override
  public int hashCode()
  {
    // A value of 0 marks the hash as not yet computed, so a message whose fields really hash to 0
    // is recomputed on every call. The fields are final, so a cached value never goes stale.
    int result = this.hashCode;
    if (result == 0)
    {
      // A null field counts as 0, and each step is result*37 plus the field's hash, with int
      // overflow wrapping. For example, operate_id 2 and root_roomid 3 give 2, then 2*37+3 = 77,
      // and each later field multiplies by 37 again.
      result = this.operate_id != null ? this.operate_id.hashCode() : 0;
      result = result * 37 + (this.root_roomid != null ? this.root_roomid.hashCode() : 0);
      result = result * 37 + (this.parent_roomid != null ? this.parent_roomid.hashCode() : 0);
      result = result * 37 + (this.self_roomid != null ? this.self_roomid.hashCode() : 0);
      result = result * 37 + (this.manager_uin != null ? this.manager_uin.hashCode() : 0);
      result = result * 37 + (this.manager_name != null ? this.manager_name.hashCode() : 0);
      result = result * 37 + (this.manager_gender != null ? this.manager_gender.hashCode() : 0);
      result = result * 37 + (this.manager_type != null ? this.manager_type.hashCode() : 0);
      result = result * 37 + (this.manager_prive != null ? this.manager_prive.hashCode() : 0);
      result = result * 37 + (this.operated_uin != null ? this.operated_uin.hashCode() : 0);
      result = result * 37 + (this.operated_name != null ? this.operated_name.hashCode() : 0);
      result = result * 37 + (this.operated_gender != null ? this.operated_gender.hashCode() : 0);
      result = result * 37 + (this.operated_type != null ? this.operated_type.hashCode() : 0);
      result = result * 37 + (this.operated_prive != null ? this.operated_prive.hashCode() : 0);
      result = result * 37 + (this.manager_client_type != null ? this.manager_client_type.hashCode() : 0);
      result = result * 37 + (this.operated_client_type != null ? this.operated_client_type.hashCode() : 0);
      result = result * 37 + (this.notify_msg != null ? this.notify_msg.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    // One boxed zero is shared by every Integer default assigned here.
    Integer zero = Integer.valueOf(0);
    DEFAULT_PARENT_ROOMID = zero;
    DEFAULT_SELF_ROOMID = zero;
    DEFAULT_MANAGER_NAME = ByteString.EMPTY;
    DEFAULT_MANAGER_GENDER = zero;
    DEFAULT_MANAGER_TYPE = zero;
    DEFAULT_MANAGER_PRIVE = zero;
    DEFAULT_OPERATED_NAME = ByteString.EMPTY;
    DEFAULT_OPERATED_GENDER = zero;
    DEFAULT_OPERATED_TYPE = zero;
    DEFAULT_OPERATED_PRIVE = zero;
    DEFAULT_MANAGER_CLIENT_TYPE = zero;
    DEFAULT_OPERATED_CLIENT_TYPE = zero;
    DEFAULT_NOTIFY_MSG = ByteString.EMPTY;
    DEFAULT_OPERATE_ID = zero;
  }

  /**
   * Mutable counterpart with public fields. Each setter only stores the value and returns this for
   * chaining, so passing null simply clears a field.
   */
  public static final class Builder extends Message.Builder<RoomMgrBroadCast>
  {
    public Integer operated_prive;
    public Integer operated_type;
    public Integer operated_gender;
    public ByteString operated_name;
    public Integer manager_type;
    public Integer parent_roomid;
    public Integer self_roomid;
    public Integer manager_client_type;
    public Integer manager_prive;
    public Integer operated_client_type;
    public ByteString notify_msg;
    public Long manager_uin;
    public Long operated_uin;
    public Integer root_roomid;
    public ByteString manager_name;
    public Integer manager_gender;
    public Integer operate_id;

    public Builder()
    {
    }

    /**
     * Copies every field reference from an existing message so it can be changed and rebuilt.
     * ByteString values are immutable, so sharing them does not tie the two objects together. With
     * a null message it returns right after super, leaving all fields null, as with the no-arg
     * constructor.
     */
    public Builder(RoomMgrBroadCast message)
    {
      super(message);
      if (message == null)
        return;
      this.operate_id = message.operate_id;
      this.root_roomid = message.root_roomid;
      this.parent_roomid = message.parent_roomid;
      this.self_roomid = message.self_roomid;
      this.manager_uin = message.manager_uin;
      this.manager_name = message.manager_name;
      this.manager_gender = message.manager_gender;
      this.manager_type = message.manager_type;
      this.manager_prive = message.manager_prive;
      this.operated_uin = message.operated_uin;
      this.operated_name = message.operated_name;
      this.operated_gender = message.operated_gender;
      this.operated_type = message.operated_type;
      this.operated_prive = message.operated_prive;
      this.manager_client_type = message.manager_client_type;
      this.operated_client_type = message.operated_client_type;
      this.notify_msg = message.notify_msg;
    }

    public Builder operate_id(Integer operate_id)
    {
      this.operate_id = operate_id;
      return this;
    }

    public Builder root_roomid(Integer root_roomid)
    {
      this.root_roomid = root_roomid;
      return this;
    }

    public Builder parent_roomid(Integer parent_roomid)
    {
      this.parent_roomid = parent_roomid;
      return this;
    }

    public Builder self_roomid(Integer self_roomid)
    {
      this.self_roomid = self_roomid;
      return this;
    }

    public Builder manager_uin(Long manager_uin)
    {
      this.manager_uin = manager_uin;
      return this;
    }

    public Builder manager_name(ByteString manager_name)
    {
      this.manager_name = manager_name;
      return this;
    }

    public Builder manager_gender(Integer manager_gender)
    {
      this.manager_gender = manager_gender;
      return this;
    }

    public Builder manager_type(Integer manager_type)
    {
      this.manager_type = manager_type;
      return this;
    }

    public Builder manager_prive(Integer manager_prive)
    {
      this.manager_prive = manager_prive;
      return this;
    }

    public Builder operated_uin(Long operated_uin)
    {
      this.operated_uin = operated_uin;
      return this;
    }

    public Builder operated_name(ByteString operated_name)
    {
      this.operated_name = operated_name;
      return this;
    }

    public Builder operated_gender(Integer operated_gender)
    {
      this.operated_gender = operated_gender;
      return this;
    }

    public Builder operated_type(Integer operated_type)
    {
      this.operated_type = operated_type;
      return this;
    }

    public Builder operated_prive(Integer operated_prive)
    {
      this.operated_prive = operated_prive;
      return this;
    }

    public Builder manager_client_type(Integer manager_client_type)
    {
      this.manager_client_type = manager_client_type;
      return this;
    }

    public Builder operated_client_type(Integer operated_client_type)
    {
      this.operated_client_type = operated_client_type;
      return this;
    }

    public Builder notify_msg(ByteString notify_msg)
    {
      this.notify_msg = notify_msg;
      return this;
    }

    @Override
    public RoomMgrBroadCast build()
    {
      // Checks the REQUIRED-labelled fields before the message is created. The 14 required fields
      // (tags 1 to 14) must be set by this point, while the optional three may stay null.
      checkRequiredFields();
      return new RoomMgrBroadCast(this);
    }
  }
}
