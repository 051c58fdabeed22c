/*
 * Decides whether to show a channel's tips at most once per calendar day. shouldShowTips returns
 * true the first time it is asked on a given day and records today's date under the channel id, in
 * a preferences file named for the logged-in user.
 */
package com.tencent.gamejoy.ui.channel.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Time;

import com.tencent.gamejoy.controller.MainLogicCtrl;

public class TipsHelper {

    public static boolean shouldShowTips(Context ctx, long pindaoId) {
        return ctx == null ? false : checkAndMarkTips(ctx, pindaoId);
    }

    /**
     * Asking is also the marking step, so a second call on the same day returns false even if the
     * tip was never shown. A null preferences object shows the tip without recording anything.
     */
    private static boolean checkAndMarkTips(Context ctx, long pindaoId) {
        boolean shouldShow;
        SharedPreferences prefs = getPrefs(ctx);
        if (prefs == null) {
            shouldShow = true;
        } else {
            String tk = getTipsKey(pindaoId);
            String tipsDate = prefs.getString(tk, "");
            String today = getTodayDate();
            shouldShow = !today.equals(tipsDate);
            if (shouldShow) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(tk, today);
                editor.commit();
            }
        }
        return shouldShow;
    }

    private static SharedPreferences getPrefs(Context ctx) {
        return ctx.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    /**
     * Example: uid 100 gives the file "100__ch_tips". The double underscore appears because the
     * constant already starts with one.
     */
    private static String getPrefsName() {
        return String.format("%s_%s",
                MainLogicCtrl.sybLoginManager.getUid(), TIPS_PREF_NAME);
    }
    
    private static String getTipsKey(long pindaoid) {
        return String.format("%s", pindaoid);
    }
    
    /**
     * Produces year_month_day without padding. Time.month is zero-based, so the month part runs
     * from 0 to 11. Only equality with the stored string matters.
     */
    private static String getTodayDate() {
        Time today = new Time();
        today.setToNow();
        return today.year+TIPS_DATE_SEPARATOR+today.month+TIPS_DATE_SEPARATOR+today.monthDay;
    }
    
    private static final String TIPS_DATE_SEPARATOR = "_";
    
    private static final String TIPS_PREF_NAME = "_ch_tips";
}
