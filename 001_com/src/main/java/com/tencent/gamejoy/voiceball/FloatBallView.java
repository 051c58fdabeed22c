/*
 * Shows a floating chat ball in a system-alert window over other apps, driven by a
 * VoiceChatPresenter built from the ChatProps given to the base class. bindProps creates the
 * ChatContext, presenter and BallMsgView, and prepareView needs that msgView to size the window
 * LayoutParams it rebuilds. Touch gestures call collapseIfNeeded, which asks msgView for new
 * LayoutParams and pushes them to the WindowManager; a scroll re-posts one shared collapse task on
 * the main looper so it runs 100 ms after the last move. A tap hands the current chat items to
 * VoiceBallService and takes the ball off the window, and enterChannelIfMatches opens the channel
 * screen when the channel id agrees. Most VoiceRoomInterface callbacks are left empty.
 */
package com.tencent.gamejoy.voiceball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.gamevoice.chat.base.BaseChatPresenter;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.gamevoice.chat.props.ChatContext;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatPresenter;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoomInterface;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.util.AppUtil;
import com.tencent.wegame.voiceball.R;
import com.tencent.wgroom.sdk.WGRoomUserItem;

import java.util.ArrayList;
import java.util.List;

public class FloatBallView extends BaseFloatingView implements VoiceRoomInterface {
    private BallMsgView msgView;
    private ChatContext chatContext;
    private VoiceChatPresenter presenter;

    /**
     * One shared instance, so onScroll and onFling can cancel a pending run with removeCallbacks
     * before posting again or collapsing at once; it always collapses non-lazily.
     */
    private Runnable collapseTask = new Runnable() {
        @Override
        public void run() {
            collapseIfNeeded(false);
            TLog.i("ballaction", "runnable run");
        }
    };

    public FloatBallView(Context context, ChatProps props) {
        super(context, props);
    }

    @Override
    protected void bindProps(ChatProps props) {
        // A new ChatContext per bind, filled with props and context before presenter.bindContext
        // receives it.
        chatContext = new ChatContext();
        chatContext.props = props;
        chatContext.context = getContext();
        presenter = new VoiceChatPresenter(this);
        // Clears any earlier msgView so binding again replaces the ball content instead of
        // stacking a second view.
        removeAllViews();
        msgView = new BallMsgView(context);
        addView(msgView);
        presenter.bindContext(chatContext);
        // Runs after bindContext because the channel bean comes from the presenter.
        msgView.bindChannel(presenter.parseJoinChannelBean());
        setKeepScreenOn(true);
    }

    @Override
    protected void prepareView() {
        // The old x and y carry over into the new LayoutParams, so rebuilding keeps the ball in
        // place; on the first call it starts at 0,0, which with LEFT and CENTER_VERTICAL gravity
        // is the left edge, vertically centred.
        int x = 0, y = 0;
        if (layoutParams != null) {
            x = layoutParams.x;
            y = layoutParams.y;
        }

        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the app underneath while the ball still gets
        // touches.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity =
                Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutParams.x = x;
        layoutParams.y = y;

        // msgView gets the final say on the size and position, with lazy set to false.
        msgView.adjustLayoutParams(layoutParams, false);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The chat items go into the props so the float chat opens with the current messages; the
        // ball is removed from the window even when this block is skipped.
        if (context != null && chatContext.props != null) {
            chatContext.props.setExtraData((ArrayList<ChatItem>) presenter.getChatItems());
            VoiceBallService.startFloatChat(getContext(), chatContext.props);
        }
        removeFromWindow();
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The base class handles the press first; then msgView may adjust lazily.
        boolean handled = super.onDown(e);
        collapseIfNeeded(true);
        return handled;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only a fling that ends in ACTION_UP cancels the pending task and collapses at once, so
        // the task cannot run a second time afterwards.
        if (e2.getAction() == MotionEvent.ACTION_UP) {
            MainLooper.getInstance().removeCallbacks(collapseTask);
            collapseIfNeeded(false);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = super.onScroll(e1, e2, distanceX, distanceY);
        // Debounce: each scroll event cancels and re-posts the task, so events at 0, 30 and 60 ms
        // give a single collapse at about 160 ms.
        MainLooper.getInstance().removeCallbacks(collapseTask);
        MainLooper.getInstance().postDelayed(collapseTask, 100);
        return handled;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        collapseIfNeeded(false);
    }

    @Override
    public void onRoomUsersUpdated(List<WGRoomUserItem> wgRoomUserItemList) {
    }

    @Override
    public void onMicStatusUpdated(List<MicUserInfosBean> micUserInfosBeans, List<MicStatusItem> list, boolean b, int i) {

    }

    @Override
    public void scrollToItem(int i, boolean b) {

    }

    @Override
    public void onModeChanged(int i) {

    }

    @Override
    public void onMusicListUpdated(MusicListBean musicListBean) {

    }

    @Override
    public void onStart2() {
        Intent service = new Intent(context, VoiceBallService.class);
        service.putExtra("ACTION_KEY", 99999);
        context.startService(service);
    }

    @Override
    public void onStop2() {
        // msgView stays null until bindProps has run.
        if (msgView != null)
            msgView.updateBallState();
    }

    @Override
    public void onResume2() {

    }


    @Override
    public void onQuickBattleReceived(QuickBattleExt quickBattleExt) {

    }

    @Override
    public void onPraiseReceived(PraiseExt praiseExt) {

    }

    @Override
    public void setChatPresenter(BaseChatPresenter baseChatPresenter) {

    }

    @Override
    public void notifyDataChanged(boolean b) {

    }

    @Override
    public void onItemsInserted(int i, int i2, boolean b) {

    }

    @Override
    public void setControlsEnabled(boolean isMuted, boolean init) {

    }

    @Override
    public void onMsgReceived(Msg msg) {

    }

    @Override
    public void onMsgRemoved(Msg msg) {

    }

    @Override
    public void onCountChanged(int i) {

    }

    @Override
    public void onTimeUpdated(long referTime) {

    }


    @Override
    protected ChatProps getChatProps() {
        // Returns null until both the presenter and the context exist; otherwise each call
        // refreshes the props' extra data with the current chat items before returning them.
        if (presenter != null && chatContext != null) {
            chatContext.props.setExtraData((ArrayList<ChatItem>) presenter.getChatItems());
            return chatContext.props;
        }

        return null;
    }

    // False when there is no presenter
    @Override
    protected boolean canDisplay() {
        if (presenter != null) {
            return true;
        }
        return false;
    }

    @Override
    protected void addToWindow() {
        super.addToWindow();
        // The owner avatar loads 100 ms later on msgView's queue, after the window add has been
        // requested.
        msgView.postDelayed(new Runnable() {
            @Override
            public void run() {
                msgView.loadOwnerAvatar();
            }
        }, 100);
        msgView.setMsgSubscribed(true);
        StatisticUtils.report("600", "23928");
    }

    @Override
    protected void removeFromWindow() {
        super.removeFromWindow();
        // Releases the presenter and ends the message subscription that addToWindow started.
        if (presenter != null)
            presenter.release();
        msgView.setMsgSubscribed(false);
    }

    /**
     * Returns false only when the presenter, context or props is missing; both branches below
     * return true.
     */
    private boolean enterChannel() {
        if (presenter == null || chatContext == null || chatContext.props == null)
            return false;

        chatContext.props.setExtraData((ArrayList<ChatItem>) presenter.getChatItems());
        // With the main activity on top, ChatActivity opens directly; otherwise the props are
        // cached under BALL_ENTER_CHANNEL and a VIEW intent, built from the scheme and host string
        // resources, starts the app.
        if (AppUtil.isMainActivityOnTop(context)) {
            ChatActivity.launch(chatContext);
            WGToast.showToast(context, context.getString(R.string.floatball_enter_channel));
            TLog.i("FloatBallView", "enter channel , main activity running");
        } else {
            CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
            cache.put("BALL_ENTER_CHANNEL", chatContext.props);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(new Uri.Builder().scheme(context.getString(R.string.sybapp))
                    .authority(context.getString(R.string.host_login)).build());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as a service.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            WGToast.showToast(context, context.getString(R.string.floatball_enter_channel));
            TLog.i("FloatBallView", "enter channel , main activity not running");
        }
        StatisticUtils.report(600, 23437);
        return true;
    }

    /**
     * Enters only when props.data is a JoinChannelBean whose channel_base_info has the same id:
     * asking for 42 against a bean holding 42 calls enterChannel, while 43 or a missing base info
     * returns false.
     */
    public boolean enterChannelIfMatches(long channelId) {
        if (chatContext == null || chatContext.props == null || chatContext.props.data == null)
            return false;

        if (!(chatContext.props.data instanceof JoinChannelBean))
            return false;

        JoinChannelBean channelBean = (JoinChannelBean) chatContext.props.data;
        if (channelBean.channel_base_info != null && channelBean.channel_base_info.channel_id == channelId)
            return enterChannel();

        return false;
    }

    /**
     * lazy is passed on to msgView; a null result means nothing needs to change, and no update is
     * made while windowManager is null.
     */
    private void collapseIfNeeded(boolean lazy) {
        if (msgView != null) {
            WindowManager.LayoutParams lp = msgView.adjustLayoutParams(layoutParams, lazy);
            if (lp != null && windowManager != null)
                windowManager.updateViewLayout(this, lp);
        }
        TLog.i("ballaction", "collapseIfNeeded executed");
    }
}
