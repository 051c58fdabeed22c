/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.gamemgc.framework.autoscrollviewpager;

public class AutoScrollPager {}
