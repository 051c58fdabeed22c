/*
 * Check-change listener that sends the new state to the plugin callback under Tag 2 and reports an
 * event on every change, checked or not.
 */
package com.tencent.gamejoy.webviewplugin.basic;

import android.widget.CompoundButton;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class TagTwoCheckListener implements CompoundButton.OnCheckedChangeListener{

    final UIPlugin plugin;
    final String tag;

    TagTwoCheckListener( final UIPlugin plugin, final String s )
    {
        super();
        this.plugin = plugin;
        tag = s;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // The mapping is inverted: checked sends result 0 and unchecked sends result 1.
        if (flag)
            plugin.callback(tag, "'{\"Tag\":\"2\",\"result\":\"0\"}'");
        else
            plugin.callback(tag, "'{\"Tag\":\"2\",\"result\":\"1\"}'");
        MainLogicCtrl.statics.reportEventFull("1030", "1067", 1, "", "200", "20");
    }

}
