/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.tencent.gamejoy.ui.base;

public class UIModuleID {
}
