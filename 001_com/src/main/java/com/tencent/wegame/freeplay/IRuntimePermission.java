/*
 * Empty interface that declares no methods.
 */
package com.tencent.wegame.freeplay;

public interface IRuntimePermission {
}
