/*
 * Full-screen comment editor that returns text to its caller: a valid send finishes with RESULT_OK
 * and the text in the "user_input" extra, while back or a tap on the panel finishes with
 * RESULT_CANCELED. Unsent text is kept as a draft in the logged-in user's preferences and put back
 * on the next launch. A smiley panel of paged grids toggles against the soft keyboard, with the
 * face button's tag telling which of the two is showing. Height shrinks of the panel are saved in
 * static fields and forwarded to a shared mediator.
 */
package com.tencent.gamejoy.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.feed.common.component.CommentPanel;
import com.tencent.gamejoy.ui.feed.common.component.CommentPanelSizeChangeMediator;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;
import com.tencent.qqgame.chatgame.ui.widget.DotView;
import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;
import com.tencent.qqgame.chatgame.ui.widget.QQSmileyManager;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

import java.util.ArrayList;

public class FeedCommentPanelActivity extends TActivity implements View.OnClickListener,
        CommentPanel.OnSizeChangeListener {

    /**
     * Both stay -1 until the panel first shrinks; they are static, so the values outlive this
     * instance.
     */
    public static int panelHeight = -1;
    public static int keyboardTop = -1;
    Button sendButton;
    ChatplugEditText inputEditText;
    private CommentPanel commentPanel;
    private View inputContainer;
    private ImageView faceButton;
    private MMFlipper smileyFlipper;
    DotView smileyDots;
    private View emotionPanel;
    View extendsPanel;

    /**
     * One SmileyGrid per flipper page; it stays null until createSmileyGrids fills it, and that
     * null check keeps the grids from being built twice.
     */
    private ArrayList smileyGrids;

    /**
     * True until the first toggle; the first delayed panel task waits 20 ms and every later one
     * waits 100 ms.
     */
    private boolean firstFocusPending = true;

    /**
     * Bound to the main looper, so delayed tasks posted here run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private View.OnClickListener faceClickListener = new CommentPanelClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before restoreDraft, which writes into inputEditText, a view only found once
        // the layout is set.
        onInviteDismissed();
        restoreDraft(savedInstanceState);
    }

    /**
     * Sets the layout, looks up the views and attaches the listeners; every later method depends
     * on the fields assigned here.
     */
    private void onInviteDismissed() {
        setContentView(R.layout.activity_feed_comment_panel);
        sendButton = (Button) findViewById(R.id.sendbutton);
        inputEditText = (ChatplugEditText) findViewById(R.id.editText01);
        emotionPanel = findViewById(R.id.panel_emotion);
        commentPanel = (CommentPanel) findViewById(R.id.feed_comment_panel_container);
        inputContainer = findViewById(R.id.feed_comment_panel_input_container);
        extendsPanel = findViewById(R.id.panel_extends);

        commentPanel.setOnSizeChangeListener(this);

        initSmileyPanel();

        sendButton.setOnClickListener(this);
        commentPanel.setOnClickListener(this);

        inputEditText.setOnFocusChangeListener(new CommentFocusListener(this));
        inputEditText.setOnClickListener(new CommentInputClickListener(this));
        inputEditText.addTextChangedListener(new CommentTextWatcher(this));
    }

    private void initSmileyPanel() {
        faceButton = (ImageView) findViewById(R.id.tweet_detail_foot_face);
        faceButton.setOnClickListener(this.faceClickListener);

        this.smileyFlipper = ((MMFlipper) findViewById(R.id.smiley_panel_flipper));
        this.smileyDots = ((DotView) findViewById(R.id.smiley_panel_dot));

        this.smileyFlipper.setOnScreenChangedListener(new PanelScreenListener(this));

        // Grids are created and added to the flipper only while smileyGrids is still null.
        if (this.smileyGrids == null) {
            createSmileyGrids();
            addSmileyGrids(this.smileyGrids);
        }

    }

    /**
     * 切换表情面板和软键盘
     */
    final void showInput() {
        // A null tag means the smiley panel is hidden (hideSmileyPanel clears it, showSmileyPanel
        // sets it to 1): then the keyboard is hidden and a delayed task is posted; otherwise the
        // keyboard is shown and the smiley panel hidden.
        if (faceButton.getTag() == null) {
            // 切焦点，隐藏键盘
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.requestFocus();
            inputEditText.requestFocusFromTouch();

            Tools.hideSoftKeyBroad(getApplicationContext(), this.inputEditText);

            // Posted after hiding the keyboard instead of run at once; the delay is 20 ms on the
            // first toggle and 100 ms afterwards.
            handler.postDelayed(new DelayedPanelTask(this),
                    this.firstFocusPending ? 20 : 100);

            this.firstFocusPending = false;
        } else {
            Tools.showSoftKeyBroad(getApplicationContext(), this.inputEditText);
            hideSmileyPanel();
        }
    }

    /**
     * 隐藏表情面板
     */
    final void hideSmileyPanel() {
        this.faceButton.setImageResource(R.drawable.face_hide);
        this.faceButton.setTag(null);

        // 8 is View.GONE, so both panels also stop taking up layout space.
        this.emotionPanel.setVisibility(8);
        extendsPanel.setVisibility(8);

    }

    final void showSmileyPanel() {
        this.faceButton.setImageResource(R.drawable.face_show);
        // Any non-null tag marks the panel as showing; showInput only checks for null.
        this.faceButton.setTag(Integer.valueOf(1));

        this.inputEditText.setFocusable(true);
        // 0 is View.VISIBLE.
        this.emotionPanel.setVisibility(0);
        extendsPanel.setVisibility(0);
    }

    private void addSmileyGrids(ArrayList smileyGrids) {
        for (Object smileyGrid : smileyGrids) {
            SmileyGrid grid = (SmileyGrid) smileyGrid;

            // -1 for both sizes is MATCH_PARENT, so each grid fills one flipper page.
            smileyFlipper.addView(grid, new FrameLayout.LayoutParams(-1, -1));
        }

        // With zero or one page the dots are made INVISIBLE (4), which keeps their space; with
        // more pages there is one dot per page and the first is selected.
        if (smileyGrids.size() <= 1) {
            this.smileyDots.setVisibility(4);
        } else {
            this.smileyDots.setVisibility(0);
            this.smileyDots.setDotCount(smileyGrids.size());
            this.smileyDots.setSelectedDot(0);
        }
    }

    /**
     * Splits all QQ smileys into pages of 20 and creates one grid per page, each with a selection
     * listener that gets the emoji size.
     */
    private void createSmileyGrids() {
        this.smileyGrids = new ArrayList();
        int qqSmileyCount = QQSmileyManager.getSmileyValues(this).size();
        int screenCount = 0;
        int pos = qqSmileyCount;

        // Rounds up by repeated subtraction: 105 smileys give 85, 65, 45, 25, 5, -15, so 6
        // screens; 0 smileys give 0 screens and no grids.
        while (pos > 0) {
            pos -= 20;
            screenCount++;
        }

        for (int i = 0; i < screenCount; ++i) {
            SmileyGrid gridImp;
            gridImp = (SmileyGrid) LayoutInflater.from(this).inflate(R.layout.smiley_grid, null);

            gridImp.setup(0, i, qqSmileyCount, 21, screenCount, 7);

            this.smileyGrids.add(gridImp);
        }

        // The dimension is cast to int, so any fraction of a pixel is dropped.
        int size = (int) getResources().getDimension(
                R.dimen.chatplug_msg_chat_emoji_size);

        if (this.smileyGrids != null) {
            for (Object smileyGrid : this.smileyGrids) {
                ((SmileyGrid) smileyGrid).setOnSmileySelected(new SmileySelectListener(this, size));
            }
        }
    }

    /**
     * The bundle is not used; the draft always comes from preferences, so it is restored on every
     * creation, not only after a restart.
     */
    private void restoreDraft(Bundle bundle) {
        String draft = loadDraft();
        if (!TextUtils.isEmpty(draft)) {
            inputEditText.setText(draft);
            // Puts the cursor at the end of the restored text.
            inputEditText.setSelection(draft.length());
        }
    }

    @Override
    protected boolean isGestureEnabled() {
        return false;
    }

    @Override
    public boolean hasTitlebar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        cancelAndFinish();
    }

    private void cancelAndFinish() {
        // The text is saved even when empty, and an empty draft is skipped by restoreDraft on the
        // next launch.
        saveDraft();
        setResult(RESULT_CANCELED);
        Tools.hideSoftKeyBroad(this.getApplicationContext(), inputEditText);
        finish();
    }

    @Override
    public void onClick(View v) {
        // commentPanel is the outer container, so a tap on it cancels just as back does.
        if (v == commentPanel) {
            cancelAndFinish();
        } else if (v == sendButton) {
            sendComment();
        }
    }

    private void sendComment() {
        // 本地进行一次长度的判断
        String userInput = this.inputEditText.getText().toString();
        // Both checks use the trimmed length, but the text returned to the caller keeps its
        // surrounding whitespace.
        if (userInput.trim().length() == 0) {
            showToastRes(R.string.feed_comment_cannot_be_empty);
        } else if (userInput.trim().length() >= 500) {
            showToast(String.format(getString(R.string.feed_comment_too_long), 500));
        } else {
            // Disabled at once so a second tap cannot return the result twice before finish()
            // completes.
            sendButton.setEnabled(false);

            // The draft is removed only on a successful send; cancel paths save it instead.
            clearDraft();

            Intent data = new Intent();
            data.putExtra("user_input", userInput);
            setResult(RESULT_OK, data);
            Tools.hideSoftKeyBroad(this.getApplicationContext(), inputEditText);
            finish();
        }
    }

    private void saveDraft() {
        // Drafts are stored per uin under "comment_draft", so each logged-in account has its own
        // draft; commit() writes synchronously before the activity finishes.
        PreferenceUtil.getUserPreferences(this
                .getApplicationContext(), MainLogicCtrl.sybLoginManager.getUin())
                .edit().putString("comment_draft", inputEditText.getText().toString())
                .commit();
    }

    private void clearDraft() {
        PreferenceUtil.getUserPreferences(this
                .getApplicationContext(), MainLogicCtrl.sybLoginManager.getUin())
                .edit().remove("comment_draft")
                .commit();
    }

    private String loadDraft() {
        return PreferenceUtil.getUserPreferences(this
                .getApplicationContext(), MainLogicCtrl.sybLoginManager.getUin())
                .getString("comment_draft", "");
    }

    @Override
    public void onSizeChanged2(int w, int h, int oldw, int oldh) {
        // Only a shrink is handled, e.g. h 1920 to 1100 stores keyboardTop = 1100 and the input
        // container's current height; a growth leaves the last stored values in place.
        if (h < oldh) {
            panelHeight = inputContainer.getHeight();
            keyboardTop = h;

            CommentPanelSizeChangeMediator.getInstance()
                    .dispatchSizeChanged(panelHeight, keyboardTop, w, h, oldw, oldh);
        }

    }
}
