package com.tencent.wegame.gamevoice.music;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.MusicList;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.gamevoice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the music pages of a voice room (search, review, manage): a list of songs of the room's
 * channel, loaded 10 at a time while the user scrolls down, each row with up to two actions.
 */
abstract class MusicOpActivity extends WGActivity {

    protected final List<MusicListBean> songs = new ArrayList<>();
    protected final BaseAdapter adapter = new SongAdapter();
    protected TextView emptyView;
    private int nextIndex;
    private boolean finished;
    private boolean loading;
    private int generation;

    /**
     * Requests one page that starts at start and answers through callback.
     */
    protected abstract void requestPage(int start, ProtocolCallback<MusicList> callback);

    /**
     * Shows the song in a row and sets up its actions.
     */
    protected abstract void bindRow(MusicListBean song, TextView action, TextView action2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_op_activity);
        emptyView = (TextView) findViewById(R.id.music_op_empty);
        ListView list = (ListView) findViewById(R.id.music_op_list);
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
    }

    protected ChannelBean getChannel() {
        return PlayingMusicManager.getInstance().getChannel();
    }

    /**
     * Drops the list and loads the first page again.
     */
    protected void reload() {
        songs.clear();
        adapter.notifyDataSetChanged();
        nextIndex = 0;
        finished = false;
        generation++;
        loading = false;
        loadMore();
    }

    private void loadMore() {
        if (loading || finished || getChannel() == null) {
            return;
        }
        loading = true;
        final int start = nextIndex;
        final int gen = generation;
        requestPage(start, new ProtocolCallback<MusicList>() {
            @Override
            public void onSuccess(MusicList result) {
                if (gen != generation) {
                    return;
                }
                loading = false;
                if (isFinishing() || start != nextIndex) {
                    return;
                }
                if (result.music_list != null) {
                    songs.addAll(result.music_list);
                }
                nextIndex = result.next_index;
                finished = result.is_finish != 0 || result.music_list == null || result.music_list.isEmpty();
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable MusicList result) {
                if (gen != generation) {
                    return;
                }
                loading = false;
                WGToast.showToast(MusicOpActivity.this, errMsg);
            }
        });
    }

    /**
     * Takes a song off the list once an action on it succeeded.
     */
    protected void removeSong(MusicListBean song) {
        songs.remove(song);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class SongAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return songs.size();
        }

        @Override
        public MusicListBean getItem(int position) {
            return songs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_op_item, parent, false);
            }
            MusicListBean song = getItem(position);
            ((TextView) convertView.findViewById(R.id.music_op_name)).setText(song.music_name);
            ((TextView) convertView.findViewById(R.id.music_op_info)).setText(
                    song.music_singer + "  " + MusicItem.formatSize(song.file_size) + "  " + song.user_nick);
            bindRow(song, (TextView) convertView.findViewById(R.id.music_op_action),
                    (TextView) convertView.findViewById(R.id.music_op_action2));
            return convertView;
        }
    }
}
