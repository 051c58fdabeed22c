// Stand-in for DanmakuFlameMaster 0.3.x: a set of danmaku in time order (a() adds one).
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    boolean a(BaseDanmaku item);

    /** The items whose time lies in [startTime, endTime], in time order. */
    List<BaseDanmaku> sub(long startTime, long endTime);
}
