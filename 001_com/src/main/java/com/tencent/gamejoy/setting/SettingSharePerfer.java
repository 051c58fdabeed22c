/*
 * Class with no fields or methods.
 */
package com.tencent.gamejoy.setting;

public class SettingSharePerfer {

}
