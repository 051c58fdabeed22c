/*
 * Picks the icon that shows a user's level inside a channel, mapping levels 1 to 12 onto their own
 * drawable resources and returning null for anything else.
 */
package com.tencent.gamejoy.ui.channel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tencent.gamejoy.R;

/**
 * 用户在频道内的等级图标
 */
public class ChannelUserLevelDrawable {

    /**
     * Returns null at once for a null context, before touching resources. Each level from 1 to 12
     * loads the drawable with the same number, so level 5 yields channel_level_5. Any other value,
     * such as 0, 13 or a negative number, matches no case and leaves the result null. Callers must
     * therefore check for null before setting the icon.
     */
    public static Drawable getLevelDrawable(Context context, int level) {

        Drawable drawable = null;
        if (context == null) {
            return drawable;
        }

        switch (level) {
            case 1:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_1);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_2);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_3);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_4);
                break;
            case 5:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_5);
                break;
            case 6:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_6);
                break;
            case 7:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_7);
                break;
            case 8:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_8);
                break;
            case 9:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_9);
                break;
            case 10:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_10);
                break;
            case 11:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_11);
                break;
            case 12:
                drawable = context.getResources().getDrawable(R.drawable.channel_level_12);
                break;
        }
        return drawable;
    }
}
