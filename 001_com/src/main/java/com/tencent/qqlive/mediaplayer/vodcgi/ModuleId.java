/*
 * Declares no fields or methods; it only names a type.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

public class ModuleId
{
}
