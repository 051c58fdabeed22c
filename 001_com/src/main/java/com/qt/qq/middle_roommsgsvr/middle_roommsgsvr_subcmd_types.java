/*
 * Sub-command numbers for the room message service, each tied to a fixed wire value from 1 to 6;
 * getValue writes that number and fromValue reads it back.
 */
package com.qt.qq.middle_roommsgsvr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 房间消息服务
 */
public enum middle_roommsgsvr_subcmd_types implements WireEnum {
  /**
   * 房间广播协议
   */
  SUBCMD_ROOM_BROADCAST(1),
  /**
   * 发送定向消息
   */
  SUBCMD_SEND_MSG_SPECIAL_USER(2),
  /**
   * 按范围获取历史消息
   */
  SUBCMD_GET_HIS_MSG_BY_RANGE(3),
  /**
   * 删除历史消息信息
   */
  SUBCMD_DEL_HIS_MSG_INFO(4),
  /**
   * 获取房间未读消息数
   */
  SUBCMD_GET_UNREAD_MSG_COUNT(5),
  /**
   * 批量获取定向消息
   */
  SUBCMD_BATCH_GET_SPECIAL_MSG(6);

  /**
   * The adapter encodes each constant by its getValue number, not by its ordinal, so reordering
   * the constants does not change the wire format.
   */
  public static final ProtoAdapter<middle_roommsgsvr_subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(middle_roommsgsvr_subcmd_types.class);

  private final int value;

  middle_roommsgsvr_subcmd_types(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  /**
   * Numbering starts at 1, so fromValue(0) returns null, as does any value above 6; null means the
   * sub-command is not recognised.
   */
  public static middle_roommsgsvr_subcmd_types fromValue(int value) {
    switch (value) {
      case 1: return SUBCMD_ROOM_BROADCAST;
      case 2: return SUBCMD_SEND_MSG_SPECIAL_USER;
      case 3: return SUBCMD_GET_HIS_MSG_BY_RANGE;
      case 4: return SUBCMD_DEL_HIS_MSG_INFO;
      case 5: return SUBCMD_GET_UNREAD_MSG_COUNT;
      case 6: return SUBCMD_BATCH_GET_SPECIAL_MSG;
      default: return null;
    }
  }
}
