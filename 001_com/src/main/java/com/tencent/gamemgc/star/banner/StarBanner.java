/*
 * Controls a banner for one person, identified by starUuid. It inflates the layout, wires the
 * buttons, and fills the views in onStarInfoLoaded, which TagsControllerListener calls when the
 * tags controller reports info. Follow and unfollow go through StarModel, and StarModelListener
 * takes the results to update attentionState and the buttons; unfollow first needs the confirm
 * dialog. An expand starts on a downward fling or a tag tap and animates the banner's layout
 * height from its collapsed height to the screen height. A Scroller is started, a Handler
 * invalidates the view, and each computeScroll of the ComputeScrollRelativeLayout sets the height.
 * Collapsing hands over to the tags controller, and its animation-end callback restores the
 * collapsed height.
 */
package com.tencent.gamemgc.star.banner;

import TelreZo.TInfomation;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.circle.PersonInfoActivity;
import com.tencent.gamejoy.ui.friend.MyFollowingListActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.star.model.StarModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class StarBanner extends ViewController {
    /**
     * Sends follow and unfollow requests; registerListeners, at the end of onInit, initialises it
     * with modelListener and the own uuid.
     */
    StarModel starModel = new StarModel();
    private Viewholder viewHolder = new Viewholder();
    Context context;
    /**
     * Not a view scroller: during an expand its Y value is used as the banner's layout height.
     */
    Scroller scroller;
    GestureDetector gestureDetector;
    StarBaseInfo starInfo;
    /**
     * 1 means the own user follows starUuid, and any other value is treated as not following. It
     * is seeded from the first loaded info and afterwards changed only by follow and unfollow
     * results.
     */
    int attentionState;
    String starUuid;
    Listener listener;
    private StarTagsViewController tagsController = new StarTagsViewController();
    /**
     * Lets only the first loaded info set attentionState, so later reloads do not overwrite a
     * follow result.
     */
    private boolean firstLoad = true;
    ConfirmDialog unfollowDialog;
    private Toast toast;
    /**
     * The collapsed banner height, read from the view at an expand while it is still 0 and used
     * again to restore the height after collapse.
     */
    int contentViewHeight;
    int parentViewHeight;
    private StarModel.ListenerAdapter modelListener = new StarModelListener(this);
    private StarTagsViewController.Listener tagsListener = new TagsControllerListener(this);
    /**
     * Set by expand and cleared by collapse. It stops a second expand from starting and decides
     * which end-of-animation branch runs.
     */
    boolean expanded;
    Handler handler = new ExpandHandler(this);
    OnStarBannerExpendChangeListener expandChangeListener;

    public static interface OnStarBannerExpendChangeListener {
        public void onExpandChanged(boolean expend);
    }

    public static interface Listener {
        public void onBannerAction();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Order matters here. The tag views must be stored before bindTagClickListeners() attaches their
        // click listeners, and the model is set up last.
        inflateLayout(R.layout.mgc_star_banner);
        viewHolder.backButton = (ImageButton) findView(R.id.mgc_star_banner_back);
        viewHolder.backButton.setOnClickListener(new BackClickListener(this));
        viewHolder.shareButton = (ImageButton) findView(R.id.mgc_star_banner_share);
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(this));
        viewHolder.headImage = (ImageView) findView(R.id.mgc_star_banner_head);
        viewHolder.headImage.setOnClickListener(new HeadClickListener(this));
        viewHolder.nameText = (TextView) findView(R.id.mgc_star_banner_name);
        viewHolder.anchorText = (TextView) findView(R.id.mgc_star_banner_anchor);
        findView(R.id.mgc_star_banner_attention_area).setOnClickListener(new AttentionAreaClickListener(this));
        findView(R.id.mgc_star_banner_fans_area).setOnClickListener(new FansAreaClickListener(this));
        viewHolder.fansNumText = (TextView) findView(R.id.mgc_star_banner_fansnum);
        viewHolder.attentionText = (TextView) findView(R.id.mgc_star_banner_attention);
        viewHolder.addAttentionView = findView(R.id.mgc_star_banner_add_attention);
        viewHolder.addAttentionView.setOnClickListener(new AddAttentionClickListener(this));
        viewHolder.delAttentionView = findView(R.id.mgc_star_banner_del_attention);
        viewHolder.delAttentionView.setOnClickListener(new DelAttentionClickListener(this));
        viewHolder.pullUpButton = findView(R.id.mgc_pull_up_btn);
        // The pull-up button shows only once an expand finishes.
        viewHolder.pullUpButton.setVisibility(View.GONE);
        viewHolder.pullUpButton.setOnClickListener(new PullUpClickListener(this));
        viewHolder.userInfoArea = findView(R.id.userinfo_area);
        viewHolder.operateArea = findView(R.id.operate_area);
        viewHolder.buttonArea = findView(R.id.button_area);
        scroller = new Scroller(getContext());
        // The height animation runs only when the root is a ComputeScrollRelativeLayout; with any
        // other root, expand still hides and slides views but the height never changes.
        if (getView() instanceof ComputeScrollRelativeLayout) {
            ((ComputeScrollRelativeLayout) getView()).setOnComputeScrollListener(new BannerComputeScrollListener(this));
        }
        gestureDetector = new GestureDetector(getContext(), new BannerGestureListener(this));
        // Every touch on the root goes to the gesture detector, whose result decides whether the
        // touch is consumed.
        getView().setOnTouchListener(new BannerTouchListener(this));

        // Tag views in order 1 to 3; a tag's index in the loaded info picks the view it shows in.
        List<TextView> tagList = new ArrayList<TextView>();
        tagList.add((TextView) findView(R.id.mgc_star_banner_tag1));
        tagList.add((TextView) findView(R.id.mgc_star_banner_tag2));
        tagList.add((TextView) findView(R.id.mgc_star_banner_tag3));
        viewHolder.setTagViews(tagList);
        viewHolder.moreTagView = findView(R.id.mgc_star_banner_tag_more);
        bindTagClickListeners();
        addChild(tagsController, R.id.tags_viewctrl_place);
        tagsController.setListener(tagsListener);
        tagsController.setAnimationListener(new TagsAnimationListener(this));
        registerListeners();
    }

    private void postHostEvent(int height) {
        // Sets the root's layout height directly, so the root must already have layout params.
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        layoutParams.height = height;
        getView().setLayoutParams(layoutParams);
    }

    private boolean showDialogSafely(AlertDialog dialog) {
        // The dialog is shown only while the activity is not finishing. An exception from show is
        // printed and false is returned; true means show returned normally.
        if (!getActivity().isFinishing()) {
            try {
                dialog.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    final void getHost() {
        // The dialog and its listener are built on first use and reused after that.
        if (unfollowDialog == null) {
            unfollowDialog =
                    new ConfirmDialog(getActivity(), "真的不爱我了吗？", "还爱", "不爱了",
                            R.layout.mgc_star_unsub_confirm_dialog);
            unfollowDialog.setListener(new UnfollowConfirmListener(this));
        }
        logDebug("[popupConfirmWhenUnFollow] about to popup un-follow-confirm dialog");
        showDialogSafely(unfollowDialog);
    }

    final void enterCreated() {
        // The request is sent only when attentionState says the user follows; the state itself
        // changes only when onUnfollowed arrives.
        if (attentionState == 1) {
            logDebug(String.format("[onClickDelAttention] [PostUnFollowReq] uuid = %s", starUuid));
            starModel.unfollow(starUuid);
        } else {
            logError("[onClickDelAttention] has not attention yet");
        }
    }

    private void bindTagClickListeners() {
        // Each tag view gets its own listener, and moreTagView must already be set before this
        // runs.
        for (int i = 0; i < viewHolder.tagViews.size(); i++) {
            viewHolder.tagViews.get(i).setOnClickListener(new TagClickListener(this));
        }
        viewHolder.moreTagView.setOnClickListener(new MoreTagClickListener(this));
    }

    public void loadStarBanner(String starUuid) {
        // Stored before loading, so the share, follow, report and list actions use this uuid.
        this.starUuid = starUuid;
        logDebug(String.format("[PostGetBannerInfoReq] uuid = %s", starUuid));// 查询主播信息
        tagsController.loadBannerInfo(starUuid);
    }

    public void registerListeners() {
        context = getContext();
        String selfUUid = MGCContext.getInstance().getSelfUuid();
        starModel.init(modelListener, selfUUid);
    }

    private void updateTagsOnBar() {
        if (viewHolder == null || viewHolder.tagViews == null)
            return;
        // All tag views are hidden first so that tags from an earlier load do not stay visible;
        // INVISIBLE keeps their space in the layout.
        for (int i = 0; i < viewHolder.tagViews.size(); i++) {
            viewHolder.tagViews.get(i).setVisibility(View.INVISIBLE);
        }
        // Null or empty tags leave all the tag views hidden; starInfo itself must be non-null
        // here.
        if (starInfo.getTags() == null || starInfo.getTags().isEmpty()) {
        } else {
            List<String> tagTextList = new ArrayList<String>();
            // Only as many tags as there are views are shown: with 5 tags the first 3 show and the
            // rest are skipped, and with 1 tag only the first view shows.
            for (int i = 0; i < starInfo.getTags().size(); i++) {
                if (i < viewHolder.tagViews.size()) {
                    viewHolder.tagViews.get(i).setVisibility(View.VISIBLE);
                    viewHolder.tagViews.get(i).setText(
                            starInfo.getTags().get(i).buildColoredText(viewHolder.tagViews.get(i).getCurrentTextColor()));
                    tagTextList.add(starInfo.getTags().get(i).getDisplayText());
                }
            }
            logDebug(String.format("[updateTagsOnBar] tagTextList = [%s]", TextUtils.join(", ", tagTextList)));
        }
    }

    final void exitStarted() {
        String selfUUid = MGCContext.getInstance().getSelfUuid();
        if (selfUUid != null && selfUUid.equals(starUuid)) {// own banner: follow buttons are left unchanged
            // no operation
        } else {
            if (attentionState == 1) {
                viewHolder.addAttentionView.setVisibility(View.GONE);
                viewHolder.delAttentionView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.addAttentionView.setVisibility(View.VISIBLE);
                viewHolder.delAttentionView.setVisibility(View.GONE);
            }
            // A negative fan count shows as 0; on the own banner the count set by refreshStarInfo
            // stays unclamped.
            viewHolder.fansNumText
                    .setText(StringUtils.formatInt(starInfo.getFansCount() >= 0 ? starInfo.getFansCount() : 0));
        }
    }

    final void exitResumed() {
        // The head click is reported before the person page opens, and the uuid is parsed to a
        // long for it.
        reportHeadClick();
        PersonInfoActivity.start(getActivity(), StringUtils.parseLong(starUuid), 0);
    }

    private void showToast(String string) {
        // One Toast built on the application context is reused, and only its text changes.
        if (toast == null) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(string);
        toast.show();
    }

    private static void logDebug(String msg) {
        ALog.debug(LOG_TAG, msg);
    }

    private static void logError(String msg) {
        ALog.e(LOG_TAG, msg);
    }

    private static final String LOG_TAG = "alder|StarBanner";

    private String enterResumed() {
        // TextUtils.isEmpty covers both null and empty, so either case falls back to the default
        // label.
        String anchorName = TextUtils.isEmpty(starInfo.getAnchorName()) ? "认证红人" : starInfo.getAnchorName();
        return anchorName;
    }

    private void refreshStarInfo() {
        // starInfo must be non-null. Unless this is the own banner, exitStarted below replaces
        // this fan count with one clamped at 0.
        viewHolder.fansNumText.setText(String.valueOf(StringUtils.formatInt(starInfo.getFansCount())));
        viewHolder.attentionText.setText(String.valueOf(StringUtils.formatInt(starInfo.getAttentionCount())));
        viewHolder.anchorText.setText(enterResumed());
        // The next line needs the head view in the layout to be an AvatarImageView, or the cast
        // throws.
        viewHolder.nameText.setText(starInfo.getName());
        ((AvatarImageView)viewHolder.headImage).setAsyncImageUrl(starInfo.getAvatarUrl());
        // Runs after the counts are set, so its follow buttons and clamped fan count take effect;
        // the tags are redrawn after it.
        exitStarted();
        updateTagsOnBar();
    }

    public static class Viewholder {
        ImageButton backButton;
        ImageButton shareButton;
        ImageView headImage;
        TextView nameText;
        TextView anchorText;
        TextView fansNumText;
        TextView attentionText;
        List<TextView> tagViews;
        View moreTagView;
        View addAttentionView;
        View delAttentionView;
        View pullUpButton;
        View userInfoArea;
        View operateArea;
        View buttonArea;

        public void setTagViews(List<TextView> tagViews) {
            this.tagViews = tagViews;
        }
    }

    static String appendWithComma(String head, String tail) {
        // Example: ("a", "b") gives "a,b", and a null or empty tail gives just "a". A null head
        // makes the StringBuilder constructor throw.
        StringBuilder sb = new StringBuilder(head);
        if (!TextUtils.isEmpty(tail)) {
            sb.append(",");
            sb.append(tail);
        }
        return sb.toString();
    }

    private void reportMta(String evtId, Properties properties) {
        ALog.debug(LOG_TAG, String.format("[MTA] %s = %s", evtId, properties));
        MtaHelper.trackEventWithProps(evtId,properties);
    }

    private Properties buildMtaProperties() {
        Properties properties = new Properties();
        // Properties rejects null values, so a null starUuid throws here; each report method
        // catches that and prints it instead of reporting.
        properties.setProperty("starUUID", starUuid);
        return properties;
    }

    private void reportHeadClick() {
        try {
            Properties properties = buildMtaProperties();
            reportMta(MGCMTAEvent.StarEvent.STAR_CLICK_HEAD.name(), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportSubResult(Integer errorCode) {
        try {
            Properties properties = buildMtaProperties();
            // A null errorCode also throws here and is caught below.
            properties.setProperty("errorCode", errorCode.toString());
            reportMta(MGCMTAEvent.StarEvent.STAR_SUB.name(), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportUnSubResult(Integer errorCode) {
        try {
            Properties properties = buildMtaProperties();
            properties.setProperty("errorCode", errorCode.toString());
            reportMta(MGCMTAEvent.StarEvent.STAR_UN_SUB.name(), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void reportTagClick() {
        try {
            Properties properties = buildMtaProperties();
            reportMta(MGCMTAEvent.StarEvent.STAR_CLICK_TAG_ON_BANNER.name(), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStarInfoLoaded(StarBaseInfo starInfo) {
        this.starInfo = starInfo;
        // Only the first load seeds attentionState; later loads keep the state set by follow and
        // unfollow results.
        if (firstLoad) {
            attentionState = starInfo.getAttentionState();
            firstLoad = false;
        }
        refreshStarInfo();
    }

    final void expand() {
        // Read while still 0, so the collapsed height is kept before the view grows.
        if (contentViewHeight == 0) {
            contentViewHeight = getView().getHeight();
        }
        parentViewHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        setOperateAreaVisible(false);
        slideOutAnimation();
        logDebug("expand: contentViewHeight=" + contentViewHeight + ", parentViewHeight=" + parentViewHeight);
        // The screen height is read again on each expand, and no duration is given, so the
        // Scroller's default is used. Example: collapsed 400 and screen 1920 make currY run from
        // 400 to 1920, and that value becomes the banner height frame by frame.
        scroller.startScroll(0, contentViewHeight, 0, parentViewHeight - contentViewHeight);
        // The message only invalidates the view; the draw that follows calls computeScroll, which
        // starts stepping the scroller.
        handler.sendEmptyMessage(0);
        expanded = true;
    }

    private void slideOutAnimation() {
        // The user info moves 135 dp down over 250 ms, and fill-after keeps it there until
        // slideInAnimation replaces the animation.
        int pixels = DeviceUtils.dipToPx(getContext(), 135);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, pixels);
        animation.setDuration(250);
        animation.setFillAfter(true);
        viewHolder.userInfoArea.startAnimation(animation);
    }

    final void slideInAnimation() {
        int pixels = DeviceUtils.dipToPx(getContext(), 135);
        // Starts 135 dp below and ends at the layout position; with no fill-after the view then
        // stays where layout puts it.
        TranslateAnimation animation = new TranslateAnimation(0, 0, pixels, 0);
        animation.setDuration(250);
        viewHolder.userInfoArea.startAnimation(animation);
    }

    final void collapse() {
        // The height is not restored here; TagsAnimationListener does that when the tags animation
        // ends and expanded is false.
        setUnfollowConfirmVisible(false);
        expanded = false;
    }

    public void setExpandChangeListener(OnStarBannerExpendChangeListener changeListener) {
        this.expandChangeListener = changeListener;
    }

    private void setUnfollowConfirmVisible(boolean visible) {
        // Called with true when an expand finishes and with false on collapse.
        if (visible) {
            viewHolder.pullUpButton.setVisibility(View.VISIBLE);
            tagsController.getHost();
        } else {
            viewHolder.pullUpButton.setVisibility(View.GONE);
            tagsController.enterCreated();
        }
    }

    private void setOperateAreaVisible(boolean visible) {
        // Hidden during expand and shown again when the tag animation that follows a collapse
        // ends.
        if (visible) {
            viewHolder.operateArea.setVisibility(View.VISIBLE);
            viewHolder.buttonArea.setVisibility(View.VISIBLE);
        } else {
            viewHolder.operateArea.setVisibility(View.GONE);
            viewHolder.buttonArea.setVisibility(View.GONE);
        }
    }

    final void shareStar() {
        // The title and icon fall back to defaults when the info is not loaded or the field is
        // null.
        String title = (starInfo != null && starInfo.getName() != null? starInfo.getName():"红人") +"的私人小窝";
        String iconUrl = (starInfo != null && starInfo.getAvatarUrl()!= null)? starInfo.getAvatarUrl() : "http://static.example/images/common/img/app_logo.png";

        String shareBaseUrl;
        // The debug flag picks the test page or the live page; %s is replaced by starUuid, which
        // String.format writes as null when it is unset.
        if(DebugUtil.isDebug()){
            shareBaseUrl = "http://test.example/static/mobile_apps/src/article/feeds.shtml?uid=%s&gameid=1";
        }else {
            shareBaseUrl = "http://www.example/article/html/feeds.shtml?uid=%s&gameid=1";
        }
        String shareUrl = String.format(shareBaseUrl, starUuid);

        TInfomation info = new TInfomation(0L,
                title,
                0,
                "",
                0,
                iconUrl,
                shareUrl,
                0,
                0L);
        ShareActivity.startShareInfomation(DLApp.getAppContext(), info);
        ReportZoneEvt.reportStarHomeShare(starUuid);
    }

    /**
     * Follow results: the buttons change and the result is reported.
     */
    private static class StarModelListener extends StarModel.ListenerAdapter {
        private final StarBanner banner;

        StarModelListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onFollowed(String uuid) {
            // The buttons are refreshed only once info is loaded, because exitStarted reads
            // starInfo.
            banner.attentionState = 1;
            banner.reportSubResult(0);
            if (banner.starInfo != null) {
                banner.exitStarted();
            }
        }

        @Override
        public void onFollowFailure(Integer result, String errorMsg) {
            // On failure, the state and buttons stay as they were; the result code is reported and
            // a toast is shown.
            banner.reportSubResult(result);
            banner.showToast("关注失败");
        }

        @Override
        public void onUnfollowed(String uuid) {
            banner.attentionState = 0;
            banner.reportUnSubResult(0);
            if (banner.starInfo != null) {
                banner.exitStarted();
            }
        }

        @Override
        public void onUnfollowFailure(Integer result, String errorMsg) {
            banner.reportUnSubResult(result);
            banner.showToast("取消关注失败");
        }
    }

    private static class TagsControllerListener implements StarTagsViewController.Listener {
        private final StarBanner banner;

        TagsControllerListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onStarInfoUpdated(StarBaseInfo starInfo) {
            banner.onStarInfoLoaded(starInfo);
        }
    }

    /**
     * Started by expand(); asks the content view to draw, so its computeScroll moves the scroller.
     */
    private static class ExpandHandler extends Handler {
        private final StarBanner banner;

        ExpandHandler(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void handleMessage(Message msg) {
            // The view may be gone by the time the message runs.
            if (banner.getView() != null) {
                banner.getView().invalidate();
            }
        }
    }

    private static class BackClickListener implements View.OnClickListener {
        private final StarBanner banner;

        BackClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            banner.getActivity().finish();
        }
    }

    private static class ShareClickListener implements View.OnClickListener {
        private final StarBanner banner;

        ShareClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            banner.shareStar();
        }
    }

    private static class HeadClickListener implements View.OnClickListener {
        private final StarBanner banner;

        HeadClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            banner.exitResumed();
        }
    }

    private static class AttentionAreaClickListener implements View.OnClickListener {
        private final StarBanner banner;

        AttentionAreaClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            // The uuid is parsed to a long for the following list; the fans area below does the
            // same for the fans list.
            MyFollowingListActivity.launchFollowing(banner.getActivity(), StringUtils.parseLong(banner.starUuid));
        }
    }

    private static class FansAreaClickListener implements View.OnClickListener {
        private final StarBanner banner;

        FansAreaClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            MyFollowingListActivity.launchFans(banner.getActivity(), StringUtils.parseLong(banner.starUuid));
        }
    }

    private static class AddAttentionClickListener implements View.OnClickListener {
        private final StarBanner banner;

        AddAttentionClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            // Sent without checking attentionState; exitStarted shows the add button only when the
            // user is not following.
            banner.starModel.follow(banner.starUuid);
        }
    }

    /**
     * Unfollowing asks for confirmation first.
     */
    private static class DelAttentionClickListener implements View.OnClickListener {
        private final StarBanner banner;

        DelAttentionClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            banner.getHost();
        }
    }

    private static class PullUpClickListener implements View.OnClickListener {
        private final StarBanner banner;

        PullUpClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            banner.collapse();
        }
    }

    /**
     * Moves the banner height along the scroller; at the end of an expand the tags and the pull-up
     * button show.
     */
    private static class BannerComputeScrollListener implements ComputeScrollRelativeLayout.OnComputeScrollListener {
        private final StarBanner banner;

        BannerComputeScrollListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onComputeScroll(View view) {
            // Each step sets the banner height to currY. While the scroller is still running, the
            // view is invalidated again; the else-branch runs when a step leaves it finished, and
            // only if no collapse came in meanwhile.
            if (banner.scroller.computeScrollOffset()) {
                banner.postHostEvent(banner.scroller.getCurrY());
                if (!banner.scroller.isFinished()) {
                    view.postInvalidate();
                } else if (banner.expanded) {
                    banner.setUnfollowConfirmVisible(true);
                    if (banner.expandChangeListener != null) {
                        banner.expandChangeListener.onExpandChanged(true);
                    }
                }
            }
        }
    }

    /**
     * A downward fling on the collapsed banner expands it.
     */
    private static class BannerGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final StarBanner banner;

        BannerGestureListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down makes the touch listener consume it, so the rest of the
            // gesture reaches the detector.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A positive Y velocity is a downward fling, and it is ignored while expanded.
            if (velocityY > 0 && !banner.expanded) {
                banner.expand();
                return true;
            }
            return false;
        }
    }

    private static class BannerTouchListener implements View.OnTouchListener {
        private final StarBanner banner;

        BannerTouchListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return banner.gestureDetector.onTouchEvent(event);
        }
    }

    /**
     * The tags have hidden after collapse(): the banner takes back its collapsed height and the
     * user info slides in.
     */
    private static class TagsAnimationListener implements StarTagsViewController.OnTagAnimationListener {
        private final StarBanner banner;

        TagsAnimationListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onTagAnimationEnd() {
            // Acts only after a collapse, and only if an expand has recorded a collapsed height.
            if (!banner.expanded && banner.contentViewHeight > 0) {
                banner.postHostEvent(banner.contentViewHeight);
                banner.setOperateAreaVisible(true);
                banner.slideInAnimation();
                if (banner.expandChangeListener != null) {
                    banner.expandChangeListener.onExpandChanged(false);
                }
            }
        }
    }

    /**
     * The right button ("不爱了") confirms the unfollow.
     */
    private static class UnfollowConfirmListener extends ConfirmDialog.ListenerAdapter {
        private final StarBanner banner;

        UnfollowConfirmListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onRightClick() {
            // enterCreated still checks attentionState before it sends the unfollow.
            banner.enterCreated();
        }
    }

    private static class TagClickListener implements View.OnClickListener {
        private final StarBanner banner;

        TagClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            // Tag taps are reported even when the banner is already expanded; the more-tag view
            // expands without reporting.
            banner.reportTagClick();
            if (!banner.expanded) {
                banner.expand();
            }
        }
    }

    private static class MoreTagClickListener implements View.OnClickListener {
        private final StarBanner banner;

        MoreTagClickListener(StarBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            if (!banner.expanded) {
                banner.expand();
            }
        }
    }
}
