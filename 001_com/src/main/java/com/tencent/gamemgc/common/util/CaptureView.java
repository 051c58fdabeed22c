/*
 * Renders views into bitmaps: a view that is already measured and laid out is drawn onto an
 * ARGB_8888 canvas over an opaque background colour, optionally with a footer bitmap beneath it.
 * inflateFooter builds such a footer by inflating a layout, measuring it at a given width and
 * capturing it the same way; captureWithFooter combines it with a view capture and then frees it.
 */
package com.tencent.gamemgc.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;

public class CaptureView {

    public static Bitmap captureShareView(View view, final Context context) {
        return captureWithFooter(view, R.layout.mgc_ttxd_share_bottom_view, context);
    }

    public static Bitmap captureWithFooter(View view, int footerLayoutID, final Context context) {

        // The footer is sized to the view's laid-out width and is freed once it has been drawn
        // into the result.
        Bitmap footerBitmap = inflateFooter(context, footerLayoutID, view.getWidth());

        Bitmap b = captureViewOnto(view, context, footerBitmap);

        if (footerBitmap != null) {
            footerBitmap.recycle();
        }

        return b;
    }
    
    public static Bitmap inflateFooter(final Context context, final int layoutID, final int width) {

        Bitmap bitmap = null;
        
        // Null without a context; the inflated view has no parent, so it is measured at the exact
        // width with free height and laid out by hand before drawing.
        if (context!=null) {
            View bottomView = LayoutInflater.from(context).inflate(layoutID, null);
            bottomView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            bottomView.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bottomView.layout(0, 0, bottomView.getMeasuredWidth(), bottomView.getMeasuredHeight());

            bitmap = captureView(bottomView, context);
        }

        return bitmap;
    }

    public static Bitmap captureView(View view, final Context context) {
        return captureViewOnto(view, context, null);
    };
    public static Bitmap captureViewOnto(View view, final Context context, Bitmap footerBitmap) {

        Bitmap b = null;

        // Any Throwable, such as running out of memory or a zero-sized view, yields null.
        try {
            
            int measuredHeight = view.getMeasuredHeight();
            // Measured height plus the footer's: a 300-pixel view with an 80-pixel footer gives
            // 380, with the footer drawn from y 300.
            int height = footerBitmap!=null?footerBitmap.getHeight() + measuredHeight:measuredHeight;

            b = Bitmap.createBitmap(view.getMeasuredWidth(), height,
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(b);
            // Opaque fill, so transparent parts of the view show this colour in the bitmap.
            canvas.drawColor(0xFFEFEFF4);

            view.draw(canvas);

            if (footerBitmap != null) {
                canvas.drawBitmap(footerBitmap, 0, measuredHeight, new Paint());
            }

            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            canvas.restore();
            canvas.translate(0, measuredHeight);
        } catch (Throwable e) {

            Log.e("prepareShare", e.getMessage());
            b = null;
        }

        return b;
    }
}
