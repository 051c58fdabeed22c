package com.tencent.gamejoy.business.message;

import android.content.Context;
import android.content.SharedPreferences;

public class MsgShare {
    private static String prefFileName = "RMS_MSG_FILE";
    public static String UNREAD_FLAG_KEY = "KEY_MSGUNREAD_FLAG";
    
    /**
     * Stores the flag under key in the app-private prefs file; commit() blocks the calling thread
     * until the write is done.
     */
    public static void saveFlag(Context context,String key,boolean hasUnread) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, hasUnread);
        editor.commit();
    }
}
