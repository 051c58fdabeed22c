/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.gamejoy.net.http;

public class PkgAttri {
}
