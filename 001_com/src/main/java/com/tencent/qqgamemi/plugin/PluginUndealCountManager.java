package com.tencent.qqgamemi.plugin;

/**
 * A plugin's undealt count, which QMi shows on the plugin's entry: the number, or only a red dot.
 */
public class PluginUndealCountManager {

    private int undealCount;

    private boolean onlyRedPoint;

    /**
     * @param count        the undealt count
     * @param onlyRedPoint true shows only a red dot, false shows the number
     */
    public synchronized void setUndealCount(int count, boolean onlyRedPoint) {
        this.undealCount = count;
        this.onlyRedPoint = onlyRedPoint;
    }

    /**
     * Nothing undealt: neither a number nor a dot.
     */
    public synchronized void clearUndealCount() {
        setUndealCount(0, false);
    }
}
