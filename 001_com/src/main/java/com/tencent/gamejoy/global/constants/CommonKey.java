/*
 * Holds the string keys for stored server lists, social data and uin/password entries; the fields
 * are public and not final.
 */
package com.tencent.gamejoy.global.constants;

public class CommonKey
{
  public static String openServerListKey = "QQRMS_ServerList_Open";
  public static String ownServerListKey = "QQRMS_ServerList_Own";
  public static String serverListKey = "QQRMS_ServerList";
  public static String socialKey = "QQRMS_Social";
  public static String uinPwdKey = "QQGame_UinPwd_v1";
  public static String uinPwdTotalKey = "QQGame_UinPwd_v1_total";
}
