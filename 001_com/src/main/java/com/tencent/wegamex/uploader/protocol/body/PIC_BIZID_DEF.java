package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 各业务图片枚举值.
 */
public enum PIC_BIZID_DEF implements WireEnum {
  /**
   * 截图
   */
  PIC_BIZID_WZRY_HONOR_SCREENSHOT(1),

  /**
   * 评论
   */
  PIC_BIZID_WZRY_COMMENT(2),

  /**
   * 头像
   */
  PIC_BIZID_SMPS_PROFILE_FACE(10),

  /**
   * 内容图片
   */
  PIC_BIZID_SMPS_CONTENT_PIC(11),

  PIC_BIZID_CFM_CHAT_PIC(12),

  PIC_BIZID_MWEGAME_RROFILE_FACE(13),

  PIC_BIZID_WEGAMEAPP_GAME(14),

  /**
   * django
   */
  PIC_BIZID_MTGP_DJANGO(100000),

  /**
   * 用户头像
   */
  PIC_BIZID_MTGP_USERPIC(100001);

  /**
   * The adapter relies on fromValue() to turn wire integers back into constants.
   */
  public static final ProtoAdapter<PIC_BIZID_DEF> ADAPTER = ProtoAdapter.newEnumAdapter(PIC_BIZID_DEF.class);

  private final int value;

  PIC_BIZID_DEF(int value) {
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
  public static PIC_BIZID_DEF fromValue(int value) {
    // The numbers are not contiguous. 3 to 9, 15 to 99999 and anything above 100001 all give null.
    // A new constant needs its own case here, or decoding it yields null.
    switch (value) {
      case 1: return PIC_BIZID_WZRY_HONOR_SCREENSHOT;
      case 2: return PIC_BIZID_WZRY_COMMENT;
      case 10: return PIC_BIZID_SMPS_PROFILE_FACE;
      case 11: return PIC_BIZID_SMPS_CONTENT_PIC;
      case 12: return PIC_BIZID_CFM_CHAT_PIC;
      case 13: return PIC_BIZID_MWEGAME_RROFILE_FACE;
      case 14: return PIC_BIZID_WEGAMEAPP_GAME;
      case 100000: return PIC_BIZID_MTGP_DJANGO;
      case 100001: return PIC_BIZID_MTGP_USERPIC;
      default: return null;
    }
  }
}
