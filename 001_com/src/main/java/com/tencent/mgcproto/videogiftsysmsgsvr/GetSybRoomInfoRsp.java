/*
 * Reply to a room-information query, with a required status, optional error text as raw bytes, the
 * room id and a list of AttrInfo attributes. Values move from the Builder through build(), which
 * enforces the required status, into final fields set by the private constructor. equals and
 * hashCode compare and hash all four values field by field, and the hash is cached.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 全民直播房间信息查询回包
 */
public final class GetSybRoomInfoRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;
  public static final Integer DEFAULT_ROOMID = 0;

  /**
   * 返回码
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
  public final Integer result;

  /**
   * 返回码说明
   */
  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString err_msg;

  /**
   * 房间id
   */
  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer roomid;

  /**
   * Like the other defaults, the empty attribute list is not applied by the constructor.
   */
  public static final List<AttrInfo> DEFAULT_ATTR_LIST = Collections.emptyList();

  /**
   * 房间的属性
   */
  @ProtoField(label = Label.REPEATED, tag = 4, messageType = AttrInfo.class)
  public final List<AttrInfo> attr_list;

  private GetSybRoomInfoRsp(Builder builder) {
    this(builder.result, builder.err_msg, builder.roomid, builder.attr_list);
    setBuilder(builder);
  }

  /**
   * @param result 返回码
   * @param err_msg 返回码说明
   * @param roomid 房间id
   * @param attr_list 房间的属性
   */
  public GetSybRoomInfoRsp(Integer result, ByteString err_msg, Integer roomid, List<AttrInfo> attr_list) {
    this.result = result;
    this.err_msg = err_msg;
    this.roomid = roomid;
    // Only the list goes through immutableCopyOf; the Integer and ByteString fields are immutable
    // values already.
    this.attr_list = immutableCopyOf(attr_list);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSybRoomInfoRsp)) return false;
    GetSybRoomInfoRsp o = (GetSybRoomInfoRsp) other;
    return equals(result, o.result)
        && equals(err_msg, o.err_msg)
        && equals(roomid, o.roomid)
        && equals(attr_list, o.attr_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (roomid != null ? roomid.hashCode() : 0);
      // A null attr_list adds 1 rather than 0, the same as an empty list, whose List hash is 1.
      result = result * 37 + (attr_list != null ? attr_list.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetSybRoomInfoRsp> {

    public Integer result;
    public ByteString err_msg;
    public Integer roomid;
    public List<AttrInfo> attr_list;

    public Builder() {
    }

    /**
     * Copies every field of an existing reply so one value can be changed and a new message built;
     * a null argument leaves the builder empty.
     */
    public Builder(GetSybRoomInfoRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.err_msg = message.err_msg;
      this.roomid = message.roomid;
      this.attr_list = copyOf(message.attr_list);
    }

    /**
     * 返回码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 返回码说明
     */
    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    /**
     * 房间id
     */
    public Builder roomid(Integer roomid) {
      this.roomid = roomid;
      return this;
    }

    /**
     * 房间的属性
     */
    public Builder attr_list(List<AttrInfo> attr_list) {
      // checkForNulls rejects a list with null entries, so every stored AttrInfo is non-null.
      this.attr_list = checkForNulls(attr_list);
      return this;
    }

    @Override
    public GetSybRoomInfoRsp build() {
      // Fails when result is null; err_msg, roomid and attr_list are optional.
      checkRequiredFields();
      return new GetSybRoomInfoRsp(this);
    }
  }
}
