/*
 * Empty holder class for Meizu-specific helpers, with no members yet.
 */
package com.tencent.wegame.util.oem;

public class MeizuUtil {

}
