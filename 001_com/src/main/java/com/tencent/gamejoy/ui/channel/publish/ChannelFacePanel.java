/*
 * A smiley panel under a publish input that switches the input between the soft keyboard and a
 * paged smiley grid. The tag on selectFaceView is the mode flag: null means keyboard mode and
 * non-null means the smileys are showing; toggleFacePanel, handleImmBack and closeAndCheckFocus
 * all branch on it. The panel inflates its own layout, starts hidden and builds the smiley pages
 * once at construction. setEditTextView must be called before the face button does anything,
 * because focus and chosen smileys go to that input.
 */
package com.tencent.gamejoy.ui.channel.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.global.widget.BackLinearLayout;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;
import com.tencent.qqgame.chatgame.ui.widget.DotView;
import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;
import com.tencent.qqgame.chatgame.ui.widget.QQSmileyManager;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

import java.util.ArrayList;

public class ChannelFacePanel extends OverlapLayout {
  static final String TAG = ChannelFacePanel.class.getSimpleName();
  private Context context;
  private ArrayList<SmileyGrid> smileyGrids;
  public View emotionPanel;
  public View extendsPanel;
  public View selectFaceView;
  public DotView dotView;
  public MMFlipper smileyFlipper;
  public ChatplugEditText editText;
  /**
   * Main-looper handler that delays showing the smileys until after the keyboard is hidden.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  public ChannelFacePanel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    this.context = context;

    // The layout is attached to this view, so the findViewById calls in initViews find its
    // children.
    LayoutInflater.from(context).inflate(R.layout.widget_publish_face_panel, this);

    initViews();
  }

  public ChannelFacePanel(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChannelFacePanel(Context context) {
    this(context, null);
  }

  private void initViews() {
    emotionPanel = findViewById(R.id.panel_emotion);
    extendsPanel = findViewById(R.id.panel_extends);
    // The panel stays hidden until the input gains focus or is tapped.
    setVisibility(GONE);
    setupFaceViews();
  }

  private void setupFaceViews() {

    selectFaceView = findViewById(R.id.pub_select_face_view);

    // faceButtonClickListener is a field initialiser, and field initialisers run before the
    // constructor body, so the listener already exists here.
    selectFaceView.setOnClickListener(faceButtonClickListener);

    smileyFlipper = (MMFlipper) findViewById(R.id.smiley_panel_flipper);
    dotView = (DotView) findViewById(R.id.smiley_panel_dot);

    smileyFlipper.setOnScreenChangedListener(new ScreenChangedListener(this));

    // smileyGrids is null on this single call from the constructor, so the pages are built exactly
    // once.
    if (smileyGrids == null) {
      buildSmileyGrids();
      setToGrid(smileyGrids);
    }
  }

  public void setEditTextView(ChatplugEditText view) {
    editText = view;
  }

  /**
   * Clearing the tag returns the panel to keyboard mode; the panel itself stays visible.
   */
  public void hideFacePanel() {
    selectFaceView.setTag(null);
    emotionPanel.setVisibility(GONE);
    extendsPanel.setVisibility(GONE);
  }

  public void showFacePanel() {
    // Requires editText to be set; the tag 1 marks smiley mode for the other methods.
    selectFaceView.setTag(1);
    editText.setFocusable(true);
    emotionPanel.setVisibility(VISIBLE);
    extendsPanel.setVisibility(VISIBLE);
  }

  final void toggleFacePanel() {
    if (editText == null) {
      return;
    }

    // In keyboard mode, the keyboard is hidden and the smileys appear 80 ms later so they do not
    // show while the keyboard is still up. In smiley mode, the keyboard comes back and the smiley
    // area hides, but the panel stays visible.
    if (selectFaceView.getTag() == null) {
      editText.setFocusable(true);
      editText.requestFocus();
      Tools.hideSoftKeyBroad(DLApp.getAppContext(), editText);

      handler.postDelayed(new ShowKeyboardTask(this), 80);
    } else {
      Tools.showSoftKeyBroad(DLApp.getAppContext(), editText);
      setVisibility(VISIBLE);
      hideFacePanel();
    }
  }


  private void setToGrid(ArrayList<SmileyGrid> smileyGrids) {
    for (SmileyGrid grids : smileyGrids) {
      smileyFlipper.addView(grids, new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
    // With one page or none there is nothing to page through, so the dots are hidden.
    if (smileyGrids.size() <= 1) {
      dotView.setVisibility(INVISIBLE);
    } else {
      dotView.setVisibility(VISIBLE);
      dotView.setDotCount(smileyGrids.size());
      dotView.setSelectedDot(0);
    }
  }


  private void buildSmileyGrids() {
    smileyGrids = new ArrayList<SmileyGrid>();
    int count = QQSmileyManager.getSmileyValues(getContext()).size();
    int pageCount = 0;
    // The page count rounds up: 105 smileys go 105, 85, 65, 45, 25, 5 and then -15, giving 6
    // pages; 0 smileys give no pages.
    int pageCountTemp = count;
    // 按每页 20 个表情计算页数
    while (pageCountTemp > 0) {
      pageCountTemp -= 20;
      pageCount++;
    }
    for (int page = 0; page < pageCount; ++page) {
      SmileyGrid smileyGrid =
          (SmileyGrid) LayoutInflater.from(getContext()).inflate(R.layout.smiley_grid, null);
          smileyGrid.setup(0, page, count, 21, pageCount, 7);
      smileyGrids.add(smileyGrid);
    }
    int emojiSize = (int) getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);
    if (smileyGrids != null) {
      for (SmileyGrid smileyGrid : smileyGrids) {
        smileyGrid.setOnSmileySelected(new SmileySelectedListener(this, emojiSize));
      }
    }
  }

  public boolean handleImmBack() {
    boolean result = false;
    // Acts only in keyboard mode while the panel is showing. It then hides everything and returns
    // true so the caller treats back as handled; in smiley mode it does nothing and returns false.
    if ( null != selectFaceView && VISIBLE == getVisibility()
		  && null == selectFaceView.getTag()) {
      hideFacePanel();
      setVisibility(GONE);
      result = true;
    }

    DLog.debug(TAG, "ChannelPublish onActivityIMMBack result=" + result);
    return result;
  }

  public boolean closeAndCheckFocus() {
    boolean result = false;
	  if ( null != selectFaceView && VISIBLE == getVisibility()) {
      // Reads the mode before hideFacePanel clears it: true means the smileys were showing, and
      // onBackPressed uses that to swallow the back press.
      result = selectFaceView.getTag() != null;
      hideFacePanel();
      setVisibility(GONE);
    }
    return result;
  }

  public View.OnClickListener faceButtonClickListener = new FaceButtonClickListener(this);

  public BackLinearLayout.onBackListener backListener = new BackListener(this);

  /**
   * Marks the smiley page shown in the dots below the flipper.
   */
  private static class ScreenChangedListener implements MMFlipper.OnScreenChangedListener {
    private final ChannelFacePanel panel;

    ScreenChangedListener(ChannelFacePanel panel) {
      this.panel = panel;
    }

    @Override
    public void onScreenChanged(int oldScreen, int newScreen) {
      if (panel.dotView != null) {
        panel.dotView.setSelectedDot(newScreen);
      }
    }
  }

  /**
   * Shows the smileys once the keyboard has gone down.
   */
  private static class ShowKeyboardTask implements Runnable {
    private final ChannelFacePanel panel;

    ShowKeyboardTask(ChannelFacePanel panel) {
      this.panel = panel;
    }

    @Override
    public void run() {
      panel.setVisibility(VISIBLE);
      panel.showFacePanel();
    }
  }

  /**
   * Inserts the chosen smiley into the input at the chat's emoji size.
   */
  private static class SmileySelectedListener implements SmileyGrid.OnSmileySelectedListener {
    private final ChannelFacePanel panel;
    private final int emojiSize;

    SmileySelectedListener(ChannelFacePanel panel, int emojiSize) {
      this.panel = panel;
      this.emojiSize = emojiSize;
    }

    @Override
    public void onSmileySelected(int category, int index, String smileText) {
      if (panel.editText != null) {
        panel.editText.insertSmiley(index, emojiSize);
      }
    }
  }

  /**
   * The face button switches between the keyboard and the smileys.
   */
  private static class FaceButtonClickListener implements View.OnClickListener {
    private final ChannelFacePanel panel;

    FaceButtonClickListener(ChannelFacePanel panel) {
      this.panel = panel;
    }

    @Override
    public void onClick(View v) {
      panel.toggleFacePanel();
    }
  }

  /**
   * Back closes the panel's keyboard mode.
   */
  private static class BackListener implements BackLinearLayout.onBackListener {
    private final ChannelFacePanel panel;

    BackListener(ChannelFacePanel panel) {
      this.panel = panel;
    }

    @Override
    public void onBack() {
      panel.handleImmBack();
    }
  }
}
