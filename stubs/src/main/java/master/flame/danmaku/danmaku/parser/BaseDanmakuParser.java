// Stand-in for DanmakuFlameMaster 0.3.x: turns a source into danmaku. Subclasses parse in a(); b is the timeline,
// g the display width, c() the displayer, b() releases the source.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;

public abstract class BaseDanmakuParser {
    protected DanmakuTimer b;
    protected float g;
    protected IDisplayer mDisp;
    private IDanmakus mDanmakus;

    protected abstract IDanmakus a();

    public BaseDanmakuParser a(IDisplayer disp) {
        mDisp = disp;
        g = disp.getWidth();
        return this;
    }

    public IDisplayer c() {
        return mDisp;
    }

    public BaseDanmakuParser setTimer(DanmakuTimer timer) {
        b = timer;
        return this;
    }

    /** Parses once (this may block until the source has loaded) and keeps the result. */
    public IDanmakus getDanmakus() {
        if (mDanmakus == null) {
            mDanmakus = a();
        }
        return mDanmakus;
    }

    public void b() {
    }
}
