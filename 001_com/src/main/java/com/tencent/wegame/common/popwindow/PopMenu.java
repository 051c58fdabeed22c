/*
 * Plain data holder for one popup menu entry: text, drawable resource and the side the drawable
 * sits on, read by the pop window classes when building items.
 */
package com.tencent.wegame.common.popwindow;

/**
 * Description: PopWindow数据对象
 */
public class PopMenu {

  /**
   * 按钮ID
   */
  public int id;

  /**
   * 按钮文本描述
   */
  public String text;

  /**
   * 按钮资源文件
   */
  public int drawableResId;

  /**
   * 方向
   */
  public Direction drawableDir = Direction.LEFT;

  /**
   * 按钮的选中资源文件
   */
  public int clickResId;


  public PopMenu() {}

  public PopMenu(int id, String text, int resId) {
    this.id = id;
    this.text = text;
    this.drawableResId = resId;
  }

  /**
   * MorePopWindow switches on the ordinal, so the order of these constants decides which side each
   * draws on.
   */
  public enum Direction {
    LEFT, TOP, RIGHT, BOTTOM, NONE;
  }

}
