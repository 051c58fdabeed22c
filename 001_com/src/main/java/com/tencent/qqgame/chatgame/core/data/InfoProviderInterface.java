/*
 * Declares an empty interface in the core data package, with no methods.
 */
package com.tencent.qqgame.chatgame.core.data;

public abstract interface InfoProviderInterface
{
}
