/*
 * Declares an empty class marked with the PluginApi annotation.
 */
package com.tencent.qqgamemi.report;

import com.tencent.component.annotation.PluginApi;

@PluginApi
public class ReportID
{
}
