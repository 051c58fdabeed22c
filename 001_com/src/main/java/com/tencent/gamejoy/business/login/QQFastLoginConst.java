/*
 * A public class with no fields or methods.
 */
package com.tencent.gamejoy.business.login;

public class QQFastLoginConst {
}
