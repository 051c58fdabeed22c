/*
 * Declares an interface that has no methods.
 */
package com.tencent.gamemgc.common;

public interface MGCFirmware
{
}
