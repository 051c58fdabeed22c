/*
 * Composes a text post with up to four pictures for one topic, publishes it, and hands the created
 * post back to the caller as the activity result. onCreate reads the client identity and the topic
 * from the launching intent, builds the views, and restores any saved picture paths.
 * selectedImagePaths holds the picked pictures, and photoDisplayList mirrors it for the grid, plus
 * a trailing "" add tile. A send runs in two stages: uploadPicsAndSubmit uploads the pictures, and
 * its callback calls submitTrend, which posts the text with the picture ids. A per-topic time map
 * in static state refuses sends that come too soon after the last successful one.
 */
package com.tencent.gamemgc.activity.topic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;
import com.tencent.component.ui.widget.qqface.SupportFaceEditText;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PubTrendsActivity extends MGCActivity {

  /**
   * Holds the last successful publish time per topic id, as elapsedRealtime milliseconds cast to
   * int; because it is static, every instance of this screen in the process shares it.
   */
  private static Map<String, Integer> pubTimeByTopic = new HashMap<String, Integer>();

  private static final String TAG = "pikefern|PubTrendsActivity";

  /**
   * Limits the chooser's selection, blocks opening the chooser once reached, and makes
   * refreshPhotoList drop the add tile.
   */
  private static final int PICCOUNT_MAX = 4;

  /**
   * Passed to CharLimitFilter in initViews and also formatted into the toast shown when input is
   * cut.
   */
  private static int charLimit = 50;//发布评论时自定义字符个数限制

  /**
   * checkPubFrequency compares milliseconds since the topic's last publish against this; divided
   * by 1000 it gives the seconds shown in the refusal toast.
   */
  private static final Integer pubIntervalMs = 30 * 1000;//发布评论时频率控制的间隔：30s （非严格）


  private TopicContext topicContext;
  SupportFaceEditText contentEdit;
  private GridView photoGrid;
  List<String> selectedImagePaths;// 用户已选中的图片路径（最终包含）
  /**
   * Same order as selectedImagePaths, so a grid position below selectedImagePaths.size() is a
   * picture and the position just past the pictures is the "" add tile.
   */
  List<String> photoDisplayList;// 显示在GridView的图片路径（可能包含）
  CommonAdapter<String> photoAdapter;
  private ImageView faceButton;
  private ImageView albumButton;
  QQFaceCompoundView faceView;
  private TextView backButton;
  TextView sendButton;
  private TextView titleView;
  private View contentArea;
  View paddingArea;
  PubTrendsDialog loadingDialog;
  boolean hasPicChanged;
  boolean isSubmitting;
  AlertDialog quitDialog;
  boolean quitDialogShown;
  boolean hasPendingPost;
  Toast toast;

  AddCommentProxyEx addCommentProxy;
  AddCommentProxyEx.Param commentParam;
  UploadPicsHelper uploadHelper;
  /**
   * Built from selectedImagePaths before upload, and read afterwards by submitTrend and
   * setTrendResult for picture ids and sizes; null when nothing is picked.
   */
  List<UploadPicsHelper.PicParam> picParams;

  private int selectedPicCount = 0;

  private Integer clientType;
  private String opUUID;// uuid
  private String clientIp;// IP
  private byte[] sessionKey;// session key
  private String qtAccessToken;// access token

  /**
   * True only from submitTrend until the post's callback, so onLoadingCancel cancels the request
   * instead of the upload.
   */
  boolean submitInProgress = false;

  View decorView;
  int statusBarHeight;// 状态栏高度
  /**
   * layoutHeight and keyboardVisible are written by LayoutChangeListener on every global layout.
   */
  int layoutHeight;
  boolean keyboardVisible;

  /**
   * Fills the identity fields that submitTrend and setTrendResult send with a post; clientIp stays
   * "" when the Wi-Fi lookup throws or yields null.
   */
  private void loadClientInfo() {
    clientType = 301;
    opUUID = MGCContext.getInstance().getUuid();
    clientIp = "";
    // An exception from the Wi-Fi lookup is only printed, so a missing IP never stops the screen
    // from opening.
    try {
      WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);
      @SuppressWarnings("deprecation")
      String tmpIp = Formatter.formatIpAddress(wifiMgr.getConnectionInfo().getIpAddress());
      clientIp = nullToEmpty(tmpIp);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    sessionKey = MGCContext.getInstance().getSessionKey();
    qtAccessToken = MGCContext.getInstance().getAccessToken();

    // The access token is logged only as "***" or "", never in full.
    ALog.log(TAG, String.format(
        "clientType = %d, opUUID = %s, clientIP = %s, qtAccessToken = %s", clientType, opUUID,
        clientIp, TextUtils.isEmpty(qtAccessToken) ? "" : "***"));

    return;
  }

  private static String nullToEmpty(String str) {
    return str == null ? "" : str;
  }

  /**
   * Without an intent, or when reading or logging the extra throws (a missing extra makes toString
   * throw), the result is set to cancel and finish is requested.
   */
  private void readTopicContext() {
    Intent intent = getIntent();
    if (intent == null) {
      setResultCancel();
      finish();
    } else {
      try {
        topicContext = intent.getParcelableExtra("topic_context");

        ALog.log(TAG, String.format("topicContext = %s", topicContext.toString()));
      } catch (Exception e) {
        e.printStackTrace();
        setResultCancel();
        finish();
      }
    }

    return;
  }

  /**
   * Needs commentParam from the latest submitTrend; picture ids and sizes come from picParams in
   * upload order, and the topic's join count goes out next to the TrendItem.
   */
  final void setTrendResult() {
    Intent returnIntent = new Intent();
    List<PicInfo> picList = new ArrayList<PicInfo>();
    if (picParams != null) {
      for (int i = 0; i < picParams.size(); i++) {
        picList.add(new PicInfo(picParams.get(i).getPicId(), picParams.get(i).getWidth(),
            picParams.get(i).getHeight()));
      }
    }
    TrendItem trendItem =
        new TrendItem(commentParam.commentId, opUUID, commentParam.timestamp,
            commentParam.content, commentParam.floor, picList);
    returnIntent.putExtra("trend_item", trendItem);
    returnIntent.putExtra("topic_join_num", commentParam.topicJoinNum);

    ALog.log(TAG, String.format("about to set result ok with trendItem = %s, topic_join_num = %d",
        trendItem.toString(), commentParam.topicJoinNum));

    setResult(Activity.RESULT_OK, returnIntent);

    return;
  }

  final void setResultCancel() {
    ALog.log(TAG, "about to set result cancel");

    setResult(Activity.RESULT_CANCELED);
    return;
  }

  /**
   * Only the picked picture paths are saved here; restoreState hands them back to
   * setSelectedPaths.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    int count = selectedImagePaths.size();
    String[] selectedArray = selectedImagePaths.toArray(new String[count]);
    outState.putStringArray("selectedImagePaths", selectedArray);
    super.onSaveInstanceState(outState);
  }

  /**
   * Must run after initViews, because setSelectedPaths clears and refills the lists created there.
   */
  private void restoreState(Bundle savedInstance) {
    if (savedInstance != null) {
      setSelectedPaths(savedInstance.getStringArray("selectedImagePaths"));
    }
    return;
  }

  /**
   * Client info and topic come first because initViews reads the topic title, and state is
   * restored last because it fills lists initViews creates.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTheme(R.style.MGCAppTheme);
    setContentView(R.layout.mgc_activity_pub_trends);

    loadClientInfo();

    readTopicContext();

    initViews();

    restoreState(savedInstanceState);

    return;
  }

  /**
   * Returns true only when show succeeded: false while finishing or when show throws; callers
   * change the dialog's state only on true.
   */
  private boolean showDialogSafely(AlertDialog dialog) {
    boolean result = false;
    if (!isFinishing()) {
      try {
        dialog.show();
        result = true;
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    return result;
  }

  /**
   * Second stage of a send, reached directly when no picture is picked or from
   * UploadPicsCallback.onUploadEnd; the dialog jumps to 100 because any uploads are done.
   */
  final void submitTrend() {
    ALog.log(TAG, "set dialog to loading state with progress = 100");
    submitInProgress = true;
    if (showDialogSafely(loadingDialog)) {
      loadingDialog.setState(PubTrendsDialog.State.Loading);
      loadingDialog.setProgress(100);
    }

    // The proxy is kept so retries reuse it and onLoadingCancel can cancel the pending request.
    if (addCommentProxy == null) {
      addCommentProxy = new AddCommentProxyEx();
    }
    // A fresh Param on every send, so setTrendResult reports the values of the latest attempt.
    commentParam = new AddCommentProxyEx.Param();
    commentParam.appId = topicContext.getAppId();// 来源
    commentParam.clientType = clientType;// 客户端类型
    commentParam.topicId = topicContext.getTopicId();// 评论上级 ID
    commentParam.commentType = topicContext.getCommentType();// 评论类型
    commentParam.content = contentEdit.getText().toString();// 发表文本
    commentParam.opUuid = opUUID;// 用户标识

    commentParam.topicType = topicContext.getTopicType();//话题类型
    commentParam.title = topicContext.getTopicTitle();//话题名称
    commentParam.topicJoinNum = topicContext.getTopicJoinNum();//话题已参与人数
    commentParam.topicExp = topicContext.getTopicExp();//话题经验
    commentParam.topicScore = topicContext.getTopicScore();//话题积分

    // With picParams null or empty, no picture list is set on the Param.
    if (picParams != null && !picParams.isEmpty()) {
      commentParam.picList = new ArrayList<AddCommentProxyEx.PicExtra>();
      for (int i = 0; i < picParams.size(); i++) {
        AddCommentProxyEx.PicExtra extra = new AddCommentProxyEx.PicExtra();
        extra.picId = picParams.get(i).getPicId();// 图片ID
        extra.picWidth = picParams.get(i).getWidth();// 图片宽度
        extra.picHeight = picParams.get(i).getHeight();// 图片高度
        commentParam.picList.add(extra);
      }
    }
    ALog.log(TAG, "about to post add-trend req");
    addCommentProxy.send(new AddTrendCallback(this), commentParam);

    return;
  }

  /**
   * First stage of a send, also used by retry; a retry uploads the pictures again from scratch.
   */
  final void uploadPicsAndSubmit() {
    // Cleared so a cancel during this upload stops the upload rather than targeting an earlier
    // request.
    submitInProgress = false;
    if (selectedImagePaths.isEmpty()) {
      ALog.log(TAG, "user select no pics, next to commit text");
      // Cleared so pictures from an earlier attempt are neither sent nor reported.
      picParams = null;
      this.submitTrend();
    } else {
      // Created once with the topic's app id and type, and reused by retries and by
      // onLoadingCancel.
      if (uploadHelper == null) {
        uploadHelper = new UploadPicsHelper(this.topicContext.getAppId(),
            this.topicContext.getTopicType());
      }
      ALog.log(TAG, String.format("about to upload %d pics", selectedImagePaths.size()));
      picParams = new ArrayList<UploadPicsHelper.PicParam>();
      for (int i = 0; i < selectedImagePaths.size(); i++) {
        ALog.log(TAG, String.format("pic[%d] = %s", i, selectedImagePaths.get(i)));
        picParams.add(new UploadPicsHelper.PicParam(selectedImagePaths.get(i), true));
      }
      uploadHelper.startUpload(picParams, new UploadPicsCallback(this));
    }

    return;
  }

  /**
   * Passes when the topic has no recorded time or at least 30000 ms have passed; e.g. recorded
   * 100000, now 120000 gives 20000 and fails, and at 130000 it passes.
   */
  private boolean checkPubFrequency() {
    boolean result = true;

    if (pubTimeByTopic.containsKey(topicContext.getTopicId())) {
      Integer lastTime = pubTimeByTopic.get(topicContext.getTopicId());
      // Both times are elapsedRealtime cast to int in the same way, so their difference is in
      // milliseconds.
      long elapsed = (int) SystemClock.elapsedRealtime() - lastTime.intValue();
      if (elapsed < pubIntervalMs.intValue()) {
        result = false;
      }
    }

    ALog.log(TAG, String.format("%s checkPubTrendFreqPolicy for topic[%s]",
        result ? "PASS" : "NOT-PASS", topicContext.getTopicId()));

    return result;
  }

  /**
   * Called only from AddTrendCallback.onSuccess, so failed or cancelled sends do not start the
   * interval.
   */
  final void recordPubTime() {
    int elapsed = (int) SystemClock.elapsedRealtime();
    pubTimeByTopic.put(topicContext.getTopicId(), elapsed);
    return;
  }

  /**
   * Returns true when the send must be refused, after showing the interval in seconds.
   */
  final boolean checkFrequencyAndWarn() {
    boolean violating = false;
    if (!checkPubFrequency()) {
      violating = true;
      showToast(String.format(getString(R.string.mgc_pub_trends_frequency_policy_violation),
          pubIntervalMs / 1000));
    }

    return violating;
  }

  /**
   * Requires topicContext to be set; wires every listener and reads the status bar height that
   * LayoutChangeListener subtracts.
   */
  private void initViews() {
    toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);

    // 初始化返回按钮
    backButton = (TextView) findViewById(R.id.imb_back);
    backButton.setOnClickListener(new BackClickListener(this));

    // 初始化发布按钮
    sendButton = (TextView) findViewById(R.id.txt_send);
    sendButton.setOnClickListener(new SendClickListener(this));

    // 初始化显示区域
    contentArea = findViewById(R.id.content_area);
    paddingArea = findViewById(R.id.padding_area);

    // 初始化标题
    titleView = (TextView) findViewById(R.id.trend_title);
    titleView.setText(String.format("#%s#", topicContext.getTopicTitle()));

    // 初始化回复内容
    contentEdit = (SupportFaceEditText) findViewById(R.id.edt_input);
    contentEdit.setOnClickListener(new InputClickListener(this));
    contentEdit.addTextChangedListener(new InputTextWatcher(this));
    // setFilters replaces the whole filter array, so this char limit is the only filter on the
    // field.
    setCharLimit(charLimit,
        String.format(getString(R.string.format_pub_trends_edit_text_char_count_limit), charLimit));

    // 初始化GridView
    photoGrid = (GridView) findViewById(R.id.grd_photos);
    // Both lists start empty, so refreshPhotoList adds no tile yet; the first picture comes
    // through the album button.
    selectedImagePaths = new LinkedList<String>();
    photoDisplayList = new LinkedList<String>();
    refreshPhotoList();
    photoAdapter =
        new PhotoGridAdapter(this, PubTrendsActivity.this, photoDisplayList,
            R.layout.mgc_griditem_del_pic);
    photoGrid.setAdapter(photoAdapter);

    // 初始化表情按钮
    faceButton = (ImageView) findViewById(R.id.img_face);
    faceButton.setOnClickListener(new FaceButtonClickListener(this));

    // 初始化表情区域
    faceView = (QQFaceCompoundView) findViewById(R.id.qqface);
    faceView.setOnFaceClickListener(new FaceClickListener(this));

    // 初始化添加图片按钮
    albumButton = (ImageView) findViewById(R.id.img_album);
    albumButton.setOnClickListener(new AlbumClickListener(this));

    // 获得状态栏高度
    int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
    }
    decorView = this.getWindow().getDecorView();
    if (decorView != null) {
      decorView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
    }

    // The text starts empty, so the send button starts disabled.
    updateSendButtonState();

    return;
  }

  /**
   * Hides the keyboard before leaving; request code 1 is what onActivityResult matches, and the
   * current selection goes along so the chooser can show it.
   */
  final void openPhotoChooser() {
    toggleSoftInput(PubTrendsActivity.this, contentEdit, false);
    if (decorView != null) {
      decorView.requestLayout();
    }

    if (selectedImagePaths.size() >= PubTrendsActivity.PICCOUNT_MAX) {
      showToast(String.format(getString(R.string.format_select_pic_max_count_toast),
          PubTrendsActivity.PICCOUNT_MAX));
    } else {
      ImageChooseActivity.launch(PubTrendsActivity.this, 1, PubTrendsActivity.PICCOUNT_MAX,
          selectedImagePaths);
    }

    return;
  }

  /**
   * The tile rule is that one to three pictures get exactly one "" at the end, and zero or four
   * get none; e.g. ["a","b"] becomes ["a","b",""], while a fourth pick removes it. remove("")
   * drops only the first match, which is enough because "" is added only when absent.
   */
  final void refreshPhotoList() {
    boolean hasEndPlaceholder = false;
    int nonPlaceholderCount = 0;
    for (String item : photoDisplayList) {
      if ("".equals(item)) {
        hasEndPlaceholder = true;
      } else {
        nonPlaceholderCount++;
      }
    }

    if (nonPlaceholderCount >= 1 && nonPlaceholderCount < PubTrendsActivity.PICCOUNT_MAX) {
      if (!hasEndPlaceholder) {
        photoDisplayList.add("");
      }
    } else {
      photoDisplayList.remove("");
    }

    return;
  }

  final int getFaceEmojiSize() {
    return (int) getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);
  }

  /**
   * The overflow message is fixed here, so every cut shows the same toast text.
   */
  private void setCharLimit(int maxCount, String overflowMsg) {
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new CharLimitFilter(this, maxCount, overflowMsg);
    contentEdit.setFilters(filters);

    return;
  }

  /**
   * Static so the listeners and other contexts can call it; hiding uses the view's window token,
   * and showing is only an implicit request.
   */
  static void toggleSoftInput(Context context, View view, boolean bShow) {
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (bShow) {
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    } else {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    return;
  }

  /**
   * One Toast is reused for every message, with only its text swapped.
   */
  private void showToast(String msg) {
    toast.setText(msg);
    toast.show();
  }

  /**
   * Both lists are rebuilt in the same order so positions match, and the add tile is re-derived
   * afterwards.
   */
  private void setSelectedPaths(String paths[]) {
    if (paths != null) {// paths为null时不做处理
      selectedImagePaths.clear();
      photoDisplayList.clear();
      for (int i = 0; i < paths.length; i++) {
        selectedImagePaths.add(paths[i]);
        photoDisplayList.add(paths[i]);
      }
      refreshPhotoList();
      // The adapter is null when this runs before initViews has set it.
      if (photoAdapter != null) {
        photoAdapter.notifyDataSetChanged();
      }
      updateSendButtonState();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the chooser's OK result with data replaces the selection; a cancelled chooser keeps the
    // current pictures.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
      String[] paths = data.getStringArrayExtra("selectedImagePaths");
      setSelectedPaths(paths);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * The result reduces to hasText alone: pictures without text never enable sending, and empty
   * text disables it even with pictures.
   */
  final void updateSendButtonState() {
    boolean hasImage = true;
    if (selectedImagePaths == null || selectedImagePaths.isEmpty()) {
      hasImage = false;
    }

    boolean hasText = false;
    if (contentEdit == null || TextUtils.isEmpty(contentEdit.getText().toString())) {
      hasText = false;
    } else {
      hasText = true;
    }

    // 当前策略下，允许图片+文字，或者单纯文字提交
    boolean enabled = (hasImage && hasText) || hasText;
    sendButton.setEnabled(enabled);
    return;
  }

  /**
   * The back key leaves only when shouldFinishOnBack allows it; otherwise the quit dialog decides.
   */
  @Override
  public void onBackPressed() {
    ALog.log(TAG, "user click back");
    if (shouldFinishOnBack()) {
      super.onBackPressed();
    }

    return;
  }

  /**
   * An enabled send button means there is text, so the confirm dialog is shown and the back press
   * is swallowed; when the dialog cannot be shown, the back press goes through.
   */
  private boolean shouldFinishOnBack() {
    boolean shouldFinish = true;

    if (!sendButton.isEnabled()) {
      ALog.log(TAG, "pub-trend btn is non-active");
    } else {
      ALog.log(TAG, "about to popup quit-confirm dialog");
      if (quitDialog == null) {
        LayoutInflater inflater = LayoutInflater.from(PubTrendsActivity.this);
        View dialogView = inflater.inflate(R.layout.mgc_dialog_confirm_when_quit, null);
        quitDialog =
            new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.CommonDialogTheme))
                .create();
        quitDialog.setOnDismissListener(new QuitDialogDismissListener(this));
        // The layout, gravity, width and buttons are applied right after the first successful
        // show; later back presses only show the same dialog again.
        if (showDialogSafely(quitDialog)) {
          quitDialog.getWindow().setContentView(dialogView);
          quitDialog.setCanceledOnTouchOutside(false);
          Window toggleDialogWindow = quitDialog.getWindow();
          toggleDialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
          WindowManager.LayoutParams lp = toggleDialogWindow.getAttributes();
          lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
          toggleDialogWindow.setAttributes(lp);

          // 取消按钮监听事件
          TextView cancelBtn = (TextView) dialogView.findViewById(R.id.confirm_dialog_left_button);
          cancelBtn.setOnClickListener(new QuitCancelClickListener(this));

          // 确定按钮监听事件
          TextView confirmBtn =
              (TextView) dialogView.findViewById(R.id.confirm_dialog_right_button);
          confirmBtn.setOnClickListener(new QuitConfirmClickListener(this));

          shouldFinish = false;
        }
      } else {
        if (showDialogSafely(quitDialog)) {
          shouldFinish = false;
        }
      }
    }

    return shouldFinish;
  }

  /**
   * Routes the title-bar back button through onBackPressed, so it gets the same draft check as the
   * system back key.
   */
  private static class BackClickListener implements View.OnClickListener {
    private final PubTrendsActivity activity;

    BackClickListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.onBackPressed();
    }
  }

  /**
   * Refused within 30 s of the last publish on this topic; otherwise the loading dialog shows and
   * the pictures, then the text, go out.
   */
  private static class SendClickListener implements View.OnClickListener {
    private final PubTrendsActivity activity;

    SendClickListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      if (activity.checkFrequencyAndWarn()) {
        return;
      }

      // The keyboard is hidden before the loading dialog appears.
      toggleSoftInput(activity, activity.contentEdit, false);
      // Created once with its listener and reused for every later send.
      if (activity.loadingDialog == null) {
        activity.loadingDialog = new PubTrendsDialog(activity, R.style.CommonDialogTheme);
        activity.loadingDialog.setListener(new LoadingDialogListener(activity));
      }
      if (activity.showDialogSafely(activity.loadingDialog)) {
        activity.loadingDialog.setState(PubTrendsDialog.State.Loading);
        // Starts at 0; UploadPicsCallback moves it up and submitTrend sets 100.
        activity.loadingDialog.setProgress(0);
      }
      activity.uploadPicsAndSubmit();
    }
  }

  /**
   * Shows the keyboard and closes the face panel, so the two never take the bottom of the screen
   * together.
   */
  private static class InputClickListener implements View.OnClickListener {
    private final PubTrendsActivity activity;

    InputClickListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      toggleSoftInput(activity, activity.contentEdit, true);
      if (activity.faceView.getVisibility() == View.VISIBLE) {
        activity.faceView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Every text change rechecks whether sending is allowed.
   */
  private static class InputTextWatcher implements TextWatcher {
    private final PubTrendsActivity activity;

    InputTextWatcher(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      activity.updateSendButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  /**
   * A picture cell shows the picture and its delete mark; the trailing "" cell is the add tile,
   * which opens the chooser.
   */
  private static class PhotoGridAdapter extends CommonAdapter<String> {
    private final PubTrendsActivity activity;

    PhotoGridAdapter(PubTrendsActivity activity, Context context, List<String> data,
        int itemLayoutId) {
      super(context, data, itemLayoutId);
      this.activity = activity;
    }

    @Override
    public void bindViewHolder(final ViewHolder helper, String item, int position) {
      // "" is the add tile and gets the add icon and no delete mark; any other item is a picture
      // path.
      if (!"".equals(item)) {
        helper.setImage(R.id.img_pic, item);
      } else {
        helper.setImageResource(R.id.img_pic, R.drawable.popup_button_pic_add);
      }
      helper.setViewVisible(R.id.img_delete, "".equals(item) ? View.GONE : View.VISIBLE);
      helper.setOnClickListener(R.id.img_pic, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A position at or past the picture count can only be the add tile, so only that cell
          // opens the chooser.
          if (helper.getPosition() >= activity.selectedImagePaths.size()) {
            activity.openPhotoChooser();
          }
        }
      });
      helper.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The same index is removed from both lists because they share order; e.g. with four
          // pictures, deleting index 1 leaves three, and refreshPhotoList appends the add tile
          // again.
          int index = helper.getPosition();
          activity.photoDisplayList.remove(index);
          if (activity.selectedImagePaths.size() > index) {
            activity.selectedImagePaths.remove(index);
          }
          activity.hasPicChanged = true;
          activity.refreshPhotoList();
          notifyDataSetChanged();
          activity.updateSendButtonState();
        }
      });
    }
  }

  /**
   * Showing the face panel hides the keyboard; hiding the panel brings the keyboard back.
   */
  private static class FaceButtonClickListener implements View.OnClickListener {
    private final PubTrendsActivity activity;

    FaceButtonClickListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      if (activity.faceView.getVisibility() == View.VISIBLE) {
        activity.faceView.setVisibility(View.GONE);
        toggleSoftInput(activity, activity.contentEdit, true);
      } else {
        activity.faceView.setVisibility(View.VISIBLE);
        toggleSoftInput(activity, activity.contentEdit, false);
      }
    }
  }

  /**
   * The face is appended at the end of the text and the cursor moves after it.
   */
  private static class FaceClickListener implements QQFaceCompoundView.OnFaceClickListener {
    private final PubTrendsActivity activity;

    FaceClickListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(Object tag) {
      // Tags that are not an MGCFace, or have null text, are ignored.
      if (tag instanceof MGCFaceUtil.MGCFace && ((MGCFaceUtil.MGCFace) tag).text != null) {
        SpannableStringBuilder faceText =
            MGCFaceUtil.toFaceSpannable(activity, ((MGCFaceUtil.MGCFace) tag).text);
        if (faceText != null) {
          activity.contentEdit.getText().insert(activity.contentEdit.getText().length(), faceText);
          activity.contentEdit.setSelection(activity.contentEdit.getText().length());
          activity.updateSendButtonState();
        }
      }
    }

    @Override
    public void onDelBtnClick() {
      // Deletion of a face is left to the edit text's delExpression.
      activity.contentEdit.delExpression();
    }
  }

  private static class AlbumClickListener implements View.OnClickListener {
    private final PubTrendsActivity activity;

    AlbumClickListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.openPhotoChooser();
    }
  }

  /**
   * The keyboard counts as shown when it covers more than a quarter of the window (the status bar
   * not counted); then the face panel closes.
   */
  private static class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PubTrendsActivity activity;
    private final Rect rect = new Rect();

    LayoutChangeListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
      // The visible frame shrinks when the keyboard opens; e.g. decor 1920, status bar 60, visible
      // 1000 gives 860 covered, over 480, so the keyboard counts as shown.
      activity.decorView.getWindowVisibleDisplayFrame(rect);
      activity.layoutHeight = rect.height();
      int coveredHeight =
          activity.decorView.getHeight() - activity.layoutHeight - activity.statusBarHeight;
      activity.keyboardVisible = coveredHeight > activity.decorView.getHeight() / 4;
      if (activity.keyboardVisible && activity.faceView.getVisibility() == View.VISIBLE) {
        activity.faceView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Cuts what is typed or pasted to the room left under maxCount, with a toast when it cuts.
   */
  private static class CharLimitFilter implements InputFilter {
    private final PubTrendsActivity activity;
    private final int maxCount;
    private final String overflowMsg;

    CharLimitFilter(PubTrendsActivity activity, int maxCount, String overflowMsg) {
      this.activity = activity;
      this.maxCount = maxCount;
      this.overflowMsg = overflowMsg;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
        int dend) {
      // keep is the room left once the replaced range is gone; e.g. max 50 with 48 chars and five
      // typed at the cursor gives 2, so only the first two get in.
      int keep = maxCount - (dest.length() - (dend - dstart));
      if (keep <= 0) {
        activity.showToast(overflowMsg);
        return "";
      } else if (keep >= end - start) {
        // Returning null accepts the input unchanged.
        return null;
      } else {
        activity.showToast(overflowMsg);
        int cut = start + keep;
        // The cut never ends on a high surrogate, so a pair is not split; e.g. keep 1 on an emoji
        // gives an empty result.
        if (Character.isHighSurrogate(source.charAt(cut - 1))) {
          cut--;
        }
        return source.subSequence(start, cut);
      }
    }
  }

  private static class QuitDialogDismissListener implements DialogInterface.OnDismissListener {
    private final PubTrendsActivity activity;

    QuitDialogDismissListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
      activity.quitDialogShown = false;
    }
  }

  /**
   * Only closes the dialog; the dismiss listener then clears quitDialogShown.
   */
  private static class QuitCancelClickListener implements View.OnClickListener {
    private final PubTrendsActivity activity;

    QuitCancelClickListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.quitDialog.dismiss();
    }
  }

  /**
   * Leaves without publishing: the result is cancel.
   */
  private static class QuitConfirmClickListener implements View.OnClickListener {
    private final PubTrendsActivity activity;

    QuitConfirmClickListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.quitDialog.dismiss();
      activity.setResultCancel();
      activity.finish();
    }
  }

  /**
   * Upload progress goes to the loading dialog; once every picture is up the text is posted.
   */
  private static class UploadPicsCallback implements UploadPicsHelper.Listener {
    private final PubTrendsActivity activity;

    UploadPicsCallback(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onUploadStart() {
    }

    /**
     * The float is truncated, e.g. 42.7 shows 42; updates are dropped once the dialog is closed.
     */
    @Override
    public void onProgress(float progress) {
      if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
        activity.loadingDialog.setProgress((int) progress);
      }
    }

    /**
     * submitTrend reads the activity's own picParams, the list given to startUpload, for the
     * uploaded ids and sizes.
     */
    @Override
    public void onUploadEnd(List<UploadPicsHelper.PicParam> picParams) {
      activity.submitTrend();
    }

    /**
     * Cancel and error both show the failure state, with a null message.
     */
    @Override
    public void onUploadCancelled() {
      activity.showFailure(null);
    }

    @Override
    public void onUploadError() {
      activity.showFailure(null);
    }
  }

  /**
   * On success the publish time is recorded and the new trend becomes the result, shown by the
   * dialog's success state; a failure shows the server's message.
   */
  private static class AddTrendCallback implements AddCommentProxyEx.Callback<AddCommentProxyEx.Param> {
    private final PubTrendsActivity activity;

    AddTrendCallback(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSuccess(AddCommentProxyEx.Param result) {
      // Cleared so a later cancel is not routed to a finished request.
      activity.submitInProgress = false;
      activity.recordPubTime();
      // The OK result is set before the success state shows, so confirming it in
      // LoadingDialogListener.onSuccessConfirm finishes with the new trend.
      activity.setTrendResult();
      if (activity.showDialogSafely(activity.loadingDialog)) {
        activity.loadingDialog.setState(PubTrendsDialog.State.Suc);
      }
    }

    @Override
    public void onFailure(Integer code, String msg) {
      activity.submitInProgress = false;
      activity.showFailure(msg);
    }
  }

  /**
   * msg is null on the upload path; when the dialog cannot be shown, nothing is displayed.
   */
  final void showFailure(String msg) {
    if (showDialogSafely(loadingDialog)) {
      loadingDialog.setState(PubTrendsDialog.State.Failed);
      loadingDialog.setErrorMessage(msg);
    }
  }

  /**
   * Retry sends again from the pictures; cancelling while loading stops the upload or request;
   * confirming the success leaves with the result set.
   */
  private static class LoadingDialogListener implements PubTrendsDialog.Listener {
    private final PubTrendsActivity activity;

    LoadingDialogListener(PubTrendsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onCancel() {
      // Only closes the dialog; the activity stays open with whatever result was last set.
      activity.loadingDialog.dismiss();
    }

    @Override
    public void onRetry() {
      // The dialog is reset before the restart, so picture progress starts again from 0.
      activity.loadingDialog.setState(PubTrendsDialog.State.Loading);
      activity.loadingDialog.setProgress(0);
      activity.uploadPicsAndSubmit();
    }

    @Override
    public void onSuccessConfirm() {
      activity.loadingDialog.dismiss();
      activity.finish();
    }

    @Override
    public void onLoadingCancel() {
      // submitInProgress tells which stage is running; with neither a request nor a helper, the
      // dialog is only dismissed.
      if (activity.submitInProgress) {
        activity.addCommentProxy.cancel();
      } else if (activity.uploadHelper != null) {
        activity.uploadHelper.cancelUpload();
      }
      activity.loadingDialog.dismiss();
    }
  }
}
