/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.gamejoy.business.share.qq;

public class QQConstants
{
}
