// Stand-in for the QT media player SDK (com.tencent.qt.media): the player's settings, kept in the
// app's preferences (whether decoding goes through MediaCodec).
package com.tencent.qt.media.widget;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
    private final SharedPreferences prefs;

    public Settings(Context context) {
        prefs = context.getSharedPreferences("qt_media_settings", Context.MODE_PRIVATE);
    }

    public void setUsingMediaCodec(boolean usingMediaCodec) {
        prefs.edit().putBoolean("using_media_codec", usingMediaCodec).apply();
    }
}
