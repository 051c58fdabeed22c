package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * bizid定义.
 */
public enum BIZID_DEF implements WireEnum {
  /**
   * 声音
   */
  BIZID_MTGP_SOUND(1),

  /**
   * 图片
   */
  BIZID_MTGP_PIC(2),

  /**
   * 我要对你说
   */
  BIZID_MTGP_WOYAODUINISHUO(3);

  /**
   * The adapter converts between these constants and wire integers through getValue() and
   * fromValue().
   */
  public static final ProtoAdapter<BIZID_DEF> ADAPTER = ProtoAdapter.newEnumAdapter(BIZID_DEF.class);

  private final int value;

  private BIZID_DEF(int value) {
    this.value = value;
  }

  /**
   * @return the integer value for this enum to be sent over protocol buffers
   */
  @Override
  public int getValue() {
    return value;
  }

  /**
   * @return the enum value corresponding to an integer sent over protocol buffers
   * or null if not defined
   */
  public static BIZID_DEF fromValue(int value) {
    // Unknown numbers give null, so callers must handle null. These cases must match the
    // constructor values.
    switch (value) {
      case 1: return BIZID_MTGP_SOUND;
      case 2: return BIZID_MTGP_PIC;
      case 3: return BIZID_MTGP_WOYAODUINISHUO;
      default: return null;
    }
  }
}
