package com.tencent.wegame.gamevoice.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.wegame.bean.MusicList;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.protocol.SearchMusicProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the room channel's songs or the hot songs for the words typed; a song found is
 * downloaded and played the way the hot song page plays it.
 */
public class MusicSearchActivity extends MusicOpActivity {

    private static final String EXTRA_MOD = "search_mod";

    /**
     * The list the words are searched in; its ordinal is the protocol's search type.
     */
    public enum SearchMod {
        CHANNEL_MUSIC,
        HOT_MUSIC
    }

    private SearchMod mod;
    private String words;

    public static void enterSearch(SearchMod mod) {
        Intent intent = new Intent(ContextHolder.getApplicationContext(), MusicSearchActivity.class);
        intent.putExtra(EXTRA_MOD, mod);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHolder.getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.music_search_title);
        mod = (SearchMod) getIntent().getSerializableExtra(EXTRA_MOD);
        if (mod == null) {
            mod = SearchMod.CHANNEL_MUSIC;
        }
        final EditText input = (EditText) findViewById(R.id.music_search_input);
        input.setVisibility(View.VISIBLE);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    words = input.getText().toString().trim();
                    if (words.length() > 0) {
                        reload();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void requestPage(int start, ProtocolCallback<MusicList> callback) {
        SearchMusicProtocol.Param param = new SearchMusicProtocol.Param();
        param.start = start;
        param.serach_type = mod.ordinal();
        param.search_words = words;
        param.channel_id = getChannel().channel_id;
        new SearchMusicProtocol().postReq(param, callback);
    }

    @Override
    protected void bindRow(final MusicListBean song, TextView action, TextView action2) {
        action2.setVisibility(View.GONE);
        action.setText(R.string.music_search_play);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAndPlay(song);
            }
        });
    }

    private void downloadAndPlay(final MusicListBean song) {
        MusicDownloadTaskManager.getInstance().startDownload(song, new MusicDownloadManager.Callback() {
            @Override
            public void onStart(String musicId) {
                PlayingMusicManager.getInstance().setVolume(musicId, 0, false);
            }

            @Override
            public void onProgress(String musicId, float progress) {
                PlayingMusicManager.getInstance().setVolume(musicId, progress, false);
            }

            @Override
            public void onFinish(String musicId, String path) {
                PlayingMusicManager.getInstance().setVolume(musicId, 100, true);
                // At the C position the song goes to the room as background music; otherwise it
                // only plays here.
                if (PlayingMusicManager.getInstance().getMicStatus() == MicStatus.CPOSITION) {
                    List<String> files = new ArrayList<>();
                    List<String> jsons = new ArrayList<>();
                    files.add(path);
                    jsons.add(new Gson().toJson(song));
                    PlayingMusicManager.getInstance().startPlayBGMusic(song, files, jsons, false);
                } else {
                    PlayingMusicManager.getInstance().playLocalMusic(song, path);
                }
            }
        });
    }
}
