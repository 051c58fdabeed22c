/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.gamejoy.ui.global.widget;

public class PopupMenu
{
}
