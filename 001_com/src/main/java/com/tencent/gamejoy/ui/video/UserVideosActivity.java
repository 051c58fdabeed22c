/*
 * Shows one user's shared cloud videos in a sectioned grid. When no cloud video is shown, it shows
 * either a card promoting the user's local videos or an empty-state layout. onCreate reads the
 * target user and relation from the launch extras and wires the grid adapter. On the viewer's own
 * page (relationType 0) it also wires the upload button in the title bar and the list of upload
 * tasks. Each onResume requests the cloud list and starts a local video scan, with replies going
 * to handlers bound to the main looper. updateEmptyView picks between the promo and the empty
 * layout from localVideos, and hideEmptyViews undoes both.
 */
package com.tencent.gamejoy.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.ui.widget.image.AsyncMultiMarkImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.bbs.TopicActivity;
import com.tencent.gamejoy.ui.game.UploadListAdapter;
import com.tencent.gamejoy.ui.game.adapter.CloudVideoAdapter;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.SectionedGridListAdapterWrapper;
import com.tencent.gamejoy.ui.global.widget.SectionedGridListView;

import java.util.List;

public class UserVideosActivity extends TActivity implements View.OnClickListener {
    private SectionedGridListView sectionedGridListView;
    QQGameEmptyView emptyView;
    CloudVideoAdapter cloudVideoAdapter;
    LinearLayout headerLayout;
    /**
     * Uin whose videos are requested; it stays 0 when the launch had no extras or no uin extra.
     */
    private long userUin;
    private FrameLayout parentLayout;
    private View localVideoView;
    private RelativeLayout emptyLayout;
    /**
     * Result of the local video scan; while it is null, updateEmptyView changes nothing.
     */
    VideoManager.VideoRequestResult localVideos;
    /**
     * Set from an extra that neither start method puts in; when true, finish also moves the task
     * to the back.
     */
    private boolean comeFromQmi = false;
    boolean selectVideo = false;
    /**
     * 0 means the viewer's own page and any other value means another user; it stays -1 only when
     * launched without extras.
     */
    int relationType = -1;
    /**
     * Page id returned by hasBaseApplication: 1015 on the own page, 1054 otherwise, and empty when
     * there were no extras.
     */
    private String pageId = "";
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread after the current
     * message finishes.
     */
    private Handler mainHandler3 = new Handler(Looper.getMainLooper());
    boolean isRequesting = false;
    private Handler localVideoHandler = new UserVideosHandler(this, Looper.getMainLooper());
    private UploadManager.TaskListListener uploadListener = new UserVideosUploadListener(this);
    private IUploadTaskCallback uploadCallback = new UserVideosUploadCallback(this);
    private Handler cloudVideoHandler = new UserVideosMessageHandler(this);
    UploadListAdapter uploadListAdapter;

    /**
     * The nickname extra is added only when non-empty, so onCreate falls back to the generic
     * title. FLAG_ACTIVITY_CLEAR_TOP makes an instance already in the task come to the front and
     * closes the activities above it.
     */
    public static void start(Context context, String userName, long uin, int relationType) {
        Intent intent = new Intent(context, UserVideosActivity.class);
        if (userName != null && userName.length() != 0) {
            intent.putExtra("UserVideosActivity.nickName", userName);
        }
        intent.putExtra("UserVideosActivity.uin", uin);
        intent.putExtra("UserVideosActivity.relationType", relationType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras plus the select flag and starts for a result, with resultCode used as
     * the request code. The context must be a TActivity or the cast throws. Unlike start, no
     * CLEAR_TOP flag is set.
     */
    public static void startForSelect(Context context, String userName, long uin, int relationType,
            boolean selectVideo, int resultCode) {
        Intent intent = new Intent(context, UserVideosActivity.class);
        if (userName != null && userName.length() != 0) {
            intent.putExtra("UserVideosActivity.nickName", userName);
        }
        intent.putExtra("UserVideosActivity.uin", uin);
        intent.putExtra("UserVideosActivity.relationType", relationType);
        intent.putExtra("UserVideosActivity.selectvideo", selectVideo);
        ((TActivity)context).startActivityForResult(intent, resultCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_game_moment);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            relationType = bundle.getInt("UserVideosActivity.relationType");
            // Relation 0 gets the own-videos title; other relations use the nickname when it was
            // passed, else a plain title, and both share page id 1054.
            if (relationType == 0) {
                setTitleText("我的视频");
                pageId = "1015";
            }
            else {
                if (bundle.containsKey("UserVideosActivity.nickName")) {
                    setTitleText(bundle.getString("UserVideosActivity.nickName") + "的视频");
                    pageId = "1054";
                }
                else {
                    pageId = "1054";
                    setTitleText("视频");
                }
            }
            // getLong and getBoolean give 0 and false when the extra is absent, so a missing uin
            // requests uin 0.
            userUin = bundle.getLong("UserVideosActivity.uin");
            selectVideo = bundle.getBoolean("UserVideosActivity.selectvideo", false);
            comeFromQmi = getIntent().getBooleanExtra("UserVideosActivity.comeFromQmi", false);
        }

        // An empty vertical header, placed above the grid by the wrapper.
        headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        sectionedGridListView = (SectionedGridListView)findViewById(R.id.my_game_moment_listview);
        // Select mode builds the adapter with its second argument set to true; otherwise the
        // one-argument constructor is used.
        if (selectVideo) {
            cloudVideoAdapter = new CloudVideoAdapter(UserVideosActivity.this, true);
        }
        else {
            cloudVideoAdapter = new CloudVideoAdapter(UserVideosActivity.this);
        }
        cloudVideoAdapter.setSourceType(relationType);
        SectionedGridListAdapterWrapper wrapper = new SectionedGridListAdapterWrapper(cloudVideoAdapter);
        wrapper.addHeader(headerLayout);
        sectionedGridListView.setAdapter(wrapper);
        emptyView = (QQGameEmptyView)findViewById(R.id.my_game_moment_emptyview);
        emptyView.setVisibility(View.GONE);

        // 自己
        if (relationType == 0) {
            // On the own page a click anywhere in the right layout is handled, not just the icon;
            // select mode hides that whole layout even though the listener is set.
            getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
            getTitlebar().getRightImageView().setImageResource(R.drawable.gamejoy_selector_icon_upload);
            getTitlebar().getRightLayout().setOnClickListener(new UserVideosLocalClickListener(this));
            if (selectVideo) {
                getTitlebar().getRightLayout().setVisibility(View.GONE);
            }
            // The adapter starts from the VideoUploadTask list of the manager keyed by the
            // logged-in uin, and uploadListener is added to that same manager; onDestroy removes
            // it.
            uploadListAdapter = new UploadListAdapter(uploadCallback, this);

            uploadListAdapter.setDatas(GameJoyUploadManager.getInstance(
                    MainLogicCtrl.sybLoginManager.getUin()).getTasks(
                    VideoUploadTask.class));
            GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin())
                    .addTaskListListener(uploadListener);
            uploadListAdapter
                    .setCancelTaskListener(new UserVideosCancelTaskListener(this));
            uploadListAdapter.registerDataSetObserver(new UserVideosDataObserver(this));

            // Posted rather than run now, so the refresh runs only after onCreate, including the
            // lookups of parentLayout and emptyLayout below, has finished.
            onInviteDismissed();
            // Select mode gets a different empty-state hint from the normal own-page one.
            if (selectVideo) {
                emptyView.setMessage("您还没有分享视频哟，点击右上角+选择本地视频吧。");
            }
            else {
                emptyView.setMessage("您还没有分享视频哟，点击右上角+把精彩视频分享给好友吧。");
            }
        }
        else {
            emptyView.setMessage("TA还没有分享视频哦~");
        }
        // These two are looked up last, and updateEmptyView and hideEmptyViews use both, so
        // neither method may run before onCreate ends.
        parentLayout = (FrameLayout)super.findViewById(R.id.layout_parent);
        emptyLayout = (RelativeLayout)super.findViewById(R.id.layout_my_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the page refreshes the cloud list and rescans
        // local videos. Event 282 is reported for the own page and 283 for any other page.
        loadCloudVideos();
        registerVideoListener();
        if (relationType == 0) {
            MainLogicCtrl.statics.reportEvent(282);
        }
        else {
            MainLogicCtrl.statics.reportEvent(283);
        }

    }

    /**
     * The promo card built in createLocalVideoPromo uses this activity as its click listener. A
     * click opens the local video picker for all packages and sets the share target to the user
     * before reporting the event.
     */
    @Override
    public void onClick(View view) {
        LocalVideoActivity.start(UserVideosActivity.this, "LocalVideoActivity.allPackages");
        ShareVideoActivity.setShareTarget(ShareVideoActivity.TARGET_USER);
        MainLogicCtrl.statics.reportActivityEventFull(this, 1, null, "200",
                new String[] {
                    "5"
                });
    }

    final void onInviteDismissed() {
        mainHandler3.post(new UserVideosRefreshRunnable(this));
    }

    /**
     * Sends the request only while the activity is resumed; otherwise it returns 0 and nothing is
     * sent. The loading animation appears only when the adapter holds no videos, so a refresh over
     * an existing list leaves the list visible.
     */
    final int loadCloudVideos() {
        int requestId = 0;
        if (isActivityResumed()) {
            isRequesting = false;
            requestId = VideoManager.getInstance().requestUserVideos(userUin,
                    0, -1, cloudVideoHandler);
            // 显示loading动画
            if (cloudVideoAdapter.getVideoCount() == 0)
                showLoading();
        }
        return requestId;
    }

    /**
     * The scan runs asynchronously and reports to localVideoHandler on the main looper.
     */
    private void registerVideoListener() {
        VideoManager.getInstance().scanAllLocalVideosAsync(localVideoHandler);
    }

    /**
     * Removes the promo from the layout but keeps the localVideoView reference, so updateEmptyView
     * can re-add the same view through its getParent check.
     */
    final void hideEmptyViews() {
        emptyLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (localVideoView != null)
            parentLayout.removeView(localVideoView);
    }

    final void updateEmptyView() {
        DLog.debug("UserVideosActivity", "handleNoCloudVideos adapter count:" + cloudVideoAdapter.getVideoCount() + " and localvideos:" + localVideos);
        // 没有分享过内容
        if (localVideos != null) {
            hideLoading();
            // 有本地视频内容
            if (localVideos.videos != null && localVideos.videos.size() > 0) {
                // The promo is built once from the first result's list; later scans with other
                // videos reuse the same view.
                if (localVideoView == null)
                    localVideoView = createLocalVideoPromo(localVideos.videos);

                // The getParent check stops a second add, which addView would reject for a view
                // that already has a parent.
                if (localVideoView.getParent() == null)
                    parentLayout.addView(localVideoView);
            }

            // 没有本地内容
            else {
                // With no local videos, the upload icon is hidden and the help link in emptyLayout
                // gets a guide listener.
                if (getTitlebar() != null && getTitlebar().getRightImageView() != null)
                    getTitlebar().getRightImageView().setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.findViewById(R.id.tv_help).setOnClickListener(new UserVideosGuideClickListener(this));
            }
        }
    }

    private View createLocalVideoPromo(List videos) {
        FrameLayout videoLayout = new FrameLayout(this);

        LinearLayout layout = new LinearLayout(this);

        // cornerSize and textMargin are dp values converted to pixels: at density 2.0 they are 24
        // px and 8 px.
        final int cornerSize = (int)(12 * getResources().getDisplayMetrics().density);
        layout.setPadding(cornerSize, cornerSize, cornerSize, cornerSize);
        TextView textView = new TextView(this);
        textView.setText("向全世界分享您的游戏大片吧！");
        final int textMargin = (int)(4 * getResources().getDisplayMetrics().density);

        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setSingleLine(false);
        textView.setLines(2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setTextColor(0xFFa3a3a3);
        textView.setPadding(0, 0, textMargin, 0);
        // Example: a 1080 px wide screen at density 2.0 gives width 540 - 8 = 532 and thumbSize
        // 177. That size is both the height of the text cell and the side of each thumbnail.
        int width = getResources().getDisplayMetrics().widthPixels / 2 - textMargin;
        int thumbSize = width /3 ;
        // Width 0 with weight 1 lets the text take all the space left after the fixed-size
        // thumbnails.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, thumbSize);
        params.weight = 1;
        layout.addView(textView, params);
        // Shows at most three thumbnails, fewer when the list is shorter, with tags 1 to 3 in
        // order. The cast requires each element to be a VideoInfo.
        for (int i = 0; i < Math.min(3, videos.size()); i++) {
            LinearLayout.LayoutParams thumbParams =
                    new LinearLayout.LayoutParams(thumbSize, thumbSize);
            AsyncMultiMarkImageView imageView = new AsyncMultiMarkImageView(this);
            // 加载视频缩略图
            imageView.setAsyncImageUrl(((VideoInfo)videos.get(i)).picUrl);
            imageView.addMarker(getResources().getDrawable(R.drawable.home_ic_play), 1);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbParams.setMargins(0, 0, textMargin, 0);
            imageView.setTag(i + 1);
            layout.addView(imageView, thumbParams);
        }
        layout.setBackgroundResource(R.drawable.msg_bg_white_corner);

        videoLayout.setPadding(cornerSize, cornerSize, cornerSize, cornerSize);
        videoLayout.setBackgroundColor(Color.rgb(246, 240, 234));

        videoLayout.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Only the inner rounded card is clickable, not the padded outer frame.
        layout.setOnClickListener(this);
        return videoLayout;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Loading is hidden while paused; onResume shows it again if the grid is still empty.
        hideLoading();
    }

    @Override
    public void finish() {
        // When opened with the comeFromQmi extra, the whole task goes to the back before this
        // activity finishes.
        if (comeFromQmi){
            moveTaskToBack(true);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed unconditionally, although onCreate adds the listener only on the own page.
        GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin())
                .removeTaskListListener(uploadListener);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        return pageId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. An OK result that carries data is re-addressed to
        // TopicActivity, passed back as this activity's own result, and the page closes.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.setClass(this, TopicActivity.class);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }
}
