/*
 * Declares an empty class with no members.
 */
package com.tencent.wegame.util;

public class SettingConst {
}
