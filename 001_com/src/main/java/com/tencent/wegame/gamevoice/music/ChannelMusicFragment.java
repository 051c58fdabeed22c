/*
 * Shows the current channel's song list in a pull-to-refresh list and lets the user play or delete
 * songs. initViews reads the channel from PlayingMusicManager and fills the header.
 * reportPageStart then builds a fresh InnerAdapter whose getProtocolWrapper, updateParam and
 * resolveData hooks drive paged ChannelMusicProtocol requests; the fragment and adapter share the
 * nextIndex, isAllLoaded and allMusicList fields. Tapping a row downloads the song and stores its
 * progress in PlayingMusicManager as a volume value, which bindItemView draws as a bar; under
 * MicStatus.CPOSITION up to 200 songs are then fetched and played as a loop starting at the tapped
 * song. EventBus events refresh or redraw the list, and both the fragment and the adapter are
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package com.tencent.wegame.gamevoice.music;

import android.app.Dialog;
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
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.HotMusicList;
import com.tencent.wegame.bean.MusicList;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.recyclerview.ProtocolWrapper;
import com.tencent.wegame.common.recyclerview.PullToRefreshAdapter;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.view.BgPageView;
import com.tencent.wegame.common.view.PolygonView;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.protocol.ChannelMusicProtocol;
import com.tencent.wegame.gamevoice.protocol.DelMusicProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Expects PlayingMusicManager to already hold a channel; without one the hosting activity is
 * finished and the header is never filled.
 */
public class ChannelMusicFragment extends WGFragment {
    private static final String TAG = "ChannelMusicFragment";
    /**
     * Switches between the loading, content and error states over mTipsLayout and mContentLayout.
     * It is created in initViews and must exist before reportPageStart calls showLoading.
     */
    BgPageView pageView;
    @BindView(R.id.channel_icon)
    ImageView mChannelIcon;
    @BindView(R.id.channel_name)
    TextView mChannelName;
    @BindView(R.id.channel_info)
    TextView mChannelInfo;
    @BindView(R.id.content_layout)
    View mContentLayout;
    @BindView(R.id.music_list)
    PullToRefreshRecyclerView mMusicList;
    @BindView(R.id.tips_layout)
    LinearLayout mTipsLayout;
    /**
     * Takes the list's place only when the first page comes back finished and empty.
     */
    @BindView(R.id.empty_upload)
    View mUploadFrame;
    @BindView(R.id.tiptext)
    TextView mTipText;
    @BindView(R.id.upload)
    TextView mUploadBtn;
    @BindView(R.id.add_hot)
    TextView mHotBtn;
    /**
     * Dialog shown while loadAllMusic fetches the remaining pages. It is left null when no fetch
     * was needed and set back to null once the fetch callback runs.
     */
    private Dialog progressDialog;
    /**
     * Server-supplied start index for the next page, where 0 means the first page. updateParam
     * sets it from MusicList.next_index, and reportPageStart and resetParam put it back to 0.
     */
    private int nextIndex;
    private InnerAdapter adapter;
    /**
     * Set once a response reports is_finish == 1. While it is set, loadAllMusic sends no request
     * and only trims the list it is given.
     */
    private boolean isAllLoaded = false;
    /**
     * Full song list cached by a finished loadAllMusic fetch. resetParam sets it to null, and
     * playItem then falls back to a copy of the adapter's rows.
     */
    private List<MusicListBean> allMusicList = new ArrayList<>();

    /**
     * Channel read from PlayingMusicManager in initViews. It fills the header and supplies
     * channel_id for every list, delete and upload request.
     */
    private ChannelBean channelBean = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater from = LayoutInflater.from(getActivity());
        return from.inflate(R.layout.channel_music_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        reportPageStart();

        // reportPageStart has normally registered the adapter already. EventBus throws if an
        // object is registered twice, so both registrations are guarded by isRegistered.
        if (!EventBus.getDefault().isRegistered(adapter)) {
            EventBus.getDefault().register(adapter);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RefreshEvent, MusicChangeEvent and hot-song events from reaching a fragment and
        // adapter whose views are gone.
        EventBus.getDefault().unregister(adapter);
        EventBus.getDefault().unregister(this);
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);

        // Must be built before reportPageStart runs, because that method calls
        // pageView.showLoading().
        pageView = new BgPageView(getActivity(), mTipsLayout, mContentLayout);
        channelBean = PlayingMusicManager.getInstance().getChannel();
        // Without a channel nothing can be requested, so the hosting activity is closed and the
        // rest of the setup is skipped.
        if (channelBean == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        WGImageLoader.displayImage(channelBean.channel_icon, mChannelIcon, R.drawable.common_default_head);
        // Concatenating "" makes a null name display as the text "null" instead of passing null to
        // setText.
        mChannelName.setText(channelBean.channel_name + "");
        mChannelInfo.setText("ID: " + channelBean.channel_display_id);
        mUploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a channel_id of 12 the page opened is voice_music_select?channelId=12.
                String redirectUri = String.format("voice_music_select?channelId=%d", channelBean.channel_id);
                ActivityOpenHelper.openPage(getContext(), redirectUri);
            }
        });
        mHotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only MusicListActivity can switch to the hot list; under any other host the tap
                // does nothing.
                if (getActivity() != null && getActivity() instanceof MusicListActivity) {
                    ((MusicListActivity) getActivity()).switchToHotFragment();
                }
            }
        });

        // Identity.GUEST and Identity.GUEST_ADMIN get the contribute prompt with the hot-list
        // button hidden; every other identity gets the hot-list prompt with the button shown.
        if (PlayingMusicManager.getInstance().getIdentity() == Identity.GUEST || PlayingMusicManager.getInstance().getIdentity() == Identity.GUEST_ADMIN) {
            mTipText.setText("贡献几首你喜欢听的歌吧");
            mHotBtn.setVisibility(View.GONE);
        } else {
            mTipText.setText("快到热门歌曲榜单中添加几首进来吧");
            mHotBtn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Restarts the list from scratch. It drops the old adapter's event subscription, resets
     * nextIndex, attaches a new empty InnerAdapter and shows the loading state. Deleting the last
     * song also calls it, so the list is reloaded from the first page.
     */
    private void reportPageStart() {
        if (adapter != null) {
            EventBus.getDefault().unregister(adapter);
        }
        nextIndex = 0;
        adapter = new InnerAdapter(R.layout.channel_music_item, new ArrayList<MusicListBean>());
        mMusicList.initAdapter(adapter);
        pageView.showLoading();
        if (!EventBus.getDefault().isRegistered(adapter)) {
            EventBus.getDefault().register(adapter);
        }
    }

     /**
      * Runs on the main thread. The null check covers an event arriving before the views are
      * bound.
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
        // Reports a statistic each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            StatisticUtils.report(600, 23455);

        }
    }

    /**
     * Adapter for the song rows that also implements PullToRefreshAdapter's paging hooks. Those
     * hooks read and write the fragment's nextIndex, isAllLoaded and allMusicList fields.
     */
    private class InnerAdapter extends PullToRefreshAdapter {
        public InnerAdapter(int layoutResId, @Nullable List<MusicListBean> data) {
            super(layoutResId, data);

            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // With no network the tap is refused. On mobile data the confirmation dialog
                    // appears only while MusicListActivity.sShowNetTip is false; once the flag is
                    // set, later taps play at once.
                    if (!NetworkStateUtils.isNetworkAvailable(getContext())) {
                        WGToast.showNetworkErrorToast(getContext());
                        return;
                    } else if (!NetworkStateUtils.isWifiDataEnable(getContext()) && !MusicListActivity.sShowNetTip) {
                        // The flag is set before the dialog opens, so a cancelled dialog also
                        // suppresses the prompt for later taps. Only the positive button plays the
                        // song.
                        MusicListActivity.sShowNetTip = true;
                        WGDialogHelper.showSelectDialog(getActivity()
                                , ContextHolder.getApplication().getString(R.string.mobile_net_tip_title)
                                , ContextHolder.getApplication().getString(R.string.mobile_net_tip)
                                , ContextHolder.getApplication().getString(R.string.cancel)
                                , ContextHolder.getApplication().getString(R.string.keep_on_play)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            playItem(position);
                                        }
                                    }
                                });
                        return;
                    }


                    playItem(position);
                }
            });

            setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // The song object is captured before the dialog opens, so the delete acts on
                    // that song even if the rows shift while the dialog or request is pending.
                    final MusicListBean music = (MusicListBean) mData.get(position);
                    WGDialogHelper.showSelectDialog(getActivity(), "删除歌曲", "确定要把这首歌从频道歌单中删除吗？", "取消", "删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DelMusicProtocol.Param param = new DelMusicProtocol.Param();
                                // When no user is logged in, user_id stays unset and the request
                                // is still sent.
                                param.channel_id = channelBean.channel_id;
                                UserServiceProtocol service = WGServiceManager.getService(UserServiceProtocol.class);
                                UserServiceProtocol.User user = service.getUserLiveData().getValue();
                                if (user != null) {
                                    param.user_id = user.getUserId();
                                }
                                param.music_id.add(music.music_id);
                                final Dialog progressDialog = WGProgressDialog.show(getActivity(), getActivity().getString(R.string.please_wait));
                                DelMusicProtocol delMusicProtocol = new DelMusicProtocol();
                                delMusicProtocol.postReq(param, new ProtocolCallback<DelMusicProtocol.Result>() {
                                    @Override
                                    public void onSuccess(DelMusicProtocol.Result result) {
                                        // The row is removed by object rather than by position,
                                        // because the list may have changed while the request ran.
                                        // The song is then posted on EventBus for other
                                        // subscribers.
                                        progressDialog.dismiss();
                                        mData.remove(music);
                                        notifyDataSetChanged();
                                        EventBus.getDefault().post(music);
                                        // Removing the last song rebuilds the whole list through
                                        // reportPageStart.
                                        if (mData.size() <= 0) {
                                            reportPageStart();
                                        }
                                    }

                                    @Override
                                    public void onFail(int errorCode, String errMsg, @Nullable DelMusicProtocol.Result extra) {
                                        // On failure the list is left as it was and the server's
                                        // message is shown.
                                        progressDialog.dismiss();
                                        WGToast.showToast(getActivity(), errMsg);
                                    }
                                });
                            }
                        }
                    });
                    return true;
                }
            });
        }


        /**
         * Redraws every row so the playing animation and progress bars follow
         * PlayingMusicManager's current song.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
        public void onMusicChange(PlayingMusicManager.MusicChangeEvent event) {
            notifyDataSetChanged();
        }

        /**
         * A hot song being added reloads the list so the new entry shows up.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
        public void onHotMusicAdd(HotMusicList.HotMusic music) {
            if (mMusicList != null) {
                mMusicList.refresh();
            }
        }


        // Keeps requesting pages until the list holds 200 songs or the channel has no more, then runs onDone.
        private void loadAllMusic(final int startIndex, final List<MusicListBean> list, final Runnable onDone) {
            // When the list already holds 200 songs, or isAllLoaded is set, no request is made.
            if (list.size() < 200 && !isAllLoaded) {
                ChannelMusicProtocol channelMusicProtocol = new ChannelMusicProtocol();
                ChannelMusicProtocol.Param param = new ChannelMusicProtocol.Param();
                try {
                    // The try covers a null channelBean, in which case channel_id keeps its
                    // default.
                    param.channel_id = channelBean.channel_id;
                } catch (Exception ignore) {
                }
                param.start = startIndex;
                // Each round asks for a page of 50 songs.
                param.size = 50;
                TLog.i(TAG, "getAllChannelMusic param = " + new Gson().toJson(param));
                channelMusicProtocol.postReq(param, new ProtocolCallback<MusicList>() {
                    @Override
                    public void onSuccess(MusicList result) {
                        TLog.i(TAG, "getAllChannelMusic onSuccess result = " + new Gson().toJson(result));
                        // A null result ends the fetch with whatever has been gathered so far.
                        if (result == null) {
                            onDone.run();
                            return;
                        }
                        if (result.music_list != null) {
                            list.addAll(result.music_list);
                        }
                        // Worked example: starting from 120 songs, one page of 50 gives 170 and
                        // the next gives 220, which is trimmed to 200 before onDone runs.
                        if (list.size() >= 200) {
                            while (list.size() > 200) {
                                list.remove(list.size() - 1);
                            }
                            onDone.run();
                        } else if (result.is_finish == 1) {
                            onDone.run();
                            isAllLoaded = true;
                            allMusicList = list;
                        } else {
                            // Continues from the server's next_index with the same list and
                            // callback.
                            loadAllMusic(result.next_index, list, onDone);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errMsg, @Nullable MusicList extra) {
                        // A failure also ends the fetch; the songs gathered so far are still used
                        // for the play list.
                        TLog.e(TAG, "getAllChannelMusic onFail errorCode = " + errorCode + " errMsg = " + errMsg);
                        onDone.run();
                    }
                });
            } else {
                // Trims even when no request was made, so the play list is never longer than 200
                // songs.
                while (list.size() > 200) {
                    list.remove(list.size() - 1);
                }
                onDone.run();
            }
        }

        // Play order: the chosen song first, then the songs after it, then the ones before it.
        private void buildPlayList(List<MusicListBean> list, List<MusicListBean> musicList, List<String> pathList, List<String> musicJsonList, MusicListBean first) {
            musicList.add(first);
            pathList.add(MusicDownloadManager.getFilePath(first));
            musicJsonList.add(new Gson().toJson(first));

            // The chosen song is found by music_id rather than by object identity, since the list
            // may hold separate objects from other responses.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).music_id, first.music_id)) {
                    index = i;
                    break;
                }
            }
            TLog.i(TAG, "index = " + index);
            // If the chosen song is not in the list, every song in the list follows it in its
            // original order.
            if (index == -1) {
                for (int i = 0; i < list.size(); i++) {
                    musicList.add(list.get(i));
                    pathList.add(MusicDownloadManager.getFilePath(list.get(i)));
                    musicJsonList.add(new Gson().toJson(list.get(i)));
                }
            } else {
                // Example: for songs A B C D with first = C (index 2), the order is C, D, A, B,
                // because both loops skip index 2.
                for (int i = index + 1; i < list.size(); i++) {
                    musicList.add(list.get(i));
                    pathList.add(MusicDownloadManager.getFilePath(list.get(i)));
                    musicJsonList.add(new Gson().toJson(list.get(i)));
                }
                for (int i = 0; i < index; i++) {
                    musicList.add(list.get(i));
                    pathList.add(MusicDownloadManager.getFilePath(list.get(i)));
                    musicJsonList.add(new Gson().toJson(list.get(i)));
                }
            }
        }

        private void playItem(int position) {
            // Guards against a position that no longer exists, for example after the list was
            // reloaded while the network dialog was open.
            if (mData == null || position >= mData.size()) {
                return;
            }
            TLog.i(TAG, "itemClick position = " + position);

            final MusicListBean music = (MusicListBean) mData.get(position);
            final Gson gson = new Gson();
            // Download state is stored in PlayingMusicManager through setVolume: 0 on start, the
            // reported progress while downloading, and 100 with true when done. bindItemView reads
            // it back with getVolume to draw the row's progress bar.
            MusicDownloadTaskManager.getInstance().startDownload(music, new MusicDownloadManager.Callback() {
                @Override
                public void onStart(String musicId) {
                    PlayingMusicManager.getInstance().setVolume(musicId, 0, false);
                }

                @Override
                public void onProgress(String musicId, float progress) {
                    PlayingMusicManager.getInstance().setVolume(musicId, progress, false);
                }

                @Override
                public void onFinish(final String musicId, final String path) {
                    TLog.i(TAG, "onDownloadFinished music_id = " + musicId + " path = " + path);
                    PlayingMusicManager.getInstance().setVolume(musicId, 100, true);
                    TLog.i(TAG, "onDownloadFinished PlayingMusicManager.getInstance().getMicStatus() = " + PlayingMusicManager.getInstance().getMicStatus());
                    // Only under MicStatus.CPOSITION is a full looping play list built. Otherwise
                    // the single downloaded file is played from path.
                    if (PlayingMusicManager.getInstance().getMicStatus() == MicStatus.CPOSITION) {
                        // The dialog appears only when more pages may have to be fetched.
                        if (!isAllLoaded && getActivity() != null) {
                            progressDialog = WGProgressDialog.show(getActivity(), "正在拉取全部歌单...");
                        }
                        // loadAllMusic works on a copy, so its appends and trims never touch the
                        // adapter's rows. allMusicList is used when it is present; after
                        // resetParam sets it to null, the loaded rows are used instead and the
                        // fetch resumes from nextIndex.
                        final List<MusicListBean> list = new ArrayList<>(allMusicList != null ? allMusicList : mData);
                        TLog.i(TAG, "onDownloadFinished list = " + gson.toJson(list));
                        loadAllMusic(nextIndex, list, new Runnable() {
                            @Override
                            public void run() {
                                TLog.i(TAG, "getAllChannelMusic finish list = " + gson.toJson(list));
                                // progressDialog is null when no dialog was shown; the try
                                // swallows the exception in that case.
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                }
                                progressDialog = null;

                                List<MusicListBean> musicList = new ArrayList<>();
                                ArrayList<String> pathList = new ArrayList<>();
                                ArrayList<String> musicJsonList = new ArrayList<>();
                                buildPlayList(list, musicList, pathList, musicJsonList, music);
                                TLog.i(TAG, "initLoopList musicList = " + gson.toJson(musicList));
                                // Only the first three songs of the play list are pre-downloaded:
                                // a list of 10 starts 3 downloads, and a list of 2 starts both.
                                if (musicList.size() > 3) {
                                    MusicListDownloadManager.getInstance().startDownload(musicList.subList(0, 3));
                                } else {
                                    MusicListDownloadManager.getInstance().startDownload(musicList);
                                }

                                // pathList and musicJsonList line up index by index with
                                // musicList, with the tapped song at index 0.
                                PlayingMusicManager.getInstance().startPlayBGMusic(music, pathList, musicJsonList, false);
                            }
                        });

                    } else {
                        PlayingMusicManager.getInstance().playLocalMusic(music, path);
                    }
                }
            });

        }

        @Override
        protected ProtocolWrapper getProtocolWrapper() {
            // Builds the request for the page that starts at nextIndex. No size is set here,
            // unlike loadAllMusic, which asks for 50.
            ChannelMusicProtocol channelMusicProtocol = new ChannelMusicProtocol();
            ChannelMusicProtocol.Param param = new ChannelMusicProtocol.Param();
            try {
                param.channel_id = channelBean.channel_id;
            } catch (Exception ignore) {

            }
            param.start = nextIndex;
            return new ProtocolWrapper(param, channelMusicProtocol);
        }

        @Override
        protected boolean isCorrectRequest(ProtocolWrapper request) {
            ChannelMusicProtocol.Param param = (ChannelMusicProtocol.Param) request.getParam();
            if (param == null) {
                return true;
            }
            // Responses are dropped when PlayingMusicManager.isInitialized() is false, when
            // PlayingMusicManager.getInstance().getChannel() returns null, or when the request was for another
            // channel. This keeps stale pages out of the list. A request without a param is
            // accepted.
            if (!PlayingMusicManager.isInitialized()
                    || PlayingMusicManager.getInstance().getChannel() == null
                    || param.channel_id != channelBean.channel_id) {
                return false;
            }

            return true;
        }

        @Override
        protected boolean isScrollFinish(Object result) {
            // A missing or non-MusicList result ends paging, and so does is_finish == 1.
            if (result == null || !(result instanceof MusicList)) {
                return true;
            }

            if (((MusicList) result).is_finish == 1) {
                return true;
            }

            return false;
        }

        @Override
        protected void updateParam(Object result) {
            MusicList musicList = (MusicList) result;

            if (musicList.is_finish == 1) {
                isAllLoaded = true;
            } else {
                // On an unfinished page, isAllLoaded stays set only if allMusicList already holds
                // songs from a finished fetch. After resetParam it is null, so this gives false.
                isAllLoaded = allMusicList != null && !allMusicList.isEmpty();
            }


            if (musicList.is_finish != 1) {
                nextIndex = musicList.next_index;

                // An unfinished page with no songs leaves nothing to scroll to, so the next page
                // is asked for at once.
                if (getActivity() != null
                        && mMusicList != null
                        && (musicList.music_list == null || musicList.music_list.size() <= 0)
                        ) {
                    mMusicList.loadMore();
                }
            }


        }

        @Override
        protected List<MusicListBean> resolveData(Object result) {

            // The first response that arrives swaps the loading view for the content.
            if (pageView.isLoadingState()) {
                pageView.showContent();
            }

            List<MusicListBean> data;
            if (result != null && result instanceof MusicList) {
                MusicList musicList = (MusicList) result;
                data = musicList.music_list;
                // The upload prompt replaces the list only when nextIndex is 0 and the page is
                // finished and empty. Any other page shows the list and hides the prompt.
                if (nextIndex == 0 && musicList.is_finish == 1 && (data == null || data.size() <= 0)) {
                    mMusicList.setVisibility(View.GONE);
                    mUploadFrame.setVisibility(View.VISIBLE);
                } else {
                    mMusicList.setVisibility(View.VISIBLE);
                    mUploadFrame.setVisibility(View.GONE);
                }
            } else {
                // A missing or unexpected result adds no rows.
                data = new ArrayList<>();
            }

            return data;
        }

        @Override
        protected void refreshFail() {
            // A failed load shows an error view. Its retry button shows loading again and triggers
            // a refresh.
            if (pageView != null) {
                pageView.showLoadException(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageView.showLoading();
                        if (mMusicList != null) {
                            mMusicList.refresh();
                        }
                    }
                });
            }
        }

        /**
         * Start-over state for a refresh: first page, no cached full list and not all loaded.
         */
        @Override
        protected void resetParam() {
            nextIndex = 0;
            allMusicList = null;
            isAllLoaded = false;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItemView(helper, (MusicListBean) item);
        }

        /**
         * The tag, progress bar and playing animation are set on every bind, because a recycled
         * view still carries the previous row's state.
         */
        protected void bindItemView(BaseViewHolder helper, MusicListBean music) {
            PolygonView icon = (PolygonView) helper.getView(R.id.icon);
            ImageView tag = (ImageView) helper.getView(R.id.tag);
            TextView musicName = (TextView) helper.getView(R.id.music_name);
            TextView userNick = (TextView) helper.getView(R.id.user_nick);
            TextView musicSize = (TextView) helper.getView(R.id.music_size);
            ImageView playingIndicator = (ImageView) helper.getView(R.id.music_animation);
            ProgressBar pb_count_down_top = (ProgressBar) helper.getView(R.id.pb_count_down_top);
            WGImageLoader.displayImage(music.user_head, icon, R.drawable.common_default_head);
            musicName.setText(music.music_name + "-" + music.music_singer);
            userNick.setText(music.user_nick + "分享");
            musicSize.setText(MusicItem.formatSize(music.file_size));

            tag.setVisibility(View.VISIBLE);
            // Only user_type 1 shows the owner badge. INVISIBLE rather than GONE keeps the badge's
            // space in the row.
            if (music.user_type == 1) {
                tag.setImageResource(R.drawable.chat_room_owner);
            } else {
                tag.setVisibility(View.INVISIBLE);
            }

            // Download state comes from the values playItem stores through setVolume.
            int downloadProgress = PlayingMusicManager.getInstance().getVolume(music.music_id);
            // A negative value from PlayingMusicManager.getInstance().getVolume(music_id) hides the bar. Zero or
            // more is shown as progress.
            if (downloadProgress < 0) {
                pb_count_down_top.setVisibility(View.GONE);
            } else {
                pb_count_down_top.setVisibility(View.VISIBLE);
                pb_count_down_top.setProgress(downloadProgress);
            }

            // The old GIF is stopped and cleared first, so a recycled row does not keep animating
            // for another song.
            Drawable drawable = playingIndicator.getDrawable();
            if (drawable != null) {
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).stop();
                }
            }

            playingIndicator.setImageDrawable(null);

            MusicListBean music2 = PlayingMusicManager.getInstance().getMusic();
            // The animation is shown only for the row matching PlayingMusicManager.getInstance().getMusic(), and
            // only while PlayingMusicManager.getInstance().isStopped() is false.
            if (music2 == null || !TextUtils.equals(music2.music_id, music.music_id) || PlayingMusicManager.getInstance().isStopped()) {
                playingIndicator.setVisibility(View.GONE);
            } else {
                playingIndicator.setVisibility(View.VISIBLE);
                try {
                    // If the asset cannot be loaded, the indicator stays visible but empty.
                    playingIndicator.setImageDrawable(new GifDrawable(getActivity().getAssets(), "channel_music_playing.gif"));
                } catch (IOException e) {
                }
            }
        }

    }


}
