package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class Room_HelloReq extends Message {

  public static final Integer DEFAULT_ROOMID = 0;
  public static final Integer DEFAULT_SUB_ROOMID = 0;
  public static final Integer DEFAULT_CUR_TIME = 0;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer roomid;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer sub_roomid;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer cur_time;

  public Room_HelloReq(Integer roomid, Integer sub_roomid, Integer cur_time) {
    this.roomid = roomid;
    this.sub_roomid = sub_roomid;
    this.cur_time = cur_time;
  }

  private Room_HelloReq(Builder builder) {
    this(builder.roomid, builder.sub_roomid, builder.cur_time);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Room_HelloReq)) return false;
    Room_HelloReq o = (Room_HelloReq) other;
    return equals(roomid, o.roomid)
        && equals(sub_roomid, o.sub_roomid)
        && equals(cur_time, o.cur_time);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (roomid != null ? roomid.hashCode() : 0);
      result = result * 37 + (sub_roomid != null ? sub_roomid.hashCode() : 0);
      result = result * 37 + (cur_time != null ? cur_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Room_HelloReq> {

    public Integer roomid;
    public Integer sub_roomid;
    public Integer cur_time;

    public Builder() {
    }

    public Builder(Room_HelloReq message) {
      super(message);
      if (message == null) return;
      this.roomid = message.roomid;
      this.sub_roomid = message.sub_roomid;
      this.cur_time = message.cur_time;
    }

    public Builder roomid(Integer roomid) {
      this.roomid = roomid;
      return this;
    }

    public Builder sub_roomid(Integer sub_roomid) {
      this.sub_roomid = sub_roomid;
      return this;
    }

    public Builder cur_time(Integer cur_time) {
      this.cur_time = cur_time;
      return this;
    }

    @Override
    public Room_HelloReq build() {
      return new Room_HelloReq(this);
    }
  }
}
