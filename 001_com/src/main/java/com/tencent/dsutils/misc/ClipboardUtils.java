/*
 * Copies text to the system clipboard. On API level 11 and above it uses the ClipData API; below
 * that it uses android.text.ClipboardManager. savePlainText supplies a fixed label and delegates
 * to copyToClipboard, which picks the path from SDK_INT.
 */
package com.tencent.dsutils.misc;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

public class ClipboardUtils {

    /**
     * 复制纯文本到剪切板
     */
    public static void savePlainText(Context context, CharSequence text) {
        copyToClipboard(context, text, "ClipboardUtils.savePlainTextToClipboard");
    }

    /**
     * 复制到剪切板
     */
    public static void copyToClipboard(
            Context context, CharSequence text, CharSequence label) {
        // API level 11 added android.content.ClipboardManager and ClipData, so older devices take
        // the text-only path.
        if (Build.VERSION.SDK_INT >= 11) {
            setClip(context, text, label);
        } else {
            setLegacyClip(context, text);
        }
    }

    @TargetApi(11)
    private static void setClip(Context context, CharSequence text, CharSequence label) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label describes the clip to the user; the clipboard content is text.
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }

    private static void setLegacyClip(Context context, CharSequence text) {
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The legacy manager stores only text, so the label is dropped on this path.
        clipboard.setText(text);
    }
}
