/*
 * Routes ALog output to two app loggers: verbose and debug messages go to DLog, while info,
 * warning and error messages go to RLog, each receiving the tag and message unchanged.
 */
package com.tencent.gamemgc.core;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamemgc.framework.log.ALog;

public class SybLogImpl implements ALog.LoggerInterface
{
    @Override
    public void verbose(String tag, String msg)
    {
        DLog.verbose(tag, msg);
    }

    @Override
    public void debug(String tag, String msg)
    {
        DLog.debug(tag, msg);
    }

    @Override
    public void info(String tag, String msg)
    {
        RLog.info(tag, msg);
    }

    @Override
    public void warn(String tag, String msg)
    {
        RLog.warn(tag, msg);
    }

    @Override
    public void error(String tag, String msg)
    {
        RLog.error(tag, msg);
    }
}
