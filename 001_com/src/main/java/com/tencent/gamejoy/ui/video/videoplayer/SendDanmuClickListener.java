/*
 * Send button for the danmaku input activity: checks the typed text and, if it is not empty,
 * returns it to the caller as the activity result.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

class SendDanmuClickListener implements View.OnClickListener {

    final SendVideoDanmuActivity activity;

    SendDanmuClickListener(SendVideoDanmuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The text is trimmed and passed through stripLineBreaks, and any newline still left is
        // removed for the empty test only, so input of only whitespace counts as empty.
        String content = activity.stripLineBreaks(activity.contentInput.getText().toString().trim());
        if (TextUtils.isEmpty(content.replace("\n", ""))) {
            // On empty input the activity stays open.
            activity.showToast("发送内容不能为空哦");
        } else {
            if (activity.inputMethodManager != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.contentInput.getWindowToken(), 0);
            }
            // The intent only carries the text back under key_result_content through setResult;
            // nothing is launched here.
            Intent data = new Intent(activity, VideoDetailActivity.class);
            data.putExtra("key_result_content", content);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
