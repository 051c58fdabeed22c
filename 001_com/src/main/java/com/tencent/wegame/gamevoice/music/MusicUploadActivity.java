/*
 * Uploads a fixed list of chosen songs to a channel and shows per-song and overall progress until
 * the screen closes. launchActivity parks the list in DataHolder and starts the screen. onCreate
 * takes the list, builds the rows and immediately calls startUpload, which feeds the songs to a
 * MusicUploadManager. The manager reports back through progressCallback, which updates the
 * progress and downloaded fields the adapter draws, plus the button text and bar for the overall
 * percentage. The uploading flag set by those callbacks decides whether closing asks for
 * confirmation, and onDestroy cancels the manager and posts a refresh event.
 */
package com.tencent.wegame.gamevoice.music;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.wegame.bean.MusicInfo;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.ViewHolder;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NavigationBar(
        title = "上传音乐",
        showNavigationBar = false
)
public class MusicUploadActivity extends WGActivity {
    /**
     * Starts empty and is replaced by the handed-over list in onCreate. If no list was waiting it
     * stays empty, and startUpload only shows a toast.
     */
    private List<MusicItem> musicItems = new ArrayList<>();
    private ListView listView;
    private MusicUploadAdapter adapter;
    private TextView uploadButton;
    private ProgressBar progressBar;

    private MusicUploadManager uploadManager;
    private long channelId;
    /**
     * True from the manager's onStart until its onFinish; the close button reads it to decide
     * whether to ask before leaving.
     */
    private boolean uploading = false;

    /**
     * Receives the manager's events; rows are matched to events by MusicInfo id.
     */
    private MusicUploadManager.ProgressCallback progressCallback = new MusicUploadManager.ProgressCallback() {
        @Override
        public void onStart() {
            uploading = true;
        }

        @Override
        public void onProgress(MusicInfo musicInfo, int currentProgress, int totalProgress) {
            // The first value goes to the song's row. The second, a whole-upload percentage, goes
            // to the button and the top progress bar.
            updateProgress(musicInfo, currentProgress);
            setUploadProgress(totalProgress);
        }

        @Override
        public void onMusicStart(MusicInfo musicInfo) {
            // Reported once a song's file upload and server record are done, so its row switches
            // from progress bar to finished icon.
            markFinished(musicInfo);
        }

        @Override
        public void onFinish() {
            if (MusicUploadActivity.this != null) {
                uploading = false;
                // A user whose identity can verify gets a plain success toast. Everyone else,
                // including when no identity is known, is also told to wait for an administrator's
                // review.
                Identity me = PlayingMusicManager.getInstance().getIdentity();
                WGToast.showToast(MusicUploadActivity.this,"上传成功" + (me != null && me.canVerify() ? "" : "，请等待管理员审核"));
                // Closes the screen after a 2000 ms delay, leaving the toast and final progress
                // visible until then.
                MainLooper.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MusicUploadActivity.this != null) {
                            finish();
                        }
                    }
                }, 2000);
            }
        }
    };

    /**
     * Passes the list between activities through a static singleton instead of the intent, so the
     * MusicItem objects themselves reach the new screen.
     */
    private static enum DataHolder {
        INSTANCE;
        private List<MusicItem> mDataList;

        public static boolean hasData() {
            return INSTANCE.mDataList != null;
        }

        public static void setData(List<MusicItem> list) {
            INSTANCE.mDataList = list;
        }

        /**
         * Reading clears the slot, so each handed-over list is taken once. A second read, or a
         * recreated activity, gets null, and hasData returns false.
         */
        public static List<MusicItem> getData() {
            List<MusicItem> list = INSTANCE.mDataList;
            INSTANCE.mDataList = null;
            return list;
        }
    }

    /**
     * The list must be stored before startActivity, because the new screen reads it in onCreate.
     */
    public static void launchActivity(Context context, long channelId, List<MusicItem> musicItems) {
        DataHolder.setData(musicItems);
        Intent intent = new Intent(context, MusicUploadActivity.class);
        intent.putExtra("channelId", channelId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_upload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 if the extra is missing; unlike the select screen, this one does not close
        // on a zero id.
        channelId = getIntent().getLongExtra("channelId", 0);

        if (DataHolder.hasData()) {
            musicItems = DataHolder.getData();
        }

        uploadButton = (TextView) findViewById(R.id.upload_button);
        progressBar = (ProgressBar) findViewById(R.id.upload_progress);

        addRightBarButton("关闭");
        // The close button is found as the first child of the right-button container, and its
        // label as that button's first child; the click listener is set on the label.
        ViewGroup rightButtons = (ViewGroup) findViewById(R.id.nav_right_buttons);
        ViewGroup rightButton = (ViewGroup) rightButtons.getChildAt(0);
        TextView rightText = (TextView) rightButton.getChildAt(0);
        rightText.setTextColor(getResources().getColor(R.color.C1_GJ));
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploading) {
                    // The message counts every song in the list, including ones already finished.
                    String dialogMsg = musicItems.size() + "首歌曲正在上传，离开将中断本次上传";
                    WGDialogHelper.showSelectDialog(
                            MusicUploadActivity.this, "", dialogMsg, "取消", "确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button closes; the other choice leaves the
                                    // upload running.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        finish();
                                    }
                                }
                            });
                } else {
                    finish();
                }
            }
        });

        listView = (ListView) findViewById(R.id.listview);
        adapter = new MusicUploadAdapter();
        listView.setAdapter(adapter);
        // The empty view is hidden because this screen shows the list it was given rather than a
        // loaded one.
        findViewById(R.id.empty_view).setVisibility(View.GONE);

        // The header count and a 0% button are shown before startUpload; its progress callbacks
        // then replace them.
        showSelectNum(musicItems.size());
        setUploadProgress(0);
        startUpload();
        EventBus.getDefault().register(this);
    }

    private void startUpload() {
        // An empty list, for example after the handed-over data was already taken, shows a toast,
        // and the screen stays open with no upload.
        if (musicItems.size() == 0) {
            WGToast.showToast(this, "请选择要上传的音乐");
        } else {
            List<MusicInfo> musicInfos = new ArrayList<>();
            for(MusicItem musicItem : musicItems) {
                musicInfos.add(musicItem.musicInfo);
            }

            // One manager is kept per activity, so onDestroy can cancel the one that was started.
            if (uploadManager == null) {
                uploadManager = new MusicUploadManager(this, channelId, progressCallback);
            }
            uploadManager.addMusic(musicInfos);
            uploadManager.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes the manager ignore later upload and post results, so no further songs
        // start once the screen is gone. The refresh event is then posted for listeners elsewhere.
        if (uploadManager != null) {
            uploadManager.cancel();
        }
        EventBus.getDefault().post(new PlayingMusicManager.RefreshEvent());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onForceCloseEvent(PlayingMusicManager.ForceCloseEvent event) {
        finish();
    }

    private void showSelectNum(int selectNum) {
        String numString = getResources().getString(R.string.music_select_num, selectNum);
        TextView selectNumTextView = (TextView) findViewById(R.id.select_num);
        selectNumTextView.setText(Html.fromHtml(numString));
    }

    private void updateProgress(MusicInfo musicInfo, int progress) {
        for(MusicItem musicItem : musicItems){
            // Only the first item with a matching id is updated; the whole list is redrawn either
            // way.
            if (musicItem.musicInfo.id == musicInfo.id) {
                musicItem.progress = progress;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setUploadProgress(int uploadProgress) {
        // The percentage is formatted into the button label and also drives the bar, so both show
        // the same value, such as 50, together.
        String uploadString = getResources().getString(R.string.music_upload_progress, uploadProgress);
        uploadButton.setText(uploadString);
        progressBar.setProgress(uploadProgress);
    }

    /**
     * Sets the downloaded flag, which makes the adapter show the finished icon instead of the
     * row's progress bar.
     */
    private void markFinished(MusicInfo musicInfo) {
        for (int i = 0; i < musicItems.size(); i++) {
            MusicItem musicItem = musicItems.get(i);
            if (musicItem.musicInfo.id == musicInfo.id) {
                musicItem.downloaded = true;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class MusicUploadAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return musicItems.size();
        }

        @Override
        public Object getItem(int position) {
            return musicItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(MusicUploadActivity.this).inflate(R.layout.layout_music_item, null);
            }

            final MusicItem musicItem = musicItems.get(position);
            MusicInfo musicInfo = musicItem.musicInfo;

            TextView title = ViewHolder.findAndPutViewById(convertView, R.id.title);
            TextView artist = ViewHolder.findAndPutViewById(convertView, R.id.artist);
            TextView size = ViewHolder.findAndPutViewById(convertView, R.id.size);
            ImageView select = ViewHolder.findAndPutViewById(convertView, R.id.select);
            ImageView finish = ViewHolder.findAndPutViewById(convertView, R.id.finish);
            ProgressBar progressBar = ViewHolder.findAndPutViewById(convertView, R.id.progress);

            // Rows share the select screen's layout; the selection icon is hidden because nothing
            // can be picked here.
            select.setVisibility(View.GONE);

            title.setText("" + musicInfo.title);
            artist.setText("" + musicInfo.artist);
            size.setText(MusicItem.formatSize(musicInfo.size));

            // Both branches set both views, because a recycled row may come from an item in the
            // other state.
            if (musicItem.downloaded) {
                finish.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                finish.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(musicItem.progress);
            }

            return convertView;
        }
    }
}
