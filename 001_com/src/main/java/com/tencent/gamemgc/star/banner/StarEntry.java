/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.gamemgc.star.banner;

public class StarEntry {
}
