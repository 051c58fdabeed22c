/*
 * Runnable that holds a DownloadlistHelper reference and does nothing when run.
 */
package com.tencent.gamejoy.business.game;

class DownloadlistNoopTask
        implements Runnable
{
    final DownloadlistHelper helper;

    DownloadlistNoopTask(DownloadlistHelper helper)
    {
        this.helper = helper;
    }

    public void run()
    {
    }
}
