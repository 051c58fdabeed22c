/*
 * Declares Cache as a public interface with no methods.
 */
package com.tencent.gamemgc.framework.dataaccess.cachepool;

public interface Cache
{
}
