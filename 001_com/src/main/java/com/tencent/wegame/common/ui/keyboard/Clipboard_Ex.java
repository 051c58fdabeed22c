/*
 * Reads and writes plain text on the system clipboard, choosing the API by SDK level. At or above
 * the level that AndroidNewApi.isSDKLevelAbove accepts for Honeycomb, it uses
 * android.content.ClipboardManager with ClipData. Otherwise it uses the older
 * android.text.ClipboardManager. Both readers return an empty string rather than null when there
 * is no text, so callers can use the result directly.
 */
package com.tencent.wegame.common.ui.keyboard;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;

import com.tencent.wegame.common.utils.AndroidNewApi;

public class Clipboard_Ex {
    /**
     * Returns the text of the first clip item, or "" when there is no primary clip, the clip has
     * no items, or the first item has no text. For example, an item that holds only a URI gives
     * "".
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String getClipboardText(Context ctx) {
        String content = "";
        if (AndroidNewApi.isSDKLevelAbove(Build.VERSION_CODES.HONEYCOMB)) {
            android.content.ClipboardManager clipboardNew = (android.content.ClipboardManager) ctx
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // 如果剪贴板不为空
            if ((clipboardNew != null) && clipboardNew.hasPrimaryClip()) {
                android.content.ClipData clip = clipboardNew.getPrimaryClip();
                // The item count check guards getItemAt(0), which indexes into the clip's item
                // list and cannot be called on an empty clip.
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                    content = clip.getItemAt(0).getText().toString();
                }
            }
        } else {
            android.text.ClipboardManager clipboardOld = (android.text.ClipboardManager) ctx
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardOld.getText() != null) {
                content = clipboardOld.getText().toString();
            }
        }
        return content;
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "simple text". If the service
     * lookup returns null, nothing is written.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void putClipboardText(Context ctx, CharSequence text) {
        if (AndroidNewApi.isSDKLevelAbove(Build.VERSION_CODES.HONEYCOMB)) {
            android.content.ClipboardManager clipboardMgr = (android.content.ClipboardManager) ctx.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("simple text", text);
            if (clipboardMgr != null) {
                clipboardMgr.setPrimaryClip(clipData);
            }
        } else {
            android.text.ClipboardManager clipboardOld = (android.text.ClipboardManager) ctx.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            if (clipboardOld != null) {
                clipboardOld.setText(text);
            }
        }
    }

    /**
     * @return text of the primary clip at item 0, or empty if it can't be
     * coerced to text
     */
    public static String getClipboardPrimaryText(Context context) {
        // Returns as soon as text is found. Each missing piece (service, primary clip, clip, item
        // 0 or its text) falls through to the shared "" at the end.
        if (AndroidNewApi.isSDKLevelAbove(Build.VERSION_CODES.HONEYCOMB)) {
            android.content.ClipboardManager clipboardNew = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // 如果剪贴板不为空
            if ((clipboardNew != null) && clipboardNew.hasPrimaryClip()) {
                android.content.ClipData clip = clipboardNew.getPrimaryClip();
                if (clip != null) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null) {
                        CharSequence text = item.getText();
                        if (text != null) {
                            return text.toString();
                        }
                    }
                }
            }
        } else {
            android.text.ClipboardManager clipboardOld = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);

            // getText is read once into a local, so the null check and the conversion see the same
            // value.
            if (clipboardOld != null) {
                CharSequence text = clipboardOld.getText();
                if (text != null) {
                    return text.toString();
                }
            }
        }

        return "";
    }
}
