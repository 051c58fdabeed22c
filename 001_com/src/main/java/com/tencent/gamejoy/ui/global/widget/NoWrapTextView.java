/*
 * An EditText that measures and draws its text itself with a separate Paint instead of the default
 * text rendering. onMeasure and onDraw split the text the same way: at the widest run that fits
 * the measured width and at each newline, each line one font height tall. The Paint copies the
 * text size once, in the constructor.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;

public class NoWrapTextView extends EditText {

    private Paint p = new Paint();
    private boolean scrolled = true;

    public NoWrapTextView(Context context) {
        super(context);
        p.setTextSize(this.getTextSize());
        p.setAntiAlias(true);
        p.setStrokeWidth(0);
    }

    public NoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        p.setTextSize(this.getTextSize());
        p.setAntiAlias(true);
        p.setStrokeWidth(0);
    }

    public NoWrapTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        p.setTextSize(this.getTextSize());
        p.setAntiAlias(true);
        p.setStrokeWidth(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String s = getText().toString();
        int answerWidth = this.getMeasuredWidth();
        int sb = 0;
        Paint.FontMetrics fm = p.getFontMetrics();
        // 文字高度
        int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
        float[] computedWidths = new float[] {
            answerWidth,
        };
        // 分段计算多行总高度
        String text = s.replaceAll("\r\n", "\n");
        while (text.length() > 0) {
            sb += fontHeight;
            int charCount = p.breakText(text, true, answerWidth, computedWidths);
            // At least one character is taken per line, so text wider than the view cannot stall
            // the loop.
            charCount = Math.max(charCount, 1);
            String textLine = text.substring(0, charCount);
            // A newline inside the fitted run ends the line there, and the text resumes after it.
            // A newline left at the very start after a break is then dropped, so it adds no empty
            // line. Example: ab, newline, cd all fitting gives lines ab and cd.
            int enterPos = textLine.indexOf('\n');
            if (enterPos != -1) {
                textLine = textLine.substring(0, enterPos);
                text = text.substring(enterPos + 1, text.length());
            } else {
                text = text.substring(charCount, text.length());
            }
            if (text.indexOf('\n') == 0) {
                text = text.substring(1, text.length());
            }
        }
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        int addHeight = 10;
        sb += addHeight;
        // Empty text skips the loop and gives a height of 10. The height is written into the
        // layout params during measurement, so it takes effect on a later layout pass.
        lp.height = sb;
        this.setLayoutParams(lp);
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        if (scrolled) {
            // With scrolled false the text gets no arrow-key movement method.
            return ArrowKeyMovementMethod.getInstance();
        } else {
            return null;
        }
    }

    public void setmScrolled(boolean scrolled) {
        this.scrolled = scrolled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String s = getText().toString();
        int answerWidth = this.getMeasuredWidth();
        Paint.FontMetrics fm = p.getFontMetrics();
        // 文字高度
        int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
        float[] computedWidths = new float[] {
            answerWidth,
        };
        // 分段逐行绘制
        String text = s.replaceAll("\r\n", "\n");
        int sb = 0;
        // A do-while, so empty text still runs once; the min keeps the count within the text
        // length, so that pass draws an empty string.
        do {
            sb += fontHeight;
            int charCount = p.breakText(text, true, answerWidth, computedWidths);
            charCount = Math.min(Math.max(charCount, 1), text.length());
            String textLine = text.substring(0, charCount);
            int enterPos = textLine.indexOf('\n');
            if (enterPos != -1) {
                textLine = textLine.substring(0, enterPos);
                text = text.substring(enterPos + 1, text.length());
            } else {
                text = text.substring(charCount, text.length());
            }
            if (text.indexOf('\n') == 0) {
                text = text.substring(1, text.length());
            }

            // The nth line is drawn at x 0 with its baseline n font heights down; super.onDraw is
            // not called.
            canvas.drawText(textLine, 0, sb, p);
        } while (text.length() > 0);
    }
}
