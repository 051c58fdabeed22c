/*
 * Android screen for writing a new forum topic or a reply. It reads a TopicTypeInfo and a TopicMsg
 * from the launching intent, then uses the message's from and action values to pick which rows
 * (type grid, title, group checkbox) to show and which content limit to use. An input filter holds
 * the content to that limit, weighting CJK and related characters as two. Pictures from the
 * gallery or camera and cloud or local videos are added through ResourcesLayout, with count badges
 * on the attachment buttons. On submit the fields are checked, new topics are held to one every 45
 * seconds through a stored timestamp, and the filled TopicMsg is passed to an upload service by
 * binding to it.
 */
package com.tencent.gamejoy.ui.bbs;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.drawable.TextDrawable;
import com.tencent.component.ui.widget.image.MarkImageView;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DownloadPath;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.CommentPanelLayout;
import com.tencent.gamejoy.ui.global.widget.ExpandableHeightGridView;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import java.util.ArrayList;

/**
 * 论坛发帖、回帖页面
 */
public class TopicActivity extends TActivity implements View.OnClickListener {

    final static String TAG = "TopicActivity";

    /**
     * 话题的类型
     */
    TopicTypeInfo topicTypeInfo = null;
    /**
     * 话题
     */
    TopicMsg topicMsg = null;
    /**
     * 视频信息
     */
    VideoInfo videoInfo;

    /**
     * 选中的话题类型
     */
    int selectedTypeIndex = 0;

    /**
     * 类型
     */
    private RelativeLayout typeLayout;
    /**
     * Set to expanded in initViews so the grid grows to show every type rather than scrolling
     * inside the page.
     */
    private ExpandableHeightGridView typeGrid;

    /**
     * 标题
     */
    RelativeLayout titleLayout;
    EditText titleEdit;

    /**
     * 内容
     */
    ChatplugEditText contentEdit;

    /**
     * 资源
     */
    ResourcesLayout resourcesLayout;
    /**
     * 本地视频缩略图
     */
    Bitmap localVideoThumb = null;

    /**
     * Shown only for create actions whose from value is not 2 or 3; when the box is checked,
     * submit sets topicMsg.toGroup to 1.
     */
    private RelativeLayout groupLayout;
    private CheckBox groupCheckBox;
    /**
     * 附件
     */
    private ImageView cameraButton;
    /**
     * The face, picture and video buttons carry corner markers; onInviteDismissed installs count
     * badges on the picture and video buttons.
     */
    private MarkImageView faceButton;
    private MarkImageView pictureButton;
    private MarkImageView videoButton;
    /**
     * Decoded once and used only for its width, which sizes both count badges as squares.
     */
    private Bitmap markerIcon;

    /**
     * 表情框
     */
    CommentPanelLayout facePanel;

    /**
     * Set from the result of bindService in submit, so onDestroy unbinds only a connection that
     * was actually made.
     */
    boolean serviceBound = false;

    UploadTopicService uploadService;
    /**
     * One instance serves both bindService and unbindService, which Android needs in order to
     * match the two calls.
     */
    ServiceConnection serviceConnection = new UploadServiceConnection(this);

    /**
     * Stays null until restoreState finds both intent extras; isSubmitIntervalElapsed and submit
     * read it for the posting timestamp.
     */
    private SharedPreferences preferences = null;
    /**
     * 上一次发帖时间
     */
    private static final String KEY_LAST_ERROR_POST_TOPIC_TIME = "key_submit_time";
    /**
     * 45000 ms is 45 seconds, matching the wait named in the submit toast; isSubmitIntervalElapsed
     * compares elapsed time against it.
     */
    private static final long TIME_2_MIN = 45000;

    /**
     * 帖子bottom panel
     */
    private LinearLayout bottomLayout;
    /**
     * 内容最大长度
     */
    private int maxContentLength = 0;
    /**
     * applyTypeVisibility copies one of these into maxContentLength: 10000 for create, 1000 for
     * reply. For any other action the limit stays 0, and ContentLengthFilter then drops every
     * insertion.
     */
    private int maxCreateLength = 10000;
    private int maxReplyLength = 1000;
    /**
     * Limit for updateTitleCount, counted in plain chars with no CJK weighting.
     */
    int maxTitleLength = 100;

    boolean enabled = true;
    /**
     * 非首次点击标题、内容后，滚动到底部的延迟
     */
    int clickDelay = 300;

    /**
     * Runs on the UI thread because it is created during field setup. SavePictureThread sends it
     * message 1 with the saved PictureInfo, and scheduleDelayed posts scroll runnables to it.
     */
    private Handler handler = new SavePictureHandler(this);

    /**
     * 图片、视频数量角标
     */
    @SuppressWarnings("unused")
    private TextDrawable pictureCountDrawable, videoCountDrawable;

    /**************************************************************************************************************/
    /********************************************************** Life Cycle ****************************************/
    /**************************************************************************************************************/
    DisplayMetrics displayMetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before restoreState, which hides views and sets an adapter on the
        // grid it finds. Both crumbs need resourcesLayout and facePanel, which initViews assigns.
        // If restoreState calls finish, the rest of this method still runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);

        /* 手势滑动关闭activity form tactivity */
        setGestureEnabled(false);

        initViews();

        restoreState(savedInstanceState);

        /* 处理面板的按键消息 */
        addCrumb(new ResourcesLayout.ResourcesLayoutLogicCromb(this, resourcesLayout));
        addCrumb(new CommentPanelLayout.CommentPanelLayoutLogicCrumb(this, facePanel));
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the raw title and content strings are kept; restoreState reads them back under the
        // same TITLE and CONTENT keys. Attachments are not saved here.
        if (outState != null) {
            outState.putString("TITLE", titleEdit.getText().toString());
            outState.putString("CONTENT", contentEdit.getText().toString());
        }
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState");
    }

    /**
     * Callers pass 1000 ms after opening the face panel and 500 ms after opening picture or video,
     * giving the panel time to appear before the view scrolls to the bottom.
     */
    void scheduleDelayed(int delayMs) {
        /* 下降光标到达底部的动画延迟 */
        handler.postDelayed(new ScrollToBottomRunnable(this), delayMs);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Order matters here. contentEdit must exist before facePanel.bindInput and
        // resourcesLayout.setInputViews, and pictureButton and videoButton must exist before
        // onInviteDismissed sets their markers.
        titlebar.getRightTextView().setText("发表");
        typeLayout = (RelativeLayout) super.findViewById(R.id.layout_type);
        titleLayout = (RelativeLayout) super.findViewById(R.id.layout_title);
        groupLayout = (RelativeLayout) super.findViewById(R.id.layout_group);

        typeGrid = (ExpandableHeightGridView) super.findViewById(R.id.gv_type);
        typeGrid.setExpanded(true);

        titleEdit = (EditText) super.findViewById(R.id.et_title);

        contentEdit = (ChatplugEditText) super.findViewById(R.id.et_content);
        // 用于控制对content范围的限制
        InputFilter[] filterArray = new InputFilter[1];
        // setFilters replaces the whole filter array, so any length filter from the layout XML no
        // longer applies to the content box.
        filterArray[0] = new ContentLengthFilter();
        contentEdit.setFilters(filterArray);

        groupCheckBox = (CheckBox) super.findViewById(R.id.cb_group);
        groupCheckBox.setOnCheckedChangeListener(new ForumCheckChangeListener(this));

        faceButton = (MarkImageView) super.findViewById(R.id.btn_select_face);
        faceButton.setOnClickListener(this);

        pictureButton = (MarkImageView) super.findViewById(R.id.btn_select_picture);
        pictureButton.setOnClickListener(this);

        videoButton = (MarkImageView) super.findViewById(R.id.btn_select_video);
        videoButton.setOnClickListener(this);

        onInviteDismissed();

        findViewById(R.id.btn_select_camera).setOnClickListener(this);

        /* 表情面板 */
        facePanel = (CommentPanelLayout) super.findViewById(R.id.layout_face);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) facePanel.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.bbs_resource_layout_height);
        facePanel.bindInput(contentEdit, bottomLayout);

        // Must be assigned before bindListeners, which attaches the move listener to it.
        scrollView = (TopicScrollView) super.findViewById(R.id.sv_parent);
        titlebar.getRightTextView().setOnClickListener(new TopicClickListener(this));

        /* 资源面板 */
        resourcesLayout = (ResourcesLayout) super.findViewById(R.id.layout_resource);
        resourcesLayout.setInputViews(contentEdit, bottomLayout);
        resourcesLayout.setOnDeleteListener(new ResourceDeleteListener(this));

        cameraButton = (ImageView) findViewById(R.id.btn_select_camera);
        cameraButton.setOnClickListener(this);

        bindListeners();
    }

    @Override
    public String hasBaseApplication() {
        // Maps the entry point (from 1 or 2) and the action to a page id string, e.g. from 2 with
        // "reply" gives "1053". Any other pair gives "". topicMsg is read without a null check.
        DLog.debug(TAG, "getpageid == " + topicMsg.from + " action:" + topicMsg.action);
        if (topicMsg.from == 2) {
            if (topicMsg.action.equals("reply")) { // 回复
                return "1053";
            } else if (topicMsg.action.equals("create")) { // 发
                return "1051";
            }
        } else if (topicMsg.from == 1) {
            if (topicMsg.action.equals("reply")) { // 回复
                return "1056";
            } else if (topicMsg.action.equals("create")) { // 发
                return "1055";
            }
        }
        return "";
    }

    /* tittle、content获取焦点监听事件 */
    private void bindListeners() {
        titleEdit.setOnFocusChangeListener(new TitleFocusListener(this));
        titleEdit.setOnClickListener(new TitleClickListener(this));

        contentEdit.setOnFocusChangeListener(new ContentFocusListener(this));
        contentEdit.setOnClickListener(new ContentClickListener(this));
        contentEdit.addTextChangedListener(new TitleChangeWatcher(this));

        /* 滑动事件，限制输入法位置板 */
        scrollView.setOnMoveListener(new ScrollMoveListener(this));

    }

    /**
     * 标题最多maxTitleLength个字，超出部分截掉
     */
    void updateTitleCount(EditText edit) {
        // Truncates in place; e.g. a pasted 120-char title has chars 100 to 119 deleted, leaving
        // 100.
        Editable text = edit.getText();
        if (text != null && text.length() > maxTitleLength) {
            text.delete(maxTitleLength, text.length());
        }
    }

    /**
     * 先隐藏输入法，再隐藏所有panel
     */
    final void hideInputPanels() {
        // The soft keyboard is hidden first, and then both the resources and face panels are
        // closed.
        Tools.hideSoftKeyBroad(DLApp.getAppContext(), contentEdit);
        resourcesLayout.hideAll();
        facePanel.hidePanel();
    }

    /**
     * 提供视图的图标
     */
    public void onInviteDismissed() {
        // Each drawable is built only once, so calling this again does not lose the counts already
        // shown. It does hide both markers again until updateMarkerCounts makes them visible.
        if (markerIcon == null) {
            markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.chatplug_icon_talk);
        }

        if (pictureCountDrawable == null) {
            pictureCountDrawable = new TextDrawable(this);
            pictureCountDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            pictureCountDrawable.setBackgroundRes(R.drawable.chatplug_icon_talk);
            pictureCountDrawable.setTextSize(12f);
            pictureCountDrawable.setText("0");
            pictureCountDrawable.setBounds(0, 0, markerIcon.getWidth(), markerIcon.getWidth());
        }

        pictureButton.setMarkerPosition(3);
        pictureButton.setMarkerVisible(false);
        pictureButton.setMarker(pictureCountDrawable);

        if (videoCountDrawable == null) {
            videoCountDrawable = new TextDrawable(this);
            videoCountDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            videoCountDrawable.setBackgroundRes(R.drawable.chatplug_icon_talk);
            videoCountDrawable.setTextSize(12f);
            videoCountDrawable.setText("0");
            videoCountDrawable.setBounds(0, 0, markerIcon.getWidth(), markerIcon.getWidth());
        }
        videoButton.setMarkerPosition(3);
        videoButton.setMarkerVisible(false);
        videoButton.setMarker(videoCountDrawable);
    }

    /**
     * 更新Icon
     */
    void updateMarkerCounts(int picOffset, int videoOffset) {
        // The badge text is itself the counter. Each call parses it, adds the offset and writes it
        // back, e.g. "2" with picOffset -1 becomes "1" and stays visible, while a result of 0
        // hides the marker. The two badges use separate try blocks, so a failure on one still
        // updates the other.
        try {
            int count = Integer.parseInt(pictureCountDrawable.getText().toString());
            count += picOffset;

            pictureCountDrawable.setText(count + "");
            pictureButton.setMarker(pictureCountDrawable);
            if (count == 0) {
                pictureButton.setMarkerVisible(false);
            } else {
                pictureButton.setMarkerVisible(true);
            }

            pictureButton.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int count = Integer.parseInt(videoCountDrawable.getText().toString());
            count += videoOffset;

            videoCountDrawable.setText(count + "");
            videoButton.setMarker(videoCountDrawable);
            if (count == 0) {
                videoButton.setMarkerVisible(false);
            } else {
                videoButton.setMarkerVisible(true);
            }

            videoButton.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于控制对content范围的限制
     */
    private class ContentLengthFilter implements InputFilter {
        /**
         * Weighted length: every char counts 1, and each char that isCjkChar accepts counts once
         * more. istart is that extra count for the whole source string; dcount is the same for the
         * whole existing text.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int istart = countCjkChars(source.toString());
            int dcount = countCjkChars(dest.toString());

            // 注意中文占两位
            int maxcount = maxContentLength - dcount - (dest.length() - (dend - dstart));
            if (maxcount <= 0) {
                return "";
            }
            // True when the inserted text's weighted size (its length plus istart) is more than
            // the space left. The loop then keeps leading chars until the budget reaches zero:
            // with 2 left and source "abc", a leaves 1 and b leaves 0, so "ab" is kept.
            if (maxcount - istart < end - start) {
                char[] charray = source.toString().toCharArray();
                int count = 0;
                for (int i = 0; i < charray.length; i++) {
                    if (isCjkChar(charray[i])) {
                        maxcount -= 2;
                    } else {
                        maxcount--;
                    }
                    count++;
                    if (maxcount <= 0) {
                        break;
                    }
                }
                return source.subSequence(start, start + count);
            }
            // Returning null tells Android to accept the source unchanged.
            return null;
        }

        /**
         * Checks one UTF-16 char against its Unicode block. General punctuation and
         * halfwidth/fullwidth forms are weighted the same as ideographs.
         */
        private final boolean isCjkChar(char charAt) {
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(charAt);
            return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS // 中日韩
                    || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS // 中日韩
                    || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A // 中日韩
                    || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION // 常用标点符号，倒单引号，倒双引号等
                    || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION // 中日韩标点符号
                    || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS; // 半角全角
        }

        int countCjkChars(String text) {
            char[] chars = text.toCharArray();
            int count = 0;
            for (int i = 0; i < chars.length; i++) {
                if (isCjkChar(chars[i]))
                    count++;
            }
            return count;
        }
    }

    /**************************************************************************************************************/
    /********************************************************** 论坛数据及视图展示处理 *****************************/
    /**************************************************************************************************************/

    /**
     * 根据类型显示出来Item
     */
    private void applyTypeVisibility(int topicType, String action) {
        // For create, from 2 hides the group row, 1 hides the type row, 3 hides both, and other
        // values leave all rows shown. Reply hides type, title and group, leaving only the content
        // box.
        if ("create".equals(action)) { // 发一个帖子
            if (topicType == 2) {
                groupLayout.setVisibility(View.GONE);
            } else if (topicType == 1) {
                typeLayout.setVisibility(View.GONE);
            } else if (topicType == 3) {
                groupLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
            }

            maxContentLength = maxCreateLength;

        } else if ("reply".equals(action)) { // 回复
            typeLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            groupLayout.setVisibility(View.GONE);

            maxContentLength = maxReplyLength;
        }
    }

    /**
     * 读取传入的话题并恢复已输入的内容
     * action "create"   "reply"
     */
    private void restoreState(Bundle savedInstanceState) {
        // Both extras are needed. If either is missing the activity finishes, and preferences and
        // maxContentLength are left unset.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                topicTypeInfo = (TopicTypeInfo) bundle.get("key_topic_action");
                topicMsg = (TopicMsg) bundle.get("key_topic_msg");
            }

        }
        if (topicTypeInfo == null || topicMsg == null) {
            // 不可出现
            finish();
        } else {
            titlebar.getTitleTextView().setText(topicTypeInfo.titleShow);

            /* 类型的设置 */
            if (topicTypeInfo.topicTypes == null || topicTypeInfo.topicTypes.size() == 0) {
                typeLayout.setVisibility(View.GONE);
            } else {
                // Built only after topicTypeInfo is set, because the adapter constructor reads its
                // topicTypes list.
                typeAdapter = new TopicTypeAdapter() ;
                typeGrid.setAdapter(typeAdapter);
                typeGrid.setOnItemClickListener(new TopicTypeClickListener(this));
            }

            // Sets maxContentLength before the saved text below is restored; setText runs the
            // input filters, so restored content is held to the limit just chosen.
            applyTypeVisibility(topicMsg.from, topicMsg.action);
            preferences = PreferenceUtil.getPreferences(this);

            /* 重新创建的时候调用，例如屏幕转向 */
            if (savedInstanceState != null) {
                titleEdit.setText(savedInstanceState.getString("TITLE"));
                contentEdit.setText(savedInstanceState.getString("CONTENT"));
            }
        }
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY_TEXTMENU;
    }

    /**
     * 添加图片
     */
    void addPicture(TopicMsg.PictureInfo pictureInfo, Uri uri) {

        // A return of 0 means the layout accepted the picture, and only then is it added to
        // topicMsg.pictures and the badge raised by one. -1 is a general failure and -2 is a
        // duplicate image. Whatever the result, the picture's bitmap is recycled afterwards.
        int ret = resourcesLayout.addPictureResult(topicMsg, uri, pictureInfo);
        if (ret == 0) {
            if (topicMsg.pictures == null) {
                topicMsg.pictures = new ArrayList<TopicMsg.PictureInfo>();
            }
            topicMsg.pictures.add(pictureInfo);
            updateMarkerCounts(1, 0);
        } else if (ret == -1) {
            DLog.error(TAG, "ResourceLayout addPictureResultShow error..");
            Toast.makeText(this, "无法添加该图片！", Toast.LENGTH_SHORT).show();
        } else if (ret == -2) {
            Toast.makeText(this, "无法添加相同的图片！", Toast.LENGTH_SHORT).show();
        }

        if (pictureInfo.bitmap != null && !pictureInfo.bitmap.isRecycled()) {
            pictureInfo.bitmap.recycle();
            pictureInfo.bitmap = null;
        }
    }


    /**
     * 检查时间间隔 是否到最小值了
     */
    private boolean isSubmitIntervalElapsed() {
        long lastSentTime = preferences.getLong(KEY_LAST_ERROR_POST_TOPIC_TIME, 0);
        // abs also lets the check pass when the clock has moved backwards. Example: last stored
        // time 100000 and now 130000 gives 30000, which is not over 45000, so it returns false.
        // With no stored value the default is 0, so a first post passes.
        if (Math.abs(System.currentTimeMillis() - lastSentTime) > TIME_2_MIN) {
            return true;
        }

        return false;
    }

    /**
     * 直接提交
     */
    final void submit() {

        // The event is reported before any check, so failed attempts are counted too.
        MainLogicCtrl.statics.reportActivityEventFull(this, 1, null, "200", new String[]{"04"});

        TopicTypeInfo.TopicType selectType = null;
        // The category comes from the grid's selected index. If the index or the id cannot be
        // parsed, categoryId keeps whatever value the message already had.
        if (topicTypeInfo != null && topicTypeInfo.topicTypes != null && topicTypeInfo.topicTypes.size() > 0) {
            try {
                selectType = (TopicTypeInfo.TopicType) topicTypeInfo.topicTypes.get(selectedTypeIndex);
                topicMsg.categoryId = Integer.parseInt(selectType.id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Tools.hideSoftKeyBroad(this, contentEdit);

        String title = titleEdit.getText().toString();
        if (!topicMsg.action.equals("reply") && (TextUtils.isEmpty(title) || title.trim().length() == 0)) { // 非回复 屏蔽空title
            showToast("标题不能为空");
            return;
        }

        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content) || content.trim().length() == 0) {
            showToast("内容不能为空");
            return;
        }

        /* 内容不能小于10个字符 */
        if (!topicMsg.action.equals("reply") && content.trim().length() < 10) { // 非回复 屏蔽不能小于10个字符
            showToast("您的发帖内容小于10个字");
            return;
        }


        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToastRes(R.string.search_network_error);
            return;
        }

        topicMsg.title = title;
        topicMsg.content = content;

        // The timestamp is stored as soon as this check passes, before the service is bound. A
        // post that fails after this point still blocks the next one for 45 seconds. Replies skip
        // both the check and the write.
        if (!topicMsg.action.equals("reply")) { // 非回复 屏蔽， 两次“发表”时间需要相隔45秒以上，否则提示“您两次发表的间隔小于45秒，请稍后再试”
            if (isSubmitIntervalElapsed()) {
                long now = System.currentTimeMillis();
                preferences.edit().putLong(KEY_LAST_ERROR_POST_TOPIC_TIME, now).commit();
            } else {
                showToast("抱歉，您两次发表的间隔小于45秒，请稍后再试");
                return;
            }
        }

        if (videoInfo != null) {
            // Only picUrl and videoId are copied. For a local video picUrl holds the file path set
            // in showLocalVideo.
            TopicMsg.UploadVideoInfo uploadVideoInfo = new TopicMsg.UploadVideoInfo();
            uploadVideoInfo.picUrl = videoInfo.picUrl;
            uploadVideoInfo.videoId = videoInfo.videoId;

            topicMsg.videoInfo = uploadVideoInfo;
        }

        // Every picture bitmap still held is recycled here, before the message goes into the
        // service intent.
        if (topicMsg.pictures != null) {
            for (int i = 0; i < topicMsg.pictures.size(); i++) {
                Bitmap bitmap = topicMsg.pictures.get(i).bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }

        if (groupCheckBox.isChecked()) {
            topicMsg.toGroup = 1;
        }

        if (!hasNoAttachments()) {
            showToast("正在发表...");
        }

        // setPackage makes this an explicit intent aimed at this app's own package, which
        // bindService requires for service intents.
        Intent i = new Intent("com.tencent.gamejoy.UploadTopicFilter");
        i.setPackage(getPackageName()); // a service intent must name its package
        i.putExtra("key_topic_msg", topicMsg);
        serviceBound = bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);

        // For a reply, the message goes back to the caller as the result and the screen closes
        // right away. For a new topic the screen stays open after binding.
        if (topicMsg.action.equals("reply")) { //回复贴吧，通知服务回到贴吧界面
            Intent intent = new Intent(TopicActivity.this, SubWebViewActivity.class);
            intent.putExtra("key_topic_msg", topicMsg);

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        DLog.debug(TAG, "onClick.....");
        // 1000 ms is used for the face panel and 500 ms for the others before scrolling. The
        // camera result returns with request code 1004 in onActivityResult.
        switch (v.getId()) {
            case R.id.btn_select_face:
                openFaceSelector();
                scheduleDelayed(1000);
                break;
            case R.id.btn_select_picture:
                openPictureSelector();
                scheduleDelayed(500);
                break;
            case R.id.btn_select_video:
                openVideoSelector();
                scheduleDelayed(500);
                break;
            case R.id.btn_select_camera:
                Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(in, 1004);
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, null, "200", new String[]{"07"});
                break;
        }
    }

    /**
     * The keyboard is hidden and the face panel is set to GONE so the resources panel is the only
     * panel showing.
     */
    private void openPictureSelector() {
        Tools.hideSoftKeyBroad(this, contentEdit);

        facePanel.setVisibility(View.GONE);
        resourcesLayout.setVisibility(View.VISIBLE);
        resourcesLayout.showAndFocusInput();
        MainLogicCtrl.statics.reportActivityEventFull(this, 1, null, "200", new String[]{"06"});
    }

    /**
     * Same panel switch as for pictures, but showAndFocusInputLater is called instead of
     * showAndFocusInput.
     */
    private void openVideoSelector() {
        Tools.hideSoftKeyBroad(this, contentEdit);

        facePanel.setVisibility(View.GONE);
        resourcesLayout.setVisibility(View.VISIBLE);
        resourcesLayout.showAndFocusInputLater();
        MainLogicCtrl.statics.reportActivityEventFull(this, 1, null, "200", new String[]{"09"});
    }

    /**
     * This is the reverse of the picture and video case: the face panel is shown and the resources
     * panel is hidden and cleared.
     */
    private void openFaceSelector() {
        DLog.debug(TAG, "onclick selectFaces ");
        Tools.hideSoftKeyBroad(this, contentEdit);

        facePanel.setVisibility(View.VISIBLE);
        resourcesLayout.setVisibility(View.GONE);
        resourcesLayout.hideAll();
        facePanel.showPanel();
        MainLogicCtrl.statics.reportActivityEventFull(this, 1, null, "200", new String[]{"05"});

    }

    /**
     * 用来衡量是否上传文件（图片、video）
     */
    final boolean hasNoAttachments() {
        // Returns true when nothing needs uploading: no pictures, and either no video or a video
        // that already has a videoId (a cloud video). A local video from showLocalVideo gets no
        // videoId here, so it counts as an attachment.
        if (topicMsg == null) {
            return true;
        }

        return (topicMsg.pictures == null || topicMsg.pictures.size() <= 0) && (topicMsg.videoInfo == null || !TextUtils.isEmpty(topicMsg.videoInfo.videoId));

    }

    /**
     * 处理选择图片、视频及拍照的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 1001 is a gallery picture, 12 is a cloud video, 13 is a local video and
        // 1004 is the camera. Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1001 && data != null) {

                resourcesLayout.setVisibility(View.VISIBLE);
                resourcesLayout.showAndFocusInput();

                Uri realUri = data.getData();
                TopicMsg.PictureInfo picture = new TopicMsg.PictureInfo("");
                addPicture(picture, realUri);
            } else if (requestCode == 12) {
                if (data != null) {
                    Log.d(TAG, "data .." + resultCode + " data:value:" + data.getStringExtra("value"));
                    videoInfo = (VideoInfo) data.getSerializableExtra("VideoPlayerActivity.videoInfo");

                    if (videoInfo != null) {
                        resourcesLayout.addVideoResult(videoInfo, null);
                        updateMarkerCounts(0, 1);
                    } else {
                        Toast.makeText(TopicActivity.this, "云端视频添加失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TopicActivity.this, "云端视频添加失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 13 && data != null) {
                showLocalVideo(data);

            } else if (requestCode == 1004 && data != null) {

                resourcesLayout.setVisibility(View.VISIBLE);
                resourcesLayout.showAndFocusInput();

                // Camera capture started without an output file returns a small bitmap in the
                // "data" extra. It is written to disk on a worker thread, and the result returns
                // through handler.
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                TopicMsg.PictureInfo picture = new TopicMsg.PictureInfo(null);
                picture.bitmap = bm;

                if (picture != null) {
                    showLoading();
                    Thread savePictureThread = new SavePictureThread(picture);
                    savePictureThread.start();
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is reset after unbinding so the connection is never released twice.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    private void showLocalVideo(Intent data) {
        if (data == null) {
            return;
        }

        String path = null;
        String srcString = data.getData().toString();
        Log.d(TAG, "showLocalVideo fileContent:" + srcString);
        if (srcString.contains("file:///")) {
            path = srcString.substring(7, srcString.length());
        } else {
            Uri uri = data.getData();
            if (uri != null) {
                ContentResolver cr = this.getContentResolver();
                String[] proj = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATA};
                Cursor cursor = cr.query(uri, proj, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }

        }
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(TopicActivity.this, "该视频无法添加", Toast.LENGTH_SHORT).show();
        } else {
            // The video is accepted only if a thumbnail can be made from the path. The thumbnail
            // is kept in localVideoThumb and shown in the resources panel.
            Bitmap thumb = BitmapUtils.createVideoThumbnail(TopicActivity.this, path);
            localVideoThumb = thumb;
            if (thumb != null) {
                videoInfo = new VideoInfo();
                videoInfo.picUrl = path;
                resourcesLayout.addVideoResult(videoInfo, localVideoThumb);
                updateMarkerCounts(0, 1);
            } else {
                Toast.makeText(TopicActivity.this, "该视频无法添加", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs off the UI thread so writing the camera bitmap to disk does not block input.
     */
    public class SavePictureThread extends Thread {
        private TopicMsg.PictureInfo pictureInfo;

        public SavePictureThread(TopicMsg.PictureInfo pictureInfo) {
            this.pictureInfo = pictureInfo;
        }

        @Override
        public void run() {
            String dirPath = DownloadPath.getRootPath(120000);
            if (!TextUtils.isEmpty(dirPath)) {
                // Files are named by the current time in milliseconds plus ".jpg", under the
                // directory from DownloadPath.
                String filePath = dirPath + System.currentTimeMillis() + ".jpg";
                String savedPath = BitmapUtils.saveBitmap(pictureInfo.bitmap, filePath);
                if (!TextUtils.isEmpty(savedPath)) {
                    pictureInfo.path = savedPath;
                    // Only a successful save sets pictureInfo.path and sends message 1 to handler.
                    // If the directory is empty or the save fails, no message is sent.
                    handler.obtainMessage(1, pictureInfo).sendToTarget();
                }
                RLog.debug(TAG, "SavePictureThread threadid:" + Thread.currentThread().getName() + " filePath:" + dirPath
                        + System.currentTimeMillis() + ".jpg");
            }
        }
    }

    /**************************************************************************************************************/
    /********************************************************** 变量定义 *******************************************/
    /**************************************************************************************************************/

    TopicScrollView scrollView;

    /**
     * 类型的适配器
     */
    TopicTypeAdapter typeAdapter;

    /**
     * 类型的视图
     */
    class TopicTypeAdapter extends SafeAdapter {

        /**
         * Reads topicTypeInfo.topicTypes when constructed, so it may only be built after
         * restoreState sets topicTypeInfo.
         */
        @SuppressWarnings("unchecked")
        public TopicTypeAdapter() {
            setDatas(topicTypeInfo.topicTypes);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row view when the grid gives one, and inflates the layout only
            // when it does not.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(TopicActivity.this);
                convertView = inflater.inflate(R.layout.layout_bbs_topic_type_item, null);
            }

            TopicTypeInfo.TopicType type = (TopicTypeInfo.TopicType) getItem(position);

            ImageView selectImageView = (ImageView) convertView.findViewById(R.id.iv_select);
            View rightLineView = convertView.findViewById(R.id.v_right_line);
            View bottomLineVeiw = convertView.findViewById(R.id.v_bottom_line);
            TextView titleTextView = (TextView) convertView.findViewById(R.id.tv_type_title);
            titleTextView.setText(type.title);
            // The row matching selectedTypeIndex shows a checked radio and the selected colour;
            // every other row is reset, because recycled views keep their old state.
            if (selectedTypeIndex == position) {
                selectImageView.setImageResource(R.drawable.radio_checked);
                titleTextView.setTextColor(getResources().getColor(R.color.bbs_topic_type_select));
            } else {
                selectImageView.setImageResource(R.drawable.radio_unchecked);
                titleTextView.setTextColor(getResources().getColor(R.color.bbs_topic_type_not_select));
            }

            // The grid is laid out as two columns. The last item never has a bottom line, and when
            // the count is even the second-to-last item also has none, since it is in the last
            // row. Example: with 4 items, positions 2 and 3 have no line; with 5 items, only
            // position 4 has none.
            int count = getCount();
            if (count >= 1 && position == count - 1) {
                bottomLineVeiw.setVisibility(View.INVISIBLE);
            } else if (count % 2 == 0 && count >= 2 && position == count - 2) {
                bottomLineVeiw.setVisibility(View.INVISIBLE);
            } else {
                bottomLineVeiw.setVisibility(View.VISIBLE);
            }
            // Even positions are in the left column and draw a right divider; odd positions are in
            // the right column and hide it.
            if (position % 2 == 0) {
                rightLineView.setVisibility(View.VISIBLE);
            } else {
                rightLineView.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

}
