/*
 * Keeps the chat screen and the playback manager in step with the song a voice channel is playing.
 * It also restarts local background music when it should be running but is not. updateByRoomStatus
 * either asks the server for the current song or clears it, and updatePlayMusicView keeps the last
 * song in playingMusic and pushes changes to the view and PlayingMusicManager. When the mic status
 * is CPOSITION and the room engine reports no background music, the song is downloaded, the
 * channel list is paged in and reordered, and playback starts with a cached volume.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MusicList;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatPresenter;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoomInterface;
import com.tencent.wegame.gamevoice.music.MusicDownloadManager;
import com.tencent.wegame.gamevoice.music.MusicListDownloadManager;
import com.tencent.wegame.gamevoice.music.PlayingMusicManager;
import com.tencent.wegame.gamevoice.protocol.ChannelMusicProtocol;
import com.tencent.wegame.gamevoice.protocol.GetPlayingMusicProtocol;
import com.tencent.wgroom.Service.WGRoomServerInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间音乐操作接口处理
 */
public class PlayMusicHelper implements IRoomStatus {

    private static final String TAG = PlayMusicHelper.class.getSimpleName();
    private VoiceChatPresenter chatPresenter;
    /**
     * Taken from the presenter once, at construction; stays null without a presenter.
     */
    private VoiceRoomInterface viewInterface;
    /**
     * Last song passed to the view; compared by music_id to drop repeated updates.
     */
    private MusicListBean playingMusic;

    public PlayMusicHelper(Context appContext, VoiceChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
        if (this.chatPresenter != null) {
            viewInterface = this.chatPresenter.getViewInterface();
        }
    }

    /**
     * Room status alone decides: a playing status triggers a server query, and any other status
     * clears the song at once.
     */
    public void updateByRoomStatus(int status) {
        if (JoinChannelBean.isMusicPlaying(status)) {
            queryPlayingMusic();
        } else {
            updatePlayMusicView(null);
        }
    }

    /**
     * 分页加载音乐列表
     */

    private void fetchMusicList(final long channel_id, int start, final List<MusicListBean> musicList, final Runnable onDone) {
        // Loads the channel list in pages of 50 from start, appending into musicList and recursing
        // with next_index. It stops when is_finish is 1, the list holds 200, the reply is null, or
        // the request fails. Each path ends in either one onDone.run or one further request. Songs
        // past 200 are dropped from the tail, so 180 songs plus a page of 50 keeps the first 200.
        // This check also stops at once for a list already at 200.
        if (musicList.size() >= 200) {
            while (musicList.size() > 200) {
                //超过200条截掉，不加载
                musicList.remove(musicList.size() - 1);
            }
            onDone.run();
            return;
        }
        ChannelMusicProtocol protocol = new ChannelMusicProtocol();
        ChannelMusicProtocol.Param param = new ChannelMusicProtocol.Param();
        param.channel_id = channel_id;
        param.start = start;
        param.size = 50;

        protocol.postReq(param, new ProtocolCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleMusicList((MusicList) obj);
            }

            public void handleMusicList(MusicList musicRet) {
                if (musicRet == null) {
                    onDone.run();
                    return;
                }

                if (musicRet.music_list != null) {
                    musicList.addAll(musicRet.music_list);
                }

                if (musicList.size() >= 200) {
                    while (musicList.size() > 200) {
                        //超过200条截掉，不加载
                        musicList.remove(musicList.size() - 1);
                    }
                    onDone.run();
                    return;
                }

                if (musicRet.is_finish == 1) {
                    onDone.run();
                } else {
                    fetchMusicList(channel_id, musicRet.next_index, musicList, onDone);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable Object obj) {
                handleFail(errorCode, errMsg, (MusicList) obj);
            }

            // A failed page keeps the songs gathered so far and still completes, so the playlist
            // is built from what arrived.
            public void handleFail(int errorCode, String errMsg, @Nullable MusicList obj) {
                TLog.e(TAG, "onFail errorCode = " + errorCode + " errMsg = " + errMsg);
                onDone.run();
            }
        });
    }

    /**
     * Fills three lists that must stay aligned by index: the bean, its local file path and its
     * JSON tag. The current song comes first, then the songs after its position, then the ones
     * before it. For A, B, C, D with C playing, the order is C, D, A, B. Position comes from
     * indexOf, so it depends on MusicListBean equality. When the song is not found, the whole list
     * follows it in order.
     */
    private void collectPlaylist(List<MusicListBean> allMusics, List<MusicListBean> tmpMusics, List<String> pathList, List<String> tags, MusicListBean currentMusic) {
        tmpMusics.add(currentMusic);
        pathList.add(MusicDownloadManager.getFilePath(currentMusic));
        tags.add(new Gson().toJson(currentMusic));
        int currentIndex = allMusics.indexOf(currentMusic);
        if (currentIndex == -1) {
            //本地没有没有当前播放歌曲，则将列表添加至播放列表
            for (int i = 0; i < allMusics.size(); i++) {
                tmpMusics.add(allMusics.get(i));
                pathList.add(MusicDownloadManager.getFilePath(allMusics.get(i)));
                tags.add(new Gson().toJson(allMusics.get(i)));
            }
            return;
        }
        for (int i = currentIndex + 1; i < allMusics.size(); i++) {
            tmpMusics.add(allMusics.get(i));
            pathList.add(MusicDownloadManager.getFilePath(allMusics.get(i)));
            tags.add(new Gson().toJson(allMusics.get(i)));
        }

        for (int i = 0; i < currentIndex; i++) {
            tmpMusics.add(allMusics.get(i));
            pathList.add(MusicDownloadManager.getFilePath(allMusics.get(i)));
            tags.add(new Gson().toJson(allMusics.get(i)));
        }
    }

    /**
     * Does nothing without a joined channel and its base info. A non-null reply refreshes the view
     * first. Playback is then restarted only for a non-null song while the presenter reports
     * CPOSITION and the engine's music state is not 0.
     */
    public void queryPlayingMusic() {
        final JoinChannelBean channel = getJoinChannel();
        if (channel == null || channel.channel_base_info == null) {
            return;
        }
        TLog.e(TAG, "updateStatusInfo");
        GetPlayingMusicProtocol.Param param = new GetPlayingMusicProtocol.Param();
        param.channel_id = channel.channel_base_info.channel_id;
        new GetPlayingMusicProtocol().postReq(param, new ProtocolCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((GetPlayingMusicProtocol.Result) result);
            }

            public void handleResult(final GetPlayingMusicProtocol.Result result) {
                if (result != null) {
                    TLog.e(TAG, "GetPlayingMusicProtocol onSuccess result = " + new Gson().toJson(result) + PlayMusicHelper.this.buildDebugInfo());
                    PlayMusicHelper.this.updatePlayMusicView(result.music);
                    if (PlayMusicHelper.this.chatPresenter != null && PlayMusicHelper.this.chatPresenter.getMicStatus() == MicStatus.CPOSITION) {
                        if (result.music != null) {
                            int ret = WGRoomServerInstance.getInstance().getBgmPlayState();
                            TLog.i(TAG, "GetBGMPlayState = " + ret);
                            //ret 0 ,播放
                            if (ret != 0) {
                                TLog.i(TAG, "selfhealBGM StartBGMPlay = " + result.music.music_name);
                                // All playlist work happens in onFinish; onStart and onProgress
                                // are ignored.
                                new MusicDownloadManager(result.music, new MusicDownloadManager.Callback() {
                                    @Override
                                    public void onStart(String musicId) {

                                    }

                                    @Override
                                    public void onProgress(String musicId, float progress) {

                                    }

                                    @Override
                                    public void onFinish(String musicId, String path) {

                                        //从缓存里获取音量，如未存储或越界，默认为400。并保存在缓存里
                                        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
                                        Integer bgmVolume = cacheService.getObject("BG_VOL", Integer.class);
                                        // For example, a stored 900 or 0 becomes 400 while 250 is
                                        // kept, and the value is written back either way.
                                        if (bgmVolume == null || bgmVolume <= 0 || bgmVolume > 800) {
                                            bgmVolume = 400;
                                        }
                                        cacheService.put("BG_VOL", bgmVolume);

                                        final List<MusicListBean> allMusics = new ArrayList<>();
                                        final Integer finalBgmVolume = bgmVolume;
                                        // A fresh empty list starts paging at offset 0, and the
                                        // playlist is built only in onDone.
                                        fetchMusicList(channel.channel_base_info.channel_id, 0, allMusics, new Runnable() {
                                            @Override
                                            public void run() {
                                                List<MusicListBean> tmpMusics = new ArrayList<>();
                                                ArrayList<String> pathList = new ArrayList<String>();
                                                ArrayList<String> tags = new ArrayList<String>();
                                                collectPlaylist(allMusics, tmpMusics, pathList, tags, result.music);

                                                if (tmpMusics.size() > 3) {//前三首优先下载
                                                    MusicListDownloadManager.getInstance().startDownload(tmpMusics.subList(0, 3));
                                                } else {
                                                    MusicListDownloadManager.getInstance().startDownload(tmpMusics);
                                                }

                                                // The engine receives paths and tags for the whole
                                                // reordered list, not just the three queued
                                                // downloads, and the volume is applied after
                                                // playback starts.
                                                WGRoomServerInstance.getInstance().startBgmPlay(pathList, tags);

                                                WGRoomServerInstance.getInstance().setBgmVolume(finalBgmVolume);
                                            }
                                        });

                                    }
                                }).download2();
                            }
                        }
                    }

                }
            }

            @Override
            public void onFail(int errorCode, String msg, @Nullable Object result) {
                handleFail(errorCode, msg, (GetPlayingMusicProtocol.Result) result);
            }

            public void handleFail(int errorCode, String msg, @Nullable GetPlayingMusicProtocol.Result result) {
                // Failure is only logged; the view and playback are left as they were.
                TLog.e(TAG, "GetPlayingMusicProtocol fail errorCode = " + errorCode + msg + PlayMusicHelper.this.buildDebugInfo());
            }
        });
    }

    /**
     * 未初始化播放管理时，非CPOSITION则停止背景音乐
     *
     * @param status
     */
    public void onMicStatusChanged(MicStatus status) {
        // Once PlayingMusicManager is initialised it handles every status, so the direct stop
        // applies only before that.
        if (PlayingMusicManager.isInitialized()) {
            PlayingMusicManager.getInstance().updateMicStatus(status);
        } else {
            //停止背景音乐
            if (status != MicStatus.CPOSITION) {
                WGRoomServerInstance.getInstance().stopBgmPlay();
            }
        }
    }

    public void onIdentityChanged(Identity identity) {
        // Identity changes made before initialisation are dropped, not stored.
        if (PlayingMusicManager.isInitialized()) {
            PlayingMusicManager.getInstance().setIdentity(identity);
        }
    }

    /**
     * With no joined channel, nothing changes. A non-null song counts only while the room status
     * says music is playing, and only if its music_id differs from playingMusic. A null song
     * clears playingMusic and notifies the view and manager where present. A non-null song in a
     * room that is not playing is ignored.
     */
    private void updatePlayMusicView(MusicListBean newMusic) {
        final JoinChannelBean channelBean = getJoinChannel();
        if (channelBean != null) {
            TLog.e(TAG, "updatePlayMusicView mPlayingMusic = " + new Gson().toJson(playingMusic) + " newMusic = " + new Gson().toJson(newMusic));
            if (newMusic != null && JoinChannelBean.isMusicPlaying(channelBean.room_status)) {
                if (playingMusic == null || !TextUtils.equals(playingMusic.music_id, newMusic.music_id)) {
                    TLog.e(TAG, "updatePlayMusicView mPlayingMusic == null || !TextUtils.equals(mPlayingMusic.music_id, music.music_id) ");
                    playingMusic = newMusic;
                    if (viewInterface != null) {
                        viewInterface.onMusicListUpdated(playingMusic);
                    }
                    if (PlayingMusicManager.isInitialized()) {
                        PlayingMusicManager.getInstance().switchMusic(playingMusic);
                    }
                }
            } else if (newMusic == null) {
                TLog.e(TAG, "updatePlayMusicView music == null");
                playingMusic = null;
                if (PlayingMusicManager.isInitialized()) {
                    PlayingMusicManager.getInstance().switchMusic(null);
                }
                if (viewInterface != null) {
                    viewInterface.onMusicListUpdated(null);
                }
            }
        }
    }

    public MusicListBean getPlayingMusic() {
        return playingMusic;
    }

    /**
     * Parsed again from the presenter on each call; null without a presenter.
     */
    private JoinChannelBean getJoinChannel() {
        return chatPresenter != null ? chatPresenter.parseJoinChannelBean() : null;
    }


    private UserServiceProtocol.User getUser() {
        return chatPresenter != null ? chatPresenter.getCurrentUser() : null;
    }

    private String buildDebugInfo() {
        // Used only in log lines; empty when there is no presenter.
        return chatPresenter == null ? "" : "  mViewInterface = " + viewInterface + " user = " + new Gson().toJson(getUser())
                + " mJoinChannel = " + new Gson().toJson(getJoinChannel())
                + " mIdentity = " + chatPresenter.getIdentity() + " mMicStatus = " + chatPresenter.getMicStatus();
    }
}
