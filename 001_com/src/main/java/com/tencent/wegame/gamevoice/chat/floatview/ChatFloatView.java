/*
 * Draws the praise effects that sit over the chat screen: floating hearts, a periscope animation,
 * number animation and praise danmu, each run by its own manager built from a root view. bind must
 * run first, because every manager is created there and the other methods call them without null
 * checks. Praise counts flow into the number manager, which calls back through NumCallback to add
 * hearts and to update or finish the function view's praise display.
 */
package com.tencent.wegame.gamevoice.chat.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.danmu.DanmuItem;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.floatview.danmu.PraiseDanmuManager;
import com.tencent.wegame.gamevoice.chat.floatview.praise.AnimHeartManager;
import com.tencent.wegame.gamevoice.chat.floatview.praise.AnimNumManager;
import com.tencent.wegame.gamevoice.chat.floatview.praise.PeriscopeManager;
import com.tencent.wegame.gamevoice.chat.view.ChatFunctionView;

public class ChatFloatView extends FrameLayout implements AnimNumManager.NumCallback {
    private Context context;
    private ChannelBean channel;
    private AnimHeartManager heartManager;
    private PeriscopeManager periscopeManager;
    private AnimNumManager numManager;
    private PraiseDanmuManager praiseDanmuManager;
    private ChatFunctionView functionView;

    public ChatFloatView(Context context) {
        this(context, null);
    }

    public ChatFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Replaces all four managers on each call; functionView may be null when rootView has no
     * chat_function child, which is why the callbacks check it.
     */
    public void bind(View rootView, ChannelBean channel) {
        this.channel = channel;
        heartManager = new AnimHeartManager(context, rootView);
        periscopeManager = new PeriscopeManager(context, rootView);
        numManager = new AnimNumManager(context, rootView, this.channel);
        praiseDanmuManager = new PraiseDanmuManager(context, rootView);
        functionView = rootView.findViewById(R.id.chat_function);

        // Registers this view so the number manager's reports reach onPraiseReport and
        // onPraiseFinished.
        numManager.setCallback(this);
    }

    /**
     * Hearts of type 1 play only for a positive count, but the number manager receives every
     * count, including zero or negative ones.
     */
    public void onPraiseCount(int count) {
        if (count > 0) {
            playHeartAnim(1, count);
        }
        numManager.addPraise(count);
    }

    public void playHeartAnim(int type, int count) {
        heartManager.addHeart(type, count);
    }

    public void addDanmu(DanmuItem item) {
        praiseDanmuManager.addDanmu(item);
    }

    @Override
    public void onPraiseReport(int count, int level) {
        // Reported praise plays hearts of type 2, separate from the type-1 hearts added directly
        // in onPraiseCount.
        heartManager.addHeart(2, count);
        if (functionView != null) {
            functionView.updatePraise(count, level);
        }
    }

    @Override
    public void onPraiseFinished() {
        if (functionView != null) {
            functionView.finishPraise();
        }
    }

    public void startPeriscope() {
        periscopeManager.restart();
    }

    public void stopPeriscope() {
        periscopeManager.stop();
    }

    /**
     * Cancels the periscope and clears the danmu; the heart and number managers are left as they
     * are.
     */
    public void release() {
        periscopeManager.cancel();
        praiseDanmuManager.clear();
    }
}
