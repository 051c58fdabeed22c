/*
 * Shows the upload queue as list rows, one per upload task. getView binds each row's icon,
 * progress, status and buttons, and attaches a new UploadTaskCallbackAdapter to the task. The
 * holder records that callback, so callbacks aimed at a reused row can tell they are stale.
 * runOnUiThread moves callback work onto the main looper. A failure toast shows once per failed
 * task, tracked in a weak set.
 */
package com.tencent.gamejoy.ui.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 上传队列显示
 * 
 */
public class UploadListAdapter extends SafeAdapter {

    /**
     * Used to inflate rows and to build the cancel dialog.
     */
    Context context;

    /**
     * Tied to the main looper, so posted work runs on the UI thread whichever thread built the
     * adapter.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Failed tasks whose error toast has already been shown.
     */
    final Set<UploadTask> failureToasted = Collections.newSetFromMap(new WeakHashMap<UploadTask, Boolean>());
    
    /**
     * 上传任务回调
     */
    IUploadTaskCallback uploadCallback;

    /**
     * Optional; CancelConfirmListener calls it after a task is cancelled.
     */
    OnCancelTaskListener cancelTaskListener;

    public UploadListAdapter(IUploadTaskCallback callback, Context context) {
        this.uploadCallback = callback;
        this.context = context;
    }

    /**
     * Caches a row's child views and is stored as the row view's tag; boundCallback is the only
     * callback allowed to update the row.
     */
    static class ViewHolder {
        private AsyncMarkImageView icon;
        private TextView progressInfo;
        private ImageView pauseButton;
        private ImageView cancelButton;
        private ProgressBar progressBar;
        private View progressInfoContainer;
        TextView resultText;
        UploadTaskCallbackAdapter boundCallback;

        private ViewHolder() {
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        
        // A row is inflated only when no reused view is given, so the marker setup here runs once
        // per new view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_list, null);

            holder = new ViewHolder();
            holder.icon = (AsyncMarkImageView) convertView.findViewById(R.id.upload_icon);
            holder.progressInfo = (TextView) convertView.findViewById(R.id.upload_progress_info);
            holder.pauseButton = (ImageView) convertView.findViewById(R.id.upload_operation_pause);
            holder.cancelButton = (ImageView) convertView.findViewById(R.id.upload_operation_cancle);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.upload_progress);
            holder.progressInfoContainer = convertView.findViewById(R.id.upload_progress_info_container);
            holder.resultText = (TextView) convertView.findViewById(R.id.upload_result);
            
            holder.icon.setMarker(R.drawable.home_ic_play);
            holder.icon.setMarkerPosition(1);
            holder.icon.setMarkerVisible(true);
            
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final UploadTask task = (UploadTask) getItem(position);
        
        /*
         * 展示图片
         */
        if (task instanceof PhotoUploadTask) {
            // Photo rows drop the play marker, and the else branch puts it back, because a reused
            // row may have shown a photo before.
            holder.icon.setMarker(null);
        } else {
            holder.icon.setMarker(R.drawable.home_ic_play);
        }
        
        holder.icon.setAsyncImageUrl(task.uploadFilePath);

        // 展示进度
        updateProgress(holder, task.getSentFileSize(), task.fileSize);

        // 展示任务状态
        applyTaskStatus(holder, task.getTaskStatus());
        
        // Status 5 sets the failure text and toasts task.errorMsg once per failure.
        applyTaskResult(holder, task);
        /*
         * 暂停
         */
        holder.pauseButton.setOnClickListener(new UploadPauseClickListener(this, task));

        /*
         * 取消
         */
        holder.cancelButton.setOnClickListener(new UploadCancelClickListener(this, task));

        // 回调
        holder.boundCallback = new UploadTaskCallbackAdapter(this, holder);
        // The new callback replaces the row's old one, so the callback from the row's previous
        // task fails isBound and its updates are dropped.
        task.uploadTaskCallback = holder.boundCallback;

        return convertView;
    }

    /**
     * 展示任务状态
     */
    void applyTaskStatus(ViewHolder holder, int taskStatus) {

        // Sets the pause icon and chooses between the result text and the progress area. Statuses
        // 1 and 3 show the pause icon, status 2 shows the continue icon, and status 5 shows the
        // retry icon with the result text in place of progress. Any other status changes nothing.
        switch (taskStatus) {
            case 1:
            case 3:
                holder.pauseButton.setImageResource(R.drawable.upload_ic_pause);
                holder.resultText.setVisibility(View.GONE);
                holder.progressInfoContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.pauseButton.setImageResource(R.drawable.upload_ic_continue);
                holder.resultText.setVisibility(View.GONE);
                holder.progressInfoContainer.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.pauseButton.setImageResource(R.drawable.upload_ic_retry);
                holder.resultText.setVisibility(View.VISIBLE);
                holder.progressInfoContainer.setVisibility(View.GONE);
                break;
        }
    }

    private void applyTaskResult(ViewHolder holder, UploadTask task) {
        // Statuses 1 to 3 remove the task from the toasted set and redraw progress. Status 5 sets
        // the result text and toasts only when add reports the task as new. For example: a failure
        // toasts, a redraw while still at 5 does not, resuming removes the task, and a second
        // failure toasts again.
        switch (task.getTaskStatus()) {
            case 1:
            case 2:
            case 3:
                failureToasted.remove(task);
                updateProgress(holder, task.getSentFileSize(), task.fileSize);
                break;
            case 5:
                holder.resultText.setText("上传失败");
                if (failureToasted.add(task)) {
                    UITools.showToast(task.errorMsg);
                }
                break;
            default:
                break;
        }
    }
    
    private static double toMegabytes(long bytes){
        // Converts bytes to megabytes of 1048576 bytes, rounded half-up to two decimals: 1572864
        // bytes gives 1.5, and 1000000 gives 0.95.
        return new BigDecimal(bytes / 1048576d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 展示上传进度
     * 
     * @param sentBytes 已上传的
     * @param totalBytes 总的
     */
    final void updateProgress(ViewHolder holder, long sentBytes, long totalBytes) {
        // A total of zero or less shows 0MB/0MB and an empty bar, which also avoids dividing by
        // zero.
        if (totalBytes > 0) {
            holder.progressInfo.setText(toMegabytes(sentBytes) + "MB/" + toMegabytes(totalBytes) + "MB");
            // Multiplying by 1.0 forces floating-point division. For example, 524288 of 2097152
            // bytes shows 0.5MB/2.0MB and sets progress to 25, and the int cast drops any
            // fraction.
            holder.progressBar.setProgress((int) (sentBytes * 1.0 / totalBytes * 100));
        } else {
            holder.progressInfo.setText("0MB/0MB");
            holder.progressBar.setProgress(0);
        }
    }

    void runOnUiThread(Runnable r) {
        if (r != null) {
            // On the main thread the runnable runs at once instead of queueing behind other
            // messages; from any other thread it is posted. A null runnable is dropped.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                r.run();
            } else {
                mainHandler.post(r);
            }
        }
    }

    public void setCancelTaskListener(OnCancelTaskListener l) {
        this.cancelTaskListener = l;
    }

    /**
     * Called after a task has been cancelled and its dialog dismissed.
     */
    public interface OnCancelTaskListener {

        void onCancel(UploadTask task);

    }
}
