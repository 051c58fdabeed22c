/*
 * Caps the first child's width so it can share a horizontal row with its later siblings. After the
 * normal LinearLayout measure, onMeasure adds up the widths those siblings need. When the first
 * child is a TextView, it gets a maxWidth equal to the width that is left. The current limit is
 * read before it is written, using TextView.getMaxWidth on API 16+ and the private mMaxWidth field
 * through ReflectUtil below that. setContentText writes the text of that same first child.
 */
package com.tencent.wegame.gamefriend.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class FirstViewBetterLengthLinearLayout extends LinearLayout {
    public FirstViewBetterLengthLinearLayout(Context context) {
        super(context);
    }

    public FirstViewBetterLengthLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstViewBetterLengthLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public FirstViewBetterLengthLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets the text of the first child, the TextView whose width this layout fits; other first
     * children are left alone.
     */
    public void setContentText(CharSequence text) {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (isTextView(first)) {
            ((TextView) first).setText(text);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's own measured width must exist before the first child's limit can be derived
        // from it; the new limit takes effect on the next measure pass, which TextView.setMaxWidth
        // requests.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sum = sumChildWidths(heightMeasureSpec);
        setFirstChildMaxLength(sum);

    }

    /**
     * Children with an explicit positive width contribute that width plus margins; match_parent,
     * wrap_content and zero widths are measured with an unspecified width so they report their
     * natural size, and the parent's height spec is passed through unchanged.
     */
    private int sumChildWidths(int measureSpec) {
        int sum = 0;

        final int count = getChildCount();
        // 求后面(除第1个child外, 即只考虑第2个child到最后一个child)的child所占的总长度宽度
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LinearLayout.LayoutParams childParams = (LayoutParams) child.getLayoutParams();

                if (childParams.width > 0) {
                    sum += childParams.leftMargin + childParams.width + childParams.rightMargin;
                } else {
                    int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    child.measure(widthSpec, measureSpec);
                    sum += childParams.leftMargin + child.getMeasuredWidth() + childParams.rightMargin;
                }
            }
        }
        return sum;
    }

    private void setFirstChildMaxLength(int beCutWidth) {
        final int count = getChildCount();
        // 找到第一个child, 如果存在且为TextView实例, 则重新计算其最大宽度(maxWidth)并设置, 将后面所有child占用的宽度总和截取到first view后, first view得到的就是最合适的length..>_>...^_^
        if (count > 1) {
            View first = getChildAt(0);
            if (isTextView(first)) {
                LinearLayout.LayoutParams params = (LayoutParams) first.getLayoutParams();
                // Example: measured width 300, padding 10 and 10, later children needing 80, first
                // child margins 5 and 5 gives a max width of 300 - 20 - 80 - 10 = 190.
                int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - beCutWidth - (params.leftMargin + params.rightMargin);
                // Writing only on change matters because setMaxWidth requests another layout,
                // which would run onMeasure again.
                if (getViewMaxWidth(first) != width) {
                    setViewMaxWidth(first, width);
                }
            }
        }
    }

    private boolean isTextView(View view) {
        return view instanceof TextView;
    }

    private void setViewMaxWidth(View view, int maxWidth) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setMaxWidth(maxWidth);
        }
    }

    private int getViewMaxWidth(View view) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            return getTextViewMaxWidth(tv);
        }
        return 0;
    }

    private int getTextViewMaxWidth(TextView tv) {
        if (Build.VERSION.SDK_INT >= 16) {
            return readMaxWidth(tv);
        } else {
            // Before API 16 TextView has no getter, so the value is read from its private field;
            // anything other than an Integer is treated as no limit.
            Object obj = ReflectUtil.getFieldValue(tv, "mMaxWidth");
            if (obj instanceof Integer) {
                return ((Integer) obj).intValue();
            } else {
                return Integer.MAX_VALUE;
            }
        }
    }

    @TargetApi(16)
    private int readMaxWidth(TextView tv) {
        return tv.getMaxWidth();
    }

    private static class ReflectUtil {
        /**
         * Walks from the given class up through its superclasses and returns the first declared
         * field with that name, or null once the hierarchy is exhausted; both kinds of lookup
         * failure move on to the superclass.
         */
        public static Field findDeclaredField(Class clazz, String name) {
            Field field;
            while (true) {
                try {
                    if (clazz == null) {
                        field = null;
                        break;
                    }
                    field = clazz.getDeclaredField(name);
                    break;
                } catch (NoSuchFieldException e) {
                    clazz = clazz.getSuperclass();
                } catch (SecurityException e2) {
                    clazz = clazz.getSuperclass();
                }
            }

            return field;
        }

        /**
         * setAccessible lets a private field be read; if the read still throws
         * IllegalAccessException the trace is printed and null is returned.
         */
        public static Object getFieldValue(Object o, String name) {
            Object value = null;
            Class clazz = o.getClass();
            Field field = findDeclaredField(clazz, name);
            field.setAccessible(true);
            try {
                value = field.get(o);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            return value;
        }
    }
}
