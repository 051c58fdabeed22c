/*
 * Carries the reply to a room-tag lookup as an immutable Wire message: a required status code,
 * optional error bytes and a list of RoomTagInfo entries. Values are collected in the nested
 * Builder and checked by build(), then the private constructor stores them in final fields. equals
 * and hashCode cover all three fields, and the hash is cached after its first use.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 获取给定ID列表的房间标签接口回包
 */
public final class GetRoomTagRsp extends Message {

  /**
   * These defaults are not applied by the constructors, so a field left unset stays null and
   * readers choose whether to fall back to them.
   */
  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;

  /**
   * 结果 0：正常
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
  public final Integer result;

  /**
   * 错误提示(错误信息只供客户端打印用)
   */
  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString error_msg;

  public static final List<RoomTagInfo> DEFAULT_ROOM_TAG_LIST = Collections.emptyList();

  /**
   * 房间标签有序列表，为输入参数的子集
   */
  @ProtoField(label = Label.REPEATED, tag = 3, messageType = RoomTagInfo.class)
  public final List<RoomTagInfo> room_tag_list;

  private GetRoomTagRsp(Builder builder) {
    this(builder.result, builder.error_msg, builder.room_tag_list);
    setBuilder(builder);
  }

  /**
   * @param result 结果 0：正常
   * @param error_msg 错误提示(错误信息只供客户端打印用)
   * @param room_tag_list 房间标签有序列表，为输入参数的子集
   */
  public GetRoomTagRsp(Integer result, ByteString error_msg, List<RoomTagInfo> room_tag_list) {
    this.result = result;
    this.error_msg = error_msg;
    this.room_tag_list = immutableCopyOf(room_tag_list);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomTagRsp)) return false;
    GetRoomTagRsp o = (GetRoomTagRsp) other;
    return equals(result, o.result)
        && equals(error_msg, o.error_msg)
        && equals(room_tag_list, o.room_tag_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as not yet computed, so a message whose fields hash to 0
    // recomputes it on every call.
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      // A null list adds 1 where null scalars add 0; for result 0, no error_msg and an empty list
      // the hash is (0*37+0)*37+1 = 1, because an empty List hashes to 1.
      result = result * 37 + (room_tag_list != null ? room_tag_list.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetRoomTagRsp> {

    public Integer result;
    public ByteString error_msg;
    public List<RoomTagInfo> room_tag_list;

    public Builder() {
    }

    public Builder(GetRoomTagRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.room_tag_list = copyOf(message.room_tag_list);
    }

    /**
     * 结果 0：正常
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误提示(错误信息只供客户端打印用)
     */
    public Builder error_msg(ByteString error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    /**
     * 房间标签有序列表，为输入参数的子集
     */
    public Builder room_tag_list(List<RoomTagInfo> room_tag_list) {
      // checkForNulls rejects a list holding null entries before it is stored.
      this.room_tag_list = checkForNulls(room_tag_list);
      return this;
    }

    @Override
    public GetRoomTagRsp build() {
      // result is the only REQUIRED field, so checkRequiredFields makes the build fail while it is
      // still null.
      checkRequiredFields();
      return new GetRoomTagRsp(this);
    }
  }
}
