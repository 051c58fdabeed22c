/*
 * Keeps one process-wide record of the track playing in a voice channel and plays it in one of two
 * ways. A user whose mic status is CPOSITION plays room background music through
 * WGRoomServerInstance, and start and stop are reported with StartPlayingMusicProtocol as status 1
 * and 2. Any other user plays a local file in a looping MediaPlayer. The playing and switching
 * methods return early until initData has run. The music, stopped and hasActiveMusic fields are
 * shared by every path, and most changes post a MusicChangeEvent so listeners can re-read state
 * through the getters.
 */
package com.tencent.wegame.gamevoice.music;

import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.protocol.StartPlayingMusicProtocol;
import com.tencent.wgroom.Service.WGRoomServerInstance;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PlayingMusicManager {
    /**
     * Static, so it is set by initData and cleared only by release; isInitialized needs this and a
     * live instance.
     */
    private static boolean initialized = false;
    private static volatile PlayingMusicManager instance = null;

    private PlayingMusicManager(){
    }
    /**
     * Double-checked locking; instance is volatile so another thread never sees a partly built
     * object.
     */
    static public PlayingMusicManager getInstance(){
        if (instance == null){
            synchronized (PlayingMusicManager.class) {
                if (instance == null) {
                    instance = new PlayingMusicManager();
                }
            }
        }

        return instance;
    }

    /**
     * Resets state for a channel: a non-null music counts as already playing (hasActiveMusic true,
     * stopped false), and null gives the stopped state. It posts no event and leaves mediaPlayer
     * and volumes alone.
     */
    public void initData(MusicListBean music,
            MicStatus micStatus,
            Identity identity,
            ChannelBean channel) {
        this.music = music;
        hasActiveMusic = false;
        stopped = true;
        if (this.music != null) {
            hasActiveMusic = true;
            stopped = false;
        }
        this.micStatus = micStatus;
        TLog.i("PlayingMusicManager", "initData micStatus = " + micStatus);
        this.identity = identity;
        this.channel = channel;

        initialized = true;
    }

    /**
     * Replaces the stored track with the given one, where null means none. A stopped CPOSITION
     * holder keeps its stored track when the new value is null.
     */
    public void switchMusic(MusicListBean music) {
        if (micStatus == MicStatus.CPOSITION && stopped && this.music != null && music == null) {
            return;
        }

        if (!isInitialized()) {
            return;
        }

        // With a stored track, the call does nothing only when no track is active and the new one
        // is null.
        if (this.music != null) {
            if (hasActiveMusic || music != null) {
                // hasActiveMusic is false while the stored track came from playLocalMusic or
                // startPlayBGMusic, so a non-CPOSITION user gets a toast and their local playback
                // is stopped. stopMusic clears music, and the next lines then store the new track.
                if (!hasActiveMusic && micStatus != MicStatus.CPOSITION && music != null) {
                    WGToast.showToast(ContextHolder.getApplicationContext(), ContextHolder.getApplication().getText(R.string.room_music_start));
                    stopMusic();
                }
                hasActiveMusic = true;
                this.music = music;
                if (this.music == null) {
                    hasActiveMusic = false;
                }
                EventBus.getDefault().post(new MusicChangeEvent());
            }
        } else {
            // With no stored track the given one is taken as is; even a null posts an event.
            hasActiveMusic = true;
            this.music = music;
            if (this.music == null) {
                hasActiveMusic = false;
            }
            EventBus.getDefault().post(new MusicChangeEvent());
        }
    }

    // 更新麦位信息
    public void updateMicStatus(MicStatus micStatus) {
        // Leaving CPOSITION calls stopPlayBGMusic while the field still reads CPOSITION, since
        // that method returns early for any other status. Entering CPOSITION calls stopMusic while
        // the field still holds the old status, since stopMusic skips CPOSITION. Both calls depend
        // on the assignment below coming after them.
        if (this.micStatus != micStatus){
            if (this.micStatus == MicStatus.CPOSITION) {
                stopPlayBGMusic(false);
            } else if (micStatus == MicStatus.CPOSITION) {
                WGToast.showToast(ContextHolder.getApplicationContext(), ContextHolder.getApplication().getText(R.string.get_cposition));
                // 播放本地音乐时，进入麦位停止本地音乐
                stopMusic();
            }
            this.micStatus = micStatus;
            TLog.i("PlayingMusicManager", "updateMicStatus micStatus = " + micStatus);
            EventBus.getDefault().post(new MusicChangeEvent());
        }
    }

    // 切换身份
    public void setIdentity(Identity identity) {
        if (this.identity != identity) {
            this.identity = identity;
            EventBus.getDefault().post(new MusicChangeEvent());
        }
    }

    public void playLocalMusic(MusicListBean music, String filePath){
        // CPOSITION holders play through the room instead, so local playback is refused for them.
        if (micStatus == MicStatus.CPOSITION || music == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        if (!isInitialized()) {
            return;
        }
        // A track marked active blocks local listening and only shows a toast.
        if (this.music != null && hasActiveMusic) {
            WGToast.showToast(ContextHolder.getApplicationContext(),
                    ContextHolder.getApplicationContext().getString(R.string.listen_local_music_fail));
        } else {
            StatisticUtils.report(600, 23451);
            File file = new File( filePath );
            if( !file.exists() ) {
                WGToast.showToast(ContextHolder.getApplication(), ContextHolder.getApplication().getText(R.string.music_not_exit));
            } else {
                // Any earlier player is stopped and released before a new one is made; each call
                // has its own catch so a failing stop does not skip the release.
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                    } catch (Exception e) {
                    }
                    try {
                        mediaPlayer.release();
                    } catch (Exception e) {
                    }

                }
                mediaPlayer = new MediaPlayer();
                try {
                    // Looping is set before prepare, and prepare runs synchronously on the calling
                    // thread. On IOException, stopMusic releases the player and clears the stored
                    // state.
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setDataSource(ContextHolder.getApplication(), Uri.fromFile(file));
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }catch (IOException e){
                    TLog.e("PlayingMusicManager", "MediaPlayer " + e);
                    stopMusic();
                    return;
                }

                // hasActiveMusic stays false here, so a later switchMusic with a track stops this
                // local playback.
                this.music = music;
                stopped = false;

                EventBus.getDefault().post(new MusicChangeEvent());
            }
        }
    }

    /**
     * Does nothing for CPOSITION holders, whose music belongs to the room.
     */
    public void stopMusic(){
        if (micStatus == MicStatus.CPOSITION){
           return;
        }
        if (mediaPlayer != null){
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
            }
            mediaPlayer.release();
        }
        // Clears the track whatever its source, including one set through switchMusic or initData.
        music = null;
        stopped = true;
        hasActiveMusic = false;
        EventBus.getDefault().post(new MusicChangeEvent());
    }

    /**
     * Requires CPOSITION, a track and non-empty path and data lists; otherwise it returns
     * silently.
     */
    public void startPlayBGMusic(MusicListBean music, final List<String> filePathList, List<String> musicDataList, boolean isResumable) {
        if (micStatus != MicStatus.CPOSITION ||
                music == null ||
                filePathList == null || filePathList.size() <= 0  ||
                musicDataList == null || musicDataList.size() <= 0 ) {
            return;
        }
        if (!isInitialized()) {
            return;
        }

        // Only the first path is checked for existence before the whole list is handed to the
        // room.
        String filePath = filePathList.get(0);
        File file = new File( filePath );
        if( !file.exists() ) {
            WGToast.showToast(ContextHolder.getApplication(), ContextHolder.getApplication().getText(R.string.music_not_exit));
        } else {
            StatisticUtils.report(600, 23451);
            TLog.e("PlayingMusicManager", "startPlayBGMusic bean = " + new Gson().toJson(music));
            CacheServiceProtocol cacheService = WGServiceManager.findService(CacheServiceProtocol.class);
            // A missing value or one outside 1..800 becomes 400: a stored 0 or 900 gives 400,
            // while 650 is kept. The result is written back so the cache holds a value in range.
            Integer bgVol = cacheService.getObject("BG_VOL", Integer.class);
            if (bgVol == null) {
                bgVol = 400;
            } else if (bgVol <= 0 || bgVol > 800) {
                bgVol = 400;
            }
            cacheService.put("BG_VOL", bgVol);
            int bgmState = WGRoomServerInstance.getInstance().getBgmPlayState();
            // Resumes rather than restarting only when the caller allows it, the music_id matches
            // the stored track, and the room reports play state 0. The volume is applied only on a
            // fresh start.
            if (isResumable && this.music != null && TextUtils.equals(this.music.music_id, music.music_id) &&  bgmState == 0) {
                WGRoomServerInstance.getInstance().resumeBgmPlay();
            } else {
                TLog.e("PlayingMusicManager", "StartBGMPlay filePathList = " + filePathList + " musicDataList = " + musicDataList);
                WGRoomServerInstance.getInstance().startBgmPlay(filePathList, musicDataList);
                WGRoomServerInstance.getInstance().setBgmVolume(bgVol);
            }
            // Local state changes before the server answers; a failure undoes it in
            // handleStartFailure.
            this.music = music;
            stopped = false;
            EventBus.getDefault().post(new MusicChangeEvent());

            // Reads channel_id from the channel given to initData, so that channel must be
            // non-null.
            StartPlayingMusicProtocol.Param param = new StartPlayingMusicProtocol.Param();
            param.channel_id = this.channel.channel_id;
            param.status = 1;
            param.music_id = music.music_id;

            new StartPlayingMusicProtocol().postReq(param, new ProtocolCallback<StartPlayingMusicProtocol.Result>() {
                @Override
                public void onSuccess(StartPlayingMusicProtocol.Result result) {
                    logStartSuccess(result);
                }

                @Override
                public void onFail(int errCode, String msg, @Nullable StartPlayingMusicProtocol.Result result) {
                    handleStartFailure(errCode, msg, result);
                }

                public void logStartSuccess(StartPlayingMusicProtocol.Result result) {
                    TLog.e("PlayingMusicManager", "startPlayBGMusic onSuccess");
                }

                // Shows the server message, then stops background music without pause. If the mic
                // status changed in the meantime, that stop returns early.
                public void handleStartFailure(int errCode,String msg,@Nullable StartPlayingMusicProtocol.Result result) {
                    WGToast.showToast(ContextHolder.getApplication(), "" + msg);
                    TLog.e("PlayingMusicManager", "startPlayBGMusic "+ msg);
                    stopPlayBGMusic(false);
                }
            });
        }
    }

    /**
     * force pauses and keeps the track so startPlayBGMusic can resume the same music_id; otherwise
     * it stops and clears the track. Both report status 2 with an empty music_id.
     */
    public void stopPlayBGMusic(boolean force) {
        if (micStatus != MicStatus.CPOSITION) {
            TLog.e("PlayingMusicManager", "stopPlayBGMusic mMicStatus != MicStatus.CPOSITION");
            return;
        }
        if (force) {
            WGRoomServerInstance.getInstance().pauseBgmPlay();
        } else {
            WGRoomServerInstance.getInstance().stopBgmPlay();
            music = null;
            hasActiveMusic = false;
        }
        stopped = true;

        EventBus.getDefault().post(new MusicChangeEvent());

        StartPlayingMusicProtocol.Param param = new StartPlayingMusicProtocol.Param();
        param.channel_id = this.channel.channel_id;
        param.status = 2;
        param.music_id = "";

        TLog.e("PlayingMusicManager", "stopPlayBGMusic StartPlayingMusicProtocol param = " + new Gson().toJson(param));

        new StartPlayingMusicProtocol().postReq(param, new ProtocolCallback<StartPlayingMusicProtocol.Result>() {
            @Override
            public void onSuccess(StartPlayingMusicProtocol.Result result) {
                logStopSuccess(result);
            }

            @Override
            public void onFail(int errCode, String msg, @Nullable StartPlayingMusicProtocol.Result result) {
                handleStopFailure(errCode, msg, result);
            }

            public void logStopSuccess(StartPlayingMusicProtocol.Result result) {
                TLog.e("PlayingMusicManager", "stopPlayBGMusic onSuccess");
            }

            // Only a toast and a log; local state is already stopped and is not restored.
            public void handleStopFailure(int errCode,String msg,@Nullable StartPlayingMusicProtocol.Result result) {
                WGToast.showToast(ContextHolder.getApplication(), "" + msg);
                TLog.e("PlayingMusicManager", "stopPlayBGMusic " + msg);
            }
        });
    }

    public boolean isStopped() {
        return stopped;
    }

    public MusicListBean getMusic() {
        return music;
    }

    public Identity getIdentity(){
        return this.identity;
    }

    public MicStatus getMicStatus(){
        return this.micStatus;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    /**
     * Volumes are kept per caller-chosen key; clear removes the key instead of storing value.
     */
    public void setVolume(String from,float value,boolean clear){
        if (clear) {
            volumes.remove(from);
        } else {
            volumes.put(from,value);
        }
        EventBus.getDefault().post(new MusicChangeEvent());
    }
    /**
     * Truncates the stored float, so 75.6f gives 75 and 0.8f gives 0. A missing key gives -1.
     */
    public int getVolume(String from){
        return volumes.containsKey(from) ? (int)(float)volumes.get(from) : -1;
    }

    /**
     * Static, so callers can check it without creating the singleton; it is false before initData
     * and after release.
     */
    public static boolean isInitialized() {
        return (instance != null && initialized);
    }

    /**
     * Only broadcasts a ForceCloseEvent; no playback state changes here.
     */
    public void postForceClose() {
        EventBus.getDefault().post(new ForceCloseEvent());
    }

    /**
     * stopMusic is skipped for CPOSITION holders, so room music is not stopped here. Dropping
     * instance makes the next getInstance build a fresh manager with empty fields.
     */
    public void release() {
        stopMusic();
        instance = null;
        initialized = false;
    }

    private MicStatus micStatus;
    private MusicListBean music;
    private Identity identity;
    private ChannelBean channel;
    private MediaPlayer mediaPlayer;
    /**
     * Keyed by source name; read back by getVolume.
     */
    private Map<String,Float> volumes = new HashMap<>();
    private boolean stopped;
    /**
     * Set true only by initData or switchMusic with a non-null track; cleared by stopMusic, a
     * non-forced stopPlayBGMusic or a null switch.
     */
    private boolean hasActiveMusic;

    /**
     * Field-less marker events; listeners tell them apart only by type.
     */
    public static class MusicChangeEvent {}
    public static class ForceCloseEvent {}
    public static class RefreshEvent {}
    public static class UpdateReviewEvent {}
}
