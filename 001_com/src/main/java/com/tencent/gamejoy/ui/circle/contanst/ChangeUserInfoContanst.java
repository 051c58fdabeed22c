/*
 * Empty public class that declares no constants, fields or methods.
 */
package com.tencent.gamejoy.ui.circle.contanst;

public class ChangeUserInfoContanst {
}
