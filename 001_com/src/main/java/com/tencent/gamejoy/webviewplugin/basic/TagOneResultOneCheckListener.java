/*
 * Radio-button listener that, once checked, unchecks its two sibling buttons, sends the fixed
 * payload with Tag 1 and result 1 to the plugin callback under the stored tag, calls c(true) on
 * the slide menu and reports an event.
 */
package com.tencent.gamejoy.webviewplugin.basic;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class TagOneResultOneCheckListener implements CompoundButton.OnCheckedChangeListener{

    final UIPlugin plugin;
    final RadioButton rb1;
    final RadioButton rb2;
    final String tag;

    TagOneResultOneCheckListener( final UIPlugin plugin, final RadioButton radiobutton, final RadioButton radiobutton1, final String s )
    {
        super();
        this.plugin = plugin;
        rb1  = radiobutton;
        rb2 = radiobutton1;
        tag = s;
    }

    @Override
    public void onCheckedChanged( CompoundButton compoundbutton, boolean flag )
    {
        // Unchecked events do nothing, so if the siblings carry listeners of this kind, unchecking
        // them fires no second callback.
        if(flag)
        {
            rb1.setChecked(false);
            rb2.setChecked(false);
            plugin.callback(tag, "'{\"Tag\":\"1\",\"result\":\"1\"}'");
            plugin.rightSlideMenu.c(true);
            MainLogicCtrl.statics.reportEventFull("1030", "1067", 1, "", "200", "18");
        }
    }

}
