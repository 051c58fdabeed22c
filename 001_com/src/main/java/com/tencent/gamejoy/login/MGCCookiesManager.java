/*
 * Adds no members; all of its methods come from ILoginTokenManager, including that interface's
 * defaults.
 */
package com.tencent.gamejoy.login;

public interface MGCCookiesManager extends ILoginTokenManager
{
}
