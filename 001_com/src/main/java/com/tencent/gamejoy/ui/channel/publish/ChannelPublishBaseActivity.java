/*
 * Base activity for the channel publish pages. Static starters choose the page class and pass the
 * channel, game and publish type as intent extras; onCreate reads them back and prepares a
 * ChannelPublishMsg. setContentView wraps each page's layout in a shared frame with a title bar
 * holding a 发表 button, the face panel and the length hints. setupEditText wires the input to the
 * face panel, the length counter and the send button, but only once setContentView has built the
 * panel and inputEditText is set. sendPublish validates and rate-limits the message, then hands it
 * to doPublish.
 */
package com.tencent.gamejoy.ui.channel.publish;

import android.text.TextWatcher;
import android.text.Editable;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.app.ExceptionManager;
import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;
import com.tencent.gamejoy.ui.channel.videopublish.VideoChannelPublishActivity;
import com.tencent.gamejoy.ui.global.widget.GameJoyTitleBar;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;
import com.tencent.qqgame.chatgame.ui.widget.QQSmileyManager;

import java.util.regex.Pattern;

public class ChannelPublishBaseActivity extends TActivity {
  static final String TAG = ChannelPublishBaseActivity.class.getSimpleName();

  protected long channelId;
  protected long gameId;

  protected ChatplugEditText inputEditText;
  protected GameArea gameArea;

  public int publishType;
  /**
   * Limit counted in characters, with each smiley counting as one; both the length hints and the
   * publish check use it.
   */
  public int maxLength = 3000;

  protected SharedPreferences preferences = null;
  protected ChannelPublishMsg publishMsg;
  private LayoutInflater layoutInflater = null;
  ChannelFacePanel facePanel;
  GameJoyTitleBar titleBar;

  protected TextView numberHintText;
  protected TextView overflowHintText;
  /**
   * Smiley-aware length of the input, kept up to date by InputTextWatcher and updateTextLength.
   */
  protected int textLength = 0;
  /**
   * Counts the throttled recounts in updateTextLength; only its remainder mod 5 or mod 50 matters.
   */
  private int checkCount = 0;
  private int normalColor;
  private int disabledColor;

  public static void startPublish(Context context, long channelId, long gameId, int publishType) {
    if (context == null) {
      return;
    }
    // This shorter form passes zero for the pk type, room and heart type.
    startPublish(context, channelId, gameId, publishType, 0, 0, 0);
  }

  public static void startPublish(Context context, long channelId, long gameId, int publishType,
                                       int pkType, int roomIdd, int sendHeartType) {
    if (context == null) {
      return;
    }
    Intent intent = createPublishIntent(context, publishType, pkType, roomIdd);
    intent.putExtra("__channel_pub_type", publishType);
    intent.putExtra("__channel_id", channelId);
    intent.putExtra("__game_id", gameId);
    intent.putExtra("send_heart_type", sendHeartType);

    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    context.startActivity(intent);
  }

  public static void startRecommendGamePublish(Context context, long channelId, RecentGameDbData recentGameDbData) {

    Intent intent = new Intent(context, ChannelPublishPicWordActivity.class);
    intent.putExtra("__channel_id", channelId);
    intent.putExtra("key_recom_GAME_info", recentGameDbData);
    intent.putExtra("__channel_pub_type", 6);

    // From an Activity the page opens for a result with request code 0x97; from any other context
    // there is no caller to return to, so it starts in a new task.
    if (context instanceof Activity) {
      ((Activity)context).startActivityForResult(intent, 0x97);
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  public static void startRecommendChannelPublish(Context context, long channelId, ChannelBriefInfo channelBriefInfo) {
    Intent intent = new Intent(context, ChannelPublishRecoChActivity.class);
    intent.putExtra("__channel_id", channelId);
    intent.putExtra("key_recom_channel_info", channelBriefInfo);
    intent.putExtra("__channel_pub_type", 5);

    context.startActivity(intent);
  }

  public static void startVideoPublish(Context context, long channelId, int showComeFrom, String inputStr) {
    Intent intent = new Intent(context, VideoChannelPublishActivity.class);
    // SINGLE_TOP reuses an instance already at the top of the stack and delivers this intent to
    // its onNewIntent instead of creating a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("__channel_id", channelId);
    intent.putExtra("OPEN_FROM", showComeFrom);
    intent.putExtra("SHARE_URL_KEY", inputStr);
    intent.putExtra("__channel_pub_type", 4);
    context.startActivity(intent);
  }

  private static Intent createPublishIntent(Context context, int publishType, int pkType, int pkRoomId) {
    Intent intent = null;
    // Types 3, 4 and any other unlisted type fall back to ChannelPublishPicWordActivity; only type
    // 2 also carries pk_type.
    switch (publishType) {
      case 0:
          intent = new Intent(context, ChannelPublishPicWordActivity.class);
        break;
      case 1:
          intent = new Intent(context, SendHeartActivity.class);
        break;
      case 2:
          intent = new Intent(context, ChannelPublishPKActivity.class);
          intent.putExtra("pk_type", pkType);
        break;
      case 5:
          intent = new Intent(context, ChannelPublishRecoChActivity.class);
        break;
      default:
          intent = new Intent(context, ChannelPublishPicWordActivity.class);
        break;
    }
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView uses this inflater, so it works only after this onCreate has run.
    layoutInflater = getLayoutInflater();

    setPageTitle("发表");

    channelId = getIntent().getLongExtra("__channel_id", 0);
    gameId = getIntent().getLongExtra("__game_id", 0);
    publishType = getIntent().getIntExtra("__channel_pub_type", 0);

    DLog.debug(TAG, "ChannelPublishBaseActivity channel_id:" + channelId + ",mGameId="+gameId);

    // This runs after the extras are read because the message type and the game area depend on
    // publishType and channelId.
    initPublishData();
  }




  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Takes the ids and type from a new intent delivered to an instance that was reused at the top
    // of the stack.
    channelId = intent.getLongExtra("__channel_id", 0);
    gameId = intent.getLongExtra("__game_id", 0);
    publishType = intent.getIntExtra("__channel_pub_type", 0);
  }

  @Override
  public void setContentView(int layoutResId){
    try {

      // In the shared frame, the title bar goes in at index 0 and the page's layout goes into
      // channel_container with weight 1, so the page fills the space the other children leave.
      ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.publish_face_linear, null);

      titleBar = new GameJoyTitleBar(this);
      titleBar.getLeftLayout().setOnClickListener(new BackClickListener(this));
      titleBar.getRightTextView().setVisibility(View.VISIBLE);
      titleBar.getRightTextView().setText("发表");
      titleBar.getRightLayout().setOnClickListener(new PublishClickListener(this));

      normalColor = getResources().getColor(R.color.CT0);
      disabledColor = getResources().getColor(R.color.CT3);
      titleBar.getRightTextView().setTextColor(normalColor);

      viewGroup.addView(titleBar, 0);

      facePanel = (ChannelFacePanel)viewGroup.findViewById(R.id.channel_face_panel);

      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      lp.weight = 1;

      // Not attached here; it is added to channel_container just below.
      View customView = layoutInflater.inflate(layoutResId, viewGroup, false);

      LinearLayout channel_container = (LinearLayout)viewGroup.findViewById(R.id.channel_container);

      channel_container.addView(customView, lp);

      // This calls the View overload, not this method, so there is no recursion.
      setContentView(viewGroup);

      // Must follow setContentView, since findViewById searches the content that was just set.
      findNumberViews();

    } catch (Throwable ce) {
      // Any failure while building the frame is logged and reported, and the page closes instead
      // of staying half built.
      RLog.errorWithThrowable(TAG, ce.getMessage(), ce);
      ExceptionManager.getInstance().handleThrowable(ce);
      finish();
    }
  }

  public void setupEditText() {
    // Requires both the face panel from setContentView and inputEditText set by the page;
    // otherwise nothing is wired.
    if (facePanel != null && inputEditText != null) {
      facePanel.setEditTextView(inputEditText);

      inputEditText.setOnFocusChangeListener(new InputFocusChangeListener(this));

      inputEditText.setOnClickListener(new InputClickListener(this));

      inputEditText.addTextChangedListener(new InputTextWatcher(this));

      inputEditText.setonBackListener(new InputBackListener(this));
    }
  }
  private void findNumberViews() {

    numberHintText = (TextView) findViewById(R.id.edittext_input_num_text);
    overflowHintText = (TextView) findViewById(R.id.edittext_input_num_over_text);
  }

  private void initPublishData() {
    preferences = PreferenceUtil.getPreferences(this);

    publishMsg = new ChannelPublishMsg();

    // Types 0, 1, 2, 4, 5 and 6 map to the same channelMsgType; any other type keeps the default
    // from ChannelPublishMsg.
    switch (publishType) {
      case 0:
          publishMsg.channelMsgType = 0;
        break;
      case 1:
          publishMsg.channelMsgType = 1;
        break;
      case 2:
          publishMsg.channelMsgType = 2;
        break;
      case 5:
          publishMsg.channelMsgType = 5;
        break;
      case 4:
          publishMsg.channelMsgType = 4;
        break;
      case 6:
          publishMsg.channelMsgType = 6;
        break;
    }

    // The game area is looked up only for a positive channel id and only for types 0 and 4.
    if (channelId > 0 && (publishType == 0 || publishType == 4)) {
      gameArea = ChannelResourcePubManager.getInstance().getGameArea(channelId);

      DLog.debug(TAG, "curGameArea = " + gameArea);

      setGameArea(gameArea);
    }

    QQSmileyManager.init(this);
  }

  public void setGameArea(GameArea area) {
    if (area == null) {
      return;
    }
    gameArea = area;

    publishMsg.gamepartition =
        new ChannelPublishMsg.gameAreaInfo(gameArea);

    // Needs publishMsg, so it works only after initPublishData. Example: partition A with rename B
    // gives "A B", and an empty rename leaves just A.
    String gameAreaNameTemp = publishMsg.gamepartition.partition_name;

    if (!TextUtils.isEmpty(publishMsg.gamepartition.partition_rename)) {
      gameAreaNameTemp = gameAreaNameTemp + " " + publishMsg.gamepartition.partition_rename;
    }

    publishMsg.gameareainfo = gameAreaNameTemp;
  }

  private void updateTextLength(String content) {
    // Below maxLength - 50 (2950 by default), the counted length cannot exceed the raw length, so
    // the raw length set by InputTextWatcher is kept and nothing is recounted.
    if (TextUtils.isEmpty(content) || content.length() < (maxLength - 50)) {
      return;
    }

    Pattern pattern = QQSmileyManager.getSmileyPattern();
    // 超出较多时降低重新计算的频率
    if (textLength >= (maxLength + 110)) {
      // The throttle tests the previous count. With the default limit, from 3110 a call recounts
      // only when checkCount reaches a multiple of 5, and from 3500 only at a multiple of 50.
      // checkCount is never reset, so which call recounts depends on the calls before it.
      checkCount++;
      if (textLength >= (maxLength + 500)) {
        if ((checkCount % 50) != 0) {
          return;
        }
      } else if ((checkCount % 5) != 0) {
        return;
      }
    }
    String temp2 =
        content.replaceAll("(" + pattern.pattern() + ")", "");
    // Each smiley match becomes one ".", so a smiley counts as one character: 2990 plain
    // characters plus 20 smileys count as 3010.
    String temp =
        content.replaceAll("(" + pattern.pattern() + ")", ".");
    if (temp != null && temp2 != null) {
      textLength = temp.length();
    }

    refreshNumberHint();
    DLog.debug(TAG, "editTextLenth=" + textLength);
  }

  private void refreshNumberHint() {
    if (numberHintText == null || overflowHintText == null) {
      return;
    }

    // With the default limit: at 2990–3000 the remaining count is shown. At 3001–3099 the overflow
    // text shows textLength - maxLength, for example 20 at 3020. At 3100 and
    // above it shows "100+". Below 2990 both hints are hidden.
    if (textLength >= (maxLength - 10) && textLength <= maxLength) {
      numberHintText.setVisibility(View.VISIBLE);
      overflowHintText.setVisibility(View.GONE);
      numberHintText.setText("剩余字数 " + (maxLength - textLength));
    } else if (textLength > maxLength && textLength < maxLength + 100) {
      numberHintText.setVisibility(View.GONE);
      overflowHintText.setVisibility(View.VISIBLE);
      overflowHintText.setText("超出字数 " + (textLength - maxLength));
    } else if (textLength >= maxLength + 100) {
      numberHintText.setVisibility(View.GONE);
      overflowHintText.setVisibility(View.VISIBLE);
      overflowHintText.setText("超出字数 " + "100+");
    } else {
      numberHintText.setVisibility(View.GONE);
      overflowHintText.setVisibility(View.GONE);
    }
  }

  public void setSendEnabled(boolean enabled){
    if(titleBar != null){
      // An unclickable button plus sendEnabled false means a tap on 发表 does nothing. Before the
      // title bar exists, neither the button nor sendEnabled changes.
      titleBar.getRightLayout().setClickable(enabled);
      if (enabled) {
        titleBar.getRightTextView().setTextColor(normalColor);
      } else {
        titleBar.getRightTextView().setTextColor(disabledColor);
      }
      sendEnabled = enabled;
    }
  }

  /**
   * A page returns true here to make the send button follow whether the input holds non-blank
   * text.
   */
  protected boolean isTextRequired() {
    return false;
  }

  /**
   * Starts false, so 发表 does nothing until setSendEnabled(true) is called.
   */
  protected boolean sendEnabled = false;

  protected void sendPublish() {
    // The checks run in order: interval, empty text, missing recommendation reason, then length.
    // The first failure shows a toast and stops.
    if (!isPublishIntervalPassed()) {
      // 两次发表的间隔需超过30秒
      showToast("抱歉，您两次发表的间隔小于30秒，请稍后再试");
      return;
    }

    String content = inputEditText.getText().toString();
    // Blank text is refused when publishMsg is missing or when a type-0 message has no pictures;
    // other types may publish blank text, except type 6 below.
    if (content.trim().length() == 0 && (publishMsg == null || (publishMsg.channelMsgType == 0 && (publishMsg.pics == null || publishMsg.pics.size() == 0)))) {
      showToast("发表内容不能为空，请重新输入");
      return;
    }

    if (content.trim().length() == 0 && (publishMsg == null || publishMsg.channelMsgType == 6)) {
      showToast("请填写推荐理由");
      return;
    }
    if (textLength > maxLength) {
      showToast(String.format(getResources().getString(R.string.feed_comment_too_long), maxLength));
      return;
    }

    // The time is saved before doPublish runs, so a second attempt within 30 seconds is refused
    // whatever doPublish does.
    preferences.edit().putLong("key_channel_publish_time", System.currentTimeMillis()).commit();

    publishMsg.content = content;
    doPublish(publishMsg);

    // Clearing the input fires InputTextWatcher, which sets textLength to 0 and hides both hints.
    inputEditText.setText("");
    if (facePanel != null) {
      Tools.hideSoftKeyBroad(DLApp.getAppContext(), inputEditText);
      facePanel.handleImmBack();
    }
  }

  /**
   * Does nothing here; sendPublish hands the validated message to it, so a page must override it
   * for anything to be sent.
   */
  protected void doPublish(ChannelPublishMsg publishMsg) {

  }

  public boolean isPublishIntervalPassed() {
    // Example: after publishing at t, a call at t + 20 s returns false and one at t + 31 s returns
    // true. With no stored time the default 0 makes it pass, and Math.abs also lets a stored time
    // more than 30 s ahead of the clock pass.
    return Math.abs(System.currentTimeMillis() - preferences.getLong("key_channel_publish_time", 0)) > 30000;
  }

  @Override
  protected void onResume() {
    super.onResume();

    DLog.debug(TAG, "onResume");
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Leaving the page drops the keyboard and closes the face panel if it is in keyboard mode.
    hideInputPanels();
    DLog.debug(TAG, "onPause");
  }

  protected void hideInputPanels() {
    if (facePanel != null) {
      Tools.hideSoftKeyBroad(DLApp.getAppContext(),inputEditText);
      facePanel.handleImmBack();
    }
  }

  private void resetFaceState() {
    facePanel.selectFaceView.setTag(null);
    facePanel.extendsPanel.setVisibility(View.GONE);
  }

  @Override
  public void onBackPressed() {
    // If the smileys were showing, back only closes them; otherwise the page handles back as
    // usual.
    if(facePanel == null || !facePanel.closeAndCheckFocus()) {
      super.onBackPressed();
    }
  }

  /**
   * Shows the title in the page's own title bar once setContentView has built it.
   */
  public void setPageTitle(String title) {
    if (titleBar != null) {
      titleBar.getTitleTextView().setText(title);
    }
  }

  /**
   * The page's own title bar, which setContentView builds (null before).
   */
  public GameJoyTitleBar getTitleBar() {
    return titleBar;
  }

  /**
   * The pages have no TActivity title bar: the title goes to their own.
   */
  @Override
  public void setTitleText(String title) {
    setPageTitle(title);
  }

  /**
   * The title bar's back button closes the input panels and the page.
   */
  private static class BackClickListener implements View.OnClickListener {
    private final ChannelPublishBaseActivity activity;

    BackClickListener(ChannelPublishBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.hideInputPanels();
      activity.finish();
    }
  }

  /**
   * The title bar's 发表 button publishes while sending is enabled.
   */
  private static class PublishClickListener implements View.OnClickListener {
    private final ChannelPublishBaseActivity activity;

    PublishClickListener(ChannelPublishBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      // Backs up setSendEnabled: even if the layout still receives the click, nothing is sent
      // while sending is disabled.
      if (activity.sendEnabled) {
        activity.sendPublish();
      }
    }
  }

  /**
   * The face panel (its face button) shows while the input has the focus.
   */
  private static class InputFocusChangeListener implements View.OnFocusChangeListener {
    private final ChannelPublishBaseActivity activity;

    InputFocusChangeListener(ChannelPublishBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (hasFocus && activity.facePanel != null) {
        activity.facePanel.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * A tap on the input while the smileys show goes back to the keyboard.
   */
  private static class InputClickListener implements View.OnClickListener {
    private final ChannelPublishBaseActivity activity;

    InputClickListener(ChannelPublishBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      ChannelFacePanel panel = activity.facePanel;
      if (panel != null) {
        // A non-null tag means smiley mode; the tap returns to typing, so the smileys hide while
        // the panel stays for its face button.
        if (panel.selectFaceView != null && panel.selectFaceView.getTag() != null) {
          panel.hideFacePanel();
        }
        panel.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Recounts the text on each change; where text is required, sending follows whether there is
   * any.
   */
  private static class InputTextWatcher implements TextWatcher {
    private final ChannelPublishBaseActivity activity;

    InputTextWatcher(ChannelPublishBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      String content = s.toString();
      // Below maxLength - 50, the raw length is used directly with each smiley counted as its full
      // text, and updateTextLength returns at once. From that point up, the previous textLength
      // stays until updateTextLength recounts it.
      if (content.length() < activity.maxLength - 50) {
        activity.textLength = content.length();
      }
      activity.updateTextLength(content);
      // Also called here because updateTextLength skips its own refresh when it returns early.
      activity.refreshNumberHint();
      if (activity.isTextRequired()) {
        activity.setSendEnabled(content.trim().length() > 0);
      }
    }
  }

  /**
   * Back pressed in the input closes the face panel's keyboard mode first.
   */
  private static class InputBackListener implements ChatplugEditText.onBackListener {
    private final ChannelPublishBaseActivity activity;

    InputBackListener(ChannelPublishBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onBack() {
      if (activity.facePanel != null) {
        activity.facePanel.handleImmBack();
      }
    }
  }
}
