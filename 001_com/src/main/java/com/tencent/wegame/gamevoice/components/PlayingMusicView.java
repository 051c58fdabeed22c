/*
 * Shows the background music that PlayingMusicManager currently holds. The view displays the
 * publisher's avatar and badge, the title and the sharer, and then either a playing GIF or volume
 * and start/stop controls, depending on mic status. refreshMusicView rebuilds the whole view from
 * the manager. It runs once at construction and again on each MusicChangeEvent, which arrives only
 * while the view is attached. The volume panel and seek bar share one auto-hide runnable on the
 * main looper and one cached value under BG_VOL, stored at eight times the seek bar progress.
 */
package com.tencent.wegame.gamevoice.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.R2;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.music.MusicDownloadManager;
import com.tencent.wegame.gamevoice.music.PlayingMusicManager;
import com.tencent.wgroom.Service.WGRoomServerInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

public class PlayingMusicView extends FrameLayout {
    @BindView(R2.id.volume_frame)
    View mVolumeFrame;

    @BindView(R2.id.music_frame)
    LinearLayout mMusicFrame;

    @BindView(R2.id.icon)
    ImageView mIcon;    // 歌曲发布者头像

    @BindView(R2.id.tag)
    ImageView mTag;     // 歌曲发布者徽章

    @BindView(R2.id.music_name)
    TextView mMusicName;

    @BindView(R2.id.music_info)
    TextView mMusicInfo;

    @BindView(R2.id.vol_control)
    ImageView mVolControl;

    @BindView(R2.id.start_stop)
    ImageView mMusicStart;

    @BindView(R2.id.music_animation)
    ImageView mMusicAnimation;

    @BindView(R2.id.sound)
    SeekBar mVol;

    @BindView(R2.id.progress)
    TextView mProgress;

    public PlayingMusicView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PlayingMusicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayingMusicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // ButterKnife can bind them from this view.
        LayoutInflater.from(getContext()).inflate(R.layout.playingmusic_layout, this, true);
        ButterKnife.bind(this);

        // Refreshing here means the view starts out GONE when nothing is playing.
        refreshMusicView();
        mVol.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The fromUser flag is ignored, so any change, whether from a drag or from
                // setProgress, restarts the 5000 ms auto-hide countdown.
                MainLooper.getInstance().removeCallbacks(hideVolumeRunnable);
                MainLooper.getInstance().postDelayed(hideVolumeRunnable, 5000);
                mProgress.setText(i + "%");
                // The engine volume is progress times eight, so 50 becomes 400 and 100 becomes
                // 800. The same value is cached under BG_VOL for the next time the panel opens.
                WGRoomServerInstance.getInstance().setBgmVolume(i * 8);
                CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
                cacheServiceProtocol.put("BG_VOL", i * 8);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Rebuilds every widget from the manager's current music; when there is none it only sets the
     * view GONE and returns, leaving the other widgets untouched.
     */
    private void refreshMusicView() {
        MusicListBean playingMusic = PlayingMusicManager.getInstance().getMusic();

        if (playingMusic == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        WGImageLoader.displayImage(playingMusic.user_head, mIcon, R.drawable.common_default_head);
        // Only user_type 1 gets the owner badge; INVISIBLE rather than GONE keeps the badge's
        // space in the layout.
        if (playingMusic.user_type == 1) {
            mTag.setImageResource(R.drawable.chat_room_owner);
            mTag.setVisibility(VISIBLE);
        } else {
            mTag.setVisibility(INVISIBLE);
        }

        mMusicName.setText(playingMusic.music_name + "-" + playingMusic.music_singer);
        mMusicInfo.setText(playingMusic.user_nick + "分享");

        // Any mic status other than CPOSITION gets the GIF with no controls; only CPOSITION gets
        // the volume and start/stop controls.
        if (PlayingMusicManager.getInstance().getMicStatus() != MicStatus.CPOSITION) {
            mVolControl.setVisibility(GONE);
            mMusicStart.setVisibility(GONE);
            mMusicAnimation.setVisibility(VISIBLE);

            // Each refresh creates a new GifDrawable from assets, so the one already in the view
            // is stopped before it is replaced.
            Drawable animated = mMusicAnimation.getDrawable();
            if (animated != null && animated instanceof GifDrawable) {
                ((GifDrawable) animated).stop();
            }

            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(getContext().getAssets(), "channel_music_playing.gif");
                mMusicAnimation.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            mVolControl.setVisibility(VISIBLE);
            mMusicStart.setVisibility(VISIBLE);
            mMusicAnimation.setVisibility(GONE);

            // Listeners are reassigned on every refresh, so only the handlers from the latest
            // refresh are active.
            mVolControl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mVolumeFrame.getVisibility() == View.VISIBLE) {
                        MainLooper.getInstance().removeCallbacks(hideVolumeRunnable);
                        mVolumeFrame.setVisibility(View.GONE);
                    } else {
                        StatisticUtils.report(600, 23458);

                        MainLooper.getInstance().removeCallbacks(hideVolumeRunnable);
                        MainLooper.getInstance().postDelayed(hideVolumeRunnable, 5000);
                        mVolumeFrame.setVisibility(View.VISIBLE);
                        CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
                        Integer vol = cacheServiceProtocol.getObject("BG_VOL", Integer.class);
                        // A missing or out-of-range cached value falls back to 400; for example
                        // 900 becomes 400 and setProgress then gets 50. The value is written back
                        // so later reads find it in range.
                        if (vol == null || vol < 0 || vol > 800) {
                            vol = 400;
                        }
                        cacheServiceProtocol.put("BG_VOL", vol);
                        // Integer division drops the remainder: a cached 403 gives progress 50,
                        // and if that changes the seek bar, onProgressChanged stores 400 back.
                        mVol.setProgress(vol / 8);
                    }
                }
            });
            // The icon and handler reflect the stopped state at refresh time; the next
            // MusicChangeEvent swaps them.
            if (PlayingMusicManager.getInstance().isStopped()) {
                mMusicStart.setImageResource(R.drawable.playing_music_start);
                mMusicStart.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatisticUtils.report(600, 23459);

                        // Reads the music again at click time instead of using the one from the
                        // refresh, and does nothing if it is gone.
                        MusicListBean playingMusic = PlayingMusicManager.getInstance().getMusic();
                        if (playingMusic != null) {
                            List<String> localPath = new ArrayList<>();
                            List<String> musicName = new ArrayList<>();
                            // Single-entry lists: the local file path of the music and the music
                            // itself serialized to JSON with Gson.
                            localPath.add(MusicDownloadManager.getFilePath(playingMusic));
                            musicName.add(new Gson().toJson(playingMusic));
                            PlayingMusicManager.getInstance().startPlayBGMusic(playingMusic, localPath, musicName, true);
                        }
                    }
                });
            } else {
                mMusicStart.setImageResource(R.drawable.playing_music_stop);
                mMusicStart.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatisticUtils.report(600, 23459);

                        PlayingMusicManager.getInstance().stopPlayBGMusic(true);
                    }
                });
            }
        }
    }

    /**
     * Registered on each attach. The matching unregister is in onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Undoes the work of initView and onAttachedToWindow: stops event delivery, stops the GIF
     * animation and drops any pending auto-hide.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);

        Drawable animated = mMusicAnimation.getDrawable();
        if (animated != null && animated instanceof GifDrawable) {
            ((GifDrawable) animated).stop();
        }

        MainLooper.getInstance().removeCallbacks(hideVolumeRunnable);
    }

    /**
     * Hides the volume panel. It is posted with a 5000 ms delay and removed whenever the panel is
     * closed, reopened or the view detaches.
     */
    private Runnable hideVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            MainLooper.getInstance().removeCallbacks(this);
            MainLooper.getInstance().removeCallbacks(hideVolumeRunnable);
            mVolumeFrame.setVisibility(View.GONE);
        }
    };

    /**
     * Delivered on the main thread, which refreshMusicView needs because it changes views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onMusicChange(PlayingMusicManager.MusicChangeEvent event) {
        refreshMusicView();
    }
}
