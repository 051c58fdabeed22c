/*
 * Public class with no fields or methods, so instances carry no data.
 */
package com.tencent.gamejoy.qqdownloader.data;

public class GiftItemInfo {
}
