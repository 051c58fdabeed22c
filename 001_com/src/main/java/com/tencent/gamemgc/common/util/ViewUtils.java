package com.tencent.gamemgc.common.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图替换等工具
 */
public class ViewUtils {

    /**
     * 用 view 顶替 target 在父视图中的位置和布局参数；target 没有父视图时什么也不做
     */
    public static void attachView(View view, View target) {
        attachView(view, target, target.getLayoutParams());
    }

    public static void attachView(View view, View target, ViewGroup.LayoutParams params) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(target);
        parent.removeViewAt(index);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (params != null) {
            parent.addView(view, index, params);
        } else {
            parent.addView(view, index);
        }
    }

    public static void replaceView(View newView, View oldView) {
        attachView(newView, oldView);
    }

    /**
     * 让 child 成为 target（须是 ViewGroup）唯一的子视图
     */
    public static void setChildView(View child, View target) {
        ViewGroup container = (ViewGroup) target;
        container.removeAllViews();
        if (child.getParent() != null) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        container.addView(child);
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
