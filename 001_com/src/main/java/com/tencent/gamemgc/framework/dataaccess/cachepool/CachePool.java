/*
 * Declares CachePool as a public class with no members.
 */
package com.tencent.gamemgc.framework.dataaccess.cachepool;

public class CachePool
{
}
