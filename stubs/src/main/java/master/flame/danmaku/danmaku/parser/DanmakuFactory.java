// Stand-in for DanmakuFlameMaster 0.3.x: makes danmaku by type; this stand-in knows the right-to-left
// scrolling type (1) and answers null for the others.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public static BaseDanmaku a(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }

    /** As a(type), for a display dispWidth pixels wide. */
    public static BaseDanmaku a(int type, float dispWidth) {
        return a(type);
    }
}
