package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * roomid and sub_roomid are the room actually entered.
 */
public final class Room_EnterRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final String DEFAULT_ERRMSG = "";
  public static final Integer DEFAULT_ROOMID = 0;
  public static final Integer DEFAULT_SUB_ROOMID = 0;

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String errMsg;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer roomid;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer sub_roomid;

  public Room_EnterRsp(Integer result, String errMsg, Integer roomid, Integer sub_roomid) {
    this.result = result;
    this.errMsg = errMsg;
    this.roomid = roomid;
    this.sub_roomid = sub_roomid;
  }

  private Room_EnterRsp(Builder builder) {
    this(builder.result, builder.errMsg, builder.roomid, builder.sub_roomid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Room_EnterRsp)) return false;
    Room_EnterRsp o = (Room_EnterRsp) other;
    return equals(result, o.result)
        && equals(errMsg, o.errMsg)
        && equals(roomid, o.roomid)
        && equals(sub_roomid, o.sub_roomid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (errMsg != null ? errMsg.hashCode() : 0);
      result = result * 37 + (roomid != null ? roomid.hashCode() : 0);
      result = result * 37 + (sub_roomid != null ? sub_roomid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Room_EnterRsp> {

    public Integer result;
    public String errMsg;
    public Integer roomid;
    public Integer sub_roomid;

    public Builder() {
    }

    public Builder(Room_EnterRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errMsg = message.errMsg;
      this.roomid = message.roomid;
      this.sub_roomid = message.sub_roomid;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errMsg(String errMsg) {
      this.errMsg = errMsg;
      return this;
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
    public Room_EnterRsp build() {
      checkRequiredFields();
      return new Room_EnterRsp(this);
    }
  }
}
