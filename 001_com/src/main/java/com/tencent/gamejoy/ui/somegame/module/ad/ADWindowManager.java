/*
 * Keeps the overlay window state in static fields, so every instance shares one WindowManager, one
 * layout-params object and the attached views. The constructor reads the screen size and builds
 * the layout params once. showFloatView measures the float view the first time, then adds it to
 * the window. hideFloatView removes it, or removes the half-sprite view instead when that one is
 * marked shown. attachViews must run before showFloatView, because the views start as null.
 */
package com.tencent.gamejoy.ui.somegame.module.ad;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.gamejoy.R;

public class ADWindowManager {
    private static final String tag = ADWindowManager.class.getSimpleName();
    private static WindowManager windowManager;

    private static DisplayMetrics displayMetrics = new DisplayMetrics();
    private static int screenHeight;
    private static int screenWidth;
    private static WindowManager.LayoutParams layoutParams;
    private Context context;

    private static View floatView = null;
    private static boolean floatShown = false;
    private static boolean floatAdded = false;
    private static ImageView halfSpiritView = null;
    private static boolean halfSpiritShown = false;

    public ADWindowManager(Context context) {

        this.context = context;
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context
                    .WINDOW_SERVICE);
        }
        // The screen size is re-read on every construction, but layoutParams is built only once,
        // so its position keeps the first measured size.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // On a 1080x1920 screen this places the view at x=(int)(0.801*1080)=865 and
        // y=(int)(0.34*1920)=652, measured from the top-left because of the gravity.
        initLayoutParams(0.801, 0.34);
    }

    private static WindowManager.LayoutParams createLayoutParams(double x,
                                                                 double y) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // The window never takes key focus, and touches outside it pass through to the windows
        // behind.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams
                .FLAG_NOT_TOUCH_MODAL;

          /* 设置 浮动浮层的位置*/
        params.x = (int) (x * screenWidth);
        params.y = (int) (y * screenHeight);

         /* 设置悬浮窗口长宽 */
        params.width = 0;
        // Zero is a placeholder; measureView replaces width and height on the first show.
        params.height = 0;
        return params;

    }

    private static void initLayoutParams(double x, double y) {
        // Later calls with other coordinates have no effect once the params exist.
        if (layoutParams == null) {
            layoutParams = createLayoutParams(x, y);
        }
    }

    public static boolean showFloatView() {
        boolean result = false;
        // 若未显示，显示
        if (!floatShown) {
            // 首次显示前测量 View
            if (!floatAdded) {

                // floatAdded records only that measuring happened, so the view is measured once
                // and the size is reused on later shows.
                measureView(floatView, layoutParams);
                floatAdded = true;
            }
            try {
                // The result is true whenever floatShown was false on entry, whether or not
                // addView succeeds; on an exception, floatShown stays false.
                windowManager.addView(floatView, layoutParams);
                floatShown = true;
            } catch (Exception e) {
                Log.e(tag, "wm showFloatView", e);
            }
            result = true;
        }
        return result;
    }

    /**
     * Returns true only when the view was marked shown and hideQMiView ran.
     */
    public static boolean hideFloatView() {
        boolean result = false;
        // 若显示，隐藏
        if (floatShown) {
            hideQMiView();
        } else {
            return result;
        }
        result = true;
        return result;
    }

    private static void hideQMiView() {

        ImageView image = (ImageView) floatView.findViewById(R.id.float_image);
        if (floatShown) {
            Log.i(tag, "hideQMiView isHalfSpiritShow:" + halfSpiritShown);
            // While the half-sprite view is marked shown, that view is removed instead of
            // floatView, and floatShown is cleared either way.
            if (!halfSpiritShown) {
                try {
                    windowManager.removeView(floatView);
                } catch (Exception e) {
                    Log.e(tag, "wm hideFloatViewFadeOut", e);
                }
            } else {
                removeHalfSpiritView();
            }

            floatShown = false;
        }
    }

    private static void removeHalfSpiritView() {
        if (halfSpiritShown) {
            try {
                windowManager.removeView(halfSpiritView);
                // The flag is cleared only when removal does not throw.
                halfSpiritShown = false;
            } catch (Exception e) {
                Log.e(tag, "wm removeHideFloatView", e);
            }
        }
    }

    private static void measureView(View view,
                                    WindowManager.LayoutParams params) {
        // AT_MOST with the full screen size lets the view take its wrapped size, capped at the
        // screen bounds.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels,
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels,
                        View.MeasureSpec.AT_MOST));
        params.width = view.getMeasuredWidth();
        params.height = view.getMeasuredHeight();
    }

    /**
     * Although this is an instance method, it writes static fields, so views from a later instance
     * replace earlier ones.
     */
    public void attachViews(View _floatView, View _halfSpiritView) {
        storeViews(_floatView, _halfSpiritView);
    }

    private static void storeViews(View _floatView, View _halfSpiritView) {
        floatView = _floatView;
        halfSpiritView = (ImageView) _halfSpiritView;
    }


}
