/*
 * Circular progress view that, when arc drawing is enabled, paints a full background ring and the
 * progress as centered "N%" text before the parent's onDraw runs. Each constructor calls
 * initPaint, which scales the text size and stroke width by screen density and clears the parent's
 * state drawable. setCycleProgressColor sets only the text color, and onDraw copies that color
 * into arcPaint after the ring is drawn, so anything the parent then draws with arcPaint uses it.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

public class CycleProgressWithTextView extends CycleProgressView
{
  TextPaint textPaint;

  float textSize = 12.0F;

  public CycleProgressWithTextView(Context paramContext)
  {
    super(paramContext);
    initPaint();
  }

  public CycleProgressWithTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initPaint();
  }

  public CycleProgressWithTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initPaint();
  }

  void initPaint()
  {
    float f = getResources().getDisplayMetrics().density;
    // textSize starts at 12 and becomes 12 × density, for example 24 px at density 2.
    this.textSize *= f;
    this.stateDrawable = null;
    this.textPaint = new TextPaint();
    this.textPaint.setTextSize(this.textSize);
    this.textPaint.setStyle(Paint.Style.STROKE);
    this.textPaint.setAntiAlias(true);
    setStrokeWidth(2.0F * f);
    setFocusable(false);
  }

  public void setCycleProgressColor(int paramInt)
  {
    this.textPaint.setColor(paramInt);
  }

  protected void onDraw(Canvas paramCanvas)
  {
    if (this.drawArcEnabled)
    {
      this.arcPaint.setColor(-593686);
      paramCanvas.drawArc(this.progressRect, this.startAngle, 360.0F, false, this.arcPaint);
      this.arcPaint.setColor(this.textPaint.getColor());
      // Progress 45 gives "45%". x centers the measured text width on progressRect, and y moves
      // the baseline down by half the text size.
      String str = this.progress + "%";
      float f = this.textPaint.measureText(str);
      paramCanvas.drawText(str, 0, str.length(), this.progressRect.centerX() - f / 2.0F, this.progressRect.centerY() + this.textSize / 2.0F, this.textPaint);
    }
    super.onDraw(paramCanvas);
  }
}
