/*
 * Declares an empty marker interface in the constant package, with no methods.
 */
package com.tencent.qqgame.chatgame.constant;

public abstract interface IActivityReqCode
{
}
