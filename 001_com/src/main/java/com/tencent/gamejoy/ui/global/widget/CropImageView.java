/*
 * Shows a bitmap for cropping and lets the user drag crop rectangles (HighlightView) over it. The
 * drawn image matrix is baseMatrix, which fits the rotated bitmap into the view, followed by
 * suppMatrix, which holds the user's zoom and pan. Each highlight keeps its own copy of the image
 * matrix, and every zoom, pan or relayout updates it so the rectangle stays over the same image
 * pixels. A bitmap set before the view has a size is held in onLayoutRunnable and applied on the
 * next layout. Touches are read only when the hosting CropImageActivity is not busy.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tencent.gamejoy.ui.global.activity.CropImageActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CropImageView extends ImageView {
    public Context activity;
    private Recycler recycler;
    protected Matrix baseMatrix = new Matrix();
    protected Matrix suppMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    /**
     * Holds the bitmap and rotation currently shown; onLayout, center and getMaxZoom read it, and
     * setImageBitmapInternal replaces its contents.
     */
    protected final RotateBitmap rotateBitmap = new RotateBitmap((Bitmap) null);
    /**
     * Handle code from HighlightView.getHitHandle, saved on touch-down and passed to handleMotion
     * on each move.
     */
    int activeHandle;
    /**
     * Set in onLayout; getMaxZoom divides by these, so they should hold a real size before a
     * bitmap is shown.
     */
    int viewWidth = -1;
    int viewHeight = -1;
    public ArrayList<HighlightView> highlightViews = new ArrayList();
    HighlightView motionHighlightView = null;
    float lastX;
    float lastY;
    float maxScale;
    /**
     * Reused buffer returned by getImageViewMatrix; callers must not keep it across calls.
     */
    private final Matrix displayMatrix = new Matrix();
    protected Handler handler = new Handler();
    /**
     * Pending setRotateBitmap call, created when the view has no width yet.
     */
    private Runnable onLayoutRunnable = null;

    public CropImageView(Context context) {
        super(context);
        this.init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public void setRecycler(Recycler recycler) {
        this.recycler = recycler;
    }

    /**
     * Runs the pending bitmap set first, then refits baseMatrix to the new size, so the image is
     * re-centred when the view size changes.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = right - left;
        this.viewHeight = bottom - top;
        Runnable r = this.onLayoutRunnable;
        if (r != null) {
            // Cleared before running so the runnable runs only once; by now getWidth() is
            // positive, so setRotateBitmap takes its laid-out branch.
            this.onLayoutRunnable = null;
            r.run();
        }

        if (this.rotateBitmap.getBitmap() != null) {
            this.fitBitmapInto(this.rotateBitmap, this.baseMatrix);
            this.setImageMatrix(this.getImageViewMatrix());
        }

        if (this.rotateBitmap.getBitmap() != null) {
            Iterator iterator = this.highlightViews.iterator();

            while(iterator.hasNext()) {
                HighlightView hv = (HighlightView)iterator.next();
                hv.imageMatrix.set(this.getImageMatrix());
                hv.refreshRect();
                if (hv.isSelected()) {
                    // A selected highlight is zoomed to again so it keeps its framing at the new
                    // size.
                    this.zoomToHighlight(hv);
                }
            }
        }

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The first press of the back key is consumed; key repeats go to the default handling.
    	if (keyCode == 4) {
            if (event.getRepeatCount() == 0) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        // On back key-up while zoomed in, zoom returns to 1 and the key is consumed; otherwise the
        // default handling runs.
        if (keyCode == 4 && this.getScale() > 1.0F) {
            this.zoomToCenter(1.0F);
            result = true;
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.setImageBitmapInternal(bitmap, 0);
    }

    private void setImageBitmapInternal(Bitmap bitmap, int rotation) {
        // The ImageView takes the new bitmap before the old one goes to the recycler.
        super.setImageBitmap(bitmap);
        Drawable d = this.getDrawable();
        if (d != null) {
            d.setDither(true);
        }
        
        Bitmap oldBmp = this.rotateBitmap.getBitmap();
        this.rotateBitmap.setBitmap(bitmap);
        this.rotateBitmap.setRotation(rotation);
        
        // The old bitmap is recycled only when a recycler is set and the bitmap actually changed,
        // so setting the same bitmap again keeps it.
        if (oldBmp != null && oldBmp != bitmap) {
            if (this.recycler != null) {
                this.recycler.recycle(oldBmp);
            }
        }
    }
    
    public void reset() {
        this.setBitmap((Bitmap)null, true);
        this.displayMatrix.reset();
        this.baseMatrix.reset();
        this.suppMatrix.reset();
    }

    public void setBitmap(Bitmap bitmap, boolean reset) {
        RotateBitmap bitmapForUI = new RotateBitmap(bitmap);
        this.setRotateBitmap(bitmapForUI, reset);
    }

    /**
     * With reset true, the user's zoom and pan in suppMatrix are cleared; with false, they stay on
     * top of the new base fit.
     */
    public void setRotateBitmap(RotateBitmap bitmapForUI, boolean reset) {
        if (this.getWidth() <= 0) {
            // Not laid out yet; apply the bitmap once the view has a size.
            this.onLayoutRunnable = new CropImageSetBitmapRunnable(this, bitmapForUI, reset);
        } else {
            if (bitmapForUI.getBitmap() != null) {
                // The base fit is computed from the incoming bitmap's size and rotation before it
                // replaces rotateBitmap.
                this.fitBitmapInto(bitmapForUI, this.baseMatrix);
                this.setImageBitmapInternal(bitmapForUI.getBitmap(), bitmapForUI.getRotation());
            } else {
                this.baseMatrix.reset();
                this.setImageBitmap((Bitmap)null);
            }

            if (reset) {
                this.suppMatrix.reset();
            }

            this.setImageMatrix(this.getImageViewMatrix());
            // Recomputed after each bitmap change because the zoom limit depends on the bitmap
            // size.
            this.maxScale = this.getMaxZoom();
        }
    }

    /**
     * Moves the image so it is centred when smaller than the view, and otherwise closes any gap at
     * an edge. Example: view height 1000, image height 600 with top 100 gives deltaY = 200 - 100 =
     * 100, so the top ends at 200.
     */
    public void center(boolean horizontal, boolean vertical) {
        if (this.rotateBitmap.getBitmap() != null) {
            Matrix m = this.getImageViewMatrix();
            RectF rect = new RectF(0.0F, 0.0F, (float)this.rotateBitmap.getBitmap().getWidth(), (float)this.rotateBitmap.getBitmap().getHeight());
            m.mapRect(rect);
            float height = rect.height();
            float width = rect.width();
            float deltaX = 0.0F;
            float deltaY = 0.0F;
            if (vertical) {
                int viewHeight = this.getHeight();
                if (height < (float)viewHeight) {
                    deltaY = ((float)viewHeight - height) / 2.0F - rect.top;
                } else if (rect.top > 0.0F) {
                    deltaY = -rect.top;
                } else if (rect.bottom < (float)viewHeight) {
                    deltaY = (float)this.getHeight() - rect.bottom;
                }
            }

            if (horizontal) {
                int viewWidth = this.getWidth();
                if (width < (float)viewWidth) {
                    deltaX = ((float)viewWidth - width) / 2.0F - rect.left;
                } else if (rect.left > 0.0F) {
                    deltaX = -rect.left;
                } else if (rect.right < (float)viewWidth) {
                    deltaX = (float)viewWidth - rect.right;
                }
            }
            this.translateImage(deltaX, deltaY);
            this.setImageMatrix(this.getImageViewMatrix());
        }
    }

    private void init() {
        this.setScaleType(ScaleType.MATRIX);
    }

    protected float getMatrixValue(Matrix matrix, int whichvalue) {
        // Index 0 of Android's matrix value array is the X scale; the shared buffer is overwritten
        // on each call.
        matrix.getValues(this.matrixValues);
        return this.matrixValues[whichvalue];
    }

    protected float getMatrixScaleX(Matrix matrix) {
        return this.getMatrixValue(matrix, 0);
    }

    /**
     * Reads only the user zoom in suppMatrix, so 1.0 means no zoom beyond the base fit.
     */
    public float getScale() {
        return this.getMatrixScaleX(this.suppMatrix);
    }

    /**
     * Scales the rotated bitmap to fit inside the view, up to 3x, and centres it. Example: view
     * 1080x1920, bitmap 540x480 gives scalex 2 and scaley 4, so the scale is 2, with translation
     * (0, 480).
     */
    private void fitBitmapInto(RotateBitmap rbmp, Matrix matrix) {
        float viewWidth = (float)this.getWidth();
        float viewHeight = (float)this.getHeight();
        float w = (float)rbmp.getDisplayWidth();
        float h = (float)rbmp.getDisplayHeight();
        
        float scalex = viewWidth / w ;
        float scaley = viewHeight / h ;
        float scale = Math.min(3.0F, Math.min(scalex, scaley));
        matrix.reset();
        matrix.postConcat(rbmp.getRotateMatrix());
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2.0F, (viewHeight - h * scale) / 2.0F);
    }

    protected Matrix getImageViewMatrix() {
        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(this.suppMatrix);
        return this.displayMatrix;
    }

    /**
     * Gives four times the larger ratio of bitmap size to view size. Example: a 2000x1000 bitmap
     * in a 1000x1000 view gives max(2, 1) * 4 = 8.
     */
    protected float getMaxZoom() {
        if (this.rotateBitmap.getBitmap() == null) {
            return 1.0F;
        } else {
            float fw = (float)this.rotateBitmap.getDisplayWidth() / (float)this.viewWidth;
            float fh = (float)this.rotateBitmap.getDisplayHeight() / (float)this.viewHeight;
            fw = Math.max(fw, fh) * 4;
            return fw;
        }
    }

    /**
     * Scales suppMatrix about (centerX, centerY) by the ratio to the current scale. Example: from
     * 2 to 3 it posts a scale of 1.5. It then re-centres and copies the new matrix into every
     * highlight.
     */
    protected void zoomTo(float scale, float centerX, float centerY) {
        if (scale > this.maxScale) {
            scale = this.maxScale;
        }

        float oldScale = this.getScale();
        float deltaScale = scale / oldScale;
        this.suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        this.setImageMatrix(this.getImageViewMatrix());
        this.center(true, true);
        Iterator iterator = this.highlightViews.iterator();

        while(iterator.hasNext()) {
            HighlightView hv = (HighlightView)iterator.next();
            hv.imageMatrix.set(this.getImageMatrix());
            hv.refreshRect();
        }

    }

    protected void startZoomAnimation(float scale, float deltaX, float deltaY, float durationMs) {
        // Zoom speed is linear per millisecond, e.g. from 1.0 to 1.6 over 300 ms is 0.002 per ms;
        // the posted runnable carries the start time and values.
        float incrementPerMs = (scale - this.getScale()) / durationMs;
        float oldScale = this.getScale();
        long startTime = System.currentTimeMillis();
        this.handler.post(new CropImageAnimationRunnable(this, durationMs, startTime, oldScale, incrementPerMs, deltaX, deltaY));
    }

    protected void zoomToCenter(float scale) {
        this.zoomTo(scale, this.getWidth() / 2.0F, this.getHeight() / 2.0F);
    }

    /**
     * Applies the same shift to suppMatrix and to each highlight's matrix so crop boxes move with
     * the image. The displayed matrix is not updated here; panImage and center do that.
     */
    protected void translateImage(float deltaX, float deltaY) {
        this.suppMatrix.postTranslate(deltaX, deltaY);

        for(int i = 0; i < this.highlightViews.size(); ++i) {
            HighlightView hv = this.highlightViews.get(i);
            hv.imageMatrix.postTranslate(deltaX, deltaY);
            hv.refreshRect();
        }

    }

    protected void panImage(float deltaX, float deltaY) {
        this.translateImage(deltaX, deltaY);
        this.setImageMatrix(this.getImageViewMatrix());
    }

    /**
     * Returns false without handling anything while the activity is busy, so the event is left
     * unconsumed. The activity field must hold a CropImageActivity.
     */
    public boolean onTouchEvent(MotionEvent event) {
    	boolean isValid = false;
    	if(!((CropImageActivity)this.activity).busy){
	        switch(event.getAction()) {
	        // ACTION_DOWN: the first highlight whose hit test does not return 1 takes the gesture;
	        // 32 selects Move mode, and any other code selects Grow.
	        case 0:
	            for(int i = 0; i < this.highlightViews.size(); ++i) {
	                HighlightView hv = this.highlightViews.get(i);
	                int edge = hv.getHitHandle(event.getX(), event.getY());
	                if (edge != 1) {
	                    this.activeHandle = edge;
	                    this.motionHighlightView = hv;
	                    this.lastX = event.getX();
	                    this.lastY = event.getY();
	                    this.motionHighlightView.setModifyMode(edge == 32 ? HighlightView.ModifyMode.Move : HighlightView.ModifyMode.Grow);
	                    break;
	                }
	            }
	            break;
	        // ACTION_UP: zooms to the highlight that was dragged and ends its edit mode.
	        case 1:
	            if (this.motionHighlightView != null) {
	                this.zoomToHighlight(this.motionHighlightView);
	                this.motionHighlightView.setModifyMode(HighlightView.ModifyMode.None);
	            }
	
	            this.motionHighlightView = null;
	            break;
	        // ACTION_MOVE: passes the movement since the last event, then pans the image if the
	        // box has left the view.
	        case 2:
	            if (this.motionHighlightView != null) {
	                this.motionHighlightView.handleMotion(this.activeHandle, event.getX() - this.lastX, event.getY() - this.lastY);
	                this.lastX = event.getX();
	                this.lastY = event.getY();
	                this.ensureInBounds(this.motionHighlightView);
	            }
	        }
	
	        switch(event.getAction()) {
	        case 1:
	            this.center(true, true);
	            break;
	        case 2:
	            // During a drag, the image is re-centred only when not zoomed, so a zoomed view
	            // keeps its pan.
	            if (this.getScale() == 1.0F) {
	                this.center(true, true);
	            }
	        }
	        isValid = true;
    	}
    	return isValid;

    }

    /**
     * Works out how far the crop box sits past each view edge and pans by that amount, preferring
     * left over right and top over bottom. Example: getLeft() 0 and r.left -20 give left = 20, so
     * the image pans 20 px right.
     */
    private void ensureInBounds(HighlightView hv) {
        Rect r = hv.cropRect;
        int left = Math.max(0, this.getLeft() - r.left);
        int right = Math.min(0, this.getRight() - r.right);
        int top = Math.max(0, this.getTop() - r.top);
        int bottom = Math.min(0, this.getBottom() - r.bottom);
        if (left == 0) {
            left = right;
        }

        if (top == 0) {
            top = bottom;
        }

        if (left != 0 || top != 0) {
            this.panImage((float)left, (float)top);
        }

    }

    /**
     * Target zoom makes the box fill 60% of the view on its tighter side, never below 1. Example:
     * view 1000x1000, box 500x250 at scale 1 gives min(1.2, 2.4) = 1.2, and |1.2 - 1| / 1.2 ≈ 0.17
     * > 0.1, so it animates.
     */
    private void zoomToHighlight(HighlightView hv) {
        Rect r = hv.cropRect;
        float width = (float)r.width();
        float height = (float)r.height();
        float thisWidth = (float)this.getWidth();
        float thisHeight = (float)this.getHeight();
        float z1 = thisWidth / width * 0.6F;
        float z2 = thisHeight / height * 0.6F;
        float zoom = Math.min(z1, z2);
        zoom *= this.getScale();
        zoom = Math.max(1.0F, zoom);
        if ((double)(Math.abs(zoom - this.getScale()) / zoom) > 0.1D) {
            float[] coordinates = new float[]{hv.imageRect.centerX(), hv.imageRect.centerY()};
            // The box centre is mapped from image to view coordinates to act as the zoom pivot.
            this.getImageMatrix().mapPoints(coordinates);
            this.startZoomAnimation(zoom, coordinates[0], coordinates[1], 300.0F);
        }

        this.ensureInBounds(hv);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Highlights are drawn after the image so they appear on top of it.
        for(int i = 0; i < this.highlightViews.size(); ++i) {
            this.highlightViews.get(i).draw(canvas);
        }

    }

    public void addHighlightView(HighlightView hv) {
        this.highlightViews.add(hv);
        this.invalidate();
    }

    public interface Recycler {
        void recycle(Bitmap bitmap);
    }
}
