/*
 * Replaces bracketed runs of CJK characters in text with inline smiley image spans. Each match is
 * looked up in the string array smiley_values_ch, and its position i there selects the drawable
 * resource named smiley_i. That drawable is sized to the square dimension
 * chatplug_msg_chat_emoji_size and laid over the match. getSmileyText maps the other way, from an
 * index back to its text.
 */
package com.tencent.gamemgc.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.FineImageSpan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MGCFaceUtil {
    private static Pattern smileyPattern = Pattern
            .compile("\\[{1}([\u4e00-\u9fa5]*)\\]{1}");

    /**
     * 替换表情文字为表情图标
     */
    public static SpannableStringBuilder replaceSmileys(Context context,
            String content) {
        // Uses FineImageSpan rather than a plain ImageSpan.
        return replaceSmileysWithSpan(context, content, true);
    }

    public static SpannableStringBuilder replaceSmileysWithSpan(
            Context context, String content, boolean isSystemFace) {
        // Becomes true only when setBounds or setSpan throws. It then stops the loop, and the
        // method returns a fresh builder with no spans at all.
        boolean success = false;
        int size = getSmileySize(context);
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            Matcher matcher = smileyPattern.matcher(content);
            ArrayList<String> smileyTextlist = new ArrayList<String>();
            // The array is reloaded on every call. List position is what links text to drawable,
            // so the array order and the smiley_N numbering must agree.
            String[] chs = context.getResources().getStringArray(
                    R.array.smiley_values_ch);
            for (String chstring : chs) {
                smileyTextlist.add(chstring);
            }
            while (!success && matcher.find()) {
                // Rebuilds the bracketed form so it compares with array entries, which include
                // brackets. Unknown names give -1 and stay as plain text.
                int index = smileyTextlist.indexOf("[" + matcher.group(1)
                        + "]");
                if (index >= 0) {
                    Drawable drawable = getSmileyDrawable(context, index);
                    if (drawable != null) {
                        try {
                            drawable.setBounds(0, 0, size, size);
                            // The span covers the whole match including brackets, start inclusive
                            // and end exclusive. EXCLUSIVE_EXCLUSIVE keeps the span from growing
                            // when text is inserted at its edges.
                            ssb.setSpan(
                                    isSystemFace ? (new FineImageSpan(drawable,
                                            ImageSpan.ALIGN_BASELINE))
                                            : (new ImageSpan(drawable,
                                                    ImageSpan.ALIGN_BASELINE)),
                                    matcher.start(), matcher.end(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            success = true;
                        }
                    }
                }
            }

            return success ? new SpannableStringBuilder(content) : ssb;
        }

        // Null or empty content yields an empty builder rather than null.
        return new SpannableStringBuilder("");
    }

    public static Drawable getSmileyDrawable(Context context, int index) {
        Drawable drawable = null;
        // Resolves the drawable by name at runtime, e.g. index 3 looks up drawable smiley_3.
        // getIdentifier returns 0 when no such resource exists, and the method then returns null.
        int resId = context.getResources().getIdentifier("smiley_" + index,
                "drawable", context.getPackageName());
        if (resId != 0) {
            try {
                drawable = context.getResources().getDrawable(resId);
            } catch (Resources.NotFoundException e) {

            }
        }

        return drawable;
    }

    public static int getSmileySize(Context context) {
        float defaultSize = context.getResources().getDimension(
                R.dimen.chatplug_msg_chat_emoji_size);
        // getDimension returns pixels as a float, and the cast truncates toward zero.
        return (int) defaultSize;
    }

    public static String getSmileyText(Context context, int index) {
        String[] arr = context.getResources().getStringArray(
                R.array.smiley_values_ch);
        // An out-of-range index, negative included, returns null instead of throwing.
        if (index >= 0 && index < arr.length) {
            return arr[index];
        }

        return null;
    }
}
