/*
 * Reports whether a permission, given by an integer type, is held.
 */
package com.tencent.wegame.gamevoice.chat.tools;

public interface IPermission {
    boolean hasPermission(int permissionType);
}
