// Stand-in for DanmakuFlameMaster 0.3.x: the settings all danmaku views share, in the one instance a.
// a(style, values) sets the text style, a(float) the text scale, a(int) the most items on screen, b(float) the
// speed factor (a larger factor is slower).
package master.flame.danmaku.danmaku.model.android;

public class DanmakuGlobalConfig {
    public static final int DANMAKU_STYLE_DEFAULT = -1;
    public static final int DANMAKU_STYLE_NONE = 0;
    public static final int DANMAKU_STYLE_SHADOW = 1;
    public static final int DANMAKU_STYLE_STROKEN = 2;

    public static final DanmakuGlobalConfig a = new DanmakuGlobalConfig();

    public volatile int danmakuStyle = DANMAKU_STYLE_SHADOW;
    public volatile float strokeWidth = 3.0f;
    public volatile float scaleTextSize = 1.0f;
    public volatile int maximumVisibleSizeInScreen = 0;
    public volatile float scrollSpeedFactor = 1.0f;

    public DanmakuGlobalConfig a(int style, float... values) {
        danmakuStyle = style;
        if (style == DANMAKU_STYLE_STROKEN && values.length > 0) {
            strokeWidth = values[0];
        }
        return this;
    }

    public DanmakuGlobalConfig a(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** 0 means no limit. */
    public DanmakuGlobalConfig a(int maxSize) {
        maximumVisibleSizeInScreen = maxSize;
        return this;
    }

    public DanmakuGlobalConfig b(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }
}
