// Stand-in for DanmakuFlameMaster 0.3.x: danmaku kept in time order.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public synchronized boolean a(BaseDanmaku item) {
        if (item == null) {
            return false;
        }
        int index = items.size();
        while (index > 0 && items.get(index - 1).a > item.a) {
            index--;
        }
        items.add(index, item);
        return true;
    }

    @Override
    public synchronized List<BaseDanmaku> sub(long startTime, long endTime) {
        List<BaseDanmaku> result = new ArrayList<>();
        for (BaseDanmaku item : items) {
            if (item.a > endTime) {
                break;
            }
            if (item.a >= startTime) {
                result.add(item);
            }
        }
        return result;
    }
}
