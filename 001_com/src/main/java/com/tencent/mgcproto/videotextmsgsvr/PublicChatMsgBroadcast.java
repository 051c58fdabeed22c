/*
 * Wire protobuf message describing one public chat line together with its sender's profile. It
 * carries the sender's Uin, gender, nickname bytes, user type, follow Uin, level, image download
 * type, room, client type, a privilege byte buffer and the message bytes. Only Uin is REQUIRED, so
 * the Builder's build() throws when Uin is unset and otherwise lets any of the other ten fields
 * stay null. The private constructor takes the builder's values and unknown fields. equals and
 * hashCode then cover all eleven fields in declaration order.
 */
package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PublicChatMsgBroadcast extends Message
{
  /**
   * Proto defaults for absent fields: zero for the numbers and ByteString.EMPTY for the byte
   * fields. The message fields themselves stay null when absent, so readers substitute these
   * values.
   */
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  public static final Integer DEFAULT_GENDER = Integer.valueOf(0);
  public static final ByteString DEFAULT_NICK_NAME = ByteString.EMPTY;
  public static final Integer DEFAULT_USERTYPE = Integer.valueOf(0);
  public static final Long DEFAULT_FOLLOW_UIN = Long.valueOf(0L);
  public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
  public static final Integer DEFAULT_IMAGEDOWNTYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_ROOMID = Integer.valueOf(0);
  public static final ByteString DEFAULT_MSG = ByteString.EMPTY;
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final ByteString DEFAULT_PRIVILEGE_BUF = ByteString.EMPTY;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT64)
  public final Long Uin;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer Gender;

  /**
   * Nick_Name, Msg and privilege_buf are raw BYTES, not strings, and decoding them is left to the
   * reader.
   */
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString Nick_Name;

  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer UserType;

  @ProtoField(tag=5, type=Message.Datatype.UINT64)
  public final Long Follow_Uin;

  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer Level;

  /**
   * SINT32 uses zigzag encoding, so a small negative value such as -1 takes one byte on the wire,
   * whereas an INT32 -1 would take ten.
   */
  @ProtoField(tag=7, type=Message.Datatype.SINT32)
  public final Integer ImageDowntype;

  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer RoomID;

  /**
   * Tag numbers fix the wire format independently of field order. Changing a tag breaks
   * compatibility with messages that are already encoded.
   */
  @ProtoField(tag=10, type=Message.Datatype.BYTES)
  public final ByteString Msg;

  @ProtoField(tag=11, type=Message.Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(tag=12, type=Message.Datatype.BYTES)
  public final ByteString privilege_buf;

  /**
   * Arguments must follow the field order exactly. Because several Integer and ByteString
   * parameters sit next to each other, a swapped pair still compiles. No required-field check
   * happens on this path.
   */
  public PublicChatMsgBroadcast(Long uin, Integer gender, ByteString nickName, Integer userType, Long followUin, Integer level, Integer imageDowntype, Integer roomId, ByteString msg, Integer clientType, ByteString privilegeBuf)
  {
    this.Uin = uin;
    this.Gender = gender;
    this.Nick_Name = nickName;
    this.UserType = userType;
    this.Follow_Uin = followUin;
    this.Level = level;
    this.ImageDowntype = imageDowntype;
    this.RoomID = roomId;
    this.Msg = msg;
    this.client_type = clientType;
    this.privilege_buf = privilegeBuf;
  }

  private PublicChatMsgBroadcast(Builder builder)
  {
    // Passes the builder's fields in the same order as the public constructor's parameters.
    this(builder.Uin, builder.Gender, builder.Nick_Name, builder.UserType, builder.Follow_Uin, builder.Level, builder.ImageDowntype, builder.RoomID, builder.Msg, builder.client_type, builder.privilege_buf);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PublicChatMsgBroadcast))
      return false;
    PublicChatMsgBroadcast broadcast = (PublicChatMsgBroadcast)other;
    // Stops at the first field that differs. ByteString fields are compared by content.
    return equals(this.Uin, broadcast.Uin) && equals(this.Gender, broadcast.Gender) && equals(this.Nick_Name, broadcast.Nick_Name) && equals(this.UserType, broadcast.UserType) && equals(this.Follow_Uin, broadcast.Follow_Uin) && equals(this.Level, broadcast.Level) && equals(this.ImageDowntype, broadcast.ImageDowntype) && equals(this.RoomID, broadcast.RoomID) && equals(this.Msg, broadcast.Msg) && equals(this.client_type, broadcast.client_type) && equals(this.privilege_buf, broadcast.privilege_buf);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Each step multiplies the running value by 37 and adds the next field's hash, using 0 for a
      // null field, and int overflow wraps silently. For example, Uin=1 and Gender=2 give 39 after
      // the Gender step, and each of the nine null fields that follow multiplies that by 37.
      result = this.Uin != null ? this.Uin.hashCode() : 0;
      result = result * 37 + (this.Gender != null ? this.Gender.hashCode() : 0);
      result = result * 37 + (this.Nick_Name != null ? this.Nick_Name.hashCode() : 0);
      result = result * 37 + (this.UserType != null ? this.UserType.hashCode() : 0);
      result = result * 37 + (this.Follow_Uin != null ? this.Follow_Uin.hashCode() : 0);
      result = result * 37 + (this.Level != null ? this.Level.hashCode() : 0);
      result = result * 37 + (this.ImageDowntype != null ? this.ImageDowntype.hashCode() : 0);
      result = result * 37 + (this.RoomID != null ? this.RoomID.hashCode() : 0);
      result = result * 37 + (this.Msg != null ? this.Msg.hashCode() : 0);
      result = result * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      result = result * 37 + (this.privilege_buf != null ? this.privilege_buf.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PublicChatMsgBroadcast>
  {
    public Integer Gender;
    public Long Follow_Uin;
    public Integer ImageDowntype;
    public Integer Level;
    public ByteString Msg;
    public ByteString Nick_Name;
    public Integer RoomID;
    public Integer UserType;
    public Long Uin;
    public Integer client_type;
    public ByteString privilege_buf;

    public Builder()
    {
    }

    /**
     * Copies all eleven fields and the unknown fields, so a modified copy can be built with the
     * setters. A null argument gives an empty builder.
     */
    public Builder(PublicChatMsgBroadcast broadcast)
    {
      super(broadcast);
      if (broadcast == null)
        return;
      this.Uin = broadcast.Uin;
      this.Gender = broadcast.Gender;
      this.Nick_Name = broadcast.Nick_Name;
      this.UserType = broadcast.UserType;
      this.Follow_Uin = broadcast.Follow_Uin;
      this.Level = broadcast.Level;
      this.ImageDowntype = broadcast.ImageDowntype;
      this.RoomID = broadcast.RoomID;
      this.Msg = broadcast.Msg;
      this.client_type = broadcast.client_type;
      this.privilege_buf = broadcast.privilege_buf;
    }

    public PublicChatMsgBroadcast build()
    {
      // Throws if Uin is null, because it is the only REQUIRED field.
      checkRequiredFields();
      return new PublicChatMsgBroadcast(this);
    }

    public Builder Follow_Uin(Long followUin)
    {
      this.Follow_Uin = followUin;
      return this;
    }

    public Builder Gender(Integer gender)
    {
      this.Gender = gender;
      return this;
    }

    public Builder ImageDowntype(Integer imageDowntype)
    {
      this.ImageDowntype = imageDowntype;
      return this;
    }

    public Builder Level(Integer level)
    {
      this.Level = level;
      return this;
    }

    public Builder Msg(ByteString msg)
    {
      this.Msg = msg;
      return this;
    }

    public Builder Nick_Name(ByteString nickName)
    {
      this.Nick_Name = nickName;
      return this;
    }

    public Builder RoomID(Integer roomId)
    {
      this.RoomID = roomId;
      return this;
    }

    public Builder UserType(Integer userType)
    {
      this.UserType = userType;
      return this;
    }

    /**
     * Setting Uin is the one call that build() insists on.
     */
    public Builder Uin(Long uin)
    {
      this.Uin = uin;
      return this;
    }

    public Builder client_type(Integer clientType)
    {
      this.client_type = clientType;
      return this;
    }

    public Builder privilege_buf(ByteString privilegeBuf)
    {
      this.privilege_buf = privilegeBuf;
      return this;
    }
  }
}
