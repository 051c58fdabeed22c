package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.ProtoEnum;

public enum NOTIFY_MSG_TYPE implements ProtoEnum {
  E_NOTIFY_MSG_TYPE_COMMON(0),
  E_NOTIFY_MSG_TYPE_TOPIC_NEW_ITEM(1),
  E_NOTIFY_MSG_TYPE_TOPIC_NEW_REPLY(2),
  E_NOTIFY_MSG_TYPE_ITEM_NEW_REPLY(3),
  E_NOTIFY_MSG_TYPE_SYSTEM_NOTIFY(4),
  E_NOTIFY_MSG_TYPE_SCHEMA_URL_JUMP(5),
  E_NOTIFY_MSG_TYPE_NEW_GAME(6),
  E_NOTIFY_MSG_TYPE_NEW_SERVER_DISTRICT(7);

  private final int value;

  private NOTIFY_MSG_TYPE(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
