// Stand-in for DanmakuFlameMaster 0.3.x: the surface the danmaku are drawn on (d() is its density).
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int getWidth();

    int getHeight();

    float d();
}
