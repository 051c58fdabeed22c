/*
 * Nests three holder classes, PageFirst, PageSecond and MyCenter, for page ids.
 */
package com.tencent.gamejoy.business.stat.constants;

/**
 * 无线栏目约束
 */
public final class PageId {

    public static class PageFirst {
    }

    public static class PageSecond {
    }

    public static class MyCenter {
    }
}
