/*
 * Declares an empty utility class with no fields or methods.
 */
package com.tencent.wgroom.utils;

public class VolumeUtil {
}
