/*
 * Reply to a room user-count query: a required status, optional error bytes, a list of RoomCntInfo
 * entries and a polling interval in next_timespan. It is built through the nested Builder, whose
 * build() checks the required field before the private constructor stores the values in final
 * fields. equals and hashCode cover all four fields, and the hash is cached in the base class
 * after the first call.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 获取房间内人数
 */
public final class GetRoomUserCntRsp extends Message {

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

  public static final List<RoomCntInfo> DEFAULT_ROOM_CNT_INFOS = Collections.emptyList();

  /**
   * 房间人数列表，为输入参数的子集
   */
  @ProtoField(label = Label.REPEATED, tag = 3, messageType = RoomCntInfo.class)
  public final List<RoomCntInfo> room_cnt_infos;

  /**
   * The default interval is 0, which the field comment gives as meaning no further query.
   */
  public static final Integer DEFAULT_NEXT_TIMESPAN = 0;

  /**
   * 若为0则表示不再查询,单位秒
   */
  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer next_timespan;

  private GetRoomUserCntRsp(Builder builder) {
    this(builder.result, builder.error_msg, builder.room_cnt_infos, builder.next_timespan);
    setBuilder(builder);
  }

  /**
   * @param result 结果 0：正常
   * @param error_msg 错误提示(错误信息只供客户端打印用)
   * @param room_cnt_infos 房间人数列表，为输入参数的子集
   * @param next_timespan 若为0则表示不再查询,单位秒
   */
  public GetRoomUserCntRsp(Integer result, ByteString error_msg, List<RoomCntInfo> room_cnt_infos, Integer next_timespan) {
    this.result = result;
    this.error_msg = error_msg;
    this.room_cnt_infos = immutableCopyOf(room_cnt_infos);
    // next_timespan is a UINT32 held in an Integer, so a wire value above 2147483647 reads as
    // negative here.
    this.next_timespan = next_timespan;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomUserCntRsp)) return false;
    GetRoomUserCntRsp o = (GetRoomUserCntRsp) other;
    return equals(result, o.result)
        && equals(error_msg, o.error_msg)
        && equals(room_cnt_infos, o.room_cnt_infos)
        && equals(next_timespan, o.next_timespan);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (room_cnt_infos != null ? room_cnt_infos.hashCode() : 1);
      // Each field folds in as result*37 plus its hash; for result 0, no error_msg, an empty list
      // and next_timespan 5 this gives ((0*37+0)*37+1)*37+5 = 42.
      result = result * 37 + (next_timespan != null ? next_timespan.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetRoomUserCntRsp> {

    public Integer result;
    public ByteString error_msg;
    public List<RoomCntInfo> room_cnt_infos;
    public Integer next_timespan;

    public Builder() {
    }

    public Builder(GetRoomUserCntRsp message) {
      super(message);
      // A null message leaves every builder field null, as with the no-argument constructor.
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.room_cnt_infos = copyOf(message.room_cnt_infos);
      // Starting from an existing message lets a caller change one field, such as next_timespan,
      // and build a new message, since the message itself is immutable.
      this.next_timespan = message.next_timespan;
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
     * 房间人数列表，为输入参数的子集
     */
    public Builder room_cnt_infos(List<RoomCntInfo> room_cnt_infos) {
      this.room_cnt_infos = checkForNulls(room_cnt_infos);
      return this;
    }

    /**
     * 若为0则表示不再查询,单位秒
     */
    public Builder next_timespan(Integer next_timespan) {
      this.next_timespan = next_timespan;
      return this;
    }

    @Override
    public GetRoomUserCntRsp build() {
      // build() throws if result is still null, since it is REQUIRED.
      checkRequiredFields();
      return new GetRoomUserCntRsp(this);
    }
  }
}
