/*
 * A transparent overlay for the chat screen that joins the praise effects: heart animations, the
 * praise counter bubble, the periscope and the praise danmu strip. init must run before any other
 * method, because every manager field stays null until then. A tap enters through addPraise. It
 * goes to the heart queue and to AnimNumManager, and AnimNumManager reports back through
 * onPraiseCount and onPraiseTick. Those two calls are passed on to the chat function view when the
 * root view contains one.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.danmu.DanmuItem;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.ChatFunctionView;
import com.tencent.wegame.gamevoice.chat.view.floatview.danmu.PraiseDanmuManager;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.AnimHeartManager;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.AnimNumManager;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PeriscopeManager;

public class ChatFloatView extends FrameLayout implements AnimNumManager.NumCallback {

    private AnimHeartManager animHeartManager;
    private PeriscopeManager periscopeManager;
    private AnimNumManager animNumManager;
    private PraiseDanmuManager praiseDanmuManager;
    private Context context;
    private ChannelBean channel;
    private ChatFunctionView chatFunctionView;

    public ChatFloatView(Context context) {
        this(context, null);
    }

    public ChatFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    /**
     * Each manager looks up float_view under rootView and adds its own child view to it, so a
     * second call adds a second set of overlays.
     */
    public void init(View rootView, ChannelBean channel) {
        this.channel = channel;
        animHeartManager = new AnimHeartManager(context, rootView);
        periscopeManager = new PeriscopeManager(context, rootView);
        animNumManager = new AnimNumManager(context, rootView, this.channel);
        praiseDanmuManager = new PraiseDanmuManager(context, rootView);
        chatFunctionView = rootView.findViewById(R.id.chat_function);

        animNumManager.setCallback(this);
    }


    /**
     * A position of 0 or below plays no heart but still reaches the counter; AnimNumManager falls
     * back to speaker_1 for slots outside 1 to 8.
     */
    public void addPraise(int position) {
        if (position > 0) {
            // 1: heart animation
            playHeart(1, position);
        }
        animNumManager.addPraise(position);
    }

    public void playHeart(int heartType, int position) {
        animHeartManager.addHeart(heartType, position);
    }

    public void showDanmu(DanmuItem item) {
        praiseDanmuManager.addDanmu(item);
    }

    @Override
    public void onPraiseCount(int speakerIndex, int praiseCount) {
        // 2: burst animation
        animHeartManager.addHeart(2, speakerIndex);
        if (chatFunctionView != null) {
            chatFunctionView.onPraiseCount(speakerIndex, praiseCount);
        }
    }

    @Override
    public void onPraiseTick() {
        if (chatFunctionView != null) {
            chatFunctionView.onPraiseTick();
        }
    }

    public void startPeriscope() {
        periscopeManager.reschedule();
    }

    public void stopPeriscope() {
        periscopeManager.pause();
    }

    /**
     * Stops only the periscope and the danmu manager; the heart and number managers are left as
     * they are.
     */
    public void release() {
        periscopeManager.stop();
        praiseDanmuManager.release();
    }
}
