/*
 * Numbered jump destinations; the numbers 4 to 7 are not assigned, and getValue returns each
 * constant's wire number.
 */
package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.ProtoEnum;

/**
 * 跳转协议
 */
public enum JumpTo
    implements ProtoEnum {
  /**
   * mt2攻略详情
   */
  MT2_DETAIL_STRATEGY(1),

  /**
   * mt2公告详情
   */
  MT2_DETAIL_PUBLIC_NOTICE(2),

  /**
   * mt2视频详情
   */
  MT2_DETAIL_VIDEO(3),

  ACTION_SYB_BROWSER(8),

  ACTION_ZHUANQU_BROWSER(9);

  private final int value;

  private JumpTo(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
