/*
 * Holds the report type codes as public int constants, grouped by hundreds: 1 to 4 for the plain
 * menu, grid, single-mod and co-channel types, 101 to 108, 201 to 210 for COBRA, 301 and 302 for
 * SDK, 401 to 405 for 30000, 501 and 502 for SYB, 600 for error reports, 700 for login and 800,
 * 801 and 804 for DOP.
 */
package com.tencent.gamejoy.business.stat;

import java.io.Serializable;

/**
 * Serializable but with no instance fields, so callers read the codes statically, as in
 * REPORTTYPE._REPORTTYPE_LOGIN.
 */
public final class REPORTTYPE implements Serializable {
    /**
     * No two constants here share a value, so each code maps back to exactly one name.
     */
    public static final int _REPORTTYPE_AD = 103;
    public static final int _REPORTTYPE_COBRA_AD = 204;

    public static final int _REPORTTYPE_COBRA_DETAUPDAET = 210;

    public static final int _REPORTTYPE_COBRA_GAME = 203;

    public static final int _REPORTTYPE_COBRA_GIFT = 207;

    public static final int _REPORTTYPE_COBRA_MENU = 202;

    public static final int _REPORTTYPE_COBRA_PAGE = 201;

    public static final int _REPORTTYPE_COBRA_PAGEFLOW = 205;

    public static final int _REPORTTYPE_COBRA_SNSSHARE = 208;

    public static final int _REPORTTYPE_COBRA_SYSMSG = 206;

    public static final int _REPORTTYPE_COBRA_WIFISHARE = 209;

    public static final int _REPORTTYPE_COCHANNEL = 4;

    public static final int _REPORTTYPE_DOP_DOWNLOAD = 801;

    public static final int _REPORTTYPE_DOP_PAGE = 800;

    /**
     * The DOP codes skip 802 and 803.
     */
    public static final int _REPORTTYPE_DOP_QMI_CHAT = 804;

    public static final int _REPORTTYPE_ERROR_REPORT = 600;

    public static final int _REPORTTYPE_GAMECLICK = 105;

    public static final int _REPORTTYPE_GRID = 2;

    public static final int _REPORTTYPE_LOGIN = 700;

    public static final int _REPORTTYPE_MENU = 1;

    public static final int _REPORTTYPE_MENUCLICK = 102;

    public static final int _REPORTTYPE_PAGEVIS = 101;

    public static final int _REPORTTYPE_SDK_GAME = 302;

    public static final int _REPORTTYPE_SDK_PAGE = 301;

    public static final int _REPORTTYPE_SEARCH = 104;

    public static final int _REPORTTYPE_SINGLEMOD = 3;

    public static final int _REPORTTYPE_SNSSHARE = 107;

    public static final int _REPORTTYPE_SYB_MENU = 502;

    public static final int _REPORTTYPE_SYB_PAGE = 501;
    public static final int _REPORTTYPE_SYSMSG = 106;
    public static final int _REPORTTYPE_WIFISHARE = 108;

    public static final int _REPORTTYPE_30000_PAGE = 401;

    public static final int _REPORTTYPE_30000_NEWS = 402;

    public static final int _REPORTTYPE_30000_GAME = 403;

    public static final int _REPORTTYPE_30000_QMI = 404;

    public static final int _REPORTTYPE_30000_MENU = 405;

}
