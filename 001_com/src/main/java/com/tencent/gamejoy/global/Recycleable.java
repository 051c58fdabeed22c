/*
 * Single-method contract: implementers free whatever they hold when recycle() is called.
 */
package com.tencent.gamejoy.global;

/**
 * 功能：视图回收接口，用于回收被占用的资源，包括View占用的资源，等等
 */
public interface Recycleable {
	public abstract void recycle();
}
