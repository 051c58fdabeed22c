package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class Room_EnterReq extends Message {

  public static final Integer DEFAULT_ROOMID = 0;
  public static final Integer DEFAULT_SUB_ROOMID = 0;
  public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer roomid;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer sub_roomid;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString nick;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public final ByteString uuid;

  public Room_EnterReq(Integer roomid, Integer sub_roomid, ByteString nick, ByteString uuid) {
    this.roomid = roomid;
    this.sub_roomid = sub_roomid;
    this.nick = nick;
    this.uuid = uuid;
  }

  private Room_EnterReq(Builder builder) {
    this(builder.roomid, builder.sub_roomid, builder.nick, builder.uuid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Room_EnterReq)) return false;
    Room_EnterReq o = (Room_EnterReq) other;
    return equals(roomid, o.roomid)
        && equals(sub_roomid, o.sub_roomid)
        && equals(nick, o.nick)
        && equals(uuid, o.uuid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (roomid != null ? roomid.hashCode() : 0);
      result = result * 37 + (sub_roomid != null ? sub_roomid.hashCode() : 0);
      result = result * 37 + (nick != null ? nick.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Room_EnterReq> {

    public Integer roomid;
    public Integer sub_roomid;
    public ByteString nick;
    public ByteString uuid;

    public Builder() {
    }

    public Builder(Room_EnterReq message) {
      super(message);
      if (message == null) return;
      this.roomid = message.roomid;
      this.sub_roomid = message.sub_roomid;
      this.nick = message.nick;
      this.uuid = message.uuid;
    }

    public Builder roomid(Integer roomid) {
      this.roomid = roomid;
      return this;
    }

    public Builder sub_roomid(Integer sub_roomid) {
      this.sub_roomid = sub_roomid;
      return this;
    }

    public Builder nick(ByteString nick) {
      this.nick = nick;
      return this;
    }

    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
      return this;
    }

    @Override
    public Room_EnterReq build() {
      return new Room_EnterReq(this);
    }
  }
}
