package com.tencent.component.ui.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window shown next to an anchor view. Subclasses build their content in onCreate, which
 * runs once, right before the popup is first shown; a touch outside the popup dismisses it.
 */
public class BetterPopupWindow {

    protected View anchor;

    private boolean requestFocused = true;

    private boolean outsideTouchable = true;

    private PopupWindow window;

    private View root;

    private boolean created;

    public BetterPopupWindow(View anchor) {
        this.anchor = anchor;
    }

    /**
     * The window, made on first use with the anchor's context (a subclass may set the anchor after
     * construction).
     */
    private PopupWindow window() {
        if (window == null) {
            window = new PopupWindow(anchor.getContext());
            window.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
        return window;
    }

    /**
     * Builds the content; runs once before the first show.
     */
    protected void onCreate() {
    }

    /**
     * Whether the shown window takes focus (true until changed).
     */
    public void setRequestFocused(boolean requestFocused) {
        this.requestFocused = requestFocused;
    }

    /**
     * Whether a touch outside the shown window reaches the window (true until changed).
     */
    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public void setContentView(View root) {
        this.root = root;
        window().setContentView(root);
    }

    public void setContentView(int layoutId) {
        setContentView(LayoutInflater.from(anchor.getContext()).inflate(layoutId, null));
    }

    public View findViewById(int id) {
        return root != null ? root.findViewById(id) : null;
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window().setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    private void preShow() {
        if (!created) {
            created = true;
            onCreate();
        }
        window().setBackgroundDrawable(new ColorDrawable(0));
        window().setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window().setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window().setTouchable(true);
        window().setFocusable(requestFocused);
        window().setOutsideTouchable(outsideTouchable);
    }

    /**
     * Shows the popup under the anchor, at its left edge.
     */
    public void showLikePopDownMenu() {
        showLikePopDownMenu(0, 0);
    }

    /**
     * Shows the popup under the anchor, moved by the offsets.
     */
    public void showLikePopDownMenu(int xOffset, int yOffset) {
        showAsDropDown(xOffset, yOffset);
    }

    public void showAsDropDown(int xOffset, int yOffset) {
        preShow();
        window().showAsDropDown(anchor, xOffset, yOffset);
    }

    /**
     * Shows the popup with its top left at (x, y) below the anchor's bottom edge; a negative y
     * lifts it over the anchor.
     */
    public void showFromBottom(int x, int y) {
        showAsDropDown(x, y);
    }

    /**
     * Shows the popup above the anchor when there is room, else below it, moved by the offsets.
     */
    public void showLikeQuickAction(int xOffset, int yOffset) {
        preShow();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = root.getMeasuredHeight();
        int y = location[1] - height >= 0 ? location[1] - height : location[1] + anchor.getHeight();
        window().showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xOffset, y + yOffset);
    }
}
