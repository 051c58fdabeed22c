package com.tencent.qqgame.chatgame.utils;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil
{

    /**
     * These strings are read when the class loads, so PluginConstant.context must be set first.
     */
    private static final String exactlyText = PluginConstant.context
            .getResources().getString(R.string.chatplug_date_exactly);
    private static final String minsAgoText = PluginConstant.context
            .getResources().getString(R.string.chatplug_date_mins_ago);
    private static final String hoursAgoText = PluginConstant.context
            .getResources().getString(R.string.chatplug_date_hours_ago);
    private static final String yesterdayText = PluginConstant.context
            .getResources().getString(R.string.chatplug_date_yesterday);

    /**
     * SimpleDateFormat keeps state while formatting, so use this shared instance from one thread
     * at a time. "MM-dd" gives text such as "03-07".
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "MM-dd", Locale.CHINA);

}
