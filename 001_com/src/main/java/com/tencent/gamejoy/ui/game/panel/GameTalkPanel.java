/*
 * Panel that rotates through a list of game talk entries, shows a like/dislike ratio bar and wires
 * a comment button, and it receives vote outcomes as a GameTalkCommentListener. Two
 * GameTalkInfoView children share one container. showCurrentInfo puts the newest entry in one of
 * them, and showNextInfo swaps the two and cross-fades to the following entry, wrapping at the end
 * of the list. A successful vote stores the returned counts and resizes the bar. If the vote
 * carries text, the panel also publishes the entry, prepends it and re-posts message 1234 to the
 * main-looper handler with a 3-second delay; detaching removes that message.
 */
package com.tencent.gamejoy.ui.game.panel;

import TelreZo.TGameTalkInfo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.component.event.Observable;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.game.GameTalkCommentDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameTalkPanel extends FrameLayout implements
        GameTalkCommentDialog.GameTalkCommentListener {

    private View rootView;

    private ViewGroup infosContainer;

    private View commentButton;

    private View vsBar;

    private View likeBar;

    private View dislikeBar;

    GameTalkCommentDialog commentDialog;

    /**
     * Observable named "AddGameTalk"; publish sends event code 1 together with ownerId and the new
     * entry.
     */
    private TalkObservable talkObservable = new TalkObservable("AddGameTalk");

    long ownerId;

    // returned values
    int likeCount;

    int dislikeCount;

    int likePercent;

    int dislikePercent;

    int resultCode = -1;

    String title;

    boolean commentSent;

    private View.OnClickListener clickListener = new GameTalkLinkListener(this);

    private GameTalkInfoView currentInfoView;

    private GameTalkInfoView nextInfoView;

    /**
     * Index in talkInfos of the entry shown in currentInfoView; it stays -1 until showCurrentInfo
     * runs.
     */
    private int currentIndex = -1;

    /**
     * Holds the newest entries first, because addTalkInfo inserts at index 0.
     */
    List talkInfos;

    Context context;

    /**
     * Bound to the main looper, so posted messages run on the UI thread whichever thread builds
     * the panel.
     */
    Handler handler = new GameTalkRefreshHandler(this, Looper.getMainLooper());

    /**
     * While set, a successful vote neither shows the new entry nor re-posts message 1234.
     */
    boolean paused = false;

    public GameTalkPanel(Context context) {
        super(context);
        initViews(context);
        // Each single add or get on the list is synchronized on the list; the initial capacity is
        // 3.
        talkInfos = Collections
                .synchronizedList(new ArrayList<TGameTalkInfo>(3));
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(
                R.layout.mygame_game_talk_info, this, true);

        infosContainer = (ViewGroup) rootView
                .findViewById(R.id.game_talk_infos_container);

        vsBar = rootView.findViewById(R.id.game_talk_vs_bar);
        vsBar.setOnClickListener(clickListener);
        likeBar = rootView.findViewById(R.id.game_talk_vs_bar_like);
        dislikeBar = rootView.findViewById(R.id.game_talk_vs_bar_dislike);

        commentButton = rootView
                .findViewById(R.id.game_talk_comment_button);
        commentButton.setOnClickListener(
                new com.tencent.gamejoy.ui.game.panel.GameTalkCommentListener(this));

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        currentInfoView = new GameTalkInfoView(context);
        infosContainer.addView(currentInfoView, lp);
        nextInfoView = new GameTalkInfoView(context);
        // nextInfoView is added at child index 0, ahead of currentInfoView in drawing order, and
        // both views fill the container.
        infosContainer.addView(nextInfoView, 0, lp);
        infosContainer.setOnClickListener(clickListener);

        rootView.findViewById(R.id.game_talk_more).setOnClickListener(clickListener);
    }

    public View getView() {
        return this;
    }

    /**
     * Bar weights are the two arguments as shares of their sum: 75 and 25 give 0.75 and 0.25. When
     * both are zero, the bar is hidden and no division happens.
     */
    private void updateLikeBar(int prst, int dprst) {
        if (prst == 0 && dprst == 0) {
            vsBar.setVisibility(View.GONE);
        } else {
            vsBar.setVisibility(View.VISIBLE);
            float prstF = (float) prst / (prst + dprst);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) likeBar
                    .getLayoutParams();
            lp.weight = prstF;
            likeBar.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) dislikeBar.getLayoutParams();
            lp.weight = 1 - prstF;
            dislikeBar.setLayoutParams(lp);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending 1234 messages are removed so that none is delivered while the panel is detached.
        if (handler != null) {
            handler.removeMessages(1234);
        }
    }

    private void showCurrentInfo() {
        // With no entries the container is hidden; otherwise the newest entry, entry 0, goes into
        // currentInfoView and the index restarts at 0.
        if (talkInfos == null || talkInfos.size() == 0) {
            infosContainer.setVisibility(View.GONE);
        } else {
            infosContainer.setVisibility(View.VISIBLE);
            TGameTalkInfo info = (TGameTalkInfo) talkInfos.get(0);
            currentInfoView.setGameTalkInfo(info);
            currentInfoView.setVisibility(View.VISIBLE);
            nextInfoView.setVisibility(View.INVISIBLE);
            currentIndex = 0;
        }
    }

    final void showNextInfo() {
        if (talkInfos == null || talkInfos.size() <= 1) {
            return;
        }
        // After the swap, the view that showed the old entry is the one that fades out.
        GameTalkInfoView tmp = nextInfoView;
        nextInfoView = currentInfoView;
        currentInfoView = tmp;

        // The index wraps at the end: with 3 entries and currentIndex 2, the next index is 0.
        int nextIndex = (currentIndex + 1) % talkInfos.size();
        TGameTalkInfo info = (TGameTalkInfo) talkInfos.get(nextIndex);
        currentInfoView.setGameTalkInfo(info);
        currentInfoView.setVisibility(View.VISIBLE);
        Animation showAni = AnimationUtils.loadAnimation(context,
                android.R.anim.fade_in);
        Animation hideAni = AnimationUtils.loadAnimation(context,
                android.R.anim.fade_out);
        if (showAni != null && hideAni != null) {
            // Fill-after keeps each animation's end state, so the faded-out view stays transparent
            // even though its visibility is not changed.
            showAni.setFillEnabled(true);
            showAni.setFillAfter(true);
            hideAni.setFillEnabled(true);
            hideAni.setFillAfter(true);
            currentInfoView.startAnimation(showAni);
            nextInfoView.startAnimation(hideAni);
        } else {
            // If either animation fails to load, visibility is switched directly instead.
            currentInfoView.setVisibility(View.VISIBLE);
            nextInfoView.setVisibility(View.GONE);
        }
        currentIndex = nextIndex;
    }

    @Override
    public void onVoteResult(boolean succeed, int result,
            TGameTalkInfo info, int prst, int dprst) {
        if (succeed) {
            UITools.showToast("发表游戏口碑成功~");
            // commentSent is true only when the returned entry has non-empty text.
            commentSent = !(info == null || info.content == null || info.content
                    .length() == 0);
            resultCode = result;
            likeCount = prst;
            dislikeCount = dprst;
            // Percentages are truncated: 1 like and 2 dislikes give 33 and 66.
            likePercent = (int) ((double) prst / (prst + dprst) * 100);
            dislikePercent = (int) ((double) dprst / (prst + dprst) * 100);
            updateLikeBar(likePercent, dislikePercent);

            if (!(info == null || info.content == null || info.content
                    .length() == 0)) {
                // Only entries with text are published, prepended and shown; a vote without text
                // updates just the counts and the bar.
                talkObservable.publish(info);
                addTalkInfo(info);
                DLog.info("GameTalkPanel", "onCommentSuccess talkInfos: "
                        + talkInfos.size());
                if (!paused) {
                    showCurrentInfo();
                    handler.removeMessages(1234);
                    // Removing the message before posting it again keeps delayed 1234 messages
                    // from piling up.
                    handler.sendEmptyMessageDelayed(1234,
                            3000L);
                }
            }
        } else {
            UITools.showToast("哎呀~发送失败了...");
            commentSent = false;
        }
    }

    private void addTalkInfo(TGameTalkInfo info) {
        if (info != null) {
            talkInfos.add(0, info);
        }
    }

    @Override
    public void onDismiss(GameTalkCommentDialog dialog,
            boolean succeed) {
        // Closing the dialog clears the reference and replaces commentSent with the dialog's own
        // success flag.
        commentDialog = null;
        commentSent = succeed;
    }

    private final class TalkObservable extends Observable {
        public TalkObservable(String name) {
            super(name);
        }

        public void publish(TGameTalkInfo info) {
            notifyNormal(1, ownerId, info);
        }
    }

}
