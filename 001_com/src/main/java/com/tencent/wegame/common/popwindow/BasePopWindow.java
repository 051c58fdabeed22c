/*
 * Base for popup menus: wraps one PopupWindow around the view a subclass returns from
 * getContentView and keeps the menu entries in mData for the subclass to render in
 * notifyMenuChange. initPopWindow runs from the constructor, so getContentView is called before
 * the subclass constructor body, and subclass fields it assigns must have no field initializers or
 * they would be reset afterwards. setData replaces the entries and triggers notifyMenuChange; the
 * show methods then place the window relative to an anchor view.
 */
package com.tencent.wegame.common.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: PopWindow的管理基类
 */
public abstract class BasePopWindow {

  protected Context mContext;
  protected PopupWindow mPopupWindow;
  /**
   * Subclasses render from this list; setData changes it in place, so an adapter holding this
   * reference sees new entries.
   */
  protected List<PopMenu> mData = new ArrayList<>();

  /**
   * Starts as a no-op callback, so clicks need no null check unless null is set later.
   */
  protected MenuClickCallback mMenuClickCallback = MenuClickCallback.instance;

  public BasePopWindow(Context context) {
    mContext = context;
    initPopWindow();
  }

  /**
   * 设置数据源
   * @param data
   */
  public void setData(List<? extends PopMenu> data) {
    // Entries are copied, so later changes to the caller's list do not show; null or empty just
    // clears, and notifyMenuChange runs either way.
    if (data != null && data.size() != 0) {
      mData.clear();
      mData.addAll(data);
    } else {
      mData.clear();
    }
    notifyMenuChange();
  }

  /**
   * 子类请实现，主要更新UI的地方
   */
  public abstract void notifyMenuChange();

  /**
   * 设置单个菜单的点击监听事件
   * @param menuClickCallback
   */
  public void setMenuClickCallback(MenuClickCallback menuClickCallback) {
    this.mMenuClickCallback = menuClickCallback;
  }

  /**
   * 设置PopupWindow的监听事件
   * @param dismissListener
   */
  public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
    // Does nothing when getContentView returned null and no window was created.
    if (mPopupWindow != null) {
      mPopupWindow.setOnDismissListener(dismissListener);
    }
  }

  /**
   * 显示PopupWindow
   * @param v
   */
  public void show(View v) {
    show(v, 0, 0);
  }

  /**
   * 默认让PopupWindow处于View的下方顶格对齐
   * @param v
   * @param yOffset 距离下方的偏移量
   * @param xOffset 距离右边的偏移量
   */
  public void show(View v, int yOffset, int xOffset) {
    int[] location = new int[2];
    v.getLocationOnScreen(location);
    // The window's right edge sits xOffset pixels from the screen's right edge and its top below
    // the anchor: an anchor at screen y 200, height 50, with yOffset 10 gives y 260.
    mPopupWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, xOffset, location[1] + v.getHeight() + yOffset);
  }

  /**
   * 默认让PopupWindow处于View的上方
   * @param v
   * @param yOffset
   * @param xOffset
   */
  public void showTop(View v, int yOffset, int xOffset) {
    if (mPopupWindow != null) {
      View content = mPopupWindow.getContentView();
      // Measuring first supplies the content height before it has ever been laid out.
      content.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
      Log.e("datata","top = "+v.getTop());
      // The argument named yOffset shifts the window horizontally and xOffset lifts it further; a
      // 40px anchor with 120px content gives a vertical offset of -160, putting the content's
      // bottom at the anchor's top.
      mPopupWindow.showAsDropDown(v, yOffset, 0 - v.getHeight() - content.getMeasuredHeight() - xOffset);
    }
  }

  /**
   * 显示在上方中间位置
   * @param v
   * @param yOffset
   */
  public void showTopCenter(View v, int yOffset) {
    if (mPopupWindow != null) {
      View content = mPopupWindow.getContentView();
      content.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
      // Example: anchor 100px wide, content 60px, horizontal shift 20.
      showTop(v, (v.getWidth() - content.getMeasuredWidth()) / 2, yOffset);
    }
  }

  /**
   * 显示在上方右边位置
   * @param v
   * @param yOffset
   */
  public void showTopRight(View v, int yOffset) {
    if (mPopupWindow != null) {
      View content = mPopupWindow.getContentView();
      content.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
      // Right edges line up; content wider than the anchor gives a negative shift to the left.
      showTop(v, (v.getWidth() - content.getMeasuredWidth()), yOffset);
    }
  }

  /**
   * 隐藏PopupWindow
   */
  public void dismiss() {
    mPopupWindow.dismiss();
  }

  /**
   * 获取PopupWindow的ContentView
   * @return
   */
  protected abstract View getContentView();

  protected void initPopWindow() {
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    View contentView = getContentView();
    if (contentView != null) {
      ViewGroup.LayoutParams params = contentView.getLayoutParams();
      if (params != null) {
        // The content's own layout params, when present, size the window; otherwise it wraps its
        // content.
        width = params.width;
        height = params.height;
      }

      // The last argument makes the window focusable.
      mPopupWindow = new PopupWindow(contentView, width, height, true);
      mPopupWindow.setTouchable(true);
      mPopupWindow.setOutsideTouchable(true);
      mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }
  }

  /**
   * 子类中复写可以对menuItem中的UI做修改
   * @param itemView 每个父容器
   * @param index 索引下标
   * @param data 相关的数据
   */
  protected void updateItem(View itemView, int index, PopMenu data) {

  }

  public interface MenuClickCallback {
    void onMenuClick(int index, PopMenu menu);

    MenuClickCallback instance = new MenuClickCallback() {
      @Override
      public void onMenuClick(int index, PopMenu menu) {

      }
    };
  }
}
