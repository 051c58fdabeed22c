/*
 * Builds and updates the progress dialog used by AppDownloaderManager: a custom progress layout
 * inside a common dialog, with progress shown as a bar value and a percentage label.
 */
package com.tencent.wegame.mangod.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;

public class DownloaderDialogHelper {
    public static CommonDialog showDownloaderDialog(
            Context context,
            String title,
            String text,
            DialogInterface.OnClickListener listener) {
        View customView = LayoutInflater.from(context).inflate(R.layout.downloader_progress_layout, null);
        CommonDialog dialog = WGDialogHelper.showCustomViewDialog(context, title, text, customView, false, "", "取消", listener);
        // Not cancelable, so back presses do not close it while the download runs.
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Looks the views up by id on each call and skips any that are missing; progress 37 sets the
     * bar to 37 and the label to 37%.
     */
    public static void updateProgress(CommonDialog dialog, int progress) {
        if (dialog != null) {
            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.upload_progress);
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }

            TextView updateSize = (TextView) dialog.findViewById(R.id.update_size);
            if (updateSize != null) {
                updateSize.setText(String.format("%d%%", progress));
            }
        }
    }
}
