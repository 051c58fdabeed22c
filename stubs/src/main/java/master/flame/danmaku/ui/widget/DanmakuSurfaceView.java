// Stand-in for DanmakuFlameMaster 0.3.x: the view that plays danmaku over a video. This stand-in draws them as a
// plain transparent View: each item crosses from right to left on a free line while the timeline runs.
// a(parser) prepares, g() resumes (starts), f() pauses, a(Long) seeks, h()/k() show/hide, l() stops, e() releases.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.List;

public class DanmakuSurfaceView extends View implements IDisplayer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawHandler handler;
    private DrawHandler.Callback callback;
    private boolean danmakuVisible = true;
    private boolean showFps;
    private boolean drawingCache;
    private BaseDanmaku[] lastInLine = new BaseDanmaku[0];
    private long lastFrameTime;
    private float fps;

    public DanmakuSurfaceView(Context context) {
        super(context);
    }

    public DanmakuSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public float d() {
        return getResources().getDisplayMetrics().density;
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
        if (handler != null) {
            handler.setCallback(callback);
        }
    }

    /** Prepares playing what the parser gives; the callback's a() follows when it is parsed. */
    public void a(BaseDanmakuParser parser) {
        if (handler != null) {
            handler.quit();
        }
        handler = new DrawHandler(this);
        handler.setCallback(callback);
        parser.a((IDisplayer) this);
        handler.prepare(parser);
    }

    /** Shows the frame rate in a corner. */
    public void a(boolean show) {
        showFps = show;
    }

    /** The drawing cache setting; this stand-in draws each item directly, so it is only kept. */
    public void b(boolean enable) {
        drawingCache = enable;
    }

    public long getCurrentTime() {
        return handler == null ? 0 : handler.getCurrentTime();
    }

    public void a(BaseDanmaku item) {
        if (handler != null && handler.getDanmakus() != null) {
            item.a(handler.getTimer());
            handler.getDanmakus().a(item);
        }
    }

    public void a(Long ms) {
        if (handler != null) {
            lastInLine = new BaseDanmaku[0];
            handler.seekTo(ms);
        }
    }

    /** Pauses the timeline. */
    public void f() {
        if (handler != null) {
            handler.pause();
        }
    }

    /** Runs the timeline on from where it stands. */
    public void g() {
        if (handler != null && handler.isPrepared()) {
            handler.start(handler.getCurrentTime());
        }
    }

    /** Shows the danmaku again. */
    public void h() {
        danmakuVisible = true;
        invalidate();
    }

    /** Hides the danmaku; the timeline runs on. */
    public void k() {
        danmakuVisible = false;
        invalidate();
    }

    /** Stops playing and clears the view. */
    public void l() {
        if (handler != null) {
            handler.quit();
        }
        invalidate();
    }

    /** Stops and lets go of the parsed danmaku. */
    public void e() {
        l();
        handler = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (handler == null || !danmakuVisible || handler.getDanmakus() == null) {
            return;
        }
        DanmakuGlobalConfig config = DanmakuGlobalConfig.a;
        long time = handler.getCurrentTime();
        long duration = (long) (3800 * config.scrollSpeedFactor);
        IDanmakus danmakus = handler.getDanmakus();
        List<BaseDanmaku> items = danmakus.sub(time - duration, time);
        int max = config.maximumVisibleSizeInScreen;
        if (max > 0 && items.size() > max) {
            items = items.subList(items.size() - max, items.size());
        }
        float defaultSize = 25 * d();
        float lineHeight = defaultSize * config.scaleTextSize * 1.4f;
        int lines = Math.max(1, (int) (getHeight() / lineHeight));
        if (lastInLine.length != lines) {
            lastInLine = new BaseDanmaku[lines];
        }
        for (BaseDanmaku item : items) {
            float textSize = (item.i > 0 ? item.i : defaultSize) * config.scaleTextSize;
            paint.setTextSize(textSize);
            String text = item.b == null ? "" : item.b.toString();
            if (item.line < 0 || item.line >= lines) {
                item.paintWidth = paint.measureText(text) + 2 * item.k;
                item.line = freeLine(item, time, lines);
                if (item.line < 0) {
                    continue;
                }
                lastInLine[item.line] = item;
            }
            float x = xOf(item, time);
            float y = item.line * lineHeight + textSize;
            if (item.j != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(item.j);
                canvas.drawRect(x, y - textSize, x + item.paintWidth, y + item.k, paint);
            }
            if (config.danmakuStyle == DanmakuGlobalConfig.DANMAKU_STYLE_STROKEN) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(config.strokeWidth);
                paint.setColor(item.g);
                canvas.drawText(text, x + item.k, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.d);
            canvas.drawText(text, x + item.k, y, paint);
            if (item.h != 0) {
                paint.setColor(item.h);
                canvas.drawLine(x, y + item.k, x + item.paintWidth, y + item.k, paint);
            }
        }
        if (showFps) {
            long now = System.nanoTime();
            if (lastFrameTime != 0) {
                fps = 1e9f / (now - lastFrameTime);
            }
            lastFrameTime = now;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            paint.setTextSize(12 * d());
            canvas.drawText(String.format("fps %.1f", fps), 10, getHeight() - 10, paint);
        }
    }

    private float xOf(BaseDanmaku item, long time) {
        float progress = (time - item.a) / (float) item.getDuration();
        return getWidth() - progress * (getWidth() + item.paintWidth);
    }

    /**
     * The first line where the item can run behind that line's last item without touching it, or -1. Both move in
     * straight lines, so it is enough that they are apart now and when the last item leaves the view.
     */
    private int freeLine(BaseDanmaku item, long time, int lines) {
        for (int line = 0; line < lines; line++) {
            BaseDanmaku last = lastInLine[line];
            if (last == null || !last.isShownAt(time)) {
                return line;
            }
            long leaves = last.a + last.getDuration();
            if (xOf(item, time) >= xOf(last, time) + last.paintWidth && xOf(item, leaves) >= 0) {
                return line;
            }
        }
        return -1;
    }
}
