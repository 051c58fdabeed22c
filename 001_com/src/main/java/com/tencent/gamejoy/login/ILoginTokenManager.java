package com.tencent.gamejoy.login;

/**
 * Declares no methods; implementers only take on this type.
 */
public interface ILoginTokenManager
{
}
