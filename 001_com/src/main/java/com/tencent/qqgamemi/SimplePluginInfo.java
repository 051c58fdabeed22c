/*
 * Empty class with no fields or methods.
 */
package com.tencent.qqgamemi;

public class SimplePluginInfo
{
}
