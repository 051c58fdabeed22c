/*
 * A public, non-final holder class for the wxshare package's WX constants.
 */
package com.tencent.gamejoy.business.wxshare;

public class WXConstants {
}
