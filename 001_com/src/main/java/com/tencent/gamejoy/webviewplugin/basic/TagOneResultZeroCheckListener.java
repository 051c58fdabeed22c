package com.tencent.gamejoy.webviewplugin.basic;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Radio-button listener that, on becoming checked, unchecks two sibling buttons, sends the fixed
 * payload with Tag 1 and result 0 to the plugin callback under the stored tag, calls c(true) on
 * the slide menu and reports an event.
 */
class TagOneResultZeroCheckListener implements CompoundButton.OnCheckedChangeListener{

    final UIPlugin plugin;
    final RadioButton rb1;
    final RadioButton rb2;
    final String tag;

    TagOneResultZeroCheckListener( final UIPlugin plugin, final RadioButton radiobutton, final RadioButton radiobutton1, final String s )
    {
        super();
        this.plugin = plugin;
        rb1 = radiobutton;
        rb2 = radiobutton1;
        tag = s;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Only the checked transition acts; the false event raised when a sibling listener clears
        // this button is ignored, which stops the buttons from calling back on each other.
        if(flag)
        {
            rb1.setChecked(false);
            rb2.setChecked(false);
            plugin.callback(tag, "'{\"Tag\":\"1\",\"result\":\"0\"}'");
            plugin.rightSlideMenu.c(true);
            MainLogicCtrl.statics.reportEventFull("1030", "1067", 1, "", "200", "17");
        }
    }

}
