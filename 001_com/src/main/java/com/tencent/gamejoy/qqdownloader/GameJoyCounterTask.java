/*
 * Holds no screen reference and touches only static GameJoy state; the counter is raised before
 * the send reads it.
 */
package com.tencent.gamejoy.qqdownloader;

/**
 * 递增请求次数后再次发送请求
 */
final class GameJoyCounterTask implements Runnable
{
    @Override
    public void run()
    {
        GameJoy.qimeiRequestCount++;
        GameJoy.sendQimeiToQmi();
    }
}
