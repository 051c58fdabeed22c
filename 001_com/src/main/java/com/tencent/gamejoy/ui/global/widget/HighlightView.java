/*
 * Crop box drawn over a host view. The crop area is kept in image coordinates as imageRect, mapped
 * to screen pixels through imageMatrix into cropRect, and held inside maxRect. initialize must run
 * before draw, getHitHandle or the motion methods, because it sets the matrix, rectangles, paints
 * and handle drawables they use. getHitHandle turns a touch into a code (1 outside, 32 inside, or
 * edge bits 2 left, 4 right, 8 top, 16 bottom). handleMotion turns that code into moveBy or
 * growBy, with the screen delta scaled to image units.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.gamejoy.R;

public class HighlightView
{
  View hostView;
  /**
   * When true, draw returns at once and paints nothing.
   */
  boolean hidden;
  boolean selected;
  RectF imageRect;
  /**
   * Bounds in the same coordinates as imageRect, which moveBy and growBy keep the box inside.
   */
  RectF maxRect;
  Rect cropRect;
  Matrix imageMatrix;
  private ModifyMode modifyMode = ModifyMode.None;
  private boolean fixAspectRatio = false;
  /**
   * Width over height of imageRect at initialize time. growBy uses it only when fixAspectRatio is
   * set.
   */
  private float aspectRatio;
  private boolean circleMode = false;
  private Drawable widthHandle;
  private Drawable heightHandle;
  private Drawable growIndicator;
  private final Paint selectedPaint = new Paint();
  private final Paint unselectedPaint = new Paint();
  private final Paint outlinePaint = new Paint();

  public HighlightView(View paramView)
  {
    this.hostView = paramView;
  }

  private void loadHandleDrawables()
  {
    Resources localResources = this.hostView.getResources();
    this.widthHandle = localResources.getDrawable(R.drawable.camera_crop_width);
    this.heightHandle = localResources.getDrawable(R.drawable.camera_crop_height);
    this.growIndicator = localResources.getDrawable(R.drawable.indicator_autocrop);
  }

  public boolean isSelected()
  {
    return this.selected;
  }

  public void setSelected(boolean paramBoolean)
  {
    this.selected = paramBoolean;
  }

  protected void draw(Canvas paramCanvas)
  {
    if (this.hidden)
      return;
    paramCanvas.save();
    Path localPath = new Path();
    // Unselected boxes get only an outline of cropRect, with no dimming and no handles.
    if (!isSelected())
    {
      this.outlinePaint.setColor(-16777216);
      paramCanvas.drawRect(this.cropRect, this.outlinePaint);
      paramCanvas.restore();
      return;
    }
    Rect localRect1 = new Rect();
    this.hostView.getDrawingRect(localRect1);
    if (this.circleMode)
    {
      float f1 = this.cropRect.width();
      float f2 = this.cropRect.height();
      // The radius is half the crop width, so the crop height only sets the vertical center.
      localPath.addCircle(f1 / 2.0F + this.cropRect.left, f2 / 2.0F + this.cropRect.top, f1 / 2.0F, Path.Direction.CW);
      this.outlinePaint.setColor(-1112874);
    }
    else
    {
      localPath.addRect(new RectF(this.cropRect), Path.Direction.CW);
      this.outlinePaint.setColor(-30208);
    }
    // Clipping out the crop shape makes the dim fill cover only the area around it. Restoring
    // before drawPath lets the outline draw without the clip.
    paramCanvas.clipPath(localPath, Region.Op.DIFFERENCE);
    paramCanvas.drawRect(localRect1, isSelected() ? this.selectedPaint : this.unselectedPaint);
    paramCanvas.restore();
    paramCanvas.drawPath(localPath, this.outlinePaint);
    // Handles and the grow indicator are drawn only in Grow mode.
    if (this.modifyMode != ModifyMode.Grow)
      return;
    if (this.circleMode)
    {
      int i = this.growIndicator.getIntrinsicWidth();
      int j = this.growIndicator.getIntrinsicHeight();
      int k = (int)Math.round(Math.cos(0.7853981633974483D) * (this.cropRect.width() / 2.0D));
      // k is the radius scaled by the cosine of a constant angle, so the indicator is centered at
      // (centerX + k, centerY − k), up and to the right of the circle's center.
      int m = k + (this.cropRect.left + this.cropRect.width() / 2 - i / 2);
      int n = -k + (this.cropRect.top + this.cropRect.height() / 2 - j / 2);
      this.growIndicator.setBounds(m, n, m + this.growIndicator.getIntrinsicWidth(), n + this.growIndicator.getIntrinsicHeight());
      this.growIndicator.draw(paramCanvas);
      return;
    }
    // Anchor points for the handles: the left and right edges for the width handle and the top and
    // bottom edges for the height handle, each with small constant offsets. i9 and i10 are the
    // box's center.
    int i1 = 1 + this.cropRect.left;
    int i2 = 1 + this.cropRect.right;
    int i3 = 4 + this.cropRect.top;
    int i4 = 3 + this.cropRect.bottom;
    int i5 = this.widthHandle.getIntrinsicWidth() / 2;
    int i6 = this.widthHandle.getIntrinsicHeight() / 2;
    int i7 = this.heightHandle.getIntrinsicHeight() / 2;
    int i8 = this.heightHandle.getIntrinsicWidth() / 2;
    int i9 = this.cropRect.left + (this.cropRect.right - this.cropRect.left) / 2;
    int i10 = this.cropRect.top + (this.cropRect.bottom - this.cropRect.top) / 2;
    this.widthHandle.setBounds(i1 - i5, i10 - i6, i1 + i5, i6 + i10);
    this.widthHandle.draw(paramCanvas);
    this.widthHandle.setBounds(i2 - i5, i10 - i6, i2 + i5, i6 + i10);
    this.widthHandle.draw(paramCanvas);
    this.heightHandle.setBounds(i9 - i8, i3 - i7, i8 + i9, i3 + i7);
    this.heightHandle.draw(paramCanvas);
    this.heightHandle.setBounds(i9 - i8, i4 - i7, i8 + i9, i4 + i7);
    this.heightHandle.draw(paramCanvas);
  }

  public void setModifyMode(ModifyMode paramModifyMode)
  {
    // Invalidates only when the mode really changes, so setting the same mode again causes no
    // redraw.
    if (paramModifyMode != this.modifyMode)
    {
      this.modifyMode = paramModifyMode;
      this.hostView.invalidate();
    }
  }

  public int getHitHandle(float paramFloat1, float paramFloat2)
  {
    // 32 is the result for a point inside the box and near no edge.
    int i = 32;
    Rect localRect = getDisplayRect();
    if (this.circleMode)
    {
      float f1 = paramFloat1 - localRect.centerX();
      float f2 = paramFloat2 - localRect.centerY();
      int j = (int)Math.sqrt(f1 * f1 + f2 * f2);
      int n = this.cropRect.width() / 2;
      // A touch within 20 px of the circle counts as an edge, and the larger axis offset picks it:
      // center (100,100), radius 50, touch (100,45) is 55 away, within 20, with |dy| > |dx| and dy
      // < 0, so 8.
      if (Math.abs(j - n) <= 20.0F)
      {
        if (Math.abs(f2) > Math.abs(f1))
          i = f2 < 0.0F ? 8 : 16;
        else
          i = f1 < 0.0F ? 2 : 4;
      }
      else if (j >= n)
      {
        // More than 20 px outside the circle gives 1, and more than 20 px inside stays 32.
        i = 1;
      }
    }
    else
    {
      boolean k = (paramFloat2 >= -20.0F + localRect.top) && (paramFloat2 < 20.0F + localRect.bottom);
      boolean m = (paramFloat1 >= -20.0F + localRect.left) && (paramFloat1 < 20.0F + localRect.right);
      int j;
      // Edge bits combine, so a corner yields two edges. Near the left edge j starts at 3, keeping
      // bit 1 with bit 2, so the top-left corner gives 3 | 8 = 11.
      if ((Math.abs(localRect.left - paramFloat1) < 20.0F) && k)
        j = 3;
      else
        j = 1;
      if ((Math.abs(localRect.right - paramFloat1) < 20.0F) && k)
        j |= 4;
      if ((Math.abs(localRect.top - paramFloat2) < 20.0F) && m)
        j |= 8;
      if ((Math.abs(localRect.bottom - paramFloat2) < 20.0F) && m)
        j |= 16;
      // When no edge matched (j still 1), points inside keep 32 and points outside get 1.
      if ((j != 1) || !localRect.contains((int)paramFloat1, (int)paramFloat2))
        i = j;
    }
    return i;
  }

  void handleMotion(int paramInt, float paramFloat1, float paramFloat2)
  {
    Rect localRect = getDisplayRect();
    if (paramInt == 1)
      return;
    if (paramInt == 32)
    {
      // Screen deltas become image units through the ratio of imageRect's size to its on-screen
      // size: an image width of 400 shown at 200 px doubles dx.
      float f5 = this.imageRect.width() / localRect.width();
      float f6 = this.imageRect.height() / localRect.height();
      moveBy(f5 * paramFloat1, f6 * paramFloat2);
      return;
    }
    // Only the axes of the edges that were hit count: top or bottom bits keep dy, and left or
    // right bits keep dx.
    float f1 = (paramInt & 0x18) != 0 ? paramFloat2 : 0.0F;
    float f2 = (paramInt & 0x6) != 0 ? paramFloat1 : 0.0F;
    float f3 = this.imageRect.width() / localRect.width();
    float f4 = this.imageRect.height() / localRect.height();
    // growBy grows both sides by the amount, so drags on the left or top edge are negated:
    // dragging the left edge by −10 px grows the box.
    int i = (paramInt & 0x2) != 0 ? -1 : 1;
    int k = (paramInt & 0x8) != 0 ? -1 : 1;
    growBy(f2 * f3 * i, k * (f1 * f4));
  }

  void moveBy(float paramFloat1, float paramFloat2)
  {
    int i = 10;
    Rect localRect = new Rect(this.cropRect);
    this.imageRect.offset(paramFloat1, paramFloat2);
    // Shift back by any amount past maxRect's left or top, then past its right or bottom. If
    // imageRect is larger than maxRect, the right and bottom shift wins.
    this.imageRect.offset(Math.max(0.0F, this.maxRect.left - this.imageRect.left), Math.max(0.0F, this.maxRect.top - this.imageRect.top));
    this.imageRect.offset(Math.min(0.0F, this.maxRect.right - this.imageRect.right), Math.min(0.0F, this.maxRect.bottom - this.imageRect.bottom));
    this.cropRect = getDisplayRect();
    // Invalidates the union of the old and new screen boxes, padded by 10 px on each side.
    localRect.union(this.cropRect);
    localRect.inset(-i, -i);
    this.hostView.invalidate(localRect);
  }

  void growBy(float paramFloat1, float paramFloat2)
  {
    if (this.fixAspectRatio)
    {
      // With fixAspectRatio, a nonzero dx sets dy = dx / ratio; otherwise a nonzero dy sets dx.
      if (paramFloat1 != 0.0F)
        paramFloat2 = paramFloat1 / this.aspectRatio;
      else if (paramFloat2 != 0.0F)
        paramFloat1 = paramFloat2 * this.aspectRatio;
    }
    RectF localRectF = new RectF(this.imageRect);
    // Growing both sides by dx adds 2·dx, so dx is capped to keep the box no wider than maxRect:
    // width 300 inside 400 caps dx at 50. Height is capped the same way below.
    if ((paramFloat1 > 0.0F) && (2.0F * paramFloat1 + localRectF.width() > this.maxRect.width()))
    {
      paramFloat1 = (this.maxRect.width() - localRectF.width()) / 2.0F;
      if (this.fixAspectRatio)
        paramFloat2 = paramFloat1 / this.aspectRatio;
    }
    if ((paramFloat2 > 0.0F) && (2.0F * paramFloat2 + localRectF.height() > this.maxRect.height()))
    {
      paramFloat2 = (this.maxRect.height() - localRectF.height()) / 2.0F;
      if (this.fixAspectRatio)
        paramFloat1 = this.aspectRatio * paramFloat2;
    }
    localRectF.inset(-paramFloat1, -paramFloat2);
    // Negative insets grow each side. The box is then widened to at least 25 and heightened to at
    // least 25, or 25 / ratio when the ratio is locked, keeping its center.
    if (localRectF.width() < 25.0F)
      localRectF.inset(-(25.0F - localRectF.width()) / 2.0F, 0.0F);
    float f2;
    if (this.fixAspectRatio)
      f2 = 25.0F / this.aspectRatio;
    else
      f2 = 25.0F;
    if (localRectF.height() < f2)
      localRectF.inset(0.0F, -(f2 - localRectF.height()) / 2.0F);
    // Shifts the box back inside maxRect on each axis without resizing it; left and top take
    // precedence over right and bottom.
    if (localRectF.left < this.maxRect.left)
      localRectF.offset(this.maxRect.left - localRectF.left, 0.0F);
    else if (localRectF.right > this.maxRect.right)
      localRectF.offset(-(localRectF.right - this.maxRect.right), 0.0F);
    if (localRectF.top < this.maxRect.top)
      localRectF.offset(0.0F, this.maxRect.top - localRectF.top);
    else if (localRectF.bottom > this.maxRect.bottom)
      localRectF.offset(0.0F, -(localRectF.bottom - this.maxRect.bottom));
    this.imageRect.set(localRectF);
    this.cropRect = getDisplayRect();
    this.hostView.invalidate();
  }

  public Rect getCropRect()
  {
    // Crop bounds in image coordinates, truncated to ints, as opposed to the on-screen cropRect.
    return new Rect((int)this.imageRect.left, (int)this.imageRect.top, (int)this.imageRect.right, (int)this.imageRect.bottom);
  }

  private Rect getDisplayRect()
  {
    RectF localRectF = new RectF(this.imageRect.left, this.imageRect.top, this.imageRect.right, this.imageRect.bottom);
    // Maps a copy so imageRect is not changed, then rounds each side to get the screen box.
    this.imageMatrix.mapRect(localRectF);
    return new Rect(Math.round(localRectF.left), Math.round(localRectF.top), Math.round(localRectF.right), Math.round(localRectF.bottom));
  }

  public void refreshRect()
  {
    this.cropRect = getDisplayRect();
  }

  public void initialize(Matrix paramMatrix, Rect paramRect, RectF paramRectF, boolean paramBoolean1, boolean paramBoolean2)
  {
    if (paramBoolean1)
      paramBoolean2 = true;
    this.imageMatrix = new Matrix(paramMatrix);
    // imageRect keeps the caller's RectF object, so moveBy and growBy change it in place, while
    // the matrix and max bounds are copied.
    this.imageRect = paramRectF;
    this.maxRect = new RectF(paramRect);
    this.fixAspectRatio = paramBoolean2;
    this.circleMode = paramBoolean1;
    // The locked ratio comes from the starting box: 300 × 200 gives 1.5.
    this.aspectRatio = (this.imageRect.width() / this.imageRect.height());
    this.cropRect = getDisplayRect();
    this.selectedPaint.setARGB(125, 50, 50, 50);
    this.unselectedPaint.setARGB(125, 50, 50, 50);
    this.outlinePaint.setStrokeWidth(3.0F);
    this.outlinePaint.setStyle(Paint.Style.STROKE);
    this.outlinePaint.setAntiAlias(true);
    this.modifyMode = ModifyMode.None;
    loadHandleDrawables();
  }

  /**
   * Interaction state. Of its values, only Grow changes what draw paints.
   */
  static enum ModifyMode
  {
    None,
    Move,
    Grow
  }
}
