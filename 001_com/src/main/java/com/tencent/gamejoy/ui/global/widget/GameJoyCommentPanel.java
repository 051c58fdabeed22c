/*
 * Builds a comment input bar with a text field, a send button and a paged emoji picker, and keeps
 * the soft keyboard, the picker panels and focus in step. The face button's tag holds the picker
 * state: non-null while the emoji and extends panels are shown, null once they are hidden. A
 * hosting activity forwards touches and back presses through CommentPanelLogicCrumb, so a finger
 * lifted outside the panel or a back press folds the input away. Sending runs from the send button
 * through submit and sendComment to the CommentPanelListener. When the view gets shorter, the
 * input bar and visible heights go out through CommentPanelSizeChangeMediator.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UILogicCrumb;
import com.tencent.gamejoy.ui.feed.common.component.CommentPanelSizeChangeMediator;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;
import com.tencent.qqgame.chatgame.ui.widget.DotView;
import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;
import com.tencent.qqgame.chatgame.ui.widget.QQSmileyManager;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

import java.util.ArrayList;

public class GameJoyCommentPanel extends OverlapLayout implements View.OnClickListener {

    /**
     * Its tag doubles as the picker flag: showFacePanel sets it to 1, hideFacePanel sets it to
     * null, and toggleFacePanel and hideFacePanelIfShown test it.
     */
    protected ImageView faceButton;

    private MMFlipper smileyFlipper;

    /**
     * Raw list of SmileyGrid pages; it stays null until initSmileyGrids runs, and initSmileyPanel
     * uses that null to build the pages only once.
     */
    private ArrayList smileyGrids;

    DotView smileyDots;

    private View emotionPanel;

    View extendsPanel;

    public ChatplugEditText inputEditText;

    public Button sendButton;

    protected View inputContainer;

    /** 输入框外层（子类调整其边距） */
    FrameLayout editContainer;

    /** 输入栏右侧的操作区，子类可往里添加视图 */
    LinearLayout operationLayout;

    /** 记录上次发表时间（key_publish_time），子类据此限制发表频率 */
    SharedPreferences preferences;

    /**
     * Static, so the last shrink seen by any panel instance is shared by all of them; it stays -1
     * until onSizeChanged first sees a view get shorter.
     */
    public static int inputBarHeight = -1;

    public static int visibleHeight = -1;
    
    /**
     * Send limit checked in sendComment: a trimmed length of maxLength or more is refused, so with
     * 500 a 499-character comment passes and a 500-character one is rejected.
     */
    public int maxLength = 500;

    public GameJoyCommentPanel(Context context) {
        this(context, null);
    }

    public GameJoyCommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this makes the layout's views children of the panel, so initViews can
        // find them. Field initializers such as handler and faceClickListener have already run by
        // now, because they run right after the super call.
        LayoutInflater.from(context).inflate(R.layout.widget_comment_panel, this);
        initViews();
    }

    private void initViews() {
        sendButton = (Button) this.findViewById(R.id.sendbutton);

        inputEditText = (ChatplugEditText) this.findViewById(R.id.editText01);

        emotionPanel = findViewById(R.id.panel_emotion);

        inputContainer = findViewById(R.id.feed_comment_panel_input_container);

        // The same view is also used as a FrameLayout, so the layout must give this id a
        // FrameLayout or this cast throws.
        editContainer = (FrameLayout) inputContainer;

        operationLayout = (LinearLayout) findViewById(R.id.comment_operation_layout);

        preferences = getContext().getSharedPreferences("gamejoy_comment_panel", Context.MODE_PRIVATE);

        extendsPanel = findViewById(R.id.panel_extends);

        this.initSmileyPanel();

        sendButton.setOnClickListener(this);

        inputEditText.setOnFocusChangeListener(new CommentPanelFocusListener(this));

        inputEditText.setOnClickListener(new CommentPanelInputClickListener(this));
        inputEditText.addTextChangedListener(new CommentPanelTextWatcher(this));

    }

    private void initSmileyPanel() {
        faceButton = (ImageView) findViewById(R.id.tweet_detail_foot_face);
        faceButton.setOnClickListener(faceClickListener);
        smileyFlipper = (MMFlipper) this.findViewById(R.id.smiley_panel_flipper);
        smileyDots = (DotView) this.findViewById(R.id.smiley_panel_dot);
        smileyFlipper.setOnScreenChangedListener(new GameJoyCommentPanelPageListener(this));

        // smileyGrids has no initializer, so on first setup this is true and the pages are built
        // and added to the flipper.
        if (smileyGrids == null) {
            initSmileyGrids();
            this.setToGrid(smileyGrids);
        }

    }

    /**
     * Chooses a branch from faceButton's tag. The picker branch hides the keyboard first and only
     * then posts its runnable on the main-thread handler, so calling this twice within 80 ms
     * queues two runnables.
     */
    final void toggleFacePanel() {
        // 表情面板没显示时，先获取焦点并隐藏软键盘，然后延时显示表情面板
        if (faceButton.getTag() != null) {
            Tools.showSoftKeyBroad(DLApp.getAppContext(), inputEditText);
            hideFacePanel();
        } else {
            inputEditText.setFocusable(true);
            inputEditText.requestFocus();
            Tools.hideSoftKeyBroad(DLApp.getAppContext(), inputEditText);
            
            // 延时80毫秒显示表情面板
            handler.postDelayed(new GameJoyCommentPanelUpdateRunnable(this), 80);
            
        }

    }

    /**
     * Clearing the tag is what later calls read as the picker being hidden. The keyboard is left
     * alone here, so callers show or hide it themselves.
     */
    final void hideFacePanel() {
        faceButton.setImageResource(R.drawable.face_hide);
        faceButton.setTag(null);
        emotionPanel.setVisibility(View.GONE);
        extendsPanel.setVisibility(View.GONE);

    }

    /**
     * Setting the tag to 1 is what hideFacePanelIfShown and toggleFacePanel check; the keyboard is
     * not touched here.
     */
    final void showFacePanel() {
        faceButton.setImageResource(R.drawable.face_show);
        faceButton.setTag(1);
        inputEditText.setFocusable(true);
        emotionPanel.setVisibility(View.VISIBLE);
        extendsPanel.setVisibility(View.VISIBLE);

    }

    /**
     * Makes the field focusable in touch mode as well, requests focus both ways and shows the
     * keyboard, then closes the picker, which leaves the keyboard up and the picker closed.
     */
    public void showInput() {
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        inputEditText.requestFocusFromTouch();
        Tools.showSoftKeyBroad(DLApp.getAppContext(), inputEditText);
        hideFacePanel();
    }

    /**
     * Adds every page full-size to the flipper. The dot row appears only with two or more pages,
     * with the first dot selected; with zero or one page it is invisible but still takes its
     * space.
     */
    private void setToGrid(ArrayList grids2) {
        for (SmileyGrid grid : (ArrayList<SmileyGrid>) grids2) {
            smileyFlipper.addView(grid, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        if (grids2.size() <= 1) {
            smileyDots.setVisibility(View.INVISIBLE);
        } else {
            smileyDots.setVisibility(View.VISIBLE);

            smileyDots.setDotCount(grids2.size());

            smileyDots.setSelectedDot(0);
        }
    }

    /**
     * Installed on the face button in initSmileyPanel; as a field initializer it already exists
     * when the constructor calls initViews.
     */
    private View.OnClickListener faceClickListener = new CommentPanelSendClickListener(this);

    private void initSmileyGrids() {
        smileyGrids = new ArrayList();
        int dataSize = QQSmileyManager.getSmileyValues(getContext()).size();

        // 每页20个表情，计算页数
        int totalN = dataSize;
        // Rounds up in steps of 20: a dataSize of 105 gives 6 pages (105, 85, 65, 45, 25, 5, then
        // below 0), 100 gives 5, and 0 gives none.
        int gridNum = 0;
        while (totalN > 0) {
            totalN -= 20;

            gridNum++;
        }

        for (int i = 0; i < gridNum; i++) {
            SmileyGrid grid =
                    (SmileyGrid) LayoutInflater.from(getContext()).inflate(R.layout.smiley_grid, null);
            grid.setup(0, i, dataSize, 21, gridNum, 7);
            smileyGrids.add(grid);
        }

        // Emoji size in pixels from the dimension resource, handed to each page's selection
        // listener.
        final int size = (int) this.getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);

        if (smileyGrids != null) {
            for (Object g : smileyGrids) {
                ((SmileyGrid) g).setOnSmileySelected(new GameJoyCommentPanelSmileyListener(this, size));
            }
        }
    }

    /**
     * Bridges an activity's touch and back events into the panel. Touches are forwarded but never
     * consumed (false), and back is consumed only when the picker was open and has now been
     * closed.
     */
    public static class CommentPanelLogicCrumb extends UILogicCrumb {

        private GameJoyCommentPanel commentPanel;

        public CommentPanelLogicCrumb(TActivity activity, GameJoyCommentPanel commentPanel) {
            super(activity);
            this.commentPanel = commentPanel;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            commentPanel.dispatchTouch(getActivity(), ev);
            return false;
        }

        @Override
        public boolean onBackPressed() {

            return commentPanel.hideFacePanelIfShown(getActivity());
        }

    };

    /**
     * Acts only while the text field holds the activity's focus. The panel's bounds come from
     * getLocationOnScreen, so they use the same screen coordinates as getRawX and getRawY. Only an
     * ACTION_UP outside those bounds hides the input.
     */
    public void dispatchTouch(TActivity activity, MotionEvent ev) {

        if (activity.getCurrentFocus() == inputEditText) {

            final int[] location = new int[2];
            getLocationOnScreen(location);

            final Rect r = new Rect();
            r.left = location[0];
            r.top = location[1];
            r.right = location[0] + getWidth();
            r.bottom = location[1] + getHeight();

            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            if (ev.getAction() == MotionEvent.ACTION_UP && !r.contains(x, y)) {
                hideInput();
            }
        }
    }

    /**
     * Replaces all input filters on the field with one length filter. The send check in
     * sendComment reads the maxLength field, which is set separately.
     */
    public void setMaxLength(int maxLength) {
        if (inputEditText != null) {
            inputEditText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
            });
        }
    }

    public boolean hideFacePanelIfShown(TActivity activity) {
        if (faceButton.getTag() != null) {
            hideInput();
            return true;
        }

        return false;
    }

    public void hideInput() {

        // Focus is read before clearFocus because afterwards it is false. The listener is told
        // only when the field really had focus, so a second call in a row does not repeat
        // onInputHidden.
        boolean isFocused = inputEditText.isFocused();

        inputEditText.clearFocus();

        hideFacePanel();

        Tools.hideSoftKeyBroad(DLApp.getAppContext(), inputEditText);

        if (listener != null && isFocused) {
            listener.onInputHidden();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            submit();
        }
    }

    /**
     * Bound to the main looper, so the delayed runnable from toggleFacePanel runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only shrinking is reported; when the view grows, the static heights keep their last
        // values.
        if (h < oldh) {
            inputBarHeight = inputContainer.getHeight();
            visibleHeight = h;
            CommentPanelSizeChangeMediator.getInstance().dispatchSizeChanged(inputBarHeight, visibleHeight, w, h, oldw,
                    oldh);
        }

    }

    /**
     * onCommentSend receives the untrimmed text; onInputHidden fires from hideInput only when the
     * field had focus.
     */
    public interface CommentPanelListener {

        void onCommentSend(String comment);

        void onInputHidden();
    }

    public CommentPanelListener listener;

    /** 点击发送时调用；子类可先做检查再调用super */
    protected void submit() {
        sendComment();
    }

    /**
     * Checks the trimmed length against empty and against maxLength, but passes the untrimmed text
     * on. On success the order matters: the listener gets the text before setText clears it, the
     * publish time is written synchronously with commit, and hideInput runs last.
     */
    private void sendComment() {
        String value = inputEditText.getText().toString();
        if (value.trim().length() == 0) {
            showToast(R.string.feed_comment_cannot_be_empty);
        } else if (value.trim().length() >= maxLength) {
            showToast(String.format(getResources().getString(R.string.feed_comment_too_long), maxLength));
        } else {
            sendButton.setEnabled(false);
            if (listener != null) {
                listener.onCommentSend(value);
            }
            preferences.edit().putLong("key_publish_time", System.currentTimeMillis()).commit();
            inputEditText.setText("");
            hideInput();// 收起表情键盘

        }

    }

    private void showToast(int id) {
        showToast(getResources().getString(id));
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
