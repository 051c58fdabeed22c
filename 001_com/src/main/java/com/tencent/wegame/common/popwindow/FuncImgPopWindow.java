/*
 * Shows the menu entries as one horizontal row of TextViews, each with an optional image above its
 * text, separated by thin vertical dividers and styled from a Builder. Only Builder.build calls
 * the private constructor, passing itself. Because getContentView runs inside the superclass
 * constructor, the row exists before mBuilder is set, and notifyMenuChange, reached through
 * setData, reads mBuilder afterwards. Tapping an item reports its index and entry to the click
 * callback and then dismisses the window.
 */
package com.tencent.wegame.common.popwindow;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.utils.DeviceUtils;

/**
 * Description: 带图的功能模块选择项的PopWindow
 */
public class FuncImgPopWindow extends BasePopWindow {

  private LinearLayout mLinearLayout;
  private Builder mBuilder;

  private FuncImgPopWindow(Context context, Builder builder) {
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
      View itemView = new TextView(mContext);
      // Only a positive resource id adds the top image; the one-dp image-to-text gap is set either
      // way.
      if (data.drawableResId > 0) ((TextView) itemView).setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(data.drawableResId), null, null);
      ((TextView) itemView).setCompoundDrawablePadding((int) DeviceUtils.dp2px(mContext, 1));
      // itemMargin pads each item on the left and right.
      itemView.setPadding(mBuilder.itemMargin, 0, mBuilder.itemMargin, 0);
      // Size and color are applied only when there is text, so an image-only entry keeps TextView
      // defaults.
      if (!TextUtils.isEmpty(data.text)) {
        ((TextView) itemView).setText(data.text);
        ((TextView) itemView).setTextSize(mBuilder.textSize);
        ((TextView) itemView).setTextColor(mBuilder.textColor);
      }
      // position and data are final copies, so each listener reports its own entry.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (mMenuClickCallback != null) {
            mMenuClickCallback.onMenuClick(position, data);
          }
          // The callback runs before the window closes.
          dismiss();
          TLog.i(getClass().getSimpleName(), "pop menu click , position " + position);
        }
      });
      mLinearLayout.addView(itemView);

      // 最后一个不需要添加
      if (i < mData.size() - 1) {
        View divider = new View(mContext);
        // Dividers are dividerWidth pixels wide and as tall as the row; n entries get n - 1
        // dividers.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mBuilder.dividerWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        divider.setBackgroundColor(mBuilder.dividerColor);
        divider.setLayoutParams(params);
        mLinearLayout.addView(divider);
      }
      // The hook runs after the item and its divider are added, so subclasses can restyle the
      // finished item.
      updateItem(itemView, i, data);
    }
    mLinearLayout.requestLayout();
  }

  public final static class Builder {

    private Context context;

    private int textColor;
    /**
     * Passed to TextView.setTextSize(float), which reads it in sp, unlike FuncPopWindow, which
     * applies its size in pixels.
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

    public FuncImgPopWindow build() {
      return new FuncImgPopWindow(context, this);
    }

    /**
     * Default style from resource colors and dp values; the plain 12 keeps the text at 12 sp.
     */
    public static Builder defaults(Context context) {
      Builder builder = new Builder(context);
      Resources resources = context.getResources();
      // 横线的颜色
      builder.dividerColor(resources.getColor(R.color.C2_GJ));
      // 子菜单的颜色
      builder.textColor(resources.getColor(R.color.C1_GJ));
      // 子菜单字体大小
      builder.textSize(12);
      // 子菜单两侧的距离
      builder.itemMargin((int) dip2Px(context,8));
      // 横线的宽度
      builder.dividerWidth((int) dip2Px(context, 0.5f));
      return builder;
    }

    private static float dip2Px(Context context, float dp) {
      final float scale = context.getResources().getDisplayMetrics().density;
      // Adding 0.5 rounds to nearest once the caller truncates: 8 dp at density 3 gives 24.5, then
      // 24.
      return dp * scale + 0.5f;
    }

  }
}
