/*
 * Base screen for a chat view. It builds a pull-to-refresh message list and a function panel from
 * layout ids that subclasses supply, and drives them through a presenter that owns the message
 * list. When the view is created, the steps run in a fixed order: arguments are read into a
 * ChatContext and the presenter is created, then the views and adapter are built from the
 * presenter's items, then the subclass loads its data. The presenter calls back through
 * BaseChatInterface to redraw, insert or scroll, and these updates are posted through MainLooper.
 * A local broadcast lets a newly opened screen close older screens with the same chat scene id,
 * and picked images come back through onActivityResult to the presenter.
 */
package com.tencent.wegame.gamevoice.chat.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.log.TLog;
import com.tencent.gamejoy.photopicker.SelectPictureDialog;
import com.tencent.gamejoy.photopicker.photoview.ImgUri;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.recyclerview.PullToRefreshAdapter;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.LifeState;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.adapter.ChatPullToRefreshRecyclerView;
import com.tencent.wegame.gamevoice.chat.adapter.ChatRecyclerAdapter;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatContext;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.tools.FixedLinearLayoutManager;
import com.tencent.wegame.gamevoice.chat.tools.IViewAction;
import com.tencent.wegame.gamevoice.chat.view.ChatFunctionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseChatFragment extends WGFragment implements BaseChatInterface, ChatFunctionView.ChatFunctionCallback {

    /**
     * Records the last lifecycle callback seen; scrollToBottom checks it for STOP.
     */
    protected LifeState lifeState;
    /**
     * Set only when the list view is found in initViews; the scroll helpers do nothing while it is
     * null.
     */
    protected LinearLayoutManager layoutManager;
    /**
     * Created in createAdapter and left null when there is no presenter, which makes
     * notifyDataChanged and onItemsInserted do nothing.
     */
    protected PullToRefreshAdapter adapter;
    /**
     * Set by createPresenter in initArguments and also by setChatPresenter, which the presenter's
     * constructor calls with itself.
     */
    protected BaseChatPresenter presenter;
    /**
     * Kept from onMoreClick so that onActivityResult can read the chosen image path for request
     * code 25001.
     */
    protected SelectPictureDialog pictureDialog;

    /**
     * 聊天列表控件
     */
    protected ChatPullToRefreshRecyclerView chatList;

    /**
     * 聊天功能面板
     */
    protected ChatFunctionView functionView;

    /**
     * 聊天上下文内容
     */
    protected ChatContext chatContext;

    /**
     * Returning 0 makes onCreateView use an empty View, so neither the list nor the panel is
     * found.
     */
    protected abstract int getLayoutId();

    protected abstract int getRecyclerViewId();

    protected abstract int getFunctionViewId();

    protected abstract BaseChatPresenter createPresenter();

    protected abstract void initData();

    public abstract String getChatSceneId();

    /**
     * Called when another screen broadcasts the same chat scene. By default it finishes the host
     * activity, and a subclass may override it.
     */
    protected void reportPageStart(){
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout parameters of the layout's root are not
        // applied against a container.
        return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), null) : new View(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews needs the presenter and chatContext made here, and initData
        // runs last, once the list and adapter exist. When arguments are missing, the activity is
        // finished, but the later steps still run with a null presenter.
        initArguments();
        initViews();
        initData();
    }

    /**
     * Calls reportPageStart when a broadcast names the same chat scene id but comes from a
     * different activity instance. The sender's own broadcast carries its own hashCode and is
     * ignored, and a missing hash extra reads as 0.
     */
    private BroadcastReceiver duplicateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String chatScene = intent.getStringExtra("KEY_CLOSE_DUPLICATE_CHATACTIVITY_CHATSCENE");
            int receivedHashCode = intent.getIntExtra("KEY_CLOSE_DUPLICATE_CHATACTIVITY_HASHCODE", 0);
            if (TextUtils.equals(getChatSceneId(), chatScene) && getActivity() != null && getActivity().hashCode() != receivedHashCode) {
                reportPageStart();
            }
        }
    };


    /**
     * Unregisters first, so calling this more than once leaves a single registration; any
     * exception from that unregister is swallowed. It needs an attached activity, because
     * getActivity() is dereferenced.
     */
    protected void registerDuplicateReceiver() {
        try {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(duplicateReceiver);
        } catch (Exception e) {

        }

        IntentFilter closeVoiceActivityFilter = new IntentFilter("ACTION_CLOSE_DUPLICATE_CHATSCENEACTIVITY");
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(duplicateReceiver, closeVoiceActivityFilter);
    }

    /**
     * Sends the scene id with this activity's hashCode, so other instances on the same scene close
     * while this one stays, as checked in duplicateReceiver.
     */
    protected void sendCloseDuplicateBroadcast(String chatScene) {
        Intent intent = new Intent();
        intent.setAction("ACTION_CLOSE_DUPLICATE_CHATSCENEACTIVITY");
        intent.putExtra("KEY_CLOSE_DUPLICATE_CHATACTIVITY_HASHCODE", getActivity().hashCode());
        intent.putExtra("KEY_CLOSE_DUPLICATE_CHATACTIVITY_CHATSCENE", chatScene);
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(intent);
    }


    @Override
    public void setChatPresenter(BaseChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 创建adapter.
     */
    protected PullToRefreshAdapter createAdapter() {
        // Without a presenter no adapter is built and the field is left as it was.
        if (presenter == null)
            return null;

        // The adapter is handed the presenter's own chatItems list object rather than a new list.
        List<ChatItem> chatItems = presenter.getChatItems();
        ChatWrapper chatWrapper = new ChatWrapper();
        chatWrapper.chatContext = chatContext;
        // The presenter also acts as the permission checker for rows, and as the view-action
        // handler only when it implements IViewAction.
        chatWrapper.permission = presenter;
        if (presenter instanceof IViewAction) {
            chatWrapper.viewAction = (IViewAction) presenter;
        }
        adapter = new ChatRecyclerAdapter(chatItems, chatWrapper);
        // Header and footer each get their own 20dp spacer, because onStart2 builds a new View on
        // every call and a View can have only one parent.
        adapter.addHeaderView(onStart2());
        adapter.addFooterView(onStart2());
        return adapter;
    }

    /**
     * Builds an empty, full-width view 20dp high to pad the list.
     */
    private View onStart2() {
        View headerView = new View(getContext());
        RecyclerView.LayoutParams headerViewLayParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dp2px(getContext(), 20));
        headerView.setLayoutParams(headerViewLayParams);
        return headerView;
    }

    /**
     * Each lifecycle callback records its state in lifeState after calling super.
     */
    @Override
    public void onStart() {
        super.onStart();
        lifeState = LifeState.START;
    }

    @Override
    public void onResume() {
        super.onResume();
        lifeState = LifeState.RESUME;
    }

    @Override
    public void onPause() {
        super.onPause();
        lifeState = LifeState.PAUSE;
    }

    @Override
    public void onStop() {
        super.onStop();
        lifeState = LifeState.STOP;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifeState = LifeState.DESTROY;
        ContextHolder.watch(this);
    }


    @Override
    public void notifyDataChanged(final boolean scroll) {
        // Does nothing until both the adapter and the list exist; the redraw and scroll are posted
        // through MainLooper instead of running inside the caller.
        if (adapter != null && chatList != null) {

            MainLooper.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    scrollToBottom(scroll);
                }
            });
        }
    }

    /**
     * 由于我们的消息不是按照流水顺序push过来的，经常new msg已经显示在列表中被挤到屏幕之外，但是此时用户并不想本地的界面滚动屏幕
     * 此处功能就是维持screen不动
     */
    @Override
    public void onItemsInserted(final int position, final int count, final boolean scroll) {
        if (adapter != null && chatList != null) {

            MainLooper.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // -1 means there is no position to restore.
                    int resumeIndex = -1;

                    RecyclerView.LayoutManager layoutManager = chatList.getRecyclerView().getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
                        // This reads the last visible position. When the insert is at or before
                        // it, the target moves by count. For example, last visible 10 with 3
                        // items inserted at 4 gives 13.
                        int firstVisibleIndex = layoutManager1.findLastVisibleItemPosition();
                        if (position <= firstVisibleIndex) {
                            resumeIndex = firstVisibleIndex + count;
                            TLog.d(fragmentId, "firstVisibleIndex " + firstVisibleIndex + " resumeIndex " + resumeIndex + " insertSize " + count);
                        }
                    }


                    // A full refresh is used rather than a range insert; item animations are
                    // already off from initViews.
                    adapter.notifyDataSetChanged();

                    // If scrollToBottom jumped to the end, the saved position is dropped.
                    // Otherwise the list returns to resumeIndex, so the rows on screen stay in
                    // place. The check also allows a resumeIndex equal to getItemCount.
                    if (!scrollToBottom(scroll)) {
                        if (resumeIndex >= 0 && resumeIndex <= adapter.getItemCount()) {
                            chatList.getRecyclerView().scrollToPosition(resumeIndex);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void scrollToItem(int index, boolean smooth) {
        // Ignores the call until initViews has built the layout manager, the adapter and the list.
        if (layoutManager == null)
            return;
        if (adapter == null)
            return;
        if (chatList == null)
            return;

        int size = adapter.getItemCount();
        // Out-of-range indexes, and any index on an empty list, are ignored. For example, with 12
        // items, index 11 scrolls and index 12 does nothing.
        if (size > 0 && index >= 0 && index < size) {
            RecyclerView mRecyclerView = chatList.getRecyclerView();
            if (smooth) {
                mRecyclerView.smoothScrollToPosition(index);
            } else {
                mRecyclerView.scrollToPosition(index);
            }
        }
    }

    /**
     * 处理消息显示逻辑
     */
    private boolean scrollToBottom(boolean need) {
        // Returns true only when it scrolled. It jumps to the last item when asked, or when the
        // last visible position is at least size - 2. For example, with 50 items and position 48
        // visible, reach is true and it jumps to 49; with position 40 visible and need false,
        // nothing moves and it returns false.
        boolean reach = false;
        if (layoutManager != null) {
            int size = adapter.getItemCount();
            int lastReachedIndex = layoutManager.findLastVisibleItemPosition();
            reach = lastReachedIndex >= (size - 2);

            if (size > 0 && (need || reach)) {
                int index = size - 1;
                chatList.getRecyclerView().scrollToPosition(index);
                TLog.d("scrollList", "scrollToPosition " + index + " fragment state " + lifeState);
                // When the fragment is stopped, a smooth scroll to the same index follows the
                // jump.
                if (lifeState == LifeState.STOP) {
                    chatList.getRecyclerView().smoothScrollToPosition(index);
                    TLog.d("scrollList", "smoothScrollToPosition " + index);
                }
                return true;
            }
        }
        return false;
    }

    protected void initArguments() {
        // A missing bundle or missing CHAT_PROPS shows a toast and finishes the activity, leaving
        // chatContext and presenter null.
        Bundle bundle = getArguments();
        if (bundle == null) {
            WGToast.showToast(getContext(), "初始化失败");
            getActivity().finish();
        } else {
            ChatProps chatProps = (ChatProps) bundle.getSerializable("CHAT_PROPS");
            if (chatProps == null) {
                WGToast.showToast(getContext(), "初始化失败");
                getActivity().finish();
            } else {
                // chatContext is filled before createPresenter is called, so the subclass can use
                // it there.
                chatContext = new ChatContext();
                chatContext.props = chatProps;
                chatContext.context = getActivity();
                presenter = createPresenter();
            }
        }
    }

    protected void initViews() {
        // Returns early when there is no view, leaving the list, adapter and panel unset.
        View rootView = getView();
        if (rootView == null)
            return;

        chatList = (ChatPullToRefreshRecyclerView) rootView.findViewById(getRecyclerViewId());
        if (chatList != null) {
            // Uses a vertical, top-to-bottom FixedLinearLayoutManager, which is also the
            // layoutManager field that the scroll helpers read.
            layoutManager = new FixedLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
            divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.chat_voice_item_divider));
            chatList.getRecyclerView().addItemDecoration(divider);
            // Item animations are switched off; inserts are shown through full
            // notifyDataSetChanged calls.
            chatList.getRecyclerView().setItemAnimator(null);
            chatList.getRecyclerView().setLayoutManager(layoutManager);
            chatList.setOnPullRefreshListener(new PullToRefreshRecyclerView.OnPullRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh asks the presenter for a refresh; the base presenter's
                    // requestRefresh is empty, so a subclass must supply the loading.
                    presenter.requestRefresh(false, false);
                }
            });
        }

        // Runs even when the list is missing; the adapter is attached only if both exist.
        createAdapter();

        if (chatList != null && adapter != null) {
            chatList.initAdapter(adapter);
        }

        functionView = (ChatFunctionView) rootView.findViewById(getFunctionViewId());
        if (functionView != null) {
            // This fragment receives the panel's clicks through the ChatFunctionCallback methods
            // below.
            functionView.setCallback(this);
        }
    }

    @Override
    public void onDetach() {
        // Releases the presenter, which drops its view and leaves the event bus. It then removes
        // the duplicate-screen receiver, ignoring any exception, and finally releases the panel.
        if (presenter != null) {
            presenter.release();
        }

        try {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(duplicateReceiver);
        } catch (Exception e) {

        }

        if (functionView != null) {
            functionView.release();
        }
        super.onDetach();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. Request code 25001 takes a single path from
        // pictureDialog; 25002 reads a list of ImgUri from the EXTRA_RESULT extra and keeps only
        // entries with a non-empty image path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 25001) {
                if (pictureDialog != null) {
                    final String imagePath = pictureDialog.getImagePath();
                    if (!TextUtils.isEmpty(imagePath)) {
                        if (presenter != null) {
                            // The presenter shows each image message in the list, then hands it
                            // off for upload.
                            presenter.sendImages(Arrays.asList(imagePath));
                            StatisticUtils.report(600, 23993);
                        }
                    }
                }
            } else if (requestCode == 25002) {
                ArrayList<ImgUri> imgUris = (ArrayList<ImgUri>) data.getSerializableExtra("EXTRA_RESULT");
                // In this branch the report runs whenever the list is non-empty, whether or not a
                // presenter exists.
                if (CollectionUtils.isNotEmpty(imgUris)) {
                    List<String> imagePaths = new ArrayList<>();
                    for (ImgUri imgUri : imgUris) {
                        if (!TextUtils.isEmpty(imgUri.image)) {
                            imagePaths.add(imgUri.image);
                        }
                    }
                    if (presenter != null) {
                        presenter.sendImages(imagePaths);
                    }
                    StatisticUtils.report(600, 23993);
                }
            }
        }
    }


    /**
     * These panel callbacks are empty here; a subclass that needs them must override them.
     */
    @Override
    public void onMsgClick() {

    }

    @Override
    public void onEmojiClick() {
    }

    /**
     * Opens a single-choice picture picker that allows GIFs and preview and caps the size at 5 *
     * 1024 * 1024 = 5,242,880 bytes. The dialog is kept in pictureDialog and given this fragment
     * for the result.
     */
    @Override
    public void onMoreClick() {
        FragmentActivity fa = getActivity();
        if (fa != null) {
            SelectPictureDialog.Builder builder = new SelectPictureDialog.Builder(fa);
            builder.setGifEnabled(true);
            builder.setSingleMode(true);
            builder.setShowPreview(true);
            builder.setMaxPicSize(5 * 1024 * 1024L);
            pictureDialog = builder.build();
            pictureDialog.setFragment(this);
            pictureDialog.show();
        }
    }

    @Override
    public void onVoiceClick(int status) {

    }

    @Override
    public void onMicClick(int status) {

    }

    @Override
    public void onReqMicClick() {

    }

    @Override
    public void onPraise(int likeNum) {

    }
}
