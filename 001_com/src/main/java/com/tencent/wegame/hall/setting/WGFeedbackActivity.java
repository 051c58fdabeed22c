/*
 * Collects a feedback text and up to two pictures, packs recent log files and the pictures into
 * one zip on a disk thread, then uploads the zip with the text from the main thread.
 * selectedFilePaths is the shared state: onActivityResult adds to it, the two delete buttons
 * remove from it, and refreshImageViews maps it onto the two image slots. onCommitClick starts the
 * flow, calls getUploadFeadbackFile off the UI thread and hands the resulting path to post. The
 * upload listener in post shows a toast and closes the page on success, or shows the error code on
 * failure.
 */
package com.tencent.wegame.hall.setting;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.bible.biz.reporterlog.LogReporterUtil;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.common.log.TLog;
import com.tencent.gamejoy.photopicker.SelectPictureDialog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.SmartProgress;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.DateUtil;
import com.tencent.wegame.common.utils.FileUtils;
import com.tencent.wegame.common.utils.ZipUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.hall.R;
import com.tencent.wglogin.authsuite.WGLogin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

@NavigationBar(title = "意见反馈")
public class WGFeedbackActivity extends WGActivity implements View.OnClickListener{

    private EditText content;
    private TextView wordno;
    private SmartProgress progress;
    private SelectPictureDialog pictureDialog;

    private FeedbackImageView feedbackImage1;
    private FeedbackImageView feedbackImage2;
    /**
     * Picked picture paths in pick order. Index 0 feeds slot 1 and index 1 feeds slot 2, and the
     * list never grows past two because onActivityResult only adds while the size is below 2.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        content = (EditText) findViewById(R.id.et_feedback_content);
        wordno = (TextView) findViewById(R.id.tv_left_wordnum);
        progress = new SmartProgress(this);

        feedbackImage1 = (FeedbackImageView) findViewById(R.id.feedbackImg1);
        feedbackImage2 = (FeedbackImageView) findViewById(R.id.feedbackImg2);

        feedbackImage2.setOnClickListener(this);
        feedbackImage1.setOnClickListener(this);
        // Removing slot 1's path shifts any second path to index 0, so refreshImageViews moves
        // that picture into slot 1 and shows an empty slot 2.
        feedbackImage1.getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFilePaths.remove(feedbackImage1.getFilePath());
                refreshImageViews();
            }
        });

        feedbackImage2.getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFilePaths.remove(feedbackImage2.getFilePath());
                refreshImageViews();
            }
        });

        content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the current length over 200, e.g. 37 typed characters give "(37/200)"; a
                // null sequence counts as 0.
                wordno.setText(String.format("(%s/200)", s != null ? s.length() : 0));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        refreshImageViews();
    }

    /**
     * Slot 2 becomes visible only once slot 1 holds a picture, so the visible empty slot is always
     * the next one to fill. For example, with one path, slot 1 shows it and slot 2 shows empty.
     * Any other size leaves the views unchanged.
     */
    private void refreshImageViews(){
        int size = selectedFilePaths.size();
        if(size == 0){
            feedbackImage1.setFilePath(null);
            feedbackImage2.setFilePath(null);
            feedbackImage1.setVisibility(View.VISIBLE);
            feedbackImage2.setVisibility(View.GONE);
            return;
        }

        if(size == 1){
            feedbackImage1.setFilePath(selectedFilePaths.get(0));
            feedbackImage2.setFilePath(null);
            feedbackImage1.setVisibility(View.VISIBLE);
            feedbackImage2.setVisibility(View.VISIBLE);
            return;
        }

        if(size == 2){
            feedbackImage1.setFilePath(selectedFilePaths.get(0));
            feedbackImage2.setFilePath(selectedFilePaths.get(1));
            feedbackImage1.setVisibility(View.VISIBLE);
            feedbackImage2.setVisibility(View.VISIBLE);
            return;
        }
    }

    public void onCommitClick(View v) {

        Resources res = getResources();
        Editable contentStr = content.getText();
        // Trimming makes whitespace-only text count as empty, so it gets the toast instead of an
        // upload.
        final String feedbackText = (contentStr == null ? "" : contentStr.toString().trim());

        if (TextUtils.isEmpty(feedbackText)) {
            WGToast.showToast(this, res.getString(R.string.can_not_submit_empty_feedback));
        } else {
            progress.showNow("正在发送");
            // Zipping reads and writes files, so it runs on the disk executor. The upload call is
            // then posted back to the UI thread.
            AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
                @Override
                public void run() {
                    File feadbackFile = getUploadFeadbackFile();
                    // When no zip was produced, post is still called, with an empty path rather
                    // than null.
                    final String path = feadbackFile != null ? feadbackFile.getAbsolutePath() : "";
                    //switch to main thread
                    MainLooper.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            post(feedbackText, path);
                        }
                    });
                }
            });

        }
    }

    /**
     * Prefixes the account id and the patch id to the text. For example, user id "42", text "bad"
     * and patch id "p1" give "(patchTinkerId: p1) (userAccount: 42) bad (tinker:p1)"; the tinker
     * suffix is added only when the patch id is non-empty. The upload also passes the user name, a
     * ticket from WGLogin.requestWT, the fixed value 103, the zip path and the test-environment
     * flag.
     */
    public void post(String text, final String filePath) {
        // 通过网络上传
        SessionServiceProtocol service = WGServiceManager.getService(SessionServiceProtocol.class);
        String s = "(userAccount: " + service.getUserId() + ") " + text;

        String newTinkerId=TinkerManager.getNewTinkerId();
        String text2="(patchTinkerId: "+newTinkerId+") " + s;
        if(!TextUtils.isEmpty(TinkerManager.getNewTinkerId())){
            text2 = text2+" (tinker:" + TinkerManager.getNewTinkerId()+")";
        }

        String userName = service.getUserName();
        String wt = WGLogin.requestWT();

        LogReporterUtil.getInstance(getApplicationContext()).upload(
                userName,
                wt,
                103L,
                filePath,
                text2,
                new LogReporterUtil.LogReportListener() {
                    @Override
                    public void onSuccess(String s) {
                        // Once the activity is destroyed, nothing in this branch runs: there is no
                        // toast, no finish and no zip deletion.
                        if (!isActivityDestroyed()) {
                            // The UI work is posted to the main looper, so the toast, the dismiss
                            // and finish run on the UI thread whichever thread delivers the
                            // callback.
                            MainLooper.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WGToast.showToast(WGFeedbackActivity.this, getResources().getString(R.string.feedback_submitted));
                                    progress.dismissNow();
                                    finish();
                                }
                            });

                            FileUtils.deleteFile(filePath);
                        }
                    }

                    @Override
                    public void onFailed(final int i, final String s) {
                        TLog.e("WGFeedbackActivity", "onReportFailed i =  s = " + s);
                        MainLooper.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismissNow();
                                WGToast.showToast(WGFeedbackActivity.this, "发送失败 " + i + " " +s);
                            }
                        });

                        FileUtils.deleteFile(filePath);
                    }
                }, EnvConfig.isTestEnv());
    }

    /**
     * Returns null when the log directory is missing or when compression throws or reports
     * failure. Otherwise it returns the zip inside the log directory, named by today's date as
     * yyyyMMdd.zip, so sends on the same day reuse the same name.
     */
    public File getUploadFeadbackFile() {

        File files = null;
        String filePath = DirManager.logDirectory();

        File dir = new File(filePath);

        if (dir.exists() && dir.isDirectory()) {

            ArrayList<File> fileList = new ArrayList<>();

            for (File logFile : dir.listFiles()) {
                // Only plain files whose names end in "log" are taken.
                if (!logFile.isDirectory() && logFile.getName().endsWith("log")) {
                    long diffTime = System.currentTimeMillis() - logFile.lastModified();
                    // Four days is 345,600,000 ms, which fits in an int, so the product does not
                    // overflow; for example, a log last modified five days ago is skipped.
                    if (diffTime > 1000 * 60 * 60 * 24 * 4) {//排除4天前的文件
                        continue;
                    }

                    fileList.add(logFile);
                }
            }

            // The picked pictures go into the same archive as the logs.
            for(String selected: selectedFilePaths){
                fileList.add(new File(selected));
            }


            String currentTimeStr = DateUtil.timestamp2String(System.currentTimeMillis(), "yyyyMMdd");
            String compressedName = currentTimeStr + ".zip";
            File zipFile = new File(dir, compressedName);
            String newPath = zipFile.getAbsolutePath();
            try {
                boolean isSuccess = ZipUtils.compressFiles(fileList, newPath);
                if (isSuccess)
                    files = zipFile.getAbsoluteFile();

            } catch (IOException e) {
                TLog.e("WGFeedbackActivity", "compress feedback files failed: " + e);
            }
        }

        return files;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Either request code is accepted. The path comes from the EXTRA_RESULT extra, or from the
        // dialog's getImagePath when the extra is absent or empty.
        if (resultCode == RESULT_OK) {

            if (requestCode == 25002
                    || requestCode == 25001) {

                String pickedPath = null;

                if (data != null) {
                    pickedPath = data.getStringExtra("EXTRA_RESULT");
                }

                if(TextUtils.isEmpty(pickedPath)){
                    pickedPath = pictureDialog.getImagePath();
                }

                // A path is added only while fewer than two are selected, which keeps the list
                // within the two slots.
                if(!TextUtils.isEmpty(pickedPath) && selectedFilePaths.size() < 2){
                    selectedFilePaths.add(pickedPath);
                    refreshImageViews();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {

        // Slot 1 opens the picker only when it is empty, and slot 2 only when exactly one picture
        // exists, so tapping a filled slot never replaces its picture.
        if(v.getId() == R.id.feedbackImg1){
            if(selectedFilePaths.size() == 0){
                showPictureDialog();
            }
            return;
        }

        if(v.getId() == R.id.feedbackImg2){
            if(selectedFilePaths.size() == 1){
                showPictureDialog();
            }
            return;
        }
    }

    private void showPictureDialog(){
        if(selectedFilePaths.size() >= 2){
            return;
        }

        // The dialog is created once and reused, so onActivityResult can later read its
        // getImagePath.
        if (pictureDialog == null) {
            pictureDialog = new SelectPictureDialog(this);
        }
        pictureDialog.show();
    }
}
