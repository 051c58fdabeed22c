/*
 * Shows a paged, pull-to-refresh list of hot songs. Tapping a row downloads the song and then
 * plays it, either as channel background music or locally depending on the mic status, and a
 * per-row button adds the song to the current channel. The fragment owns the list view, the paging
 * cursor nextIndex and a BgPageView that switches between loading, content and error states. The
 * inner adapter builds each request from nextIndex, advances it from each response and listens on
 * EventBus for music changes and channel deletions. The views must be bound before the adapter is
 * created, and both the adapter and the fragment stay registered on EventBus until onDestroyView.
 */
package com.tencent.wegame.gamevoice.music;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.wegame.bean.HotMusicList;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.recyclerview.ProtocolWrapper;
import com.tencent.wegame.common.recyclerview.PullToRefreshAdapter;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.view.BgPageView;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.protocol.AddHotMusicProtocol;
import com.tencent.wegame.gamevoice.protocol.HotMusicProtocol;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

public class HotMusicFragment extends WGFragment {
    @BindView(R.id.music_list)
    PullToRefreshRecyclerView mMusicList;
    @BindView(R.id.tips_layout)
    LinearLayout mTipsLayout;
    InnerAdapter musicAdapter;
    /**
     * Paging cursor sent as start in every list request: 0 for the first page, then the next_index
     * of the last response.
     */
    private int nextIndex;
    BgPageView bgPageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout's root params are not resolved against the
        // container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.hot_music_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before reportPageStart, which uses the bound mMusicList and the bgPageView
        // created here.
        initViews(view);
        reportPageStart();
        // reportPageStart has already registered the adapter, and EventBus throws if an object is
        // registered twice, so each registration is guarded.
        if (!EventBus.getDefault().isRegistered(musicAdapter)) {
            EventBus.getDefault().register(musicAdapter);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops both subscribers from touching the list after its views are gone.
        EventBus.getDefault().unregister(musicAdapter);
        EventBus.getDefault().unregister(this);
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);
        bgPageView = new BgPageView(getActivity(),mTipsLayout,mMusicList);
    }

    private void reportPageStart() {
        // On a repeat call the old adapter is unregistered so only the current one reacts to
        // events.
        if (musicAdapter != null) {
            EventBus.getDefault().unregister(musicAdapter);
        }
        nextIndex = 0;
        musicAdapter = new InnerAdapter(R.layout.hot_music_item, new ArrayList<HotMusicList.HotMusic>());
        mMusicList.initAdapter(musicAdapter);
        // Stays in the loading state until the first resolveData call switches to content.
        bgPageView.showLoading();
        if (!EventBus.getDefault().isRegistered(musicAdapter)) {
            EventBus.getDefault().register(musicAdapter);
        }
    }

    /**
     * Reloads the list from the first page; mMusicList is null until ButterKnife binds it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onRefreshEvent(PlayingMusicManager.RefreshEvent event) {
        if (mMusicList != null) {
            mMusicList.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Reports a statistic each time the fragment becomes visible to the user, for example
            // on a tab switch.
            StatisticUtils.report(600,23456);
        }
    }

    /**
     * Feeds the pull-to-refresh list through its hooks: getProtocolWrapper builds the request,
     * updateParam advances the cursor, resolveData extracts rows, isScrollFinish ends paging,
     * resetParam restarts at 0 and refreshFail shows the retry view.
     */
    private class InnerAdapter extends PullToRefreshAdapter {

        public InnerAdapter(int layoutResId, @Nullable List<HotMusicList.HotMusic> data) {
            super(layoutResId, data);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!NetworkStateUtils.isNetworkAvailable(getContext())) {
                        WGToast.showNetworkErrorToast(getContext());
                    } else if (!NetworkStateUtils.isWifiDataEnable(getContext()) && !MusicListActivity.sShowNetTip && !MusicDownloadManager.isDownloaded(((HotMusicList.HotMusic) mData.get(position)).music)) {
                        MusicListActivity.sShowNetTip = true;
                        WGDialogHelper.showSelectDialog(getActivity(), ContextHolder.getApplication().getString(R.string.mobile_net_tip_title), ContextHolder.getApplication().getString(R.string.mobile_net_tip), ContextHolder.getApplication().getString(R.string.cancel), ContextHolder.getApplication().getString(R.string.keep_on_play), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button starts playback; cancel leaves the song
                                // untouched.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    downloadAndPlay(position);
                                }
                            }
                        });
                    } else {
                        downloadAndPlay(position);
                    }

                }
            });
        }

        @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
        public void onMusicChange(PlayingMusicManager.MusicChangeEvent event) {
            // Redraws every row so the playing animation and progress bars follow the new track.
            notifyDataSetChanged();
        }

        /**
         * A MusicListBean event marks the song as removed from the channel. Every row with a
         * matching music_id, duplicates included, gets has_upload 0, which re-enables its add
         * button.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
        public void onChannelMusicDel(MusicListBean bean) {
            if (bean != null) {
                for (int i = 0; i < mData.size(); i++) {
                    HotMusicList.HotMusic music = (HotMusicList.HotMusic) mData.get(i);
                    if (TextUtils.equals(music.music.music_id, bean.music_id)) {
                        music.has_upload = 0;
                    }
                }
                notifyDataSetChanged();
            }
        }

        @Override
        protected ProtocolWrapper getProtocolWrapper() {
            HotMusicProtocol protocol = new HotMusicProtocol();
            HotMusicProtocol.Param param = new HotMusicProtocol.Param();
            param.start = nextIndex;
            return new ProtocolWrapper(param, protocol);
        }

        @Override
        protected void updateParam(Object response) {
            HotMusicList response1 = ((HotMusicList) response);
            // Stores the cursor for the next page; a response with next_index 20 makes the next
            // request send start=20.
            nextIndex = response1.next_index;
        }

        @Override
        protected List<HotMusicList.HotMusic> resolveData(Object response) {
            // Only the first response leaves the loading state; later pages leave the page state
            // as it is.
            if(bgPageView.isLoadingState()){
                bgPageView.showContent();
            }
            // A null response or one of another type yields an empty page rather than failing.
            return response != null && response instanceof HotMusicList ? ((HotMusicList) response).music_list : new ArrayList<HotMusicList.HotMusic>();
        }

        @Override
        protected void refreshFail() {
            if (bgPageView != null) {
                // The retry button shows loading again and reruns a full refresh.
                bgPageView.showLoadException(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgPageView.showLoading();
                        if (mMusicList != null) {
                            mMusicList.refresh();
                        }
                    }
                });
            }
        }

        @Override
        protected void resetParam() {
            nextIndex = 0;
        }

        @Override
        protected boolean isScrollFinish(Object response) {
            // Paging stops when there is no usable response or when the server sends is_finish ==
            // 1.
            return response == null || !(response instanceof HotMusicList) || ((HotMusicList) response).is_finish == 1;
        }

        private void addHotMusic(final HotMusicList.HotMusic hotMusic) {
            if (hotMusic != null) {
                // Only songs not yet added send a request; for added rows fillItem also removes
                // the click listener.
                if (hotMusic.has_upload == 0) {
                    AddHotMusicProtocol.Param param = new AddHotMusicProtocol.Param();
                    // The song is added to the channel held by the playing manager.
                    param.channel_id = PlayingMusicManager.getInstance().getChannel().channel_id;
                    param.music_id = hotMusic.music.music_id;
                    // user_id is set only when a current user value exists; otherwise it stays
                    // unset.
                    UserServiceProtocol.User value = WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().getValue();
                    if (value != null) {
                        param.user_id = value.getUserId();
                    }
                    new AddHotMusicProtocol().postReq(param, new ProtocolCallback<AddHotMusicProtocol.Result>() {
                        @Override
                        public void onSuccess(AddHotMusicProtocol.Result result) {
                            onAddHotMusicSuccess(result);
                        }

                        @Override
                        public void onFail(int errCode, String errMsg, @Nullable AddHotMusicProtocol.Result result) {
                            onAddHotMusicFail(errCode, errMsg, result);
                        }

                        void onAddHotMusicSuccess(AddHotMusicProtocol.Result result) {
                            // Marks the row as added, redraws it and posts the HotMusic on
                            // EventBus for other subscribers.
                            hotMusic.has_upload = 1;
                            notifyDataSetChanged();
                            EventBus.getDefault().post(hotMusic);
                            WGToast.showToast(getActivity(), ContextHolder.getApplication().getString(R.string.add_hot_success));
                        }

                        void onAddHotMusicFail(int errCode, String errMsg, @Nullable AddHotMusicProtocol.Result result) {
                            // Appending "" turns a null errMsg into the text "null" instead of
                            // passing null.
                            WGToast.showToast(getActivity(), errMsg + "");
                        }
                    });
                }
            }
        }

        private void downloadAndPlay(int position) {
            // The song is read from the row's position when the tap is handled.
            final MusicListBean musicBean = ((HotMusicList.HotMusic) mData.get(position)).music;
            MusicDownloadTaskManager.getInstance().startDownload(musicBean, new MusicDownloadManager.Callback() {
                @Override
                public void onStart(String key) {
                    // The value stored by setVolume is what fillItem reads back with getVolume: 0
                    // at start, the progress as it downloads, 100 at finish.
                    PlayingMusicManager.getInstance().setVolume(key, 0, false);
                }

                @Override
                public void onProgress(String key, float progress) {
                    PlayingMusicManager.getInstance().setVolume(key, progress, false);
                }

                @Override
                public void onFinish(String key, String filePath) {
                    PlayingMusicManager.getInstance().setVolume(key, (float) 100.0, true);
                    // In the CPOSITION mic state the file is started as channel background music,
                    // with one-element lists of the path and the bean as Gson JSON. In any other
                    // state it plays locally.
                    if (PlayingMusicManager.getInstance().getMicStatus() == MicStatus.CPOSITION) {
                        List<String> fileLst = new ArrayList<>();
                        List<String> jsonFileLst = new ArrayList<>();
                        fileLst.add(filePath);
                        jsonFileLst.add(new Gson().toJson(musicBean));
                        PlayingMusicManager.getInstance().startPlayBGMusic(musicBean, fileLst, jsonFileLst, false);
                    } else {
                        PlayingMusicManager.getInstance().playLocalMusic(musicBean, filePath);
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            fillItem(helper, ((HotMusicList.HotMusic) item));
        }

        protected void fillItem(BaseViewHolder holder, final HotMusicList.HotMusic hotMusic) {
            TextView mMusicName = (TextView) holder.getView(R.id.music_name);
            TextView mUserNick = (TextView) holder.getView(R.id.user_nick);
            TextView mSize = (TextView) holder.getView(R.id.music_size);
            ImageView mAddMusic = (ImageView) holder.getView(R.id.add_music);
            ImageView mPlayingAnimation = (ImageView) holder.getView(R.id.music_animation);


            ProgressBar mProgressBar = (ProgressBar) holder.getView(R.id.pb_count_down_top);
            // A negative value hides the progress bar; any other value is shown as the bar's
            // progress.
            int volume = PlayingMusicManager.getInstance().getVolume(hotMusic.music.music_id);
            if (volume < 0) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(volume);
            }

            // Rows are recycled, so any GIF left from a previous song is stopped before the image
            // is cleared.
            Drawable oldDrawable = mPlayingAnimation.getDrawable();
            if (null != oldDrawable && oldDrawable instanceof GifDrawable) {
                ((GifDrawable) oldDrawable).stop();
            }
            mPlayingAnimation.setImageDrawable(null);
            MusicListBean bean = PlayingMusicManager.getInstance().getMusic();
            // The animation is shown only on the row whose music_id matches the current music and
            // only while playback is not stopped.
            if (bean != null && TextUtils.equals(bean.music_id, hotMusic.music.music_id) && !PlayingMusicManager.getInstance().isStopped()) {
                mPlayingAnimation.setVisibility(View.VISIBLE);
                try {
                    mPlayingAnimation.setImageDrawable(new GifDrawable(getActivity().getAssets(), "channel_music_playing.gif"));
                } catch (IOException e) {
                }
            } else {
                mPlayingAnimation.setVisibility(View.GONE);
            }

            // The label is "name-singer", for example "Song-Artist".
            mMusicName.setText(hotMusic.music.music_name + "-" + hotMusic.music.music_singer);
            mUserNick.setText(hotMusic.music.user_nick + "分享");
            mSize.setText(MusicItem.formatSize(hotMusic.music.file_size));
            // Both branches set the listener, because a recycled holder would otherwise keep the
            // listener of the row it showed before.
            if (hotMusic.has_upload == 0) {
                mAddMusic.setImageResource(R.drawable.hotmusic_n);
                mAddMusic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addHotMusic(hotMusic);
                        StatisticUtils.report(600,23457);
                    }
                });
            } else {
                mAddMusic.setImageResource(R.drawable.hotmusic_d);
                mAddMusic.setOnClickListener(null);
            }
        }
    }
}
