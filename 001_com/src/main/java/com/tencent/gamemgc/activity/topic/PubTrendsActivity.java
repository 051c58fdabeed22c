package com.tencent.gamemgc.activity.topic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
   * Last publish time per parent id, as SystemClock.elapsedRealtime() milliseconds cast to int. It
   * is static, so it is shared by every instance of this screen in the process and is empty again
   * after a process restart.
   */
  private static Map<String, Integer> pubTimeByTopic = new HashMap<String, Integer>();

  private static final String TAG = "pikefern|PubTrendsActivity";

  private static final int PICCOUNT_MAX = 4;

  private static int charLimit = 50;//发布评论时自定义字符个数限制

  private static final Integer pubIntervalMs = 30 * 1000;//发布评论时频率控制的间隔：30s （非严格）


  private TopicContext topicContext;
  SupportFaceEditText contentEdit;
  private GridView photoGrid;
  List<String> selectedImagePaths;// 用户已选中的图片路径（最终包含）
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
  List<UploadPicsHelper.PicParam> picParams;

  private int selectedPicCount = 0;

  private Integer clientType;
  private String opUUID;// uuid
  private String clientIp;// IP
  private byte[] sessionKey;// session key
  private String qtAccessToken;// access token

  boolean submitInProgress = false;

  View decorView;
  int statusBarHeight;// 状态栏高度
  int layoutHeight;
  boolean keyboardVisible;

  private void loadClientInfo() {
    clientType = 301;
    opUUID = MGCContext.getInstance().getUuid();
    clientIp = "";
    try {
      // Only the Wi-Fi address is read. Any exception leaves clientIp empty.
      WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);
      @SuppressWarnings("deprecation")
      String tmpIp = Formatter.formatIpAddress(wifiMgr.getConnectionInfo().getIpAddress());
      clientIp = nullToEmpty(tmpIp);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    sessionKey = MGCContext.getInstance().getSessionKey();
    qtAccessToken = MGCContext.getInstance().getAccessToken();

    // The access token is masked so it never reaches the log.
    ALog.log(TAG, String.format(
        "clientType = %d, opUUID = %s, clientIP = %s, qtAccessToken = %s", clientType, opUUID,
        clientIp, TextUtils.isEmpty(qtAccessToken) ? "" : "***"));

    return;
  }

  private static String nullToEmpty(String str) {
    return str == null ? "" : str;
  }

  private void readTopicContext() {
    Intent intent = getIntent();
    if (intent == null) {
      setResultCancel();
      finish();
    } else {
      try {
        // A missing extra leaves topicContext null, so toString() throws and the catch cancels and
        // finishes.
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
   * Requires commentParam from submitTrend. picParams may be null for a text-only post, which
   * gives an empty picture list.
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
        new TrendItem(commentParam.resultCommentId, opUUID, commentParam.resultPubTime,
            commentParam.content, commentParam.resultPraiseNum, picList);
    returnIntent.putExtra("trend_item", trendItem);
    returnIntent.putExtra("topic_join_num", commentParam.resultTopicJoinNum);

    ALog.log(TAG, String.format("about to set result ok with trendItem = %s, topic_join_num = %d",
        trendItem.toString(), commentParam.resultTopicJoinNum));

    setResult(Activity.RESULT_OK, returnIntent);

    return;
  }

  final void setResultCancel() {
    ALog.log(TAG, "about to set result cancel");

    setResult(Activity.RESULT_CANCELED);
    return;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Only the selected picture paths are saved here. photoDisplayList is rebuilt from them on
    // restore.
    int count = selectedImagePaths.size();
    String[] selectedArray = selectedImagePaths.toArray(new String[count]);
    outState.putStringArray("selectedImagePaths", selectedArray);
    super.onSaveInstanceState(outState);
  }

  private void restoreState(Bundle savedInstance) {
    if (savedInstance != null) {
      setSelectedPaths(savedInstance.getStringArray("selectedImagePaths"));
    }
    return;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTheme(R.style.MGCAppTheme);
    setContentView(R.layout.mgc_activity_pub_trends);

    loadClientInfo();

    // Must run before initViews, which puts the topic name in the title.
    readTopicContext();

    initViews();

    // Runs after initViews because setSelectedPaths fills the lists that initViews creates.
    restoreState(savedInstanceState);

    return;
  }

  /**
   * Does nothing once the activity is finishing and swallows exceptions from show(). Callers
   * configure the dialog only when this returns true.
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

  final void submitTrend() {
    ALog.log(TAG, "set dialog to loading state with progress = 100");
    submitInProgress = true;
    if (showDialogSafely(loadingDialog)) {
      loadingDialog.setState(PubTrendsDialog.State.Loading);
      // Progress is set to 100 because any pictures are uploaded before this request.
      loadingDialog.setProgress(100);
    }

    // The proxy is reused across attempts, but commentParam is new each time. setTrendResult
    // therefore reads the result fields of the latest request.
    if (addCommentProxy == null) {
      addCommentProxy = new AddCommentProxyEx();
    }
    commentParam = new AddCommentProxyEx.Param();
    commentParam.source = topicContext.getSource();// 来源
    commentParam.clientType = clientType;// 客户端类型
    commentParam.parentId = topicContext.getParentId();// 评论上级 ID
    commentParam.commentType = topicContext.getCommentType();// 评论类型
    commentParam.content = contentEdit.getText().toString();// 发表文本
    commentParam.uuid = opUUID;// 用户标识

    commentParam.topicType = topicContext.getTopicType();//话题类型
    commentParam.topicName = topicContext.getTopicName();//话题名称
    commentParam.topicJoinNum = topicContext.getTopicJoinNum();//话题已参与人数
    commentParam.topicExp = topicContext.getTopicExp();//话题经验
    commentParam.topicScore = topicContext.getTopicScore();//话题积分

    if (picParams != null && !picParams.isEmpty()) {
      commentParam.picList = new ArrayList<AddCommentProxyEx.PicExtra>();
      for (int i = 0; i < picParams.size(); i++) {
        AddCommentProxyEx.PicExtra extra = new AddCommentProxyEx.PicExtra();
        extra.picId = picParams.get(i).getPicId();// 图片ID
        extra.width = picParams.get(i).getWidth();// 图片宽度
        extra.height = picParams.get(i).getHeight();// 图片高度
        commentParam.picList.add(extra);
      }
    }
    ALog.log(TAG, "about to post add-trend req");
    addCommentProxy.addComment(new AddTrendCallback(this), commentParam);

    return;
  }

  /**
   * Clears submitInProgress before any upload, and submitTrend sets it again. With no pictures the
   * text is posted directly. Otherwise picParams is rebuilt in selection order, so earlier picture
   * ids are discarded.
   */
  final void uploadPicsAndSubmit() {
    submitInProgress = false;
    if (selectedImagePaths.isEmpty()) {
      ALog.log(TAG, "user select no pics, next to commit text");
      this.submitTrend();
    } else {
      if (uploadHelper == null) {
        uploadHelper = new UploadPicsHelper(this.topicContext.getSource(),
            this.topicContext.getTopicType());
      }
      ALog.log(TAG, String.format("about to upload %d pics", selectedImagePaths.size()));
      picParams = new ArrayList<UploadPicsHelper.PicParam>();
      for (int i = 0; i < selectedImagePaths.size(); i++) {
        ALog.log(TAG, String.format("pic[%d] = %s", i, selectedImagePaths.get(i)));
        picParams.add(new UploadPicsHelper.PicParam(selectedImagePaths.get(i), true));
      }
      uploadHelper.upload(picParams, new UploadPicsCallback(this));
    }

    return;
  }

  /**
   * Passes when no publish is recorded for this parent id. Otherwise it passes only once 30000 ms
   * have elapsed: last publish at 100000 and now 120000 gives 20000, which fails.
   */
  private boolean checkPubFrequency() {
    boolean result = true;

    if (pubTimeByTopic.containsKey(topicContext.getParentId())) {
      Integer lastTime = pubTimeByTopic.get(topicContext.getParentId());
      long elapsed = SystemClock.elapsedRealtime() - lastTime.intValue();
      if (elapsed < pubIntervalMs.intValue()) {
        result = false;
      }
    }

    ALog.log(TAG, String.format("%s checkPubTrendFreqPolicy for topic[%s]",
        result ? "PASS" : "NOT-PASS", topicContext.getParentId()));

    return result;
  }

  /**
   * The key is the same parent id that checkPubFrequency looks up.
   */
  final void recordPubTime() {
    int elapsed = (int) SystemClock.elapsedRealtime();
    pubTimeByTopic.put(topicContext.getParentId(), elapsed);
    return;
  }

  /**
   * Returns true when the rule is broken, the opposite sense of checkPubFrequency. The toast shows
   * the interval in seconds, 30000 / 1000 = 30.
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

  private void initViews() {
    // One Toast is kept and reused, so a new message replaces the shown text instead of queueing
    // another toast.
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
    titleView.setText(String.format("#%s#", topicContext.getTopicName()));

    // 初始化回复内容
    contentEdit = (SupportFaceEditText) findViewById(R.id.edt_input);
    contentEdit.setOnClickListener(new InputClickListener(this));
    contentEdit.addTextChangedListener(new InputTextWatcher(this));
    setCharLimit(charLimit,
        String.format(getString(R.string.format_pub_trends_edit_text_char_count_limit), charLimit));

    // 初始化GridView
    photoGrid = (GridView) findViewById(R.id.grd_photos);
    // Both lists must exist before refreshPhotoList and the adapter. The adapter holds
    // photoDisplayList itself, so later changes appear after notifyDataSetChanged.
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

    updateSendButtonState();

    return;
  }

  final void openPhotoChooser() {
    // Hides the keyboard and requests a layout, so the layout listener sees the new height before
    // the chooser opens.
    toggleSoftInput(PubTrendsActivity.this, contentEdit, false);
    if (decorView != null) {
      decorView.requestLayout();
    }

    // The current selection is passed to the chooser, whose result replaces it. PICCOUNT_MAX caps
    // the total at 4.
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
   * An empty string in photoDisplayList is the trailing placeholder tile. It is kept only while
   * there are 1 to 3 real pictures: two pictures give [a, b, ""], while zero or four pictures give
   * no placeholder. remove("") drops only the first match, so at most one placeholder is expected.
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
   * setFilters replaces any filters already on the field with this single length filter.
   */
  private void setCharLimit(int maxCount, String overflowMsg) {
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new CharLimitFilter(this, maxCount, overflowMsg);
    contentEdit.setFilters(filters);

    return;
  }

  static void toggleSoftInput(Context context, View view, boolean bShow) {
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (bShow) {
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    } else {
      // Hiding uses the view's window token, so the view must be attached.
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    return;
  }

  private void showToast(String msg) {
    toast.setText(msg);
    toast.show();
  }

  /**
   * A null array leaves the current selection untouched. Otherwise the new paths replace the old
   * ones in both lists in the same order, and the placeholder is then re-derived.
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
      if (photoAdapter != null) {
        photoAdapter.notifyDataSetChanged();
      }
      updateSendButtonState();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 matches the one passed to ImageChooseActivity.launch in openPhotoChooser.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
      String[] paths = data.getStringArrayExtra("selectedImagePaths");
      setSelectedPaths(paths);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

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

  @Override
  public void onBackPressed() {
    ALog.log(TAG, "user click back");
    if (shouldFinishOnBack()) {
      super.onBackPressed();
    }

    return;
  }

  private boolean shouldFinishOnBack() {
    boolean shouldFinish = true;

    // A disabled send button means there is no text to lose, so back finishes at once without
    // asking.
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
        if (showDialogSafely(quitDialog)) {
          // The content view is set only after show(), because AlertDialog installs its own layout
          // when first shown and would replace one set earlier.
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
}
