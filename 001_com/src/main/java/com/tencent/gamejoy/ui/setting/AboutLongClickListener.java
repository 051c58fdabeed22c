/*
 * Shows a diagnostic popup when a view on the about screen is long-pressed. The listener inflates
 * a popup layout and fills its text view with labelled device and build values read from
 * JceCommonData and Global. It then anchors a full-width popup below the pressed view. It keeps
 * the owning GameHallAboutActivity only to reach its layout inflater and its resources.
 */
package com.tencent.gamejoy.ui.setting;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.protocol.JceCommonData;

class AboutLongClickListener
    implements android.view.View.OnLongClickListener
{

    /**
     * Owning activity, used for its layout inflater and for the resources given to the popup
     * background.
     */
    final GameHallAboutActivity activity;

    public boolean onLongClick(View view)
    {
        // Inflated with a null parent because the view becomes the popup's root and is not added
        // to the activity's view tree.
        View view1 = activity.getLayoutInflater().inflate(R.layout.about_popup, null);
        TextView textview = (TextView)view1.findViewById(R.id.about_textview);
        // Each step appends one "label:value" pair ending in CRLF to the previous string, so the
        // text has one entry per line in a fixed order; for example the first line is "channel:"
        // followed by the value from getChannel.
        String s = (new StringBuilder()).append("channel:").append(JceCommonData.getChannel()).append("\r\n").toString();
        String s1 = (new StringBuilder()).append(s).append("cochannel:").append(JceCommonData.getCoChannel()).append("\r\n").toString();
        String s2 = (new StringBuilder()).append(s1).append("IMEI:").append(JceCommonData.getImei()).append("\r\n").toString();
        String s3 = (new StringBuilder()).append(s2).append("DPI:").append(JceCommonData.getDpi()).append("\r\n").toString();
        String s4 = (new StringBuilder()).append(s3).append("VersionName:").append(Global.Const.versionName).append("\r\n").toString();
        String s5 = (new StringBuilder()).append(s4).append("VersionCode:").append(JceCommonData.getVersionCode()).append("\r\n").toString();
        String s6 = (new StringBuilder()).append(s5).append("MAC:").append(JceCommonData.getMac()).append("\r\n").toString();
        String s7 = (new StringBuilder()).append(s6).append("CPUFreq:").append(JceCommonData.getMaxCpuFreq()).append("\r\n").toString();
        String s8 = (new StringBuilder()).append(s7).append("TotalRam:").append(JceCommonData.getTotalRam()).append("\r\n").toString();
        String s9 = (new StringBuilder()).append(s8).append("QIMEI:").append(JceCommonData.getQimei()).append("\r\n").toString();
        String s10 = (new StringBuilder()).append(s9).append("ScreenSize:").append(JceCommonData.getScreenSize()).append("\r\n").toString();
        String s11 = (new StringBuilder()).append(s10).append("UUID:").append(JceCommonData.getUuid()).append("\r\n").toString();
        String s12 = (new StringBuilder()).append(s11).append("UA_deviceName:").append(JceCommonData.getDeviceName()).append("\r\n").toString();
        String s13 = (new StringBuilder()).append(s12).append("SvrTimeStamp:").append(JceCommonData.getServerTime()).append("\r\n").toString();
        String s14 = (new StringBuilder()).append(s13).append("SDK_Level:").append(JceCommonData.getSdkVersion()).append("\r\n").toString();
        String s15 = (new StringBuilder()).append(s14).append("SDK_Ver:").append(JceCommonData.getSdkVersion()).append("\r\n").toString();
        textview.setText(s15);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the final true makes the
        // popup focusable.
        PopupWindow popupwindow = new PopupWindow(view1, -1, -2, true);
        popupwindow.setTouchable(true);
        popupwindow.setOutsideTouchable(true);
        // A non-null background is set so that, together with setOutsideTouchable, a touch outside
        // the popup can dismiss it on platform versions that need a background for that.
        popupwindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
        popupwindow.showAsDropDown(view);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    AboutLongClickListener(GameHallAboutActivity gamehallabout)
    {
        super();
        activity = gamehallabout;
    }
}
