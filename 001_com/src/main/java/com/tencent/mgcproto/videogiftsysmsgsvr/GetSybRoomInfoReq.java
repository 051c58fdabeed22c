/*
 * Request for one room's information, holding a user id, room id, client platform type and a
 * required business-context value. Callers set these on the Builder, and build() will not go on
 * without bussiness_context before the private constructor stores all four in final fields. equals
 * and hashCode treat the four fields as the message's identity.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 全民直播房间信息查询请求
 */
public final class GetSybRoomInfoReq extends Message {

  /**
   * These defaults are constants only; a field never set on the builder reaches the message as
   * null.
   */
  public static final Long DEFAULT_USER_ID = 0L;
  public static final Integer DEFAULT_ROOMID = 0;
  public static final Integer DEFAULT_CLIENT_TYPE = 0;
  public static final Long DEFAULT_BUSSINESS_CONTEXT = 0L;

  /**
   * 用户id
   */
  @ProtoField(tag = 1, type = Datatype.UINT64)
  public final Long user_id;

  /**
   * 全民直播房间id
   */
  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer roomid;

  /**
   * 来源平台ID
   */
  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer client_type;

  /**
   * 业务上下文
   */
  @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.UINT64)
  public final Long bussiness_context;

  private GetSybRoomInfoReq(Builder builder) {
    // The private constructor is the builder's path; calling the public constructor directly
    // bypasses the required-field check.
    this(builder.user_id, builder.roomid, builder.client_type, builder.bussiness_context);
    setBuilder(builder);
  }

  /**
   * @param user_id 用户id
   * @param roomid 全民直播房间id
   * @param client_type 来源平台ID
   * @param bussiness_context 业务上下文
   */
  public GetSybRoomInfoReq(Long user_id, Integer roomid, Integer client_type, Long bussiness_context) {
    // user_id and bussiness_context are UINT64 values held in Long, so ids above Long.MAX_VALUE
    // read as negative numbers in Java.
    this.user_id = user_id;
    this.roomid = roomid;
    this.client_type = client_type;
    this.bussiness_context = bussiness_context;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSybRoomInfoReq)) return false;
    GetSybRoomInfoReq o = (GetSybRoomInfoReq) other;
    return equals(user_id, o.user_id)
        && equals(roomid, o.roomid)
        && equals(client_type, o.client_type)
        && equals(bussiness_context, o.bussiness_context);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For user_id 7 with the rest null the result is ((7*37+0)*37+0)*37+0 = 354571, since a
      // small Long hashes to its own value.
      result = user_id != null ? user_id.hashCode() : 0;
      result = result * 37 + (roomid != null ? roomid.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (bussiness_context != null ? bussiness_context.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetSybRoomInfoReq> {

    public Long user_id;
    public Integer roomid;
    public Integer client_type;
    public Long bussiness_context;

    public Builder() {
    }

    public Builder(GetSybRoomInfoReq message) {
      super(message);
      // Passing null yields an empty builder instead of failing.
      if (message == null) return;
      this.user_id = message.user_id;
      this.roomid = message.roomid;
      this.client_type = message.client_type;
      this.bussiness_context = message.bussiness_context;
    }

    /**
     * 用户id
     */
    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 全民直播房间id
     */
    public Builder roomid(Integer roomid) {
      this.roomid = roomid;
      return this;
    }

    /**
     * 来源平台ID
     */
    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * 业务上下文
     */
    public Builder bussiness_context(Long bussiness_context) {
      this.bussiness_context = bussiness_context;
      return this;
    }

    @Override
    public GetSybRoomInfoReq build() {
      // Only bussiness_context is REQUIRED; user_id, roomid and client_type may stay null and the
      // build still succeeds.
      checkRequiredFields();
      return new GetSybRoomInfoReq(this);
    }
  }
}
