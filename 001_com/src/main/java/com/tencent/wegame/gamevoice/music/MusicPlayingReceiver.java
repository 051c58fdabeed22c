/*
 * Handles a broadcast that names a music item playing in a channel and, optionally, a list of
 * items to fetch ahead. The music JSON and channel id produce a start-playing request to the
 * server, and both outcomes of that request are only logged. Each pre-download JSON entry is
 * parsed and the whole list is passed to MusicListDownloadManager, which replaces its pending
 * queue with it.
 */
package com.tencent.wegame.gamevoice.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.gamevoice.protocol.StartPlayingMusicProtocol;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String channel_id_st;
            long channel_id = -1;
            if (intent != null) {
                String musicStr = intent.getStringExtra("music");
                channel_id_st = intent.getStringExtra("channel_id");
                // A missing or non-numeric channel_id throws here. The outer catch logs the
                // exception, so the pre-download list below is skipped as well.
                channel_id = Long.valueOf(channel_id_st);
                // An empty music extra or a channel id of 0 or less skips only the start request,
                // and the pre-download part below still runs.
                if (!TextUtils.isEmpty(musicStr) && channel_id > 0) {
                    final MusicListBean musicListBean = new Gson().fromJson(musicStr, MusicListBean.class);
                    TLog.e("MusicPlayingReceiver", "onReceive channel_id = " + channel_id + " MusicListBean = " + new Gson().toJson(musicListBean));
                    StartPlayingMusicProtocol.Param param = new StartPlayingMusicProtocol.Param();
                    param.channel_id = channel_id;
                    param.status = 1;
                    param.music_id = musicListBean.music_id;
                    new StartPlayingMusicProtocol().postReq(param, new ProtocolCallback<StartPlayingMusicProtocol.Result>() {
                        @Override
                        public void onSuccess(StartPlayingMusicProtocol.Result result) {
                            TLog.e("MusicPlayingReceiver", "StartPlayingMusicProtocol onSuccess");
                        }

                        @Override
                        public void onFail(int errcode, String errmsg, @Nullable StartPlayingMusicProtocol.Result data) {
                            TLog.e("MusicPlayingReceiver", "StartPlayingMusicProtocol onFail");
                        }
                    });
                }


                ArrayList<String> pre_download_list = intent.getStringArrayListExtra("pre_download_list");
                if (pre_download_list != null && pre_download_list.size() > 0) {
                    List<MusicListBean> data = new ArrayList<>();
                    for (String musicBean : pre_download_list) {
                        if (!TextUtils.isEmpty(musicBean)) {
                            // Empty strings are dropped. If every entry was empty, the resulting
                            // list is empty and the download manager ignores it.
                            data.add(new Gson().fromJson(musicBean, MusicListBean.class));
                        }
                    }
                    MusicListDownloadManager.getInstance().startDownload(data);
                }
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }

    }
}
