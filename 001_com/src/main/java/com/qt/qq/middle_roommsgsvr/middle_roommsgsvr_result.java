/*
 * Result codes a room-message reply can carry, stored as a protobuf enum: getValue gives the wire
 * number and fromValue maps a number back to its constant.
 */
package com.qt.qq.middle_roommsgsvr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum middle_roommsgsvr_result implements WireEnum {
  RESULT_OK(0),
  RESULT_ERROR(1),
  RESULT_CHAT_ROOM_CLOSED(2),
  RESULT_ROOM_FORBIDDEN(3),
  RESULT_DIRTY_WORDS_IN_MSG(4);

  /**
   * Wire's enum adapter writes each constant as its getValue number.
   */
  public static final ProtoAdapter<middle_roommsgsvr_result> ADAPTER = ProtoAdapter.newEnumAdapter(middle_roommsgsvr_result.class);

  private final int value;

  middle_roommsgsvr_result(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  public static middle_roommsgsvr_result fromValue(int value) {
    switch (value) {
      case 0: return RESULT_OK;
      case 1: return RESULT_ERROR;
      case 2: return RESULT_CHAT_ROOM_CLOSED;
      case 3: return RESULT_ROOM_FORBIDDEN;
      case 4: return RESULT_DIRTY_WORDS_IN_MSG;
      // A number outside 0–4 gives null; for example, fromValue(7) returns null, so callers have
      // to check for it.
      default: return null;
    }
  }
}
