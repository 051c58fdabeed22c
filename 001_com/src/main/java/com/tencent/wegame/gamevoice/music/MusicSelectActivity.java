/*
 * Lists the device's MP3 files for a channel and lets the user pick which ones to upload. After
 * storage permission is granted, loadMusicList wraps each MusicInfo in a MusicItem. The selected
 * flag on each item is the shared state: row clicks and the left bar button flip it, then the
 * adapter redraws and updateSelectedCount recounts it for the header. Pressing the upload button
 * collects the selected items, hands them with channelId to MusicUploadActivity and closes this
 * screen. The screen also closes on a missing channel id, a refused permission, the close button,
 * or a ForceCloseEvent from the event bus.
 */
package com.tencent.wegame.gamevoice.music;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.MusicInfo;
import com.tencent.wegame.common.ui.WGEmptyView;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.ViewHolder;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.app.permission.PermissionUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.util.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NavigationBar(
        title = "上传音乐",
        showNavigationBar = false
)
public class MusicSelectActivity extends WGActivity implements View.OnClickListener {
    /**
     * Backing list for the adapter; ListView positions index straight into it, and only
     * loadMusicList rebuilds it.
     */
    private List<MusicItem> musicItems = new ArrayList<>();
    private ListView listView;
    private MusicSelectAdapter adapter;
    private TextView uploadButton;
    private ProgressBar progressBar;
    private long channelId;
    private boolean uploading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_upload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uploadButton = (TextView) findViewById(R.id.upload_button);
        uploadButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.upload_progress);

        // Both bar buttons are cast to view groups whose first child is the label TextView; the
        // casts below depend on that layout.
        ViewGroup leftButton = (ViewGroup) addLeftBarButton("全选");
        ViewGroup rightButton = (ViewGroup) addRightBarButton("关闭");

        TextView leftText = (TextView) leftButton.getChildAt(0);
        TextView rightText = (TextView) rightButton.getChildAt(0);
        leftText.setTextColor(getResources().getColor(R.color.C1_GJ));
        rightText.setTextColor(getResources().getColor(R.color.C1_GJ));
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup viewGroup = (ViewGroup) v;
                TextView text = (TextView) viewGroup.getChildAt(0);

                // The label doubles as the toggle state. While it shows its initial text, a click
                // selects every item and swaps the label; otherwise it clears every item and
                // restores the label.
                if (TextUtils.equals(text.getText().toString(), "全选")) {
                    text.setText("反选");
                    setAllSelected(true);
                } else {
                    text.setText("全选");
                    setAllSelected(false);
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fills the header with a zero count before any list exists, even if the screen closes
        // right after.
        showSelectNum(0);

        channelId = getLongIntentParameter("channelId", 0L);
        // Without a channel id the screen closes before the list, the permission request or the
        // event bus registration are set up.
        if (channelId == 0) {
            finish();
        } else {
            listView = (ListView) findViewById(R.id.listview);
            adapter = new MusicSelectAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(onItemClickListener);
            WGEmptyView emptyView = (WGEmptyView) findViewById(R.id.empty_view);
            emptyView.updateViewMode(1);
            emptyView.setLoadingHint(getString(R.string.upload_empty_hint));
            // The empty view and its hint show while the list has no items, including before the
            // permission callback fills it.
            listView.setEmptyView(emptyView);

            // Music is loaded only from the permission grant callback, so the list stays empty
            // until storage access is granted.
            requestPermission();
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_button:
                uploadSelected();
                break;
        }
    }

    private void requestPermission() {
        // Every refusal path shows a toast and finishes, so this screen does not stay open without
        // storage access.
        PermissionUtils.requestPermission(this, 7, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(Activity context, int requestCode) {
                TLog.e("MusicSelectActivity", "onPermissionGranted");

                loadMusicList();
            }

            @Override
            public void onPermissionRefused(Activity context, int requestCode) {
                WGToast.showToast("没有访问存储权限");
                TLog.e("MusicSelectActivity", "onPermissionRefused");
                finish();
            }

            @Override
            public boolean onPermissionForbidShow(Activity context, int requestCode) {
                TLog.e("MusicSelectActivity", "onPermissionForbidShow");
                WGToast.showToast("没有访问存储权限");
                finish();
                return false;
            }
        });
    }

    private void loadMusicList() {
        // Clearing first makes a repeated grant replace the list instead of appending duplicates.
        musicItems.clear();
        List<MusicInfo> musicInfos = MediaUtils.queryMp3Files(this);
        TLog.e("MusicSelectActivity", "getMusicList = " + musicInfos.size());
        for (MusicInfo musicInfo : musicInfos) {
            MusicItem musicItem = new MusicItem(musicInfo);
            musicItems.add(musicItem);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets every item to the same state and then recounts, so the header stays right even for an
     * empty list (count 0).
     */
    private void setAllSelected(boolean selected) {
        for (MusicItem musicItem : musicItems) {
            musicItem.selected = selected;
        }

        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    /**
     * Collects selected items in list order: with items A, B, C where only A and C are selected,
     * MusicUploadActivity receives [A, C]. The same MusicItem objects are passed on, and this
     * screen finishes so only the upload screen remains.
     */
    private void uploadSelected() {
        List<MusicItem> list = new ArrayList<>();
        for (int i = 0; i < musicItems.size(); i++) {
            if (musicItems.get(i).selected) {
                list.add(musicItems.get(i));
            }
        }
        if (list.size() == 0) {
            WGToast.showToast(this, "请选择要上传的音乐");
        } else {
            MusicUploadActivity.launchActivity(this, channelId, list);
            finish();
        }
    }

    /**
     * Counts by scanning the whole list rather than keeping a running total, so the count stays
     * correct after any mix of single toggles and select-all.
     */
    private void updateSelectedCount() {
        int count = 0;
        for (int i = 0; i < musicItems.size(); i++) {
            if (musicItems.get(i).selected) {
                count++;
            }
        }

        showSelectNum(count);
    }

    private void showSelectNum(int selectNum) {
        // The count is formatted into a string resource and rendered as HTML, so the resource may
        // carry markup.
        String numString = getResources().getString(R.string.music_select_num, selectNum);
        TextView selectNumTextView = (TextView) findViewById(R.id.select_num);
        selectNumTextView.setText(Html.fromHtml(numString));

        // The upload button text and the progress bar are reset only while the uploading flag is
        // false.
        if (!uploading) {
            uploadButton.setText(getResources().getString(R.string.music_upload_btn));
            progressBar.setProgress(0);
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignores positions outside the backing list.
            if (position < 0 || position >= musicItems.size()) {
                return;
            }

            MusicItem item = musicItems.get(position);
            item.selected = !item.selected;

            // Redraws the row icons first, then refreshes the header count.
            adapter.notifyDataSetChanged();

            updateSelectedCount();
        }
    };

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so finish can be called directly when a force-close event is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onForceCloseEvent(PlayingMusicManager.ForceCloseEvent event) {
        finish();
    }

    private class MusicSelectAdapter extends BaseAdapter {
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
            // Reuses the recycled row when given one; a new row is inflated only when none is
            // passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(MusicSelectActivity.this).inflate(R.layout.layout_music_item, null);
            }

            final MusicItem musicItem = musicItems.get(position);
            MusicInfo musicInfo = musicItem.musicInfo;

            TextView title = ViewHolder.findAndPutViewById(convertView, R.id.title);
            TextView artist = ViewHolder.findAndPutViewById(convertView, R.id.artist);
            ImageView select = ViewHolder.findAndPutViewById(convertView, R.id.select);
            TextView size = ViewHolder.findAndPutViewById(convertView, R.id.size);

            title.setText("" + musicInfo.title);
            artist.setText("" + musicInfo.artist);
            size.setText(MusicItem.formatSize(musicInfo.size));

            // The icon is rebound on every call because a recycled row may still show another
            // item's state.
            select.setImageResource(musicItem.selected ? R.drawable.selected : R.drawable.unselect);

            return convertView;
        }
    }
}
