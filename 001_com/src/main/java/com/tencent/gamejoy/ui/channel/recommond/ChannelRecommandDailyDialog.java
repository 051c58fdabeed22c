/*
 * An activity shown as a dialog where the user writes a short message to recommend a topic in a
 * channel, with a paged smiley panel under the edit box. The static start method packs the channel
 * and topic ids into the intent, and onCreate reads them back, wires the views, builds the smiley
 * pages and registers for "ChannelInfo" events 25 and 26. Pressing OK sends the text through
 * ChannelInfoManager and closes at once, so the outcome arrives later in onNotify as a toast. The
 * face button's tag records whether the emotion panel is open: null means hidden and 1 means
 * shown. The toggle, show and hide methods, the back key and outside touches all read or set that
 * tag or the panel's visibility.
 */
package com.tencent.gamejoy.ui.channel.recommond;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.channel.information.ChannelInfoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;
import com.tencent.qqgame.chatgame.ui.widget.DotView;
import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;
import com.tencent.qqgame.chatgame.ui.widget.QQSmileyManager;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

import java.util.ArrayList;

public class ChannelRecommandDailyDialog extends TActivity implements View.OnClickListener, Observer {
    static final String TAG = ChannelRecommandDailyDialog.class.getSimpleName();
    private long channelId = 0;

    /**
     * Only ever compared with 0; nothing in this class assigns another value, so the edit box's
     * focus and click listeners always open the emotion panel.
     */
    private int panelState = 0;
    private long topicId = 0;
    /**
     * Bound to the main looper so the delayed keyboard task posted by toggleEmotionPanel runs on
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout baseLayout;

    /**
     * 编辑框
     */
    public ChatplugEditText editText;
    /**
     * 底部输入框附加控件布局
     **/
    public View extendsPanel;
    //底部表情布局
    public View emotionPanel;

    //标签翻页
    public MMFlipper smileyFlipper;
    //标签表情按钮
    public ImageView faceButton;
    //标签翻页小圆点
    public DotView dotView;

    /**
     * Stays null until initSmileyGrids runs; onCreate checks it so the pages and edit box
     * listeners are set up only once per instance.
     */
    private ArrayList<SmileyGrid> smileyGrids;

    private Button okButton;
    private Button cancelButton;

    /**
     * Opens the recommendation dialog for a topic in a channel.
     */
    public static void start(Context context, long channelId, long topicId) {

        Intent intent = new Intent(context, ChannelRecommandDailyDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("channelId", channelId);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, both ids keep their default of 0 and that is what the OK button sends.
        if (getIntent().getExtras() != null) {
            topicId = getIntent().getExtras().getLong("topicId");
            channelId = getIntent().getExtras().getLong("channelId");
        }
        setContentView(R.layout.channel_recommond_dialog_layout);
        editText = (ChatplugEditText) findViewById(R.id.editText01);

        okButton = (Button) findViewById(R.id.AlertButtonOKSubmit);
        cancelButton = (Button) findViewById(R.id.AlertButtonCancelSubmit);

        faceButton = (ImageView) findViewById(R.id.tweet_detail_foot_face);
        emotionPanel = findViewById(R.id.panel_emotion);
        extendsPanel = findViewById(R.id.panel_extends);
        baseLayout = (LinearLayout) findViewById(R.id.alert_double_base);
        smileyFlipper = (MMFlipper) findViewById(R.id.smiley_panel_flipper);
        dotView = (DotView) findViewById(R.id.smiley_panel_dot);
        // Keeps the highlighted dot matched to the smiley page that the flipper is showing.
        smileyFlipper.setOnScreenChangedListener(new MMFlipper.OnScreenChangedListener() {
            @Override
            public void onScreenChanged(int oldScreen, int newScreen) {
                dotView.setSelectedDot(newScreen);
            }
        });

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        faceButton.setOnClickListener(this);

        if (smileyGrids == null) {
            initSmileyGrids();
            addSmileyGrids(smileyGrids);
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus
                            && panelState == 0) {
                        showEmotionPanel();

                    }
                }
            });
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (panelState == 0) {
                        showEmotionPanel();
                    }
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {

                    // Any text in the box hides the extra panel, and clearing the box shows it
                    // again.
                    if (text.length() > 0) {

                        extendsPanel.setVisibility(View.GONE);
                    } else {
                        extendsPanel.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable text) {

                }
            });
        }
        // Events 25 and 26 from the "ChannelInfo" source are answered in onNotify with a success
        // toast or the server's message.
        EventCenter.getInstance().addUIObserver(this,
                "ChannelInfo",
                25);
        EventCenter.getInstance().addUIObserver(this,
                "ChannelInfo",
                26);

    }

    @Override
    public boolean isTranslucent() {
        return false;
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    /**
     * The first back press only closes an open emotion panel, and a second press leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (emotionPanel.getVisibility() == View.VISIBLE) {
            hideEmotionPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tweet_detail_foot_face) {
            toggleEmotionPanel();
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "1206", "03");
            return;
        }
        if (v.getId() == R.id.AlertButtonOKSubmit) {
            // An empty or whitespace-only entry falls back to the hint text, so OK always sends
            // some message.
            String msg = editText.getText().toString().trim();
            if (msg.length() == 0) {
                msg = editText.getHint().toString().trim();
            }
            // The activity finishes right after sending the request and does not wait for it; the
            // result comes back later as event 25 or 26.
            ChannelInfoManager.getInstance().recommendChannelTopic(topicId, channelId, 0, msg);
            ChannelRecommandDailyDialog.this.finish();
            return;
        }

        if (v.getId() == R.id.AlertButtonCancelSubmit) {
            ChannelRecommandDailyDialog.this.finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * On a finger release, the screen bounds of baseLayout decide the outcome. A release inside is
     * passed on as usual. A release outside closes the emotion panel if it is open, and otherwise
     * closes the dialog, and the event is consumed. If baseLayout is null the rect stays empty, so
     * contains is false and every release counts as outside.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            int[] location = new int[2];
            if (baseLayout != null) {
                baseLayout.getLocationOnScreen(location);
                rect.left = location[0];
                rect.top = location[1];
                rect.right = location[0] + baseLayout.getWidth();
                rect.bottom = location[1] + baseLayout.getHeight();
            }
            // Raw coordinates are used because the rect is built from getLocationOnScreen, which
            // is in screen space.
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return super.dispatchTouchEvent(ev);
            } else {
                if (emotionPanel.getVisibility() == View.VISIBLE) {
                    hideEmotionPanel();
                } else {
                    this.finish();
                }
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * A null tag means the panel is hidden. In that case the edit box takes focus, the soft
     * keyboard is hidden and a ShowKeyboardTask is posted for 80 ms later. Otherwise the soft
     * keyboard is shown and the panel is hidden.
     */
    private void toggleEmotionPanel() {

        if (faceButton.getTag() == null) {
            //显示
            editText.setFocusable(true);
            editText.requestFocus();

            Tools.hideSoftKeyBroad(DLApp.getAppContext(), editText);
            handler.postDelayed(new ShowKeyboardTask(this), 80L);
        } else {
            //影藏
            Tools.showSoftKeyBroad(DLApp.getAppContext(), editText);
            hideEmotionPanel();
        }
    }

    /**
     * Clearing the tag marks the panel hidden for toggleEmotionPanel. The extra panel is hidden
     * here too.
     */
    final void hideEmotionPanel() {
        faceButton.setImageResource(R.drawable.face_hide);
        faceButton.setTag(null);
        emotionPanel.setVisibility(View.GONE);
        extendsPanel.setVisibility(View.GONE);
    }

    /**
     * Tag 1 marks the panel as shown, so the next face button tap takes the hide branch.
     */
    final void showEmotionPanel() {
        faceButton.setImageResource(R.drawable.face_show);
        faceButton.setTag(1);
        editText.setFocusable(true);
        emotionPanel.setVisibility(View.VISIBLE);
        extendsPanel.setVisibility(View.VISIBLE);


    }

    /**
     * Each grid fills the flipper as one page. With zero or one page the dots are set INVISIBLE,
     * which keeps their space in the layout; otherwise there is one dot per page and the first is
     * selected.
     */
    private void addSmileyGrids(ArrayList<SmileyGrid> mSmileyGrids) {
        for (SmileyGrid view : mSmileyGrids) {
            smileyFlipper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (mSmileyGrids.size() <= 1) {
            dotView.setVisibility(View.INVISIBLE);
        } else {
            dotView.setVisibility(View.VISIBLE);
            dotView.setDotCount(mSmileyGrids.size());
            dotView.setSelectedDot(0);
        }
    }

    /**
     * The page count is the smiley count divided by 20, rounded up. With 45 smileys, left goes 45,
     * 25, 5, -15, which gives 3 pages; with 0 smileys there are no pages.
     */
    private void initSmileyGrids() {
        smileyGrids = new ArrayList<SmileyGrid>();
        int emojiconCount = QQSmileyManager.getSmileyValues(this).size();
        int left = emojiconCount;
        int pageCount = 0;
        // 20 smileys per page
        while (left > 0) {
            left -= 20;
            pageCount++;
        }

        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            SmileyGrid grid = (SmileyGrid) LayoutInflater.from(this).inflate(R.layout.smiley_grid, null);
            // Every grid gets its own page index together with the total smiley count and the page
            // count.
            grid.setup(0, pageIndex, emojiconCount, 21,
                    pageCount, 7);
            smileyGrids.add(grid);
        }

        // 设置表情被选择的监听事件
        int emotionSize = (int) getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);

        // Every page shares one emoji size read from the dimension resource, and each page gets
        // its own SmileySelectListener.
        if (smileyGrids != null) {
            for (SmileyGrid smileyGrid : smileyGrids) {
                smileyGrid.setOnSmileySelected(new SmileySelectListener(this, emotionSize));
            }
        }
    }

    /**
     * Events delivered through the Observer interface go to the same handler as onNotify.
     */
    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    public void onNotify(Event event) {
        if (event.source.name.equals("ChannelInfo")) {
            switch (event.what) {
                case 25:
                    UITools.showToast("推荐成功");
                    break;
                case 26:
                    Object[] param = (Object[]) event.params;
                    // Event 26 needs an Object array that holds the ProtocolResponse at index 2. A
                    // shorter array is skipped and no toast is shown.
                    if (param.length >= 3) {
                        ProtocolResponse response = (ProtocolResponse) param[2];
                        UITools.showToast(response.getResultMsg());
                    }
                    break;
            }
        }
    }

}
