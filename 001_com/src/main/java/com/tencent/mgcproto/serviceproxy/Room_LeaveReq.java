package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class Room_LeaveReq extends Message {

  public static final Integer DEFAULT_ROOMID = 0;
  public static final Integer DEFAULT_SUB_ROOMID = 0;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer roomid;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer sub_roomid;

  public Room_LeaveReq(Integer roomid, Integer sub_roomid) {
    this.roomid = roomid;
    this.sub_roomid = sub_roomid;
  }

  private Room_LeaveReq(Builder builder) {
    this(builder.roomid, builder.sub_roomid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Room_LeaveReq)) return false;
    Room_LeaveReq o = (Room_LeaveReq) other;
    return equals(roomid, o.roomid)
        && equals(sub_roomid, o.sub_roomid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (roomid != null ? roomid.hashCode() : 0);
      result = result * 37 + (sub_roomid != null ? sub_roomid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Room_LeaveReq> {

    public Integer roomid;
    public Integer sub_roomid;

    public Builder() {
    }

    public Builder(Room_LeaveReq message) {
      super(message);
      if (message == null) return;
      this.roomid = message.roomid;
      this.sub_roomid = message.sub_roomid;
    }

    public Builder roomid(Integer roomid) {
      this.roomid = roomid;
      return this;
    }

    public Builder sub_roomid(Integer sub_roomid) {
      this.sub_roomid = sub_roomid;
      return this;
    }

    @Override
    public Room_LeaveReq build() {
      return new Room_LeaveReq(this);
    }
  }
}
