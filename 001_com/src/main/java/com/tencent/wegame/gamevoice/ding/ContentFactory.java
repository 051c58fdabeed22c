/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.wegame.gamevoice.ding;

public class ContentFactory {
}
