/*
 * Wraps a drawable and draws it inside a custom outline: a circle whose bottom-right quarter is
 * replaced by a smaller rounded corner. When a bitmap can be taken from the wrapped drawable, the
 * bitmap is scaled to the bounds through a BitmapShader and the path is filled using the wrapped
 * drawable's own paint. Otherwise the wrapped drawable draws itself with the path as a clip. The
 * wrapped drawable lives in ShaderChannelState, and copies built by newDrawable take their bitmap
 * and paint from that same inner drawable.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.ShapeDrawable;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.drawable.DrawableContainer;
import com.tencent.component.ui.widget.drawable.ImageDrawable;
import com.tencent.component.utils.UITools;

/**
 * 以BitmapShader按自定义路径绘制内部Drawable的容器
 */
public class ShaderChannelDrawable extends DrawableContainer {
    /**
     * Outline width in dp; half of its pixel size insets the path from every edge of the bounds.
     */
    static float borderWidthDp = 0.5f;
    private Bitmap bitmap;
    private Shader shader;
    private Paint paint;
    
    private ShaderChannelState state;
    
    public ShaderChannelDrawable(Drawable drawable) {
        setDrawable(drawable);
    }
    
    public void setDrawable(Drawable drawable) {
        // The first call creates the state with this as owner. Later calls reuse the state, swap
        // in the new drawable, and register this as its callback so its invalidations reach this
        // container.
        if (state == null)
            state = new ShaderChannelState(drawable, this);
        else {
            state.drawable = drawable;
            drawable.setCallback(this);
        }        
        setContainerState(state);
        
        // Bitmap and paint are taken again for every new drawable; the shader is rebuilt only when
        // a bitmap is found.
        bitmap = extractBitmap(drawable);
        paint = extractPaint(drawable);
        if (bitmap != null)
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }
    
    private static Bitmap extractBitmap(Drawable source) {
        Bitmap bmp = null;
        
        // A nested ShaderChannelDrawable yields null. Containers are searched through their
        // current child, so a state list gives the bitmap of its active state.
        if (source != null && !(source instanceof ShaderChannelDrawable)) {
            if (source instanceof BitmapDrawable) {
                bmp = ((BitmapDrawable) source).getBitmap();
            } else if (source instanceof com.tencent.component.ui.widget.drawable.ImageDrawable) {
                bmp = ((com.tencent.component.ui.widget.drawable.ImageDrawable) source).getBitmap();
            } else if (source instanceof BackgroundDrawable) {
                bmp = ((BackgroundDrawable) source).getBitmap();
            } else if (source instanceof android.graphics.drawable.DrawableContainer) {
                bmp = extractBitmap(((android.graphics.drawable.DrawableContainer) source).getCurrent());
            } else if (source instanceof com.tencent.component.ui.widget.drawable.DrawableContainer) {
                bmp = extractBitmap(((com.tencent.component.ui.widget.drawable.DrawableContainer) source).getCurrentDrawable());
            }
        }
        
        return bmp;
    }
    
    /**
     * Matches more types than extractBitmap does (nine-patch, shape, custom color). Those types
     * have a paint but no bitmap, so they are drawn through the clip-path branch.
     */
    private static Paint extractPaint(Drawable source) {
        Paint paint = null;
        
        if (source != null && !(source instanceof ShaderChannelDrawable)) {
            if (source instanceof BitmapDrawable) {
                paint = ((BitmapDrawable) source).getPaint();
            } else if (source instanceof NinePatchDrawable) {
                paint = ((NinePatchDrawable) source).getPaint();
            } else if(source instanceof ShapeDrawable) {
                paint = ((ShapeDrawable) source).getPaint();
            } else if (source instanceof ImageDrawable) {
                paint = ((ImageDrawable) source).getPaint();
            } else if(source instanceof CustomColorDrawable) {
                paint = ((CustomColorDrawable) source).getPaint();
            } else if (source instanceof android.graphics.drawable.DrawableContainer) {
                paint = extractPaint(((android.graphics.drawable.DrawableContainer) source).getCurrent());
            } else if (source instanceof com.tencent.component.ui.widget.drawable.DrawableContainer) {
                paint = extractPaint(((com.tencent.component.ui.widget.drawable.DrawableContainer) source).getCurrentDrawable());
            }
        }
        
        return paint;
    }
    
    @Override
    public void draw(Canvas canvas) {
        // A null paint means the source type was not recognised; the wrapped drawable then draws
        // without any shaping.
        if (paint != null) {
            Rect r = getBounds();
            int w = r.width();
            int h = r.height();
            
            // Integer division: if 0.5dp converts to 2px, the offset is 1 and the path spans 1 to
            // w-1; a 1px conversion gives an offset of 0.
            int offset = UITools.dpToPx(borderWidthDp, ComponentContext.getContext()) / 2;
            Path path = createShapePath(offset, offset, w - offset, h - offset);
            
            //没有bitmap时按路径裁剪绘制，clipPath不被支持时直接绘制
            if (bitmap == null) {
                // If the canvas rejects clipPath with UnsupportedOperationException, the drawable
                // is drawn unclipped; restoreToCount in finally undoes the save in both cases.
                int saveCount = canvas.save();
                try {
                    canvas.clipPath(path);
                    super.draw(canvas);
                } catch (UnsupportedOperationException ex) {
                    super.draw(canvas);
                } finally {
                    canvas.restoreToCount(saveCount);
                }

                return;
            }
            
            canvas.save();
            int bW = bitmap.getWidth();
            int bH = bitmap.getHeight();
            float sx = 1f, sy = 1f;
            // Stretches the bitmap to fill the bounds. For example, a 100x50 bitmap in 200x200
            // bounds gives sx 2 and sy 4. A zero dimension keeps scale 1, which avoids dividing by
            // zero.
            if (bW > 0)
                sx = (float)w / (float)bW;
            if (bH > 0)
                sy = (float)h / (float)bH;

            Matrix m = new Matrix();
            m.reset();
            m.setScale(sx, sy);
            shader.setLocalMatrix(m);

            // This paint belongs to the wrapped drawable, so the shader, anti-aliasing and
            // dithering stay set on it after this call.
            paint.setShader(shader);
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas.drawPath(path, paint);

            canvas.restore();
        } else
            super.draw(canvas);
    }
    
    /**
     * With l=t=0 and r=b=100: a 270-degree arc runs clockwise from the bottom (50,100) to the
     * right (100,50), then a line goes to (100,75). A quarter arc of the box (50,50)-(100,100)
     * runs from there to (75,100), and a final line goes to (50,100). addArc begins each arc as a
     * new contour.
     */
    static Path createShapePath(int l, int t, int r, int b) {
        Rect secondCircle = new Rect(l, t, r, b);
        Path path = new Path();
        path.addArc(new RectF(secondCircle), 90, 270);
        
        secondCircle = new Rect((int)(r * 0.5f), (int)(b * 0.5f), r, b);
        path.lineTo(r, b * 0.75f);
        path.addArc(new RectF(secondCircle), 0, 90);
        path.lineTo((int)(r * 0.5f), b);
        
        return path;
    }
    
    @Override
    public int getIntrinsicWidth() {

    	// Together with getIntrinsicHeight, this reports a square of the inner drawable's larger
    	// side: a 40x60 inner drawable gives 60x60. Equal sides fall back to the superclass.
    	return (state.drawable.getIntrinsicHeight() > state.drawable.getIntrinsicWidth()) ? state.drawable.getIntrinsicHeight() : super.getIntrinsicWidth();
    }
    
    @Override
    public int getIntrinsicHeight() {

    	return (state.drawable.getIntrinsicWidth() > state.drawable.getIntrinsicHeight()) ? state.drawable.getIntrinsicWidth() : super.getIntrinsicHeight();
    }
    
    static class ShaderChannelState extends ContainerState {
        ShaderChannelState(Drawable drawable, DrawableContainer owner) {
            super(drawable, owner);
        }
        
        @Override
        public Drawable newDrawable() {
            // Clones go through the private constructor with the same state, so they share the
            // inner drawable.
            return new ShaderChannelDrawable(this, null);
        }        
    }
    
    /**
     * r is unused; the bitmap, paint and shader are rebuilt from the shared drawable, just as
     * setDrawable does.
     */
    private ShaderChannelDrawable(ShaderChannelState state, Resources r) {
        this.state = state;
        setContainerState(this.state);
        bitmap = extractBitmap(this.state.drawable);
        paint = extractPaint(this.state.drawable);
        if (bitmap != null)
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }
}
