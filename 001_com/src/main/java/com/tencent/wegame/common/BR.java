/*
 * Integer ids for property names, numbered from 0 in alphabetical order after _all, which takes 0.
 * Each name gets a distinct int, so a name can be passed around as that number.
 */
package com.tencent.wegame.common;

public class BR {
  public static final int _all = 0;

  public static final int bindPhoneRedPoint = 1;

  public static final int channelInfo = 2;

  public static final int context = 3;

  public static final int credit = 4;

  public static final int fragment = 5;

  public static final int giftStatusText = 6;

  public static final int grade = 7;

  public static final int hasClickRedPoint = 8;

  public static final int hasReceived = 9;

  public static final int headPicUrl = 10;

  public static final int label = 11;

  public static final int listener = 12;

  public static final int nickname = 13;

  public static final int rawData = 14;

  public static final int totalGameCount = 15;

  public static final int unexchangeCount = 16;
}
