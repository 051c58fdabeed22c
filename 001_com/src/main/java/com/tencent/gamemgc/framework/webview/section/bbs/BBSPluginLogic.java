/*
 * Runs the native reply bar shown under a forum web page: the page sends a JSON request,
 * handleAddFloatReply turns it into a TopicMsg, and openReplyPanel sets up the bar for that
 * target. The views are inflated once into the bottom and blank containers from ISectionHelper's
 * layout helper. Button clicks go through BBSPluginInterface, which calls back into sendReply,
 * showFacePanel and showResources. After a successful upload, mainHandler runs sendReplyToJs on
 * the main thread, which builds a JSON result and passes it to the page's callback through the
 * plugin. The fields topicMsg (top-level target), replyTopic (second-level target),
 * replyingToReply (which of the two is active), topLevel and floorCount are shared by all these
 * steps. Chosen or camera pictures come in through onActivityResult; camera bitmaps are saved on a
 * worker thread and handed back to addPicture through pictureHandler.
 */
package com.tencent.gamemgc.framework.webview.section.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.ui.widget.drawable.TextDrawable;
import com.tencent.component.ui.widget.image.MarkImageView;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.UITools;
import com.tencent.component.utils.WeakHandler;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DownloadPath;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.bbs.ResourcesLayout;
import com.tencent.gamejoy.ui.bbs.TopicMsg;
import com.tencent.gamejoy.ui.bbs.UploadTopicManager;
import com.tencent.gamejoy.ui.global.widget.CommentPanelLayout;
import com.tencent.gamejoy.ui.video.UserVideosActivity;
import com.tencent.gamejoy.webview.plugin.WebViewPlugin;
import com.tencent.gamemgc.framework.webview.ISectionHelper;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class BBSPluginLogic
{

  /**
   * Its text holds the picture count as a decimal string; updatePictureMarker parses it, adds a
   * delta and writes the result back.
   */
  private TextDrawable markerDrawable;
  Context context;
  /**
   * Set at the start of initViews so its body runs at most once per instance.
   */
  private volatile boolean viewsReady;
  private final int defaultMode = 1;
  /**
   * Second-level reply target, used while replyingToReply is true.
   */
  TopicMsg replyTopic = null;
  /**
   * Set to topicMsg.replyNum + 1 when a second-level reply is reported, sent as "floor", and shown
   * in hints as floorCount - 1.
   */
  int floorCount = 0;
  /**
   * Sent as sub_reply_id or reply_id in the JSON passed to the page.
   */
  long subReplyId = -1;
  /**
   * Set back to true at the end of resetPanel and sendReplyToJs.
   */
  boolean idle = true; // 空闲状态, 发送时将 idle 置为 false
  boolean liked = false;
  /**
   * Read by checkLockedWithToast.
   */
  boolean locked = false;
  /**
   * Selects which target sendReply uploads and sendReplyToJs reports: replyTopic when true,
   * topicMsg when false.
   */
  boolean replyingToReply = false;
  /**
   * When true, resetPanel and sendReplyToJs force replyingToReply back to false, so the bar
   * returns to the top-level target.
   */
  boolean topLevel = true;
  View blankLayout = null;
  RelativeLayout actionLayout = null;
  MarkImageView faceButton = null;
  CommentPanelLayout facePanel = null;
  ImageView likeButton = null;
  boolean hasPicture = true;
  boolean showPictureButton = true;
  boolean showLikeButton = true;
  boolean hasFace = true;
  TextView likeNumView;
  TextView sendButton = null;
  /**
   * Top-level target; addPicture adds pictures to this topic only.
   */
  TopicMsg topicMsg = null;
  View spreatorView;
  View dividerView;

  private LinearLayout bottomFloatView = null;

  ChatplugEditText editText = null;
  long lastTimestamp = 0;
  MarkImageView pictureButton = null;
  ResourcesLayout resourcesLayout = null;

  WebViewPlugin webViewPlugin;
  private ISectionHelper sectionHelper;

  /**
   * Bound to the main looper so that upload callbacks from other threads can touch views.
   */
  public Handler mainHandler = new Handler(Looper.getMainLooper())
  {
    @Override
    public void handleMessage(Message msg)
    {
      // 上传完成后在主线程把结果回传给页面
      if (msg.what == 1)
      {
        // The target chosen when the reply was sent travels with the message, so switching
        // targets during an upload does not change which topic is reported.
        boolean current = replyingToReply;
        // These three fields are saved so they can be restored once the result has been reported.
        TopicMsg currentReply = replyTopic, currentTopic = topicMsg;
        // arg1 is 1 for a second-level reply and 0 otherwise; see the listener in sendReply.
        replyingToReply = msg.arg1 == 1;
        if (replyingToReply)
          replyTopic = (TopicMsg) msg.obj;
        else
          topicMsg = (TopicMsg) msg.obj;
        // sendReplyToJs reads the target fields directly, so the sent topic has to be placed in
        // them before this call.
        sendReplyToJs((TopicMsg) msg.obj);
        replyTopic = currentReply;
        topicMsg = currentTopic;
        // Sets the flag to true only if it was true before and the panel is not top level. For
        // example, with topLevel true the flag always ends false.
        replyingToReply = !topLevel && current;
      }
    }
  };

  /**
   * Only stores the collaborators; no views are created until initViews runs.
   */
  public BBSPluginLogic(Context context, WebViewPlugin webViewPlugin, ISectionHelper sectionHelper)
  {
    this.webViewPlugin = webViewPlugin;
    this.sectionHelper = sectionHelper;
    this.context = context;
  }

  /**
   * optInt returns 0 for a missing key, so absent flags count as enabled. For example, no
   * isHasFace gives 0 and faces are shown, while isHasFace 2 hides them.
   */
  public void handleAddFloatReply(JSONObject tempMsg)
  {
    TopicMsg msg = new TopicMsg();
    RLog.info("WebView.UIPlugin.bbs", "handleJsRequest addFloatReply jsonstr:" + tempMsg.toString());
    msg.from = tempMsg.optInt("from");
    msg.forumId = tempMsg.optString("forumId");
    msg.topicId = tempMsg.optString("tId");
    msg.replyId = tempMsg.optString("replyId");
    msg.callback = tempMsg.optString("callback");
    msg.likeNum = tempMsg.optInt("likeNum");
    msg.replyNum = tempMsg.optInt("replyNum");
    msg.authId = tempMsg.optString("authId");
    msg.extReplyId = tempMsg.optString("extReplyId");
    msg.authNickName = tempMsg.optString("authNickName");
    // Level 2 marks a second-level reply in showPanel, openReplyPanel and the picture rule below.
    msg.level = tempMsg.optInt("isFistLevel");
    msg.plugin = webViewPlugin;
    msg.action = "reply";
    msg.isLiked = tempMsg.optInt("isLike") == 1;
    msg.locked = tempMsg.optInt("isLock") == 1;

    // A missing or null key leaves the hint null so the panel falls back to its own hints.
    msg.defaultHint = tempMsg.isNull("sDefaultMsg") ? null : tempMsg.optString("sDefaultMsg");// 默认文字提示
    // 0 and 1 both enable the face button; any other value disables it.
    int hasFaceFlag = tempMsg.optInt("isHasFace");// 是否有表情
    if (hasFaceFlag == 0 || hasFaceFlag == 1)
    {
      msg.hasFace = true;
    } else
    {
      msg.hasFace = false;
    }

    // With isHasPic 0, second-level replies get no picture button and other levels get one. With
    // any other value, pictures are on only when isHasPic is exactly 1.
    if (tempMsg.optInt("isHasPic") == 0)// 是否有图片
    {
      if (msg.level == 2) // 二级回复
        msg.hasPicture = false;
      else
        msg.hasPicture = true; // 一级可有图片
    } else
    {
      if (tempMsg.optInt("isHasPic") == 1)
        msg.hasPicture = true;
      else
        msg.hasPicture = false;
    }

    // Same rule as the face flag: 0 or 1 shows the like controls, and anything else hides them.
    int showLikeFlag = tempMsg.optInt("isShowLike");
    if (showLikeFlag == 0 || showLikeFlag == 1)
    {
      msg.showLike = true;
    } else
    {
      msg.showLike = false;
    }

    // Runs on the caller's thread and touches views, so it is expected on the UI thread.
    openReplyPanel(msg);
  }

  /**
   * Does nothing for a null topic. Unlike openReplyPanel, it leaves topLevel and locked unchanged
   * and sets hasPicture instead of showPictureButton.
   */
  public void showPanel(TopicMsg topic)
  {
    if (topic == null)
    {
      return;
    }
    initViews();

    // Level 2 makes the topic the reply target; any other level makes it the top-level target and
    // clears replyingToReply.
    if (topic.level == 2)
    {
      setReplyTopic(topic);
    } else
    {
      setLikeTopic(topic);
    }
    setLiked(topic.isLiked);
    setShowLikeButton(topic.showLike);
    setHasPicture(topic.hasPicture);
    setHasFace(topic.hasFace);

    bottomFloatView.setVisibility(View.VISIBLE);// 显示悬浮view
    // With no default hint, the hint reads "回复" followed by the author's nickname.
    if (topic.defaultHint == null)
    {
      editText.setHint("回复" + topic.authNickName);
    } else
    {
      editText.setHint(topic.defaultHint);
    }

    editText.setFocusable(true);
    editText.requestFocus();
  }

  /**
   * Returns true and shows a fixed lock toast when the post is locked. Otherwise it shows
   * unlockedToast unless that is empty, and returns false. The argument must not be null because
   * equals is called on it.
   */
  public boolean checkLockedWithToast(String unlockedToast)
  {
    boolean result = false;
    if (locked)
    {
      Toast.makeText(DLApp.getAppContext(), "该贴已锁！", Toast.LENGTH_SHORT).show();
      result = true;
    } else if (!unlockedToast.equals(""))
    {
      Toast.makeText(DLApp.getAppContext(), unlockedToast, Toast.LENGTH_SHORT).show();
    }
    return result;
  }

  public void hidePanel()
  {// 隐藏悬浮view
    if (bottomFloatView != null)
    {
      bottomFloatView.setVisibility(View.GONE);
    }
  }

  /**
   * The hint is chosen in this order: the topic's defaultHint, then a reply-count hint for level
   * 1, then "回复" plus the author's nickname. For example, level 1 with replyNum 3 gives
   * "已有3条评论，我也说两句", and replyNum 0 gives the sofa hint.
   */
  private void openReplyPanel(TopicMsg topic)
  {
    if (sectionHelper != null)
    {
      ViewGroup parent = (ViewGroup) sectionHelper.getLayoutHelper().getBottomContainer();
      // Inflation is requested only while the bottom container is empty; initViews also returns at
      // once if it has already run.
      if (parent != null && parent.getChildCount() == 0)
      {
        initViews();
      }
      if (topic.level == 2)
      {
        setTopLevel(false);
        setReplyTopic(topic);
      } else
      {
        setTopLevel(true);
        setLikeTopic(topic);
      }
      setLiked(topic.isLiked);
      setLocked(topic.locked);
      setShowLikeButton(topic.showLike);
      setShowPictureButton(topic.hasPicture);
      setHasFace(topic.hasFace);

      parent.setVisibility(View.VISIBLE);
      // The send button stays hidden until the text watcher sees input.
      sendButton.setVisibility(View.GONE);
      if (topic != null)
      {
        if (topic.defaultHint != null)
        {
          editText.setHint(topic.defaultHint);
        } else if (topic.level == 1)
        {
          if (topic.replyNum == 0)
          {
            editText.setHint("暂无评论，快来抢沙发");
          } else
          {
            editText.setHint("已有" + topic.replyNum + "条评论，我也说两句");
          }
        } else
        {
          editText.setHint("回复" + topic.authNickName);
        }
      }
    }
  }

  /**
   * Requires sectionHelper; without it, no views exist and later view calls in this class have
   * nothing to work on.
   */
  private void initViews()
  {
    if (sectionHelper == null)
      return;
    if (viewsReady)
      return;
    // The flag is set before any work, so a later call returns even if this one stops partway.
    viewsReady = true;

    ViewGroup parent = (ViewGroup) sectionHelper.getLayoutHelper().getBottomContainer();
    ViewGroup blankParent = (ViewGroup) sectionHelper.getLayoutHelper().getBlankContainer();
    if (parent != null)
    {
      // Clearing first keeps exactly one inflated layout in each container.
      parent.removeAllViews();
      LayoutInflater inflater = LayoutInflater.from(context);
      parent.addView(inflater.inflate(R.layout.activity_web_bottom_folat_view, null),
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

      blankParent.removeAllViews();
      blankParent.addView(inflater.inflate(R.layout.webview_blank_layout, null));

    }
    blankLayout = blankParent.findViewById(R.id.blank_layout);
    // Touching the blank area resets the panel; returning false lets the touch continue to other
    // handlers.
    blankLayout.setOnTouchListener(new View.OnTouchListener()
    {

      @Override
      public boolean onTouch(View v, MotionEvent event)
      {
        resetPanel();
        return false;
      }
    });
    bottomFloatView = (LinearLayout) parent.findViewById(R.id.bottom_float_view);
    bottomFloatView.setVisibility(View.VISIBLE);

    // The empty listener consumes taps on the bar so they do not reach the views behind it.
    bottomFloatView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // 只拦截点击，不做处理
      }
    });
    actionLayout = (RelativeLayout) parent.findViewById(R.id.web_layout_action);
    editText = (ChatplugEditText) parent.findViewById(R.id.web_editText);

    spreatorView = parent.findViewById(R.id.web_spreator);
    dividerView = parent.findViewById(R.id.view_spreator);
    // Empty text shows the like controls and hides send; any text swaps them. resetPanel and
    // sendReplyToJs set the same state again after clearing the text.
    editText.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count)
      {
        if (text.length() == 0)
        {
          likeButton.setVisibility(View.VISIBLE);
          likeNumView.setVisibility(View.VISIBLE);
          spreatorView.setVisibility(View.VISIBLE);
          sendButton.setVisibility(View.GONE);
        } else
        {
          likeButton.setVisibility(View.GONE);
          likeNumView.setVisibility(View.GONE);
          spreatorView.setVisibility(View.GONE);
          sendButton.setVisibility(View.VISIBLE);
        }
      }

      public void beforeTextChanged(CharSequence text, int start, int count, int after)
      {
      }

      public void afterTextChanged(Editable editable)
      {
      }
    });

    faceButton = (MarkImageView) parent.findViewById(R.id.web_btn_select_face);
    likeButton = (ImageView) parent.findViewById(R.id.web_like_button);
    // Starts in the not-liked look; setLiked changes it later.
    likeButton.setBackgroundResource(R.drawable.web_cancle_like);

    likeNumView = (TextView) parent.findViewById(R.id.web_like_num);
    // A count of 0 shows the label "赞" and any other count shows the number, taken from whichever
    // target replyingToReply selects.
    if (topicMsg != null && replyingToReply == false)
    {
      if (topicMsg.likeNum == 0)
      {
        likeNumView.setText("赞");
      } else
      {
        likeNumView.setText(topicMsg.likeNum + "");
      }
    } else if (replyTopic != null && replyingToReply == true)
    {
      if (replyTopic.likeNum == 0)
      {
        likeNumView.setText("赞");
      } else
      {
        likeNumView.setText(replyTopic.likeNum + "");
      }
    }

    // Like, send and face clicks all go through BBSPluginInterface with this instance.
    likeButton.setOnClickListener(new View.OnClickListener()
    {

      @Override
      public void onClick(View view)
      {
        BBSPluginInterface.like(BBSPluginLogic.this);
      }
    });

    sendButton = (TextView) parent.findViewById(R.id.web_sendbutton);
    sendButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        BBSPluginInterface.sendReply(BBSPluginLogic.this);
      }
    });

    faceButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        BBSPluginInterface.showFacePanel(BBSPluginLogic.this);
      }
    });

    pictureButton = (MarkImageView) parent.findViewById(R.id.web_btn_select_picture);

    pictureButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Hides the keyboard and the face panel before the resources area opens, so only one input
        // surface is visible.
        Tools.hideSoftKeyBroad(context, editText);
        facePanel.setVisibility(View.GONE);
        BBSPluginInterface.showResources(BBSPluginLogic.this);
      }
    });
    facePanel = (CommentPanelLayout) parent.findViewById(R.id.web_layout_face);
    facePanel.attachEditText(editText, null);

    resourcesLayout = (ResourcesLayout) parent.findViewById(R.id.web_layout_resource);
    bindResourceClicks(resourcesLayout);
    resourcesLayout.setInputViews(editText, null);

    // Gaining focus hides the face and resource panels so they are not open alongside the
    // keyboard.
    editText.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      @Override
      public void onFocusChange(View view, boolean focus)
      {
        if (facePanel != null && resourcesLayout != null && focus == true)
        {
          facePanel.setVisibility(View.GONE);
          resourcesLayout.setVisibility(View.GONE);
          resourcesLayout.hideAll();
          facePanel.hidePanel();
        }
      }
    });

    // A click also hides the panels, which covers taps while the field already has focus and no
    // focus change fires.
    editText.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (facePanel != null)
        {
          facePanel.setVisibility(View.GONE);
        }
        if (resourcesLayout != null)
        {
          resourcesLayout.setVisibility(View.GONE);
          resourcesLayout.hideAll();
        }
      }
    });
  }

  /**
   * Bound to four resource tags by bindResourceClicks; the my-resource tag opens the logged-in
   * user's video list in selection mode with REQUEST_CODE_VIDEO_SELECT.
   */
  private final View.OnClickListener resourceClickListener = new View.OnClickListener()
  {

    @Override
    public void onClick(View view)
    {
      switch (view.getId())
      {
        case R.id.web_tag_my_resource:
          startUserVideos(context, "", MainLogicCtrl.sybLoginManager.getUin(), 0, true,
              BBSPluginInterface.REQUEST_CODE_VIDEO_SELECT);
          break;
      }

    }
  };

  /**
   * Receives what 1 from SavePictureThread after the camera bitmap has been written to disk, then
   * runs addPicture on the handler's thread.
   */
  private WeakHandler pictureHandler = new WeakHandler(new WeakHandler.Listener()
  {

    @Override
    public boolean handleMessage(Message msg)
    {

      switch (msg.what)
      {
        case 1:
          // 拍照图片保存完成后加入待发送列表
          TopicMsg.PictureInfo pi = (TopicMsg.PictureInfo) msg.obj;
          // The path is set only after a successful save, so a null path means there is nothing to
          // add.
          if (pi != null && pi.path != null)
          {
            addPicture(pi, Uri.fromFile(new File(pi.path)));
          }
          break;
      }
      return false;
    }
  });

  private void bindResourceClicks(ResourcesLayout resources)
  {
    resources.myResourceTag.setOnClickListener(resourceClickListener);
    resources.videoTag.setOnClickListener(resourceClickListener);
    resources.cameraTag.setOnClickListener(resourceClickListener);
    resources.pictureTag.setOnClickListener(resourceClickListener);
  }

  /**
   * An empty or null nickname is not sent as an extra. The activity is started through the plugin,
   * so its result comes back by that route.
   */
  final void startUserVideos(Context context, String nickname, long uin, int relationType, boolean selectvideo,
      int reqCode)
  {
    Intent intent = new Intent(context, UserVideosActivity.class);

    if (nickname != null && nickname.length() != 0)
    {
      intent.putExtra("UserVideosActivity.nickName", nickname);
    }
    intent.putExtra("UserVideosActivity.uin", uin);
    intent.putExtra("UserVideosActivity.relationType", relationType);
    intent.putExtra("UserVideosActivity.selectvideo", selectvideo);

    webViewPlugin.startActivityForResult(intent, reqCode);
  }

  public void setHasPicture(boolean hasPicture)
  {
    this.hasPicture = hasPicture;
  }

  public void setHasFace(boolean hasFace)
  {
    this.hasFace = hasFace;
  }

  public void setTopLevel(boolean topLevel)
  {
    this.topLevel = topLevel;
  }

  public void setShowPictureButton(boolean showPictureButton)
  {
    this.showPictureButton = showPictureButton;
  }

  /**
   * Returns false for empty or whitespace-only text or when there is no network, and true
   * otherwise. The text is copied into both targets, and the upload uses the one replyingToReply
   * selects, only if that topic has a plugin.
   */
  final boolean sendReply()
  {
    boolean result = false;
    // idle is cleared before validation, so a rejected send also leaves it false until a reset.
    idle = false;
    Tools.hideSoftKeyBroad(context, editText);

    String replyMsg = editText.getText().toString();
    if (TextUtils.isEmpty(replyMsg) || replyMsg.trim().length() == 0)
    {
      UITools.toast("内容不能为空");
    } else if (!NetworkUtil.isNetworkAvailable(context))
    {
      UITools.toast(R.string.search_network_error);
    } else
    {
      if (topicMsg != null)
      {
        topicMsg.content = replyMsg;
      }
      if (replyTopic != null)
      {
        replyTopic.content = replyMsg;
      }

      // Frees the bitmaps of both targets' pictures before upload; after recycle they cannot be
      // drawn again.
      if (topicMsg != null && topicMsg.pictures != null)
      {
        for (int i = 0; i < topicMsg.pictures.size(); ++i)
        {
          Bitmap src = topicMsg.pictures.get(i).bitmap;
          if (null != src && !src.isRecycled())
          {
            src.recycle();
          }
        }
      }
      if (replyTopic != null && replyTopic.pictures != null)
      {
        for (int i = 0; i < replyTopic.pictures.size(); ++i)
        {
          Bitmap src = replyTopic.pictures.get(i).bitmap;
          if (null != src && !src.isRecycled())
          {
            src.recycle();
          }
        }
      }
      UploadTopicManager uploadMessage = null;
      if (replyingToReply)
      {
        if (replyTopic != null && replyTopic.plugin != null)
        {
          uploadMessage = new UploadTopicManager(replyTopic);
        }
      } else
      {
        if (topicMsg != null && topicMsg.plugin != null)
        {
          uploadMessage = new UploadTopicManager(topicMsg);
        }
      }
      if (uploadMessage != null)
      {
        // The direction and topic are captured now, so the result reports the topic that was sent
        // even if the panel switches targets before onFinish.
        final boolean sentToReply = replyingToReply;
        final TopicMsg sentTopic = replyingToReply ? replyTopic : topicMsg;
        uploadMessage.setTaskListener(new UploadTopicManager.UploadTaskListener()
        {
          @Override
          public void onBegin(DownloadTask task)
          {

          }

          @Override
          public void onPicUploadOver(String url, String smallUrl, String attchmentid)
          {
          }

          @Override
          public void onProgressUpdate(DownloadTask task, float progress)
          {
          }

          @Override
          public void onFinish(DownloadTask task, int resultCode, String response)
          {
            // Only resultCode 0 is reported; any other code sends nothing to the page.
            if (resultCode == 0)
            {
              // 发表成功，切回主线程刷新页面
              mainHandler.obtainMessage(1, sentToReply ? 1 : 0, 0, sentTopic).sendToTarget();
            }
          }
        });

        uploadMessage.startUpload();
      }
      result = true;
    }
    return result;
  }

  /**
   * Hides the keyboard and face panel, then shows the resources area with its input focused.
   */
  final void showResources()
  {
    Tools.hideSoftKeyBroad(context, editText);
    facePanel.setVisibility(View.GONE);
    resourcesLayout.setVisibility(View.VISIBLE);
    resourcesLayout.showAndFocusInput();
  }

  /**
   * The reverse of showResources: hides the keyboard and resources and opens the face panel.
   */
  final void showFacePanel()
  {

    Tools.hideSoftKeyBroad(context, editText);

    facePanel.setVisibility(View.VISIBLE);
    resourcesLayout.setVisibility(View.GONE);
    resourcesLayout.hideAll();
    facePanel.showPanel();
  }

  /**
   * Sets the top-level target and clears replyingToReply. The like label is updated only when
   * showLike is true, and likeNumView must already be inflated.
   */
  private void setLikeTopic(TopicMsg topic)
  {
    topicMsg = topic;
    replyingToReply = false;
    if (topicMsg != null)
    {
      if (topic.showLike)
      {
        if (topicMsg.likeNum == 0)
        {
          likeNumView.setText("赞");
        } else
        {
          likeNumView.setText(topicMsg.likeNum + "");
        }
      }
    }
  }

  /**
   * Only stores the topic and flag; the like label is left as it is.
   */
  public void setReplyTopic(TopicMsg topic)
  {
    replyTopic = topic;
    replyingToReply = true;
  }

  /**
   * Without an inflated likeButton, only the field changes.
   */
  public void setLiked(boolean liked)
  {
    this.liked = liked;
    if (liked == true && likeButton != null)
    {
      likeButton.setBackgroundResource(R.drawable.web_like);
    } else if (liked == false && likeButton != null)
    {
      likeButton.setBackgroundResource(R.drawable.web_cancle_like);
    }
  }

  public void setLocked(boolean locked)
  {
    this.locked = locked;
  }

  /**
   * Needs the views from initViews, since all three views are used without null checks.
   */
  private void setShowLikeButton(boolean showLikeButton)
  {
    this.showLikeButton = showLikeButton;
    if (showLikeButton == true)
    {
      likeButton.setVisibility(View.VISIBLE);
      likeNumView.setVisibility(View.VISIBLE);
      spreatorView.setVisibility(View.VISIBLE);
    } else
    {
      likeButton.setVisibility(View.GONE);
      likeNumView.setVisibility(View.GONE);
      spreatorView.setVisibility(View.GONE);
    }
  }

  /**
   * Returns "" when there are no attachments; otherwise the text starts with a comma so it can
   * follow the last field of the JSON object. Only pictures of type 1 are listed (as type "2"),
   * and then the video (as type "1"). For example, pictures with ids 5 and 7 plus video "v" give
   * ,"attachment_info":[{"id":"5",…},{"id":"7",…},{"id":"v","attachment_type":"1"}].
   */
  private String buildAttachmentJson(TopicMsg topic)
  {
    String attachmentJson = "";
    if ((topic != null && topic.pictures != null && topic.pictures.size() > 0)
        || (topic.videoInfo != null && topic.videoInfo.videoId.length() > 0))
    {
      attachmentJson += ",\"attachment_info\":[";
      int count = 0;
      if (topic.pictures != null)
      {
        for (TopicMsg.PictureInfo info : topic.pictures)
        {
          if (info.type == 1)
          {
            // count decides whether a leading comma is needed before the next entry.
            if (count == 0)
            {
              attachmentJson += "{\"id\":" + JSONObject.quote(String.valueOf(info.imageId)) + ",\"attachment_type\":\"2\"}";
            } else
            {
              attachmentJson += ",{\"id\":" + JSONObject.quote(String.valueOf(info.imageId)) + ",\"attachment_type\":\"2\"}";
            }
            ++count;
          }
        }
      }
      if (topic.videoInfo != null && topic.videoInfo.videoId.length() > 0)
      {
        if (count == 0)
        {
          attachmentJson += "{\"id\":" + JSONObject.quote(topic.videoInfo.videoId) + ",\"attachment_type\":\"1\"}";
        } else
        {
          attachmentJson += ",{\"id\":" + JSONObject.quote(topic.videoInfo.videoId) + ",\"attachment_type\":\"1\"}";
        }
      }
      attachmentJson += "]";
    }
    return attachmentJson;
  }

  /**
   * Called when the blank area is touched. It clears the input, restores the like or send
   * controls, and hides the action area and both panels.
   */
  final void resetPanel()
  {
    editText.setText("");

    if (showLikeButton == true)
    {
      likeButton.setVisibility(View.VISIBLE);
      likeNumView.setVisibility(View.VISIBLE);
      spreatorView.setVisibility(View.VISIBLE);
    } else
    {
      likeButton.setVisibility(View.GONE);
      likeNumView.setVisibility(View.GONE);
      spreatorView.setVisibility(View.GONE);
    }
    sendButton.setVisibility(View.GONE);
    actionLayout.setVisibility(View.GONE);
    resourcesLayout.hideAll();
    facePanel.hidePanel();

    editText.clearFocus();

    // On a top-level panel, the bar falls back to the top-level target.
    if (topLevel == true)
    {
      replyingToReply = false;
    }
    // The hint is the active target's defaultHint if it has one. Otherwise floorCount 0 gives the
    // sofa hint, and floorCount 4, for example, gives "已有3条评论，我也说两句".
    if (replyingToReply == true && replyTopic != null && replyTopic.defaultHint != null)
    {
      editText.setHint(replyTopic.defaultHint);
    } else if (replyingToReply == false && topicMsg != null && topicMsg.defaultHint != null)
    {
      editText.setHint(topicMsg.defaultHint);
    } else if (floorCount == 0)
    {
      editText.setHint("暂无评论，快来抢沙发");
    } else
    {
      editText.setHint("已有" + (floorCount - 1) + "条评论，我也说两句");
    }
    idle = true;

  }

  /**
   * 发表点评或回复之后，把新内容的 json 数据交给 webview 刷新页面
   */
  private void sendReplyToJs(TopicMsg pics)
  {
    // Clears the input and restores the controls the same way resetPanel does before reporting the
    // result.
    editText.setText("");
    if (showLikeButton == true)
    {
      likeButton.setVisibility(View.VISIBLE);
      likeNumView.setVisibility(View.VISIBLE);
      spreatorView.setVisibility(View.VISIBLE);
    } else
    {
      likeButton.setVisibility(View.GONE);
      likeNumView.setVisibility(View.GONE);
      spreatorView.setVisibility(View.GONE);
    }

    sendButton.setVisibility(View.GONE);
    actionLayout.setVisibility(View.GONE);
    resourcesLayout.hideAll();
    facePanel.hidePanel();

    editText.clearFocus();

    boolean isTopologyReply = !replyingToReply;

    // No JSON is sent when the logged-in user has no cached profile.
    long currentUid = MainLogicCtrl.sybLoginManager.getUin();
    BusinessUserInfo info = MainLogicCtrl.userInfoService.getCachedUserInfo(currentUid);

    // For a second-level reply, the floor is the top-level replyNum plus one; for example,
    // replyNum 5 gives floor 6.
    if (replyingToReply && topicMsg != null)
    {
      floorCount = topicMsg.replyNum + 1;
    }

    // Second-level results carry sub_reply_id and go to replyTopic's callback; top-level results
    // carry reply_id and go to topicMsg's callback. Text fields go through JSONObject.quote, while
    // uid, floor and the id are numbers placed inside quotes.
    if (!isTopologyReply && replyTopic != null && replyTopic.plugin != null && info != null)
    {
      String json = "{\"Tag\":\"0\",\"authNickName\":" + JSONObject.quote(String.valueOf(replyTopic.authNickName))
          + ",\"textContent\":" + JSONObject.quote(String.valueOf(replyTopic.content)) + ",\"uid\":\"" + currentUid
          + "\"," + "\"level\":" + JSONObject.quote(String.valueOf(info.getGameLevel()))
          + ",\"nick\":" + JSONObject.quote(String.valueOf(info.getNickName())) + "," + "\"face\":"
          + JSONObject.quote(String.valueOf(info.getAvatarUrl())) + ","
          + "\"VUser\":" + JSONObject.quote(String.valueOf(info.getVipType())) + "," + "\"floor\":\"" + floorCount
          + "\",\"sub_reply_id\":\"" + (subReplyId) + "\"" + buildAttachmentJson(pics) + "}";
      // The JSON is passed as a quoted JavaScript string literal, not as raw object text.
      String data = toJsStringLiteral(json);
      replyTopic.plugin.callJs(replyTopic.callback, data);
    } else if (isTopologyReply && topicMsg != null && topicMsg.plugin != null && info != null)
    {
      String json = "{\"Tag\":\"0\",\"authNickName\":" + JSONObject.quote(String.valueOf(topicMsg.authNickName))
          + ",\"textContent\":" + JSONObject.quote(String.valueOf(topicMsg.content)) + ",\"uid\":\"" + currentUid
          + "\"," + "\"level\":" + JSONObject.quote(String.valueOf(info.getGameLevel()))
          + ",\"nick\":" + JSONObject.quote(String.valueOf(info.getNickName())) + "," + "\"face\":"
          + JSONObject.quote(String.valueOf(info.getAvatarUrl())) + ","
          + "\"VUser\":" + JSONObject.quote(String.valueOf(info.getVipType())) + "," + "\"floor\":\"" + floorCount
          + "\",\"reply_id\":\"" + (subReplyId) + "\"" + buildAttachmentJson(pics) + "}";
      String data = toJsStringLiteral(json);

      topicMsg.plugin.callJs(topicMsg.callback, data);
    }

    if (topLevel == true)
    {
      replyingToReply = false;
    }
    if (replyingToReply == true && replyTopic != null && replyTopic.defaultHint != null)
    {
      editText.setHint(replyTopic.defaultHint);
    } else if (replyingToReply == false && topicMsg != null && topicMsg.defaultHint != null)
    {
      editText.setHint(topicMsg.defaultHint);
    } else if (floorCount == 0)
    {
      editText.setHint("暂无评论，快来抢沙发");
    } else
    {
      // Writes the shown count back to replyNum; for example, floorCount 6 sets replyNum to 5 and
      // shows "已有5条评论".
      if (topicMsg != null)
      {
        topicMsg.replyNum = floorCount - 1;
      }

      editText.setHint("已有" + (floorCount - 1) + "条评论，我也说两句");
    }
    idle = true;
  }

  /**
   * Wraps text in single quotes as a JavaScript string literal. It escapes backslash, single
   * quote, CR, LF, U+2028 and U+2029 (line terminators in JavaScript), and writes '<' as \x3C so
   * text such as "</script>" cannot end an inline script. For example, a'b becomes 'a\'b'. Other
   * characters, tabs included, are copied unchanged.
   */
  public static String toJsStringLiteral(String text)
  {
    StringBuilder sb = new StringBuilder(text.length() + 16);
    sb.append('\'');
    for (int i = 0; i < text.length(); ++i)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '\\':
          sb.append("\\\\");
          break;
        case '\'':
          sb.append("\\'");
          break;
        case '\n':
          sb.append("\\n");
          break;
        case '\r':
          sb.append("\\r");
          break;
        case '<':
          sb.append("\\x3C");
          break;
        case 0x2028:
          sb.append("\\u2028");
          break;
        case 0x2029:
          sb.append("\\u2029");
          break;
        default:
          sb.append(c);
          break;
      }
    }
    sb.append('\'');
    return sb.toString();
  }

  /**
   * Runs on a worker thread. It writes the bitmap to a timestamped .jpg under the download root,
   * and on success stores the path and posts what 1 to pictureHandler. An empty root path or a
   * failed save posts nothing.
   */
  public class SavePictureThread implements Runnable
  {

    private TopicMsg.PictureInfo pictureInfo;

    public SavePictureThread(TopicMsg.PictureInfo pictureInfo)
    {
      this.pictureInfo = pictureInfo;
    }

    @Override
    public void run()
    {
      String path = DownloadPath.getRootPath(120000);
      if (!TextUtils.isEmpty(path))
      {
        path += System.currentTimeMillis() + ".jpg";
        String result = BitmapUtils.saveBitmap(pictureInfo.bitmap, path);
        if (!TextUtils.isEmpty(result))
        {
          pictureInfo.path = result;
          Message m = Message.obtain();
          m.what = 1;
          m.obj = pictureInfo;
          pictureHandler.sendMessage(m);
        }
      }
    }
  }

  /**
   * Returns true when the result was consumed. Code 101 takes a picture URI from the intent data;
   * code 104 takes a bitmap from the "data" extra and saves it in the background. Other codes,
   * cancelled results and null intents return false.
   */
  public boolean onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    if ((requestCode == 104 || requestCode == 101) && resultCode == Activity.RESULT_OK)
    {
      if (requestCode == 101)
      {
        if (intent != null)
        {
          resourcesLayout.setVisibility(View.VISIBLE);
          resourcesLayout.showAndFocusInput();
          Uri uri = intent.getData();
          // A picked image gets an info with an empty id; the layout reads it from the URI.
          addPicture(new TopicMsg.PictureInfo(""), uri);
          return true;
        }
      } else if (requestCode == 104)
      {
        if (intent != null)
        {
          resourcesLayout.setVisibility(View.VISIBLE);
          resourcesLayout.showAndFocusInput();
          Bitmap bitmap = (Bitmap) intent.getExtras().get("data");// 从拍照结果中获得bitmap
          TopicMsg.PictureInfo p = new TopicMsg.PictureInfo(null);
          p.bitmap = bitmap;
          if (p != null)
          {
            // Saving is moved off the UI thread; the picture is added later through
            // pictureHandler.
            ThreadPool.runOnNonUIThread(new SavePictureThread(p));
          }
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Uses the application context, so it works without an activity reference.
   */
  public void hideKeyboard()
  {
    if (editText != null)
    {
      Tools.hideSoftKeyBroad(DLApp.getAppContext(), editText);
    }
  }

  /**
   * Only runs when there is a top-level target. resourcesLayout decides the outcome: 0 adds the
   * picture and increases the marker by one, -1 shows an unusable-image toast, and -2 shows a
   * duplicate-image toast.
   */
  final void addPicture(TopicMsg.PictureInfo picture, Uri selectedImg)
  {
    if (topicMsg != null)
    {
      int resultCode = resourcesLayout.addPictureResult(topicMsg, selectedImg, picture);
      if (resultCode == 0)
      {
        if (topicMsg.pictures == null)
        {
          topicMsg.pictures = new ArrayList<TopicMsg.PictureInfo>();
        }
        topicMsg.pictures.add(picture);
        updatePictureMarker(1);
      } else if (resultCode == -1)
      {
        Toast.makeText(context, "无法添加该图片！", Toast.LENGTH_SHORT).show();
      } else if (resultCode == -2)
      {
        Toast.makeText(context, "无法添加相同的图片！", Toast.LENGTH_SHORT).show();
      }
      // Whatever the result code, the bitmap is released once the layout has handled the picture.
      if (null != picture.bitmap && !picture.bitmap.isRecycled())
      {
        picture.bitmap.recycle();
        picture.bitmap = null;
      }
    }
  }

  /**
   * For example, marker text "2" with num 1 becomes "3" and stays visible, and a total of 0 hides
   * the marker. Any exception, such as non-numeric text, is caught and printed, leaving the marker
   * unchanged.
   */
  private void updatePictureMarker(int num)
  {
    try
    {
      int picNums = Integer.parseInt(markerDrawable.getText().toString());
      picNums += num;
      markerDrawable.setText("" + picNums);
      pictureButton.setMarker(markerDrawable);
      if (picNums == 0)
      {
        pictureButton.setMarkerVisible(false);
      } else
      {
        pictureButton.setMarkerVisible(true);
      }
      pictureButton.invalidate();
    } catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

}
