/*
 * Empty abstract base type; both picture adapters cast every list element to it.
 */
package com.tencent.gamejoy.ui.someone;

public abstract class RBaseData
{
}
