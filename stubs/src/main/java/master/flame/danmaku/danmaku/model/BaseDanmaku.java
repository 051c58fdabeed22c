// Stand-in for DanmakuFlameMaster 0.3.x: one danmaku, a text that crosses the view from right to left.
// Fields as the callers name them: a time (ms), b text, d text colour, g stroke (shadow) colour, h underline colour,
// i text size, j border colour, k padding.
package master.flame.danmaku.danmaku.model;

import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public long a;
    public CharSequence b;
    public int d;
    public int g;
    public int h;
    public float i;
    public int j;
    public int k;

    /** The line (row) it is drawn on, chosen when it first shows; -1 before. */
    public int line = -1;
    /** Its width in pixels, measured when it first shows. */
    public float paintWidth;

    private final int type;
    private DanmakuTimer timer;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Sets the timeline the item is placed on. */
    public void a(DanmakuTimer timer) {
        this.timer = timer;
    }

    /** How long (ms) the item takes to cross the view, after the speed setting. */
    public long getDuration() {
        return (long) (3800 * DanmakuGlobalConfig.a.scrollSpeedFactor);
    }

    public boolean isShownAt(long time) {
        return time >= a && time <= a + getDuration();
    }
}
