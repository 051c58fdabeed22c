/*
 * Abstract base holding a logger and a default page size of 20.
 */
package com.tencent.gamemgc.framework.dataaccess.pb;

import com.tencent.gamemgc.framework.log.ALog;

public abstract class PageCounter
{
    private static final ALog.ALogger logger = new ALog.ALogger("DataAccess", "PageCounter");
    private int pageSize = 20;
}
