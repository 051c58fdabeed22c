/*
 * Implements the input bar for posting a PK record, with a text box, smiley pages, a publish
 * button and a secondary button. Whether publishing is allowed comes from hasPkRecord, which
 * setGetPkRecordSucess sets and updatePublishButton turns into button state. On a publish click,
 * publish() runs three checks in order: a record must exist, 30 seconds must have passed since the
 * last publish (stored in shared preferences), and the trimmed text must fit within maxLength. It
 * then hands the message to commentListener, clears the input and hides the panel. When the view
 * shrinks, onSizeChanged saves the bar and view heights into static fields and forwards them to
 * CommentPanelSizeChangeMediator.
 */
package com.tencent.gamejoy.ui.channel.pkrecord;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.feed.common.component.CommentPanelSizeChangeMediator;
import com.tencent.gamejoy.ui.global.widget.BackLinearLayout;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;
import com.tencent.qqgame.chatgame.ui.widget.DotView;
import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

import java.util.ArrayList;

/**
 * 晒战绩发表交互栏，包含文字输入框与表情面板<Br/>
 * 通过监听onSizeChanged来确定软键盘的显示
 */
public class ChannelPkPublishPanel extends OverlapLayout implements View.OnClickListener {

    private static final String TAG = ChannelPkPublishPanel.class.getSimpleName();

    /**
     * Static, so one value is shared by every instance; it is written only in onSizeChanged when
     * the view height shrinks, and stays -1 until then.
     */
    public static int panelHeight = -1;// 交互栏的高度
    public static int currentHeight = -1;
    public static int defaultVisibility = View.INVISIBLE;

    /**
     * Starts false, so publishing stays blocked until setGetPkRecordSucess(true) is called; both
     * updatePublishButton and publish() read it.
     */
    private boolean hasPkRecord;

    public interface CommentPanelListener {

        void onPanelHidden();

        void onPublish(ChannelPublishMsg publishMsg);
    }

    private Context context;

    public CommentPanelListener commentListener;
    public ChatplugEditText inputEditText;
    public View smileyPanel;
    public View smileyContainer;
    public MMFlipper smileyFlipper;
    public DotView pageDotView;
    public Button secondaryButton;
    public Button publishButton;
    public ImageView faceToggleView;
    public BackLinearLayout backLayout;
    private SharedPreferences prefs;
    public int maxLength;
    private ChannelPublishMsg publishMsg;

    /**
     * Clearing faceToggleView's tag matters because handleBackPress treats a non-null tag as the
     * sign that the face panel is open.
     */
    private void hideFacePanel() {
        faceToggleView.setImageResource(R.drawable.face_hide);
        faceToggleView.setTag(null);

        smileyPanel.setVisibility(GONE);
        smileyContainer.setVisibility(GONE);
    }

    /**
     * Without a record, publish is disabled and the secondary button is shown, but the publish
     * button's visibility is left as it was; with a record, publish is enabled and shown and the
     * secondary button is removed.
     */
    private void updatePublishButton() {
        if (!hasPkRecord) {
            publishButton.setEnabled(false);
            secondaryButton.setVisibility(View.VISIBLE);
        } else {
            publishButton.setEnabled(true);
            publishButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each grid becomes one full-size flipper page. The dot indicator is hidden for zero or one
     * page; for example, three grids give three dots with the first one selected.
     */
    private void setToGrid(ArrayList<SmileyGrid> gridList) {
        for (SmileyGrid grid : gridList) {
            smileyFlipper.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (gridList.size() <= 1)
            pageDotView.setVisibility(View.INVISIBLE);
        else {
            pageDotView.setVisibility(View.VISIBLE);
            pageDotView.setDotCount(gridList.size());
            pageDotView.setSelectedDot(0);
        }
    }

    /**
     * This stores the cap and replaces any existing input filters with a single length cap; the
     * filters are left alone while inputEditText is null.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (inputEditText != null) {
            inputEditText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
            });
        }
    }

    /**
     * Consumes the back press only while faceToggleView carries a tag, hiding the panel; otherwise
     * it returns false so the caller falls through to normal back handling.
     */
    public boolean handleBackPress(TActivity activity) {
        if (faceToggleView.getTag() != null) {
            hidePanel();
            return true;
        }
        return false;
    }

    public void hidePanel() {
        // Focus is read before clearFocus, because afterwards it would always read as unfocused;
        // the listener is told the panel was hidden only if the input actually had focus.
        boolean isFocused = inputEditText.isFocused();

        inputEditText.clearFocus();
        hideFacePanel();
        Tools.hideSoftKeyBroad(DLApp.getAppContext(), inputEditText);
        updateHint();
        secondaryButton.setVisibility(View.GONE);
        publishButton.setVisibility(View.GONE);
        if (commentListener != null && isFocused) {
            commentListener.onPanelHidden();
        }
    }

    /**
     * A tag set on inputEditText replaces the default hint text, using the tag's toString().
     */
    private void updateHint() {
        String hint = "为你的战绩配一句牛逼的话吧！";
        if (inputEditText.getTag() != null) {
            hint = inputEditText.getTag().toString();
        }
        inputEditText.setHint(hint);
        inputEditText.setHintTextColor(getResources().getColor(R.color.CT0));
    }

    @Override
    public void onClick(View view) {
        if (view == publishButton) {
            publish();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A shrinking height, such as when the soft keyboard opens, is the only case forwarded;
        // growing or equal sizes leave the static heights unchanged.
        if (h < oldh) {// 软键盘已经弹出来后才去通知
            panelHeight = backLayout.getHeight();// 输入栏的高度
            currentHeight = h;
            CommentPanelSizeChangeMediator.getInstance().dispatchSizeChanged(panelHeight, currentHeight, w, h, oldw, oldh);
        }
    }

    /**
     * Loads prefs lazily on first call. publish() depends on this, because it writes to prefs
     * right after calling this method.
     */
    private boolean isPublishIntervalElapsed() {
        if (prefs == null) {
            prefs = PreferenceUtil.getPreferences(DLApp.getAppContext());
        }
        // Uses the absolute difference against the last stored time, and a missing key reads as 0,
        // so a first publish passes. Example: last at 10,000 ms, now 35,000 ms gives a gap of
        // 25,000, which is not above 30,000, so the result is false.
        return (Math.abs(System.currentTimeMillis() - prefs.getLong("key_channel_publish_time", 0)) > 30 * 1000);
    }

    private void publish() {
        if (context != null && context instanceof TActivity) {
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "", "200", "14");
        }

        if (!hasPkRecord) {
            // 无战绩时按钮不可点击，正常不会走到这里
            showToast("抱歉，未发现您有可晒的战绩，请稍后再试");
        } else if (!isPublishIntervalElapsed()) {
            showToast("抱歉，您两次发表的间隔小于30秒，请稍后再试");
        } else {
            // The timestamp is saved before the length check, so an attempt rejected as too long
            // still starts a new 30-second window.
            prefs.edit().putLong("key_channel_publish_time", System.currentTimeMillis()).commit();
            String content = inputEditText.getText().toString();
            // Length is measured after trim, and > accepts text exactly at the cap; with
            // maxLength 140, 140 trimmed characters are allowed.
            if (content.trim().length() > maxLength) {
               showToast(String.format(getResources().getString(R.string.feed_comment_too_long), maxLength));
            } else {
                // Disables publish right after a send so a second tap cannot resend the same text.
                secondaryButton.setVisibility(View.VISIBLE);
                publishButton.setEnabled(false);
                if (commentListener != null) {
                    publishMsg.content = content;
                    commentListener.onPublish(publishMsg);
                }
                // The listener receives publishMsg before clearContent empties its text and
                // pictures, so it must read or keep what it needs during onPublish.
                inputEditText.setText("");
                hidePanel();
                clearContent();
            }
        }
    }

    private void clearContent() {
        if (publishMsg != null) {
            publishMsg.content = "";
            if(publishMsg.pics!=null)
            publishMsg.pics.clear();
        }
    }

    /**
     * Entry point for the host to report whether a PK record was loaded; it immediately refreshes
     * the button state.
     */
    public void setGetPkRecordSucess(boolean isSucess) {
        this.hasPkRecord = isSucess;
        updatePublishButton();
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected ChannelPkPublishPanel() {
        super(null);
    }
}
