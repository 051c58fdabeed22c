/*
 * Holds only an eagerly created private instance with no accessor.
 */
package com.tencent.gamejoy.business.someone;

public class SomeOneManager {
	private static SomeOneManager instance = new SomeOneManager();
}
