/*
 * Draws a centered row of totalNum dot bitmaps, using the active bitmap for the dot at index
 * curProgress and the inactive bitmap for the rest. Bitmaps come from the four-argument
 * constructor or from loadDrawables, which both keep only BitmapDrawables and take the dot size
 * from the active one. clearDrawables drops the bitmaps and the paint, so nothing is drawn until
 * bitmaps are loaded again. setTotalNumQuietly changes the count without asking for a redraw.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class DotProgressBar extends View
{
  private int totalNum = 0;
  private int curProgress = 0;
  private BitmapDrawable inactiveDrawable = null;
  private BitmapDrawable activeDrawable = null;
  private int drawableWidth = 0;
  private int drawableHeight = 0;
  /**
   * Gap in pixels between dots; onMeasure also adds it above and below the row.
   */
  private int spacing = 3;

  private Paint paint = null;

  public DotProgressBar(Context paramContext)
  {
    super(paramContext);
  }

  /**
   * Drawables that are not bitmaps are ignored and stay null. drawableWidth and drawableHeight
   * are taken from the active bitmap, as in loadDrawables.
   */
  public DotProgressBar(Context paramContext, Drawable paramDrawable1, Drawable paramDrawable2, int paramInt)
  {
    super(paramContext);
    if ((paramDrawable1 instanceof BitmapDrawable))
      this.inactiveDrawable = ((BitmapDrawable)paramDrawable1);
    if ((paramDrawable2 instanceof BitmapDrawable))
    {
      this.activeDrawable = ((BitmapDrawable)paramDrawable2);
      this.drawableWidth = this.activeDrawable.getIntrinsicWidth();
      this.drawableHeight = this.activeDrawable.getIntrinsicHeight();
    }
    this.totalNum = paramInt;
  }

  public DotProgressBar(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public DotProgressBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public void setCurProgress(int paramInt)
  {
    this.curProgress = paramInt;
    // postInvalidate lets progress be set from a thread other than the UI thread, unlike the
    // invalidate call in setTotalNum.
    postInvalidate();
  }

  public void setTotalNum(int paramInt)
  {
    this.totalNum = paramInt;
    invalidate();
  }

  public int getTotalNum()
  {
    return this.totalNum;
  }

  public int getNeedW()
  {
    // Width of all dots is the intrinsic width times the count, falling back to 23 per dot with no
    // active bitmap. Spacing is not included.
    int i = this.totalNum * 23;
    if (this.activeDrawable != null)
      i = this.activeDrawable.getIntrinsicWidth() * this.totalNum;
    return i;
  }

  protected void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
    View.MeasureSpec.getMode(paramInt1);
    int i = View.MeasureSpec.getSize(paramInt1);
    View.MeasureSpec.getMode(paramInt2);
    int j = View.MeasureSpec.getSize(paramInt2);
    // With an active bitmap, height is its height plus spacing on both sides (20 + 2 × 3 = 26),
    // whatever the parent's spec says. Without one, the spec's size is used as is.
    int k = this.activeDrawable != null ? this.activeDrawable.getIntrinsicHeight() + 2 * this.spacing : j;
    setMeasuredDimension(i, k);
  }

  protected void onDraw(Canvas paramCanvas)
  {
    if (getTotalNum() > 0)
    {
      int i = getWidth();
      int j = getHeight();
      // Left offset that centers the row: width 200, five dots of 20 and spacing 3 give (200 − 100
      // − 12) / 2 = 44. It turns negative when the row is wider than the view.
      int k = (i - this.totalNum * this.drawableWidth - this.spacing * (-1 + this.totalNum)) / 2;
      int m = (j - this.drawableHeight) / 2;
      int n = k;
      for (int i1 = 0; i1 < this.totalNum; i1++)
      {
        if (i1 == 0)
          n = k;
        else
          n += this.drawableWidth + this.spacing;
        // A curProgress outside 0..totalNum−1 matches no index, so every dot is drawn inactive.
        if (i1 == this.curProgress)
        {
          if (this.activeDrawable != null)
            paramCanvas.drawBitmap(this.activeDrawable.getBitmap(), n, m, getPaint());
        }
        else if (this.inactiveDrawable != null)
          paramCanvas.drawBitmap(this.inactiveDrawable.getBitmap(), n, m, getPaint());
      }
    }
  }

  private Paint getPaint()
  {
    if (this.paint == null)
      this.paint = new Paint();
    return this.paint;
  }

  public void loadDrawables(int paramInt1, int paramInt2)
  {
    Drawable localDrawable1 = getResources().getDrawable(paramInt1);
    if ((localDrawable1 instanceof BitmapDrawable))
      this.inactiveDrawable = ((BitmapDrawable)localDrawable1);
    Drawable localDrawable2 = getResources().getDrawable(paramInt2);
    if ((localDrawable2 instanceof BitmapDrawable))
    {
      this.activeDrawable = ((BitmapDrawable)localDrawable2);
      this.drawableWidth = this.activeDrawable.getIntrinsicWidth();
      this.drawableHeight = this.activeDrawable.getIntrinsicHeight();
    }
  }

  public void setTotalNumQuietly(int paramInt)
  {
    this.totalNum = paramInt;
  }

  public void clearDrawables()
  {
    this.inactiveDrawable = null;
    this.activeDrawable = null;
    this.paint = null;
  }

  public abstract interface DotProgressChangeListener
  {
  }
}
