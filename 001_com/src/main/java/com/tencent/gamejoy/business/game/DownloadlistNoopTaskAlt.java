/*
 * Runnable that holds a DownloadlistHelper reference and does nothing when run.
 */
package com.tencent.gamejoy.business.game;

class DownloadlistNoopTaskAlt
        implements Runnable
{
    final DownloadlistHelper helper;

    DownloadlistNoopTaskAlt(DownloadlistHelper helper)
    {
        this.helper = helper;
    }

    public void run()
    {
    }
}
