package com.tencent.dsutils.misc;

/**
 * Declares no fields or methods.
 */
public class MiscUtils {
}
