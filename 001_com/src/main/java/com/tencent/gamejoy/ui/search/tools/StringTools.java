/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.gamejoy.ui.search.tools;

public class StringTools
{
}
