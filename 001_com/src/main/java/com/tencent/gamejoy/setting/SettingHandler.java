/*
 * Singleton-style holder with a private constructor, an items set and a static instance field that
 * starts null.
 */
package com.tencent.gamejoy.setting;

import java.util.HashSet;
import java.util.Set;

public class SettingHandler {

	private Set items = new HashSet();

	private static SettingHandler instance = null;

	private SettingHandler() {

	}

}
