/*
 * Wraps a platform popup window anchored to a view. The constructor creates the window, installs a
 * touch interceptor built from this wrapper, and runs the onInit hook. A content view must be set
 * before showing. Showing runs onPreShow, applies the background, wrap-content size, focus and
 * outside-touch settings, then opens the window below the anchor with a drop-down animation.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tencent.qqgame.chatgame.R;

public class BetterPopupWindow {
    protected boolean dismissOnTouchOutside = false;
    private View contentView;
    final PopupWindow popupWindow;
    public final View anchorView;
    private Drawable background = null;
    private final WindowManager windowManager;

    public BetterPopupWindow(View anchor, boolean dismiss) {
        this.anchorView = anchor;

        this.popupWindow = new PopupWindow(anchor.getContext());
        this.dismissOnTouchOutside = dismiss;

        this.popupWindow.setTouchInterceptor(new DismissOnTouchListener(this));


        this.windowManager = (WindowManager) anchorView.getContext().getSystemService(Context.WINDOW_SERVICE);

        // Runs inside the constructor, so a subclass override sees that subclass's own fields
        // before their initializers have run.
        this.onInit();
    }


    protected void onInit() {
    }

    protected void onPreShow() {
    }

    private void prepareWindow() {
        // setContentView must be called with a non-null view before show or showAsDropDown.
        if (this.contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        this.onPreShow();

        if (background == null) {
            // Falls back to an empty bitmap drawable when no background was given.
            this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        } else {
            this.popupWindow.setBackgroundDrawable(background);
        }
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);

        this.popupWindow.setContentView(contentView);
    }


    public void setContentView(View view) {
        this.contentView = view;
        this.popupWindow.setContentView(view);
    }

    public void setOnDismissListener(android.widget.PopupWindow.OnDismissListener listener) {
        this.popupWindow.setOnDismissListener(listener);
    }

    public void show() {
        this.showAsDropDown(0, 0);
    }

    /**
     * Offsets are in pixels, measured from the anchor's bottom-left corner.
     */
    public void showAsDropDown(int xOff, int yOff) {
        this.prepareWindow();
        popupWindow.setAnimationStyle(R.style.chatplug_Animations_PopDownMenu);
        popupWindow.showAsDropDown(anchorView, xOff, yOff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
