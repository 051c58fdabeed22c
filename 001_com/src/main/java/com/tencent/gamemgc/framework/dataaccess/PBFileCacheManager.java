/*
 * Declares PBFileCacheManager as a public class with no members.
 */
package com.tencent.gamemgc.framework.dataaccess;

public class PBFileCacheManager
{
}
