/*
 * One barrage item: an avatar and a text view inflated into a FrameLayout, with a stage state that
 * runs OFF_STAGE, ENTERING, HOLDING, EXITING and back to OFF_STAGE. The controller binds an entry,
 * which sets ENTERING, and asks createMoveAnimator for each move: fade in, plain move or fade out
 * depending on the state. After each move the controller calls markHeld, which advances the state
 * and counts holds for its kick rules. The entry is dropped on reaching OFF_STAGE, so tapping an
 * idle view reports nothing.
 */
package com.tencent.gamemgc.comment.barrage.v2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;

import junit.framework.Assert;

public class BarrageView extends FrameLayout {
    Listener listener;
    CommentEntry entry;
    private AvatarImageView avatarView;
    private TextView wordsView;
    /**
     * Number of moves finished while on stage since binding: 1 after the entering move, then one
     * more per move.
     */
    private int holdingCount;
    private State state = State.OFF_STAGE;

    private void logInfo(String s) {
        ALog.i("mossfinch|BarrageView", String.format("[%s] %s", getTag(), s));
    }

    private static enum State {

        OFF_STAGE,
        ENTERING_INTO_STAGE,
        HOLDING_ON_STAGE,
        EXITING_FROM_STAGE,
    }

    public static interface Listener {

        public void onClick(CommentEntry entry);
    }

    public BarrageView(Context context) {
        super(context);
        initViews();
    }

    @Override
    public String toString() {
        // Returns the tag, such as "b2", so the controller's list logs read as tags.
        return (String) getTag();
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.mgc_barrage_view, this);
        this.avatarView = (AvatarImageView) findViewById(R.id.img_head);
        this.wordsView = (TextView) findViewById(R.id.txt_words);
        setOnClickListener(new ViewClickListener(this));
    }

    // 注册Listener
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void bindEntry(CommentEntry entry, String avatarUrl) {
        this.entry = entry;
        setState(State.ENTERING_INTO_STAGE);
        // 更新UI
        setAvatar(entry.getUuid(), avatarUrl);
        setWords(entry.getContent());
        // A newly bound entry starts with no holds counted.
        this.holdingCount = 0;
    }

    public void startExiting() {
        setState(State.EXITING_FROM_STAGE);
    }

    public String getUuid() {
        return entry.getUuid();
    }

    public int getWordsLineCount() {
        // TextView.getLineCount is 0 until the text has been laid out.
        return wordsView.getLineCount();
    }

    // !!!! 在咱们实例里面，是可能有这种乱序场景的 !!!!
    public void setAvatar(String uuid, String url) {
        // The URL is applied only while the view still shows an entry with this uuid, since the
        // view may have been rebound meanwhile; an empty URL keeps the current image.
        if (this.entry != null && this.entry.getUuid().equals(uuid)) {
            if (!TextUtils.isEmpty(url)) {
                this.avatarView.setAsyncImageUrl(url);
            }
        }
    }

    private void setWords(String words) {
        if (words != null) {
            this.wordsView.setText(MGCFaceUtil.parseFaceText(getContext(), words));
        }
    }

    private void setState(State state) {
        if (this.state != state) {
            logInfo(String.format("[setState] %s -> %s", this.state, state));
            this.state = state;
            if (this.state == State.OFF_STAGE) {
                // Dropping the entry makes clicks on an off-stage view report nothing.
                this.entry = null;
            }
        }
    }

    private State getState() {
        return state;
    }

    public boolean isOffStage() {
        return getState() == State.OFF_STAGE;
    }

    public void resetToOffStage() {
        setState(State.OFF_STAGE);
    }

    public ObjectAnimator createMoveAnimator(float height) {
        ObjectAnimator animator = null;
        final PropertyValuesHolder moveHolder = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y, getTranslationY(), getTranslationY() - height);
        final PropertyValuesHolder alphaInHolder = PropertyValuesHolder.ofFloat(
                View.ALPHA, 0f, 1f);
        final PropertyValuesHolder alphaOutHolder = PropertyValuesHolder.ofFloat(
                View.ALPHA, 1f, 0f);
        switch (state) {
            case OFF_STAGE:
                // Assert.fail throws, so asking an off-stage view to move fails at once instead of
                // returning null.
                Assert.fail();
                break;
            case ENTERING_INTO_STAGE:
                animator = ObjectAnimator.ofPropertyValuesHolder(this, moveHolder, alphaInHolder);
                break;
            case HOLDING_ON_STAGE:
                animator = ObjectAnimator.ofPropertyValuesHolder(this, moveHolder);
                break;
            case EXITING_FROM_STAGE:
                animator = ObjectAnimator.ofPropertyValuesHolder(this, moveHolder, alphaOutHolder);
                break;
        }
        return animator;
    }

    public int getHoldingCount() {
        return holdingCount;
    }

    public void markHeld() {
        // Called once per finished move. ENTERING becomes HOLDING with a count of 1, HOLDING adds
        // one, and EXITING goes OFF_STAGE with a count of 0, ready to be returned to the pool.
        switch (state) {
            case OFF_STAGE:
                Assert.fail();
                break;
            case ENTERING_INTO_STAGE:
                setState(State.HOLDING_ON_STAGE);
                this.holdingCount = 1;
                break;
            case HOLDING_ON_STAGE:
                this.holdingCount++;
                break;
            case EXITING_FROM_STAGE:
                setState(State.OFF_STAGE);
                this.holdingCount = 0;
                break;
        }
        logInfo(String.format("holdingCount = %s", holdingCount));
    }

    /**
     * A click on the view reports the entry it shows; an off-stage view has no entry to report.
     */
    private static class ViewClickListener implements View.OnClickListener {
        private final BarrageView barrageView;

        ViewClickListener(BarrageView barrageView) {
            this.barrageView = barrageView;
        }

        @Override
        public void onClick(View v) {
            if (barrageView.listener != null && barrageView.entry != null) {
                barrageView.listener.onClick(barrageView.entry);
            }
        }
    }
}
