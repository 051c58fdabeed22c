/*
 * Holds a volatile flag that starts false; the private constructor blocks instantiation.
 */
package com.tencent.bible.utils;

public class ProcessUtils {

    private static volatile boolean initialized = false;
    private ProcessUtils() {}

}
