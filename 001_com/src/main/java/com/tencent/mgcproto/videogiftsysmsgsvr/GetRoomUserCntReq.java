/*
 * Request message listing the room ids whose user counts are wanted; its single repeated field is
 * filled through the Builder and fixed by the constructor.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 获取房间内人数的请求数据
 */
public final class GetRoomUserCntReq extends Message {

  public static final List<Integer> DEFAULT_ROOMID_LIST = Collections.emptyList();

  /**
   * 房间id列表
   */
  @ProtoField(label = Label.REPEATED, tag = 1, type = Datatype.UINT32)
  public final List<Integer> roomid_list;

  private GetRoomUserCntReq(Builder builder) {
    this(builder.roomid_list);
    setBuilder(builder);
  }

  /**
   * @param roomid_list 房间id列表
   */
  public GetRoomUserCntReq(List<Integer> roomid_list) {
    this.roomid_list = immutableCopyOf(roomid_list);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomUserCntReq)) return false;
    return equals(roomid_list, ((GetRoomUserCntReq) other).roomid_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With one field the hash is the list's own hash, or 1 when null; an empty list also gives
      // 1, the List hash of no elements.
      result = roomid_list != null ? roomid_list.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetRoomUserCntReq> {

    public List<Integer> roomid_list;

    public Builder() {
    }

    public Builder(GetRoomUserCntReq message) {
      super(message);
      if (message == null) return;
      this.roomid_list = copyOf(message.roomid_list);
    }

    /**
     * 房间id列表
     */
    public Builder roomid_list(List<Integer> roomid_list) {
      // Null entries in the id list are rejected here, before build().
      this.roomid_list = checkForNulls(roomid_list);
      return this;
    }

    @Override
    public GetRoomUserCntReq build() {
      // No field is REQUIRED, so build() skips checkRequiredFields and an empty builder yields a
      // message with no ids set.
      return new GetRoomUserCntReq(this);
    }
  }
}
