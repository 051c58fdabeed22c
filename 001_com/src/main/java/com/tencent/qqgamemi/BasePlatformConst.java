/*
 * Declares a public class with no fields or methods.
 */
package com.tencent.qqgamemi;

public class BasePlatformConst
{
}
