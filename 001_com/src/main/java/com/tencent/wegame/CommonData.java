/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.tencent.wegame;

public class CommonData {
}
