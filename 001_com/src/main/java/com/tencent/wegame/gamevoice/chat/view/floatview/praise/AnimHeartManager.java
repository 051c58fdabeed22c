/*
 * Queues Lottie heart animations over speaker seats and plays them one at a time in a single
 * AnimHeartView. enqueue measures the target seat, drops items for seats of zero size, then trims
 * and dedupes the queue. The head of the queue is the item playing now. It is polled only when its
 * animation ends, and that end event starts the next item.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.SpeakerDisplayView;
import com.tencent.wegame.gamevoice.chat.view.floatview.ChatFloatView;
import com.tencent.wegame.gamevoice.chat.view.floatview.Position;
import com.tencent.wegame.gamevoice.chat.view.floatview.PraiseUtils;

import java.util.LinkedList;

public class AnimHeartManager {

    /**
     * Nothing in this class sets this to false.
     */
    private boolean enabled = true;
    private SpeakerDisplayView speakerGroup;

    private AnimHeartView heartView;
    private LinkedList<HeartItem> queue = new LinkedList<>();

    private View container;
    private ChatFloatView floatView;

    public AnimHeartManager(Context context, View container) {
        this.container = container;
        floatView = this.container.findViewById(R.id.float_view);
        speakerGroup = this.container.findViewById(R.id.chat_speaker_group);

        heartView = new AnimHeartView(context);
        floatView.addView(heartView);
        heartView.setListener(animEndListener);
    }

    public void addHeart(int heartType, int speakerIndex) {
        HeartItem item = new HeartItem(heartType, speakerIndex);
        enqueue(item);
    }

    public void enqueue(HeartItem item) {
        if (!enabled) {
            return;
        }

        // The position is fixed at enqueue time; later layout changes do not move queued hearts.
        Position pos = getAnchorPosition(item.speakerIndex);
        item.position = pos;
        // A zero size means the seat view has not been laid out, for example before the first
        // layout pass, so the heart is dropped.
        if (pos.width == 0 || pos.height == 0) {
            return;
        }

        // The class object is the lock, so the empty-check, the trim, the offer and the start of
        // playback happen as one step.
        synchronized (AnimHeartManager.class) {
            // Taken before the queue changes: a non-empty queue means the head is still animating
            // and its end listener will start the next item.
            boolean playing = !queue.isEmpty();

            clearOnTargetChange(item);
            offerIfNotDuplicate(item);

            if (!playing) {
                playNext();
            }
        }
    }

    private void playNext() {
        HeartItem curr = queue.peek();
        if (curr != null) {
            heartView.play(curr);
        }
    }

    private AnimatorListenerAdapter animEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            queue.poll();
            playNext();
        }
    };

    // A burst on another speaker drops the pending heart animations
    private void clearOnTargetChange(HeartItem curr) {
        if (queue.size() != 0) {
            HeartItem tail = queue.getLast();
            if (tail.heartType != 2 &&
                    curr.heartType == 2 &&
                    curr.speakerIndex != tail.speakerIndex) {
                // Keeps element 0, because that is the item now animating; only the waiting items
                // are dropped.
                while (queue.size() > 1) {
                    queue.removeLast();
                }
            }
        }
    }

    /**
     * Compares only against the tail. Example: tail (type 1, seat 3) plus new (1, 3) is skipped,
     * while (2, 3) or (1, 4) is queued. Equal items that are not adjacent still queue.
     */
    private void offerIfNotDuplicate(HeartItem curr) {
        if (queue.size() != 0) {
            HeartItem tail = queue.getLast();
            if (tail.heartType != curr.heartType
                    || (tail.speakerIndex != curr.speakerIndex)) {
                queue.offer(curr);
            }
        } else {
            queue.offer(curr);
        }
    }

    /**
     * top and left are relative to container; width and height are the seat view's laid-out size.
     */
    private Position getAnchorPosition(int speakerIndex) {
        View speaker = PraiseUtils.findSpeakerView(speakerGroup, speakerIndex);
        Position position = PraiseUtils.getPositionInAncestor(speaker, container);
        position.width = speaker.getWidth();
        position.height = speaker.getHeight();
        return position;
    }
}
