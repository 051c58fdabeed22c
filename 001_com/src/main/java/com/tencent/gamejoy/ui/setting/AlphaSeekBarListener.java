/*
 * Lets a settings seek bar adjust the glass title bar's transparency live. Each progress change
 * writes the value to the static GlassTitleBarHelper.alpha, shows it in a text view and asks the
 * activity's helper to redraw.
 */
package com.tencent.gamejoy.ui.setting;

import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.blur.GlassTitleBarHelper;

class AlphaSeekBarListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    final GameHallSettingActivity activity;

    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        // The field is static, so the new alpha reaches every reader of GlassTitleBarHelper, not
        // only this activity.
        GlassTitleBarHelper.alpha = i;
        ((TextView)activity.findViewById(R.id.alpha_text)).setText((new StringBuilder()).append("").append(i).toString());
        // Called after the assignment so the redraw picks up the new value.
        activity.getGlassTitleBarHelper().refresh();
    }

    AlphaSeekBarListener(GameHallSettingActivity gamehallsetting)
    {
        super();
        activity = gamehallsetting;
    }
}
