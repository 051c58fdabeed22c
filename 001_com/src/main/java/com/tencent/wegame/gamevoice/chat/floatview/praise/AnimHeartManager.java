/*
 * Queues heart animations for mic seats and plays them one at a time on a single AnimHeartView
 * added to the float view. enqueueHeart resolves the seat's on-screen rectangle, using a cache.
 * Under a class-wide lock it may trim the queue, then appends the item, and starts playback only
 * if the queue was empty before. The queue head is the animation now playing: when the view
 * reports the end, endListener removes the head and plays the next item, so the queue empties only
 * after the last animation ends.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.floatview.ChatFloatView;
import com.tencent.wegame.gamevoice.chat.floatview.Position;
import com.tencent.wegame.gamevoice.chat.floatview.PraiseUtils;
import com.tencent.wegame.gamevoice.chat.view.SpeakerDisplayView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 赞动画管理器
 * 相邻瞬间的多个赞数据
 *  1. 同一个坑位同类型：与队尾合并为一个数据
 *  2. 飞屏炸弹：清空之前的所有
 */
public class AnimHeartManager {

    private View rootView;
    private Map<Integer, Position> positionCache = new HashMap<>();
    private LinkedList<HeartItem> heartQueue = new LinkedList<>();

    private AnimHeartView heartView;

    private ChatFloatView floatView;
    private SpeakerDisplayView speakerView;

    /**
     * The head leaves the queue only here, which keeps it in place, and protected from trimming,
     * while it plays.
     */
    private AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            heartQueue.poll();
            playNext();
        }
    };

    public AnimHeartManager(Context context, View rootView) {
        this.rootView = rootView;
        floatView = (ChatFloatView) this.rootView.findViewById(R.id.float_view);
        speakerView = (SpeakerDisplayView) this.rootView.findViewById(R.id.chat_speaker_group);

        heartView = new AnimHeartView(context);
        floatView.addView(heartView);
        heartView.setListener(endListener);
    }

    public void addHeart(int type, int micIndex) {
        HeartItem item = new HeartItem(type, micIndex);
        enqueueHeart(item);
    }

    public void enqueueHeart(HeartItem item) {
        // Seats whose anchor has no size yet, for example before layout, are dropped without
        // animating.
        item.position = resolvePosition(item.micIndex);
        if (item.position.width == 0 || item.position.height == 0) {
            return;
        }

        synchronized (AnimHeartManager.class) {
            // This is checked before trimming and adding. A non-empty queue means endListener will
            // advance it, so playNext is called only when starting from idle.
            boolean playing = !heartQueue.isEmpty();

            clearIfTypeChanged(item);
            offerIfNew(item);

            if (!playing) {
                playNext();
            }
        }
    }

    private void playNext() {
        HeartItem item = heartQueue.peek();
        if (item != null) {
            heartView.play(item);
        }
    }

    /**
     * 新来的是飞屏炸弹、队尾不是且坑位不同时，清空队列中除正在播放的队首以外的所有项
     */
    private void clearIfTypeChanged(HeartItem item) {
        // Example: with the queue [A(type 1, seat 0) playing, B(type 1, seat 3)], a type-2 item
        // for seat 5 removes B, leaving only A. If the type-2 item shares the tail's seat, nothing
        // is removed.
        if (heartQueue.size() != 0) {
            HeartItem lastItem = heartQueue.getLast();
            if (lastItem.type != 2 && item.type == 2) {
                if (item.micIndex != lastItem.micIndex) {
                    // Stopping at size 1 keeps the head, which is the item playing.
                    while (heartQueue.size() > 1) {
                        heartQueue.removeLast();
                    }
                }
            }
        }
    }

    private void offerIfNew(HeartItem item) {
        if (heartQueue.size() != 0) {
            HeartItem lastItem = heartQueue.getLast();
            // An item matching the tail's type and seat is dropped. This also applies when the
            // tail is the head still playing, so a repeat tap during its animation adds nothing.
            if (lastItem.type == item.type && lastItem.micIndex == item.micIndex) {
                return;
            }
        }
        heartQueue.offer(item);
    }


    private Position resolvePosition(int micIndex) {
        Position position;
        // Only positive-size positions are cached, so a seat first looked up before layout is
        // resolved again on the next call.
        if (positionCache.containsKey(micIndex)) {
            position = positionCache.get(micIndex);
        } else {
            View micAnchor = PraiseUtils.getMicDescView(speakerView, micIndex);
            position = PraiseUtils.getOffsetInAncestor(micAnchor, rootView);
            position.width = micAnchor.getWidth();
            position.height = micAnchor.getHeight();

            if (position.width > 0 && position.height > 0) {
                positionCache.put(micIndex, position);
            }
        }
        return position;
    }
}
