/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.wegame.protocol;

public class CmdType {
}
