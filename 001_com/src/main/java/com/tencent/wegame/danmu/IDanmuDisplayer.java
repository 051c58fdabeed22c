/*
 * Renders danmu items: start2 readies it, show schedules one, stop ends display.
 */
package com.tencent.wegame.danmu;

public interface IDanmuDisplayer {

    void start2();

    void show(DanmuItem item);

    void stop();
}
