/*
 * Empty class with no fields or methods.
 */
package com.tencent.wegame.freeplay;

public class MultiProcConfUtil {
}
