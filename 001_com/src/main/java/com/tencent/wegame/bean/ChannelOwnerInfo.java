/*
 * Holds a channel owner's profile as parsed from JSON, and maps the numeric grade to a drawable
 * and a display name. Grades 1 to 5 each have a small icon, a large icon and a name; any other
 * grade yields resource id 0 and an empty name, so callers should treat 0 as no icon. name_color
 * is parsed on demand into an ARGB int.
 */
package com.tencent.wegame.bean;

import android.graphics.Color;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.resource.R;

import java.io.Serializable;

/**
 * 频道群主信息
 */
public class ChannelOwnerInfo implements NonProguard, Serializable {
    public String user_id;
    public String user_name;
    public String user_icon;
    public int gender;
    public int is_certified;
    public int grade;
    public int user_type;
    public String name_color;

    public static ChannelOwnerInfo objectFromData(String str) {
        return new Gson().fromJson(str, ChannelOwnerInfo.class);
    }

    public int getGradeResoucesId(boolean smallIcon) {
        // Delegates with this owner's grade, so an unset grade of 0 gives resource 0.
        return getGradeResoucesId(this.grade, smallIcon);
    }

    public static int getGradeResoucesId(int grade, boolean smallIcon) {
        // Example: grade 3 with smallIcon true returns channel_mic_level_03_small; grade 6 falls
        // through both switches and returns 0.
        int idres = 0;
        if (smallIcon) {
            switch (grade) {
                case 1:
                    idres = R.drawable.channel_mic_level_01_small;
                    break;
                case 2:
                    idres = R.drawable.channel_mic_level_02_small;
                    break;
                case 3:
                    idres = R.drawable.channel_mic_level_03_small;
                    break;
                case 4:
                    idres = R.drawable.channel_mic_level_04_small;
                    break;
                case 5:
                    idres = R.drawable.channel_mic_level_05_small;
                    break;
            }
        } else {
            switch (grade) {
                case 1:
                    idres = R.drawable.channel_mic_level_01;
                    break;
                case 2:
                    idres = R.drawable.channel_mic_level_02;
                    break;
                case 3:
                    idres = R.drawable.channel_mic_level_03;
                    break;
                case 4:
                    idres = R.drawable.channel_mic_level_04;
                    break;
                case 5:
                    idres = R.drawable.channel_mic_level_05;
                    break;
            }
        }

        return idres;
    }

    public static String getGradeName(int grade) {
        String name = "";
        switch (grade) {
            case 1:
                name = "青铜话筒";
                break;
            case 2:
                name = "白银话筒";
                break;
            case 3:
                name = "黄金话筒";
                break;
            case 4:
                name = "铂金话筒";
                break;
            case 5:
                name = "钻石话筒";
                break;
        }

        return name;
    }

    public int getNameColor(){
        // Color.parseColor throws for null or unparseable text; the catch then returns 0, a fully
        // transparent color, so a bad value hides the color rather than failing. Example:
        // "#FF0000" parses to 0xFFFF0000.
        int color = 0;
        try{
            color = Color.parseColor(name_color);
        }catch (Exception e){

        }

        return color;
    }
}
