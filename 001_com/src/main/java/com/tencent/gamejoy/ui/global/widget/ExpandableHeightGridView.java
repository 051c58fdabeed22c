/*
 * GridView that, once setExpanded(true) is called, ignores the parent's height spec and measures
 * with its own. It then writes the measured height into its layout params so that height is kept.
 * When not expanded, it measures exactly as a plain GridView.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView
{
  boolean expanded = false;

  public ExpandableHeightGridView(Context paramContext)
  {
    super(paramContext);
  }

  public ExpandableHeightGridView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public ExpandableHeightGridView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public boolean isExpanded()
  {
    return this.expanded;
  }

  public void onMeasure(int paramInt1, int paramInt2)
  {
    if (isExpanded())
    {
      // The height spec is rebuilt from the constant size 16777215 and a constant mode, so the
      // result no longer depends on the height the parent offered.
      super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(16777215, -2147483648));
      // getLayoutParams() must be non-null here, so the view needs layout params before it is
      // measured while expanded.
      getLayoutParams().height = getMeasuredHeight();
      return;
    }
    super.onMeasure(paramInt1, paramInt2);
  }

  public void setExpanded(boolean paramBoolean)
  {
    this.expanded = paramBoolean;
  }
}
