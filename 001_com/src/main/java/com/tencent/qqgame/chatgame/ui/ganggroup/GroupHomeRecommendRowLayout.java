/*
 * Row layout that sets the size of up to its first three children from its own width before the
 * normal LinearLayout measure runs.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qqgame.chatgame.utils.Util;

public class GroupHomeRecommendRowLayout extends LinearLayout
{
  public GroupHomeRecommendRowLayout(Context paramContext)
  {
    super(paramContext);
  }

  public GroupHomeRecommendRowLayout(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
  }

  public GroupHomeRecommendRowLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    int i = View.MeasureSpec.getSize(paramInt1);
    // With no children, no layout params are touched.
    if (getChildCount() != 0)
    {
      // up to three children share the row width, with a 208:265 aspect ratio
      int j = i / 3 - Util.dpToPx(8.0F, getContext());
      // Example: a 1080 px row where dpToPx(8) is 24 gives j = 360 - 24 = 336 and k = 336 * 265 /
      // 208 = 428 after integer division.
      int k = j * 265 / 208;

      int l = 0;
      while (l < 3)
      {
        // With fewer than three children the loop stops early, and children past the third keep
        // their own sizes.
        if (l >= getChildCount())
          break;
        View localView = getChildAt(l);
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)localView.getLayoutParams();
        localLayoutParams.width = j;
        localLayoutParams.height = k;
        localView.setLayoutParams(localLayoutParams);

        l++;
      }
    }

    // Called after the params change, so this pass measures the children at their new sizes.
    super.onMeasure(paramInt1, paramInt2);
  }
}
