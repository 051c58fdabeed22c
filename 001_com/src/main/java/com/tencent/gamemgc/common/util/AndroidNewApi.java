/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.gamemgc.common.util;

public class AndroidNewApi {
}
