/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.tencent.gamejoy.ui.circle.userdynamic;

public class DynamicContentType
{
}
