/*
 * Image loader displayer that shows a loaded bitmap in an ImageView as a drawable with chosen
 * corners rounded. display wraps the bitmap in FlexibleRoundedDrawable. That drawable paints the
 * bitmap through a shader stretched to its bounds, draws a rounded rectangle, then fills square
 * patches over the corners whose flag is clear.
 */
package com.tencent.gamejoy.photopicker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class FlexibleRoundedBitmapDisplayer implements BitmapDisplayer {

  protected int radius;
  /**
   * Bit 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right; 15 rounds all four.
   */
  protected int cornerFlags;

  public FlexibleRoundedBitmapDisplayer(int radiusInPixels) {
    this.radius = radiusInPixels;
    // all four corners
    this.cornerFlags = 15;
  }

  /**
   * @param radiusInPixels radius of rounded corners
   * @param cornerFlags flags that control the corners desired to be rounded
   */
  public FlexibleRoundedBitmapDisplayer(int radiusInPixels, int cornerFlags) {
    this.radius = radiusInPixels;
    this.cornerFlags = cornerFlags;
  }

  @Override
  public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
    // Only ImageView targets are supported; any other ImageAware throws.
    if (imageAware instanceof ImageViewAware) {
      imageAware.setImageDrawable(
          new FlexibleRoundedDrawable(bitmap, radius, cornerFlags));
    } else {
      throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
    }
  }

  public static class FlexibleRoundedDrawable extends Drawable {

    protected final float radius;
    protected final BitmapShader shader;
    protected final RectF imageRect;
    /**
     * Kept at origin (0,0) with the drawable's size, so all drawing below uses local coordinates.
     */
    protected final RectF bounds = new RectF();
    protected final Paint paint;
    private int cornerFlags;

    public FlexibleRoundedDrawable(Bitmap bitmap, int radius, int cornerFlags) {
      this.radius = radius;
      this.cornerFlags = cornerFlags;

      shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      // Source rectangle covering the whole bitmap, used to map it onto the bounds.
      imageRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

      paint = new Paint();
      // The shader and anti-aliased paint are shared by the rounded shape and the square corner
      // patches.
      paint.setAntiAlias(true);
      paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      this.bounds.set(0, 0, bounds.width(), bounds.height());

      // Resize the original bitmap to fit the new bound
      Matrix shaderMatrix = new Matrix();
      // FILL scales each axis on its own, without keeping the aspect ratio: a 200x100 bitmap in
      // 100x100 bounds is scaled 0.5 across and 1 down.
      shaderMatrix.setRectToRect(imageRect, this.bounds, Matrix.ScaleToFit.FILL);
      shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
      canvas.drawRoundRect(bounds, radius, radius, paint);

      // square off the corners that are not flagged as rounded
      int corners = cornerFlags ^ 15;
      if ((corners & 1) != 0) {
        canvas.drawRect(0, 0, radius, radius, paint);
      }
      if ((corners & 2) != 0) {
        canvas.drawRect(bounds.right - radius, 0, bounds.right, radius, paint);
      }
      if ((corners & 4) != 0) {
        canvas.drawRect(0, bounds.bottom - radius, radius, bounds.bottom, paint);
      }
      if ((corners & 8) != 0) {
        canvas.drawRect(bounds.right - radius, bounds.bottom - radius, bounds.right, bounds.bottom,
            paint);
      }
    }

    @Override
    public int getOpacity() {
      // Reported as translucent because the cut corners leave transparent pixels.
      return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
      paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
      paint.setColorFilter(cf);
    }

  }
}
