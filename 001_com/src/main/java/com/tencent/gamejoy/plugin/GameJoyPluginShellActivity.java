/*
 * PluginShellActivity subclass with no additions; GameJoyPluginManager registers it as the shell
 * activity.
 */
package com.tencent.gamejoy.plugin;

import com.tencent.component.plugin.PluginShellActivity;

public class GameJoyPluginShellActivity extends PluginShellActivity
{

}
