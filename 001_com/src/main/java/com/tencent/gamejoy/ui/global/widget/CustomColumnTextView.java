/*
 * A TextView that notifies a listener once after measuring and can shorten its own text when the
 * layout runs past maxLines. The truncation calls setText at most once for the life of the view,
 * guarded by setTextAgain.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.gamejoy.app.RLog;

public class CustomColumnTextView extends TextView {

    private int maxLines = Integer.MAX_VALUE;
    private String ellipsisText = "";
    int line = 0;
    boolean shouldJumpOut = false;
    boolean setTextAgain = false;
    boolean needsMeasure = true;
    private OnMeasureListener measureListener = null;

    public CustomColumnTextView(Context context) {
        super(context);
    }

    public CustomColumnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomColumnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint({"WrongCall"})
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // needsMeasure stays true until a listener is present, so the callback fires on the first
        // measure after the listener is set, and only once.
        if(this.needsMeasure && this.measureListener != null) {
            this.needsMeasure = false;
            this.measureListener.onTextViewMeasured(this);
        }

        // Acts only when maxLines is below Integer.MAX_VALUE; the text is cut at the offset
        // Layout.getLineEnd gives for line index maxLines.
        if(this.maxLines != Integer.MAX_VALUE && this.getLayout().getLineCount() > this.maxLines) {
            int lastCharShown = this.getLayout().getLineEnd(this.maxLines);
            // The cut is skipped when that offset is 3 or less.
            if(lastCharShown > 3 && !this.setTextAgain) {
                this.setTextAgain = true;

                String testStr = this.getText().toString();
                if(testStr.length() >= lastCharShown) {
                    testStr = testStr.substring(0, lastCharShown);
                    // A trailing newline at the cut point is dropped before the shortened text is
                    // set, which triggers a new layout.
                    if(testStr.endsWith("\n")) {
                        testStr = testStr.substring(0, testStr.lastIndexOf("\n"));
                    }
                    RLog.verbose("customcolumntextview", testStr + "customcolumntextview");
                    this.setText(testStr);
                }
            }
        }

    }

    public void setOnMeasureListener(OnMeasureListener onMeasureListener) {
        this.measureListener = onMeasureListener;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RLog.verbose("customcolumnTextView", "onlayout width" + this.getMeasuredWidth() + "onlayout heigth:" + this.getMeasuredHeight());
    }

    public interface OnMeasureListener {
        void onTextViewMeasured(TextView textView);
    }
}
