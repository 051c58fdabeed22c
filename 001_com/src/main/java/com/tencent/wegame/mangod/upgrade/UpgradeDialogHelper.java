/*
 * Builds the upgrade offer dialog and turns it into a download progress view once the user
 * accepts. The close and upgrade views report to a single DialogInterface.OnClickListener as the
 * negative and positive buttons. updateProgress later rewrites the bar and a size label derived
 * from the APK size stored in that label's tag.
 */
package com.tencent.wegame.mangod.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.wegame.common.ui.dialog.CommonDialog;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpgradeDialogHelper {

    public static CommonDialog showUpgradeDialog(
            Context context,
            CharSequence info,
            String apkSize,
            DialogInterface.OnClickListener onBtnClicked) {
        CommonDialog dlg = new CommonDialog(context, R.style.wegame_dialog);
        dlg.setContentView(R.layout.dialog_update_v2);
        // Touches outside the dialog do not dismiss it, so the choice comes only through the close
        // or upgrade view.
        dlg.setCanceledOnTouchOutside(false);

        // A null text or size hides the matching view instead of showing an empty one.
        if (info != null) {
            TextView tvInfo = (TextView)dlg.findViewById(R.id.update_text);
            tvInfo.setMovementMethod(new ScrollingMovementMethod());
            tvInfo.setText(info);
        } else {
            dlg.findViewById(R.id.update_text).setVisibility(View.GONE);
        }

        if (apkSize != null) {
            TextView tvSize = (TextView)dlg.findViewById(R.id.update_size);
            tvSize.setText("0M/" + apkSize);
            // The raw size is kept in the view's tag because updateProgress overwrites the text
            // but needs the total on each call.
            tvSize.setTag(apkSize);
        } else {
            dlg.findViewById(R.id.update_size).setVisibility(View.GONE);
        }

        dlg.findViewById(R.id.update_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses the dialog first, then reports as the negative button.
                dlg.dismiss();
                if (onBtnClicked != null) {
                    onBtnClicked.onClick(dlg, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        View button = dlg.findViewById(R.id.update_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade view hides and drops its listener so it cannot fire twice; the
                // progress bar and size label are shown before the positive callback starts the
                // download.
                v.setVisibility(View.INVISIBLE);
                v.setOnClickListener(null);
                dlg.findViewById(R.id.upload_progress).setVisibility(View.VISIBLE);
                dlg.findViewById(R.id.update_size).setVisibility(View.VISIBLE);
                if (onBtnClicked != null) {
                    onBtnClicked.onClick(dlg, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        dlg.show();
        return dlg;
    }

    public static void updateProgress(CommonDialog dialog, int progress) {
        if (dialog != null) {
            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.upload_progress);
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }

            TextView updateSize = (TextView) dialog.findViewById(R.id.update_size);
            if (updateSize != null) {
                String prevSize = (String) updateSize.getTag();
                String currProgress = formatProgressText(prevSize, progress);
                updateSize.setText(currProgress);
            }
        }
    }

    /**
     * Scales the first number in the size text by the progress percent. For example, prevSize
     * 12.5M and progress 40 give 12.5 × 40 / 100 = 5.0, which #.# formats as 5, so the result is
     * 5M/12.5M. Empty text, or text without digits, yields an empty string.
     */
    public static String formatProgressText(String prevSize, int progress) {
        String ret = "";
        if (!TextUtils.isEmpty(prevSize)) {
            Pattern numberPattern = Pattern.compile("[0-9]*\\.?[0-9]+");
            Matcher matcher = numberPattern.matcher(prevSize);
            if (matcher.find()) {
                String num = matcher.group();
                float size = Float.parseFloat(num) * (float)progress / (float)100;
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                ret = decimalFormat.format(size) + "M/" + prevSize;
            }
        }

        return ret;
    }

}
