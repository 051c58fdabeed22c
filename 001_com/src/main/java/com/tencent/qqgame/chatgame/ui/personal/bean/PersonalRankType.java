/*
 * Turns a rank type into its label: 0 gives the score string resource, and 1 or any other value
 * gives an empty string.
 */
package com.tencent.qqgame.chatgame.ui.personal.bean;

import android.content.Context;

import com.tencent.qqgame.chatgame.R;

public class PersonalRankType {
    public static final String getRankTypeName(Context context, int rankType) {
        if (rankType == 0) {
            return context.getString(R.string.chatplug_groupchart_score);
        }
        if (rankType == 1) {
            return "";
        }
        return "";
    }
}
