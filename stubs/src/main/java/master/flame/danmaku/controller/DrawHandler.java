// Stand-in for DanmakuFlameMaster 0.3.x: runs a danmaku view's timeline on the main thread. It parses on a worker
// thread, tells Callback.a() when ready, then while playing moves the timer on each frame and redraws.
package master.flame.danmaku.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DrawHandler extends Handler {
    public interface Callback {
        /** The danmaku are parsed; playing can start. */
        void a();

        /** The timeline moved on. */
        void a(DanmakuTimer timer);
    }

    private static final int PREPARED = 1;
    private static final int UPDATE = 2;
    private static final long FRAME_MS = 16;

    private final View view;
    private final DanmakuTimer timer = new DanmakuTimer();
    private Callback callback;
    private IDanmakus danmakus;
    private boolean prepared;
    private boolean playing;
    private boolean quit;
    private long timeBase;
    private long uptimeBase;

    public DrawHandler(View view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DanmakuTimer getTimer() {
        return timer;
    }

    public IDanmakus getDanmakus() {
        return danmakus;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void prepare(final BaseDanmakuParser parser) {
        parser.setTimer(timer);
        new Thread("DanmakuParser") {
            @Override
            public void run() {
                IDanmakus result = parser.getDanmakus();
                obtainMessage(PREPARED, result).sendToTarget();
            }
        }.start();
    }

    public long getCurrentTime() {
        return playing ? timeBase + SystemClock.uptimeMillis() - uptimeBase : timeBase;
    }

    public void start(long fromTime) {
        timeBase = fromTime;
        uptimeBase = SystemClock.uptimeMillis();
        if (!playing && prepared && !quit) {
            playing = true;
            sendEmptyMessage(UPDATE);
        }
    }

    public void pause() {
        timeBase = getCurrentTime();
        playing = false;
        removeMessages(UPDATE);
    }

    public void seekTo(long time) {
        timeBase = time;
        uptimeBase = SystemClock.uptimeMillis();
        timer.update(time);
        view.postInvalidate();
    }

    public void quit() {
        quit = true;
        playing = false;
        removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        if (quit) {
            return;
        }
        switch (msg.what) {
            case PREPARED:
                danmakus = (IDanmakus) msg.obj;
                prepared = true;
                if (callback != null) {
                    callback.a();
                }
                break;
            case UPDATE:
                if (!playing) {
                    break;
                }
                timer.update(getCurrentTime());
                view.invalidate();
                if (callback != null) {
                    callback.a(timer);
                }
                sendEmptyMessageDelayed(UPDATE, FRAME_MS);
                break;
        }
    }
}
