/*
 * Empty marker type implemented by module managers such as BaseModuleManager.
 */
package com.tencent.gamejoy.business;

public interface IModuleManager {

}
