/*
 * Shows the menu entries as one horizontal row of text-only items with vertical dividers between
 * them, styled from a Builder. As in the image variant, the row is created inside the superclass
 * constructor and filled by notifyMenuChange once setData is called, using the Builder passed in
 * by build. Tapping an item reports its index and entry and then dismisses the window.
 */
package com.tencent.wegame.common.popwindow;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;

/**
 * Description: 纯文字功能模块选择项的PopWindow
 */
public class FuncPopWindow extends BasePopWindow {

  private LinearLayout mLinearLayout;
  private Builder mBuilder;

  private FuncPopWindow(Context context, Builder builder) {
    super(context);
    mBuilder = builder;
    if (mBuilder == null) {
      mBuilder = Builder.defaults(context);
    }
  }

  @Override
  protected View getContentView() {
    mLinearLayout = new LinearLayout(mContext);
    mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
    mLinearLayout.setBackgroundResource(R.drawable.pop_func_bg);
    return mLinearLayout;
  }

  @Override
  public void notifyMenuChange() {
    mLinearLayout.removeAllViews();
    for (int i = 0; i < mData.size(); i ++) {
      final int position = i;
      final PopMenu data = mData.get(position);
      TextView itemView = new TextView(mContext);
      // Applied in pixels, so Builder.textSize must already be converted, as defaults does with
      // dip2Px.
      itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBuilder.textSize);
      itemView.setTextColor(mBuilder.textColor);
      itemView.setPadding(mBuilder.itemMargin, 0, mBuilder.itemMargin, 0);
      // Empty or null text leaves the item blank, but it still takes a slot and is clickable.
      if (!TextUtils.isEmpty(data.text)) {
        itemView.setText(data.text);
      }
      // Each listener captures its own index and entry, calls the callback, then dismisses.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (mMenuClickCallback != null) {
            mMenuClickCallback.onMenuClick(position, data);
          }
          dismiss();
          TLog.i(getClass().getSimpleName(), "pop menu click , position " + position);
        }
      });
      mLinearLayout.addView(itemView);

      // 最后一个不需要添加
      if (i < mData.size() - 1) {
        View divider = new View(mContext);
        // n entries get n - 1 dividers, each dividerWidth pixels wide and as tall as the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mBuilder.dividerWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        divider.setBackgroundColor(mBuilder.dividerColor);
        divider.setLayoutParams(params);
        mLinearLayout.addView(divider);
      }
      // Subclasses may adjust each item through updateItem once it and its divider are in the row.
      updateItem(itemView, i, data);
    }
  }

  public final static class Builder {

    private Context context;

    private int textColor;
    /**
     * Pixel size, applied with COMPLEX_UNIT_PX.
     */
    private int textSize;

    private int itemMargin;

    private int dividerColor;
    private int dividerWidth;


    public Builder(Context context) {
      this.context = context;
    }

    public Builder dividerWidth(int width) {
      this.dividerWidth = width;
      return this;
    }

    public Builder dividerColor(int color) {
      this.dividerColor = color;
      return this;
    }

    public Builder itemMargin(int margin) {
      this.itemMargin = margin;
      return this;
    }

    public Builder textColor(int color) {
      this.textColor = color;
      return this;
    }

    public Builder textSize(int size) {
      this.textSize = size;
      return this;
    }

    public FuncPopWindow build() {
      return new FuncPopWindow(context, this);
    }

    /**
     * Default style: resource colors plus dp values converted to pixels; 12 dp at density 2 gives
     * 24.5, truncated to 24.
     */
    public static Builder defaults(Context context) {
      Builder builder = new Builder(context);
      Resources resources = context.getResources();
      // 子菜单的颜色
      builder.textColor(resources.getColor(R.color.C1_GJ));
      // 横线的颜色
      builder.dividerColor(resources.getColor(R.color.C2_GJ));
      // 子菜单字体大小
      builder.textSize((int) dip2Px(context, 12));
      // 子菜单两侧的距离
      builder.itemMargin((int) dip2Px(context, 8));
      // 横线的宽度
      builder.dividerWidth((int) dip2Px(context, 0.5f));
      return builder;
    }

    private static float dip2Px(Context context, float dp) {
      final float scale = context.getResources().getDisplayMetrics().density;
      // The 0.5 makes the caller's int cast round to nearest: 0.5 dp at density 1.5 gives 1.25,
      // then 1.
      return dp * scale + 0.5f;
    }

  }
}
