package com.tencent.qqgamemi.plugin.sweeper.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度条：按已下载/总大小画出进度
 */
public class DownloadProgressView extends View {

    private long maxCount;
    private long currentCount;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownloadProgressView(Context context) {
        this(context, null);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFDDDDDD);
        progressPaint.setColor(0xFF3DB94B);
    }

    public void setMaxCount(long maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(long currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    public long getMaxCount() {
        return maxCount;
    }

    public long getCurrentCount() {
        return currentCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float radius = height / 2f;
        canvas.drawRoundRect(0, 0, width, height, radius, radius, backgroundPaint);
        if (maxCount > 0) {
            float done = width * Math.min(1f, (float) currentCount / maxCount);
            canvas.drawRoundRect(0, 0, done, height, radius, radius, progressPaint);
        }
    }
}
