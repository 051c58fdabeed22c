package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UILogicCrumb;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;
import com.tencent.qqgame.chatgame.ui.widget.DotView;
import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;
import com.tencent.qqgame.chatgame.ui.widget.QQSmileyManager;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

/**
 * 分页的表情面板, 选中的表情插入到所绑定的输入框中.
 */
public class CommentPanelLayout extends LinearLayout {

    View facePanel;

    View inputBar;

    DotView smileyDots;

    ChatplugEditText inputEditText;

    private MMFlipper smileyFlipper;

    private Handler handler = new Handler(Looper.getMainLooper());

    public CommentPanelLayout(Context context) {
        this(context, null);
    }

    public CommentPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.comment_panel_layout, this);
        facePanel = findViewById(R.id.comment_panel_face);
        smileyFlipper = (MMFlipper) findViewById(R.id.smiley_panel_flipper);
        smileyDots = (DotView) findViewById(R.id.smiley_panel_dot);
        smileyFlipper.setOnScreenChangedListener(new CommentPanelPageListener(this));
        initSmileyGrids();
    }

    /**
     * 每页 20 个表情, 页数向上取整; 只有一页时不显示页点.
     */
    private void initSmileyGrids() {
        int dataSize = QQSmileyManager.getSmileyValues(getContext()).size();
        int gridNum = (dataSize + 19) / 20;
        int size = (int) getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);
        for (int i = 0; i < gridNum; i++) {
            SmileyGrid grid = (SmileyGrid) LayoutInflater.from(getContext()).inflate(R.layout.smiley_grid, null);
            grid.setup(0, i, dataSize, 21, gridNum, 7);
            grid.setOnSmileySelected(new CommentPanelSmileyListener(this, size));
            smileyFlipper.addView(grid, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (gridNum <= 1) {
            smileyDots.setVisibility(View.INVISIBLE);
        } else {
            smileyDots.setVisibility(View.VISIBLE);
            smileyDots.setDotCount(gridNum);
            smileyDots.setSelectedDot(0);
        }
    }

    /**
     * 绑定输入框和它所在的输入栏; 没有输入栏时以输入框本身为输入栏.
     */
    public void attachEditText(ChatplugEditText editText, View inputBar) {
        this.inputEditText = editText;
        this.inputBar = inputBar != null ? inputBar : editText;
    }

    public void bindInput(ChatplugEditText editText, View inputBar) {
        attachEditText(editText, inputBar);
    }

    /**
     * 先收起软键盘, 80 毫秒后显示表情面板.
     */
    public void showPanel() {
        if (inputEditText != null) {
            inputEditText.requestFocus();
            Tools.hideSoftKeyBroad(DLApp.getAppContext(), inputEditText);
        }
        handler.postDelayed(new CommentPanelShowRunnable(this), 80);
    }

    public void hidePanel() {
        facePanel.setVisibility(View.GONE);
    }

    public boolean isPanelShown() {
        return getVisibility() == View.VISIBLE && facePanel.getVisibility() == View.VISIBLE;
    }

    /**
     * 表情面板显示时, 返回键先收起面板.
     */
    public static class CommentPanelLayoutLogicCrumb extends UILogicCrumb {

        private CommentPanelLayout panel;

        public CommentPanelLayoutLogicCrumb(TActivity activity, CommentPanelLayout panel) {
            super(activity);
            this.panel = panel;
        }

        @Override
        public boolean onBackPressed() {
            if (panel.isPanelShown()) {
                panel.hidePanel();
                return true;
            }
            return false;
        }
    }
}
