/*
 * Shows the menu entries as a vertical list in a fixed-width, rounded window, one text row per
 * entry with an optional drawable on a chosen side. getContentView runs inside the superclass
 * constructor: it loads the default style, builds the ListView and binds MoreMenuAdapter to the
 * shared mData list, and the ListView's layout params then size the PopupWindow. setData changes
 * mData in place and notifyMenuChange tells the adapter to redraw, so rows follow the current
 * entries. Clicking a row reports its index and entry, then dismisses.
 */
package com.tencent.wegame.common.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Description: 有边框的多功能菜单选择PopWindow
 */
public class MorePopWindow extends BasePopWindow {

  /**
   * 分割线的高
   */
  private int mDividerHeight;

  /**
   * 分割线的颜色
   */
  @ColorInt
  private int mDividerColor;

  /**
   * 字体大小
   */
  private float mTextSize;

  /**
   * 每个menu的文字颜色
   */
  @ColorInt
  private int mTextColor;

  /**
   * 背景色
   */
  private Drawable mBackgroundDrawable;

  /**
   * Item的高度
   */
  private int mItemHeight;

  /**
   * drawable 距离文字的间距
   */
  private int mTextDrawablePadding;

  /**
   * 窗口宽度
   */
  private int mWindowWidth;

  private MoreMenuAdapter mAdapter;

  private ListView mLayoutView;

  public MorePopWindow(Context context) {
    super(context);
  }

  @Override
  protected View getContentView() {
    // The defaults must be set first because the divider, padding, background and width below read
    // them.
    initDefConfig();

    mLayoutView = new ListView(mContext);
    mLayoutView.setDivider(new ColorDrawable(mDividerColor));
    mLayoutView.setDividerHeight(mDividerHeight);
    // initPopWindow reads these params, so this width becomes the PopupWindow width and its height
    // wraps the list.
    mLayoutView.setLayoutParams(new LinearLayout.LayoutParams(mWindowWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    // 16 dp of side padding insets rows and dividers from the rounded edges.
    final int lrPadding = (int) dip2Px(16);
    mLayoutView.setPadding(lrPadding, 0, lrPadding, 0);
    if (mBackgroundDrawable != null) {
      mLayoutView.setBackground(mBackgroundDrawable);
    }
    mLayoutView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mMenuClickCallback != null) {
          // The list position indexes mData directly, since the adapter shows mData in order.
          mMenuClickCallback.onMenuClick(i, mData.get(i));
        }
        dismiss();
      }
    });

    // The adapter keeps the mData reference, not a copy, so setData's in-place changes reach it.
    mAdapter = new MoreMenuAdapter(mData);
    mLayoutView.setAdapter(mAdapter);
    return mLayoutView;
  }

  @Override
  public void notifyMenuChange() {
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  class MoreMenuAdapter extends BaseAdapter {

    private List<PopMenu> mListData;

    public MoreMenuAdapter(List<PopMenu> listData) {
      mListData = listData;
    }

    @Override
    public int getCount() {
      return mListData.size();
    }

    @Override
    public Object getItem(int i) {
      return mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
      TextView textView;
      // Style and height are set only on newly created rows; recycled rows already carry them.
      if (view == null) {
        textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setTextColor(mTextColor);
        textView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, mItemHeight
        ));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        view = textView;
      } else {
        textView = (TextView) view;
      }

      PopMenu menu = mListData.get(i);
      // A null text shows as an empty row.
      textView.setText(menu.text == null ? "" : "" + menu.text);
      // The drawable is set or cleared on every bind, so a recycled row never keeps an earlier
      // entry's image.
      setViewDrawable(textView, menu.drawableResId, menu.drawableDir);

      updateItem(textView, i, menu);
      return view;
    }

    private void setViewDrawable(TextView textView, int drawableResId,
                                 PopMenu.Direction drawableDirection) {
      // Any drawable is cleared when the id is 0 or the direction is null.
      if (drawableResId == 0 || drawableDirection == null) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        return;
      }
      // Cases follow Direction's declaration order: LEFT 0, TOP 1, RIGHT 2, BOTTOM 3; NONE (4)
      // falls to the default and still draws on the left.
      switch (drawableDirection.ordinal()) {
        case 0:
          textView.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
            break;
        case 1:
          textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
            break;
        case 2:
          textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
            break;
        case 3:
          textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableResId);
        break;
        default:
          textView.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
      }
      // Padding is set only when a drawable is shown.
      textView.setCompoundDrawablePadding(mTextDrawablePadding);
    }
  }

  /**
   * Default style converted from dp to pixels; called from getContentView.
   */
  private void initDefConfig() {
    mDividerHeight = (int) dip2Px(0.5f);
    mDividerColor = 0x10ffffff;
    mTextSize = dip2Px(15);
    mTextColor = Color.WHITE;
    GradientDrawable background = new GradientDrawable();
    background.setCornerRadius(dip2Px(5));
    background.setColor(0xf0302d2e);
    mBackgroundDrawable = background;
    mItemHeight = (int) dip2Px(36);
    mTextDrawablePadding = (int) dip2Px(12);
    mWindowWidth = (int) dip2Px(155);
  }

  private float dip2Px(float dip) {
    final float scale = mContext.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the callers' int casts rounds to nearest: 36 dp at density 2 gives 72.5,
    // cast to 72.
    return dip * scale + 0.5f;
  }
}
