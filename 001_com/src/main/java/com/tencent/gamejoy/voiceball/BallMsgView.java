/*
 * Shows incoming chat messages one at a time in a bubble next to a microphone ball that carries
 * the channel owner's avatar. Messages arrive through the broadcast subscriber, are filtered by
 * shouldDisplay, queued in mMsgQueue, and played by playMsg and playNext. Each display runs a text
 * fade-in and, after a delay, a fade-out whose listener either moves to the next queued message or
 * hides the bubble and calls playMsg again. The queue and the playing flag are shared between
 * these callbacks, with mMsgQueue as the lock. setMsgSubscribed(true) starts delivery, but nothing
 * passes the filter until bindChannel has filled the allowed types.
 */
package com.tencent.gamejoy.voiceball;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.view.CircleImageView;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.gamevoice.chat.core.BroadcastMsgProxy;
import com.tencent.wegame.gamevoice.chat.core.IMsgSubscriber;
import com.tencent.wegame.gamevoice.chat.core.MsgEvent;
import com.tencent.wegame.gamevoice.chat.entity.extra.NoteExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wegame.voiceball.R;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.WGRoomConst;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BallMsgView extends FrameLayout {
    private Context mContext;

    private View mMsgContainer;
    private TextView mMessageText;
    private ImageView mBall;
    private CircleImageView mAvatar;

    /**
     * Channel passed to bindChannel; only its owner's icon is read here.
     */
    private JoinChannelBean mChannelInfo;

    /**
     * Animation for the message now on screen, kept so playNext can see whether it is still
     * running and cancel it.
     */
    private AnimatorSet mDisplayAnimator;
    /**
     * True from the moment playMsg starts a run until the hide listener clears it, so further
     * additions only queue. adjustLayoutParams also leaves the layout alone while it is set.
     */
    private boolean mPlaying;
    /**
     * Time of the newest accepted message. shouldDisplay rejects any message at or before it, so a
     * repeated or older message is ignored: after a message at 100 is queued, another at 100 is
     * dropped and one at 101 passes.
     */
    private long mLastMsgTime;

    /**
     * Pending messages in arrival order; also the lock for queue changes and for playNext.
     */
    private final LinkedList<Msg> mMsgQueue = new LinkedList<Msg>();
    /**
     * Message type codes from DisplayType that may be shown; empty until bindChannel finds a cache
     * service, and nothing is shown while it stays empty.
     */
    private List<Integer> mAllowedTypes = new ArrayList<Integer>();

    /**
     * Receives both add and delete events once setMsgSubscribed(true) has registered it.
     */
    private IMsgSubscriber mMsgSubscriber = new IMsgSubscriber() {
        @Override
        public void onMsgEvent(MsgEvent paramMsgEvent, Msg paramMsg) {
            // Additions go through shouldDisplay. Deletions are always handled so a queued message
            // can be removed.
            if (paramMsgEvent == MsgEvent.MSG_DEL || shouldDisplay(paramMsg)) {
                switch (paramMsgEvent) {
                case MSG_ADD:
                    synchronized (mMsgQueue) {
                        // Set before queuing so the threshold moves forward with each accepted
                        // message.
                        mLastMsgTime = paramMsg.getTime();
                        mMsgQueue.offer(paramMsg);
                        // Called under the queue lock; it returns at once if a run is already
                        // going, and the message then waits for the animation listeners to pick it
                        // up.
                        playMsg();
                    }
                    break;
                case MSG_DEL:
                    synchronized (mMsgQueue) {
                        mMsgQueue.remove(paramMsg);
                        // After a removal the threshold falls back to the newest message still
                        // queued; if the queue is now empty it keeps its previous value.
                        Msg last = mMsgQueue.peekLast();
                        if (last != null) {
                            mLastMsgTime = last.getTime();
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        }
    };

    /**
     * Attached only to a text fade-out built while more messages were waiting, so its end shows
     * the next one without hiding the bubble.
     */
    private Animator.AnimatorListener mPlayNextListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            TLog.i("BallMsgView", "mPlayNextListener end");
            // Passing false means an empty queue fades the bubble out instead of being ignored.
            playNext(false);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };

    /**
     * Attached to a bubble fade-out, either after the last queued message or from
     * toggleMsgView(false).
     */
    private Animator.AnimatorListener mHideMsgListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The reset runs 10 ms later on the main looper rather than inside the animation
            // callback itself.
            MainLooper.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TLog.i("BallMsgView", "mHideMsgListener end");
                    mMsgContainer.setVisibility(View.GONE);
                    mPlaying = false;
                    // Picks up any message that arrived while the bubble was showing or fading: if
                    // B arrived during A's display, playMsg returned early for B, and this call
                    // now shows B with a fresh bubble fade-in.
                    playMsg();
                }
            }, 10);

        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };

    public BallMsgView(@NonNull Context paramContext) {
        super(paramContext);
        init(paramContext);
    }

    public BallMsgView(@NonNull Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init(paramContext);
    }

    private void init(Context paramContext) {
        mContext = paramContext;
        LayoutInflater.from(mContext).inflate(R.layout.floating_voiceball, this, true);
        mAvatar = (CircleImageView) findViewById(R.id.avatar);
        mMessageText = (TextView) findViewById(R.id.text);
        mBall = (ImageView) findViewById(R.id.ball);
        mMsgContainer = findViewById(R.id.msg_container);

        // Consumes every touch on the bubble so it does not reach the views behind it.
        mMsgContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });;
    }

    /**
     * Besides storing the channel, refreshes the mic icon and avatar and rebuilds the allowed
     * types from the cache; if no cache service is found, the previous type list stays.
     */
    public void bindChannel(JoinChannelBean paramJoinChannelBean) {
        mChannelInfo = paramJoinChannelBean;
        updateBallState();
        loadOwnerAvatar();
        ViewConfiguration.get(mContext).hasPermanentMenuKey();

        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
        if (cacheService != null) {
            mAllowedTypes.clear();
            for (DisplayType type : DisplayType.values()) {
                // A type is enabled unless its cached value is explicitly false, so a missing
                // entry counts as enabled. Each call rebuilds the list from the cache.
                Boolean needDisplay = cacheService.getObject(type.name(), Boolean.class);
                if (needDisplay == null || needDisplay) {
                    mAllowedTypes.add(type.value());
                }
            }
        }
    }

    public void updateBallState() {
        // The open state gives the open icon and a themed border color; any other state gives the
        // closed icon and a fixed ARGB border color.
        if (WGRoomServerInstance.getInstance().getMicOpenState() == WGRoomConst.OpenState.Open.getCode()) {
            mBall.setImageResource(R.drawable.mic_float_open);
            mAvatar.setBorderColor(mContext.getResources().getColor(R.color.C5_GJ));
        } else {
            mBall.setImageResource(R.drawable.mic_float_close);
            mAvatar.setBorderColor(0xFFFF0A00);
        }
    }

    /**
     * Loads nothing when no channel is bound or it lacks owner info.
     */
    public void loadOwnerAvatar() {
        if (mChannelInfo != null) {
            ChannelBean channelInfo = mChannelInfo.channel_base_info;
            if (channelInfo != null && channelInfo.owner_info != null) {
                WGImageLoader.displayImage(channelInfo.owner_info.user_icon, mAvatar);
            }
        }
    }

    /**
     * Registers or unregisters the same subscriber for both add and delete events.
     */
    public void setMsgSubscribed(boolean flag) {
        BroadcastMsgProxy p = BroadcastMsgProxy.getInstance();
        if (flag) {
            p.addSubscriber(MsgEvent.MSG_ADD, mMsgSubscriber);
            p.addSubscriber(MsgEvent.MSG_DEL, mMsgSubscriber);
        } else {
            p.removeSubscriber(MsgEvent.MSG_DEL, mMsgSubscriber);
            p.removeSubscriber(MsgEvent.MSG_ADD, mMsgSubscriber);
        }
    }

    /**
     * Accepts a message only if it is newer than mLastMsgTime, passes the praise check below, and
     * has a type listed in mAllowedTypes.
     */
    private boolean shouldDisplay(Msg msg) {
        if (msg.getTime() <= mLastMsgTime) {
            return false;
        }

        int type = msg.getType();
        switch (type) {
        case -4:
            // praise messages are only shown when the current user is the one praised
            PraiseExt ext = (PraiseExt) msg.dataExt;
            if (ext == null || !TextUtils.equals(ext.be_praise_user_id, GamejoyUtils.getCurrentUserId())) {
                return false;
            }
            break;
        default:
            break;
        }

        return mAllowedTypes.contains(type);
    }

    /**
     * Starts a display run only when none is active and something is queued; otherwise it just
     * logs.
     */
    private void playMsg() {
        if (mPlaying || mMsgQueue.size() == 0) {
            TLog.i("BallMsgView", "playMsg, isPlaying " + mPlaying + " queue size " + mMsgQueue.size());
            return;
        }

        TLog.i("BallMsgView", "playMsg");
        mPlaying = true;
        // Fades the bubble in only when it is hidden and the queue is non-empty, which the check
        // above already ensures for the queue.
        toggleMsgView(true);
        // Passing true marks the call as coming from an addition, so an empty queue will not hide
        // the bubble.
        playNext(true);
    }

    /**
     * When called from an animation end, any running display animation is cancelled before the
     * head of the queue is shown with a new one. When the queue is empty, such a call fades the
     * bubble out, while a call from an addition does nothing.
     */
    private void playNext(boolean fromAdd) {
        synchronized (mMsgQueue) {
            Msg current = mMsgQueue.poll();
            if (current != null) {
                if (fromAdd && mDisplayAnimator != null && mDisplayAnimator.isRunning()) {
                    TLog.i("BallMsgView", "playNext, fromMsgAdd and mDisplayAnimator running");
                } else {
                    boolean isRunning = mDisplayAnimator != null && mDisplayAnimator.isRunning();
                    if (isRunning) {
                        mDisplayAnimator.cancel();
                    }
                    TLog.i("BallMsgView", "playNext, mDisplayAnimator running ? " + isRunning);
                    // The text is set before the animator is built, because getDisplayAnimator
                    // picks its fade-out by whether messages remain after this poll.
                    mMessageText.setText(buildMessageText(current));
                    mDisplayAnimator = getDisplayAnimator();
                    mDisplayAnimator.start();
                }
            } else {
                if (!fromAdd) {
                    toggleMsgView(false);
                    TLog.i("BallMsgView", "playNext, not fromMsgAdd, hide msgView ");
                }
            }
        }
    }

    /**
     * Builds one line per message type, cutting long content to 10 characters plus "..." and
     * coloring the leading name or label. For example, type 0 from "Tom" with 12-character content
     * gives "Tom：" followed by the first 10 characters and "...", with the first 4 characters
     * colored. A null message gives an empty result.
     */
    private CharSequence buildMessageText(Msg msg) {
        int prefixLength = 0;
        String remindStr = null;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (msg != null) {
            int type = msg.getType();
            String nick = msg.getSenderName();
            String separator = "：";
            String msgText = "";
            switch (type) {
            case 0:
                msgText = nick + separator;
                remindStr = msg.getContent();
                // nick now includes the separator, so the colored prefix covers it too.
                nick = msgText;
                break;
            case 6:
                msgText = nick + "发了一张图片";
                break;
            case -11:
                msgText = nick +"进入了房间";
                break;
            // Praise text gives the praiser's nick, then "你" when the current user was the one
            // praised or else the praised user's nick, then the count. Only the praiser's nick is
            // colored.
            case -4:
                PraiseExt ext = (PraiseExt) msg.dataExt;
                
                if(ext != null) {
                    if(ext.user_nick != null) {
                        nick = ext.user_nick;
                    } else  {
                        nick = "";
                    }
                    msgText = String.format("%s为%s点赞%d次", 
                            nick,  
                            TextUtils.equals(GamejoyUtils.getCurrentUserId(), ext.be_praise_user_id) ? "你" : ext.be_praise_user_nick,
                            ext.praise_num
                                    );
                } else {
                    msgText = "";
                    nick = "";
                }
                        
                break;
            // Private notes use a fixed label as both the start of the text and the colored
            // prefix, followed by the note content.
            case -6:

                msgText = "小纸条：";
                nick = msgText;
                NoteExt noteExt = (NoteExt) msg.dataExt;
                if (noteExt != null) {
                    remindStr = noteExt.msg_content;
                }
                break;
            // Any other type gets a fixed placeholder with no colored prefix.
            default:
                msgText = "[收到一条消息]";
                nick = "";
                break;
            }

            // Only types 0 and -6 set remindStr, so only their content is truncated and appended.
            if (remindStr != null) {
                if (remindStr.length() > 10) {
                    msgText += remindStr.substring(0, 10);
                    msgText += "...";
                } else {
                    msgText += remindStr;
                }
            }

            if (!TextUtils.isEmpty(msgText)) {
                // the leading name part is highlighted
                prefixLength = TextUtils.isEmpty(nick) ? 0 : nick.length();
                ssb.append(msgText);
                if (prefixLength > 0) {
                    ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.C5_GJ)), 0, prefixLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }

    /**
     * Both fades start together, but the fade-out waits 1200 ms, so a message stays on screen for
     * about 1.4 s. The kind of fade-out is fixed when the set is built: with messages still queued
     * it fades only the text and then shows the next one; with none it fades the whole bubble and
     * then hides it.
     */
    private AnimatorSet getDisplayAnimator() {
        AnimatorSet anim = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mMessageText, "alpha", 0f, 1f);
        fadeIn.setDuration(200L);

        ObjectAnimator fadeOut = null;
        if (mMsgQueue.size() > 0) {
            fadeOut = ObjectAnimator.ofFloat(mMessageText, "alpha", 1f, 0f);
            fadeOut.addListener(mPlayNextListener);
            TLog.i("BallMsgView", "getDisplayAnimator, enable play next");
        } else {
            fadeOut = ObjectAnimator.ofFloat(mMsgContainer, "alpha", 1f, 0f);
            fadeOut.addListener(mHideMsgListener);
            TLog.i("BallMsgView", "getDisplayAnimator, unable play next");
        }
        fadeOut.setDuration(200L);
        fadeOut.setStartDelay(1200L);

        anim.playTogether(fadeIn, fadeOut);
        return anim;
    }

    /**
     * Showing needs the bubble hidden and a non-empty queue. Hiding always fades the bubble and
     * ends in the hide listener, which clears mPlaying.
     */
    private void toggleMsgView(boolean show) {
        if (show) {
            if (mMsgContainer.getVisibility() != View.VISIBLE && mMsgQueue.size() != 0) {
                TLog.i("BallMsgView", "toggleMsgView, call show.");
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mMsgContainer, "alpha", 0f, 1f);
                fadeIn.setDuration(200L);
                fadeIn.addListener(new Animator.AnimatorListener() {
                    
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Visibility and text alpha are restored at the start, since the hide path
                        // leaves the bubble gone and an earlier text fade-out may have left the
                        // text transparent.
                        mMsgContainer.setVisibility(View.VISIBLE);
                        mMessageText.setAlpha(1f);
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        
                    }
                    
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        
                    }
                    
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        
                    }
                });
                fadeIn.start();
            } else {
                TLog.i("BallMsgView", "toggleMsgView, call show. visible ?   " + (mMsgContainer.getVisibility() == View.VISIBLE) + " queue size " + mMsgQueue.size());
            }
        } else {
            TLog.i("BallMsgView", "toggleMsgView, call hide.");
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mMsgContainer, "alpha", 1f, 0f);
            fadeOut.setDuration(200L);
            fadeOut.addListener(mHideMsgListener);
            fadeOut.start();
        }
    }

    /**
     * Sets this view's margins for the given window position and returns the same params object,
     * changed in place. Nothing changes while a message run is playing, when the params are null,
     * or when the view's own params carry no margins. reset clears both margins.
     */
    public WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams outLayoutParams, boolean reset) {
        if (!mPlaying) {
            if (outLayoutParams != null) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                    if (reset) {
                        lp.leftMargin = 0;
                        lp.rightMargin = 0;
                    } else {
                        // When the view has not been laid out, the avatar width falls back to a
                        // measured width and then to 40 dp.
                        int width = mAvatar.getWidth();
                        if(width == 0) {
                            mAvatar.measure(0, 0);
                            
                            width = mAvatar.getMeasuredWidth();
                            if (width == 0) {
                                int avatarWidth = 40;
                                width = (int) DeviceUtils.dp2px(mContext,avatarWidth);
                            }
                        }

                        // when docked at a screen edge, half of the avatar is hidden behind it
                        float left = outLayoutParams.x;
                        int screenWidth = DeviceUtils.getRealScreenWidth(mContext);
                        int right = screenWidth - (outLayoutParams.x + width);
                        // Example: with a 120 px avatar on a 1080 px screen, x = 955 leaves right
                        // = 5, so the right margin becomes -60 and x becomes 1020. x = 5 instead
                        // sets the left margin to -60 and x to 0.
                        if (left < 10 && lp.leftMargin >= 0) {
                            lp.leftMargin = -width / 2;
                            outLayoutParams.x = 0;
                        } else if (right < 10 && lp.rightMargin >= 0) {
                            lp.rightMargin = -width / 2;
                            outLayoutParams.x = screenWidth - width / 2;
                        } else {
                            // Away from both edges the view is shown in full.
                            lp.leftMargin = 0;
                            lp.rightMargin = 0;
                        }
                    }
                    setLayoutParams(lp);
                }
            }
        }
        return outLayoutParams;
    }

    /**
     * The values are the message type codes checked in shouldDisplay and buildMessageText, and
     * each constant's name is the cache key that bindChannel reads.
     */
    enum DisplayType {
        DISPLAY_VOICE_TEXT(0),
        DISPLAY_VOICE_IMAGE(6),
        DISPLAY_ENTER_ROOM(-11),
        DISPLAY_PRAISE(-4),
        DISPLAY_PRIVATE_NOTE(-6),;
        
        private int value;
        private DisplayType(int v) {
            this.value = v;
        }
        
        public int value() {
            return value;
        }
    }
}
