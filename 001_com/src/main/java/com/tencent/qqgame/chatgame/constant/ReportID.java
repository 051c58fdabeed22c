/*
 * Groups four empty static nested classes under one outer class.
 */
package com.tencent.qqgame.chatgame.constant;

public class ReportID
{
  public static class CircleControl {}
  
  public static class CirclePage {}
  
  public static class GroupChart {}
  
  public static class GroupHome {}
}
