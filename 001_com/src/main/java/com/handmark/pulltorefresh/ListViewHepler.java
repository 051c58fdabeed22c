/*
 * Holds only a private static log tag string; the class declares no methods.
 */
package com.handmark.pulltorefresh;

public class ListViewHepler {
    private static String TAG = "ListViewHepler";
}
