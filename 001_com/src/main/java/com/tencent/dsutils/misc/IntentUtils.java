/*
 * Opens a URL through an ACTION_VIEW intent. createViewIntent builds the intent, canResolve checks
 * that some activity can handle it, and openUrl chains both before starting the activity. openUrl
 * reports failure as false instead of throwing.
 */
package com.tencent.dsutils.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class IntentUtils {

    /**
     * 创建Intent浏览URL
     */
    public static Intent createViewIntent(Context context, String url) {
        Intent intent = null;
        // A null or empty URL yields a null intent, which canResolve then rejects.
        if (!TextUtils.isEmpty(url)) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

    /**
     * 判断Intent是否可以解析
     */
    public static boolean canResolve(Context context, Intent intent) {
        try {
            // Exceptions from the package manager are printed and reported as false.
            return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 使用Intent浏览URL
     */
    public static boolean openUrl(Context context, String url) {
        try {
            Intent intent = createViewIntent(context, url);
            if (canResolve(context, intent)) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
