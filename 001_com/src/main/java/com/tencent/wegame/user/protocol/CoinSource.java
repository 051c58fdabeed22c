/*
 * Lists the coin-reward sources as a Wire enum, mapping each constant to the int it is sent as and
 * back.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CoinSource implements WireEnum {
  /**
   * 分享资讯获得金币
   */
  ShareInformation(1),

  /**
   * 分享战报获得金币
   */
  ShareBattle(2),

  /**
   * 发布精彩攻略瞬间，精彩攻略被推荐，给予发布者金币
   */
  UGC_ADD_DIGEST(3);

  public static final ProtoAdapter<CoinSource> ADAPTER = ProtoAdapter.newEnumAdapter(CoinSource.class);

  private final int value;

  CoinSource(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CoinSource fromValue(int value) {
    // Numbers without a constant, such as 0 or 4, return null, so callers must handle an unknown
    // source.
    switch (value) {
      case 1: return ShareInformation;
      case 2: return ShareBattle;
      case 3: return UGC_ADD_DIGEST;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
