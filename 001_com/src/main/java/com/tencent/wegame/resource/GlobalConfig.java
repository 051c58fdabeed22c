package com.tencent.wegame.resource;

/**
 * 所有全局配置项
 */
public class GlobalConfig {


    public static String stringConfigA;
    public static String stringConfigB;
    public static String stringConfigC;

    public static long longConfigD;
    public static long longConfigE;

    public static String stringConfigF;
    public static String stringConfigG;
    public static String stringConfigH;

    public static int intConfigI;
    public static int intConfigJ;
    public static int intConfigK;

    public static String stringConfigL;
    public static String stringConfigM;
    public static String stringConfigN;
    public static String stringConfigO;


}
