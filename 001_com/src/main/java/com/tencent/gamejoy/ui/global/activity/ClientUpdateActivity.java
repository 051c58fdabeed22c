package com.tencent.gamejoy.ui.global.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * The client update screen: downloads the new client from the address in the extra
 * "update_new_client_url" and shows its progress. The button pauses, resumes or installs
 * (ClientUpdateButtonListener); download progress and state come through ClientUpdateHandler.
 * The screen that starts it sets parentActivity, which a refused update closes too.
 */
public class ClientUpdateActivity extends TActivity {

    public static Activity parentActivity = null;

    /**
     * The download's key: the download records of the client keep its address in packageName.
     */
    String targetPackage = "";

    ApkDownloadInfo updateTask = null;

    ProgressBar progressBar = null;

    TextView progressText = null;

    TextView statusText = null;

    private Button actionButton = null;

    private Handler downloadHandler = new ClientUpdateHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_update);
        setTitleRes(R.string.client_update_title);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            targetPackage = extras.getString("update_new_client_url", "");
        }
        progressBar = (ProgressBar) findViewById(R.id.client_update_progress);
        progressText = (TextView) findViewById(R.id.client_update_progress_text);
        statusText = (TextView) findViewById(R.id.client_update_status);
        statusText.setText(TContext.upgradeMessage);
        actionButton = (Button) findViewById(R.id.client_update_button);
        actionButton.setOnClickListener(new ClientUpdateButtonListener(this));

        updateTask = SqlAdapter.getInstance().getDownloadInfo(targetPackage);
        if (updateTask == null) {
            updateTask = new ApkDownloadInfo();
            updateTask.url = targetPackage;
            updateTask.packageName = targetPackage;
            updateTask.appName = getString(R.string.app_name);
            updateTask.defaultSize = TContext.downloadSizeKb * 1024;
            updateTask.withCategory(-1);
            updateTask.versionCode = Tools.BaseTool.parseInt(TContext.upgradeVersion);
        }
        MainLogicCtrl.download.addDownloadObserver(downloadHandler);
        refreshButton();
        startUpdateDownload();
    }

    /**
     * Starts the download unless it runs or has finished; with no room for it (states 6, 7 and 8)
     * a dialog says so, and its button (ClientUpdateDialogListener) retries on 8 or closes.
     */
    private void startUpdateDownload() {
        int category = updateTask.getCategory();
        if (category == 1 || category == 3) {
            return;
        }
        int state = MainLogicCtrl.download.getDownloadStatus(updateTask);
        if (state == 6 || state == 7 || state == 8) {
            AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
            configuration.titleResId = R.string.storage_no_space_title;
            if (state == 6) {
                configuration.messageResId = R.string.dialog_content_storage_lower_sdcard;
            } else if (state == 7) {
                configuration.messageResId = R.string.dialog_content_storage_lower_phone;
            } else {
                configuration.messageResId = R.string.dialog_content_sdcard_unmount;
            }
            configuration.okButtonResIds[0] = R.string.str_ok;
            configuration.cancelButtonResIds[0] = R.string.str_cancel_update;
            AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, configuration);
            dialog.showDoubleButton(new ClientUpdateDialogListener(this, dialog, state),
                    new ClientUpdateDialogCancelListener(this, dialog));
            dialog.show();
            return;
        }
        MainLogicCtrl.download.startDownload(updateTask);
    }

    void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(getResources().getString(R.string.update_downloading_text) + " " + progress + "%");
    }

    /**
     * A state change of the client's download (message 1101): the button follows it.
     */
    void onDownloadFinished(ApkDownloadInfo info) {
        updateTask = info;
        if (info.getCategory() == 3) {
            progressBar.setProgress(100);
            progressText.setText(R.string.client_update_downloaded);
        }
        refreshButton();
    }

    private void refreshButton() {
        switch (updateTask.getCategory()) {
            case 1:
                actionButton.setText(R.string.client_update_pause);
                break;
            case 3:
                actionButton.setText(R.string.client_update_install);
                break;
            default:
                actionButton.setText(R.string.client_update_continue);
                break;
        }
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        MainLogicCtrl.download.removeDownloadObserver(downloadHandler);
        super.onDestroy();
    }
}
