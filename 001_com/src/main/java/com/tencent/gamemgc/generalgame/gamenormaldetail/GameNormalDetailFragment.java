/*
 * Shows one game's detail screen. It reads a game id from the hosting activity's intent, asks a
 * GameDetailNormalInfo service for the data, and fills the header, download button, brief text,
 * labels, screenshots and recommended articles when that service calls detailInfoListener back.
 * onActivityCreated looks up the views and shows a loading overlay, then posts loadGameInfo so the
 * request starts after the lifecycle callback returns. Each callback first stores its payload in
 * this fragment's fields and then calls update methods that read those fields, not arguments. A
 * zero id or a failed load swaps the content for an error view whose click retries loadGameInfo,
 * and a separate identity fetch adds a quick-entry strip.
 */
package com.tencent.gamemgc.generalgame.gamenormaldetail;

import TelreZo.TPkgDownInfo;
import TelreZo.TUnitBaseInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;
import com.tencent.gamemgc.common.ChannelDownloadButtonStatusUtil;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.GameIdentityProxy;
import com.tencent.gamemgc.common.ui.component.LoadingUtils;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.quickentry.QuickentryView;
import com.tencent.gamemgc.model.report.ReportNormalGameEvt;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class GameNormalDetailFragment extends Fragment {
    final static ALog.ALogger logger = new ALog.ALogger("GameNormalDetailFragment", "GameDetail");

    /**
     * Found once in initViews; the update methods that use these containers return early while
     * they are null.
     */
    private ViewGroup screenshotContainer;
    private ViewGroup labelContainer;
    private ViewGroup recommendContainer;
    private ViewGroup recommendLayout;
    /**
     * Stays null until addQuickEntryView creates it, and that method treats a non-null value as
     * already done, so the strip is added once per fragment instance.
     */
    private QuickentryView quickEntryView;
    /**
     * Null until the first error; it then holds the ViewStub and, after inflation in
     * showLoadErrorView, the inflated error view.
     */
    private View loadErrorView;

    /**
     * Null until the identity fetch returns, so updateBriefInfoView skips its expand report when
     * the brief text is laid out before that.
     */
    GameIdentity gameIdentity;
    /**
     * base info
     */
    OnGameDetailNormalInfoListener.GameBasicInfo basicInfo = new OnGameDetailNormalInfoListener.GameBasicInfo();

    /**
     * introduction
     */
    OnGameDetailNormalInfoListener.GameIntroduction introduction = new OnGameDetailNormalInfoListener.GameIntroduction();

    /**
     * screenshots
     */
    List<OnGameDetailNormalInfoListener.ScreenshotItemData> screenshots = new ArrayList<OnGameDetailNormalInfoListener.ScreenshotItemData>();

    /**
     * URLs of the screenshots now on screen, rebuilt in list order on each updateScreenshotView,
     * so a screenshot's stored position is its index here.
     */
    ArrayList<String> screenshotUrls;

    /**
     * recommend article list
     */
    List<OnGameDetailNormalInfoListener.RecommendArticleItemData> recommendArticles = new ArrayList<OnGameDetailNormalInfoListener.RecommendArticleItemData>();

    /**
     * 详情Service
     */
    GameDetailNormalInfo detailInfo = null;
    /**
     * 游戏ID
     */
    Long gameId = 0L;

    // use for download button.
    private TUnitBaseInfo baseInfo;
    /**
     * Looked up in initDownloadButton and may stay null if the layout has no such view; every use
     * checks for null first.
     */
    DownloadButton downloadButton;

    /**
     * Replaced only when a detail load passes a non-null list, so a null list keeps the previous
     * value.
     */
    List<ByteString> byteStrings;

    /**
     * Inflates without attaching to the container; views are looked up later in onActivityCreated,
     * once getView() returns this layout.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        logger.debug("onCreateView");

        final View v = inflater.inflate(R.layout.mgc_game_detail_normal, container, false);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        logger.debug("onActivityCreated");

        super.onActivityCreated(savedInstanceState);
        // Views must be bound before showLoadingView and before any callback, since both read the
        // view fields set here.
        initViews();
        showLoadingView();

        // The Handler is created on the thread running onActivityCreated, so loadGameInfo runs
        // later on that same thread, after this callback returns.
        new Handler().post(new Runnable() {
            public void run() {
                loadGameInfo();
            }
        });

    }

    @Override
    public void onDestroy() {

        logger.debug("onDestroy");

        // 关闭loading
        LoadingUtils.dismissLoading();

        // 释放Listener
        if (detailInfo != null) {
            // Stops the service from calling back into a destroyed fragment; if loadGameInfo never
            // created detailInfo there is nothing registered.
            detailInfo.unregisterListener(detailInfoListener);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The strip exists only after the identity fetch succeeded, hence the null check.
        if (quickEntryView!=null){
            quickEntryView.refreshIfClicked();
        }
        super.onResume();
    }

    // ////////////////////////////////////////////////////////////////////////////////
    //
    // Data Bind Method
    //
    // ////////////////////////////////////////////////////////////////////////////////
    /**
     * 请求频道身份
     */
    private void requestGameIdentity() {
        logger.debug("reqGameIdentity");
        // A null or zero id skips the fetch; the error callback only logs, so the quick-entry
        // strip is then simply never added.
        if (gameId != null && gameId != 0L) {
            GameIdentityProxy.getInstance(getActivity()).fetchGameIdentity(gameId.toString(), new GameIdentityProxy.OnGetGameInfoListener() {
                @Override
                public void onError(BaseError error) {
                    logger.error("fetchGameIdentity error:" + error);
                }

                @Override
                public void onResult(GameIdentity imGameIdentity) {
                    // Stored before addQuickEntryView because that method hands this field to the
                    // new view.
                    gameIdentity = imGameIdentity;
                    addQuickEntryView();
                }
            });
        }
    }

    private void initViews() {

        // Runs first so downloadButton is set before any update can call bindDownloadButton.
        initDownloadButton();

        // getView() is non-null here because this runs from onActivityCreated, after onCreateView
        // returned the layout.
        screenshotContainer = (ViewGroup) getView().findViewById(R.id.ll_gallery);
        labelContainer = (ViewGroup) getView().findViewById(R.id.ll_label);
        recommendContainer = (ViewGroup) getView().findViewById(R.id.ll_recommend_content);
        recommendLayout = (ViewGroup) getView().findViewById(R.id.ll_recommend);

        // 设置ActionBar的返回键监听器
        ImageButton imgBtnBack = (ImageButton) getView().findViewById(R.id.action_bar_back);
        // A layout without the back button just gets no listener.
        if (imgBtnBack != null) {
            imgBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

    }

    /**
     * 初始化DownloadButton
     */
    private void initDownloadButton() {

        downloadButton = (DownloadButton) getView().findViewById(R.id.download_button);

        if (downloadButton != null) {
        }

        if (downloadButton != null) {
            // A click always starts the download; the data it downloads comes from the base info
            // set later in bindDownloadButton.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadButton.startDownload();
                }
            });
        }
    }

    /**
     * 绑定 DownloadButton
     */
    private void bindDownloadButton() {
        // Pushes baseInfo to the button, honours a one-shot auto-download request from the intent,
        // then asks for the channel button status; the order means an auto download starts with
        // the base info already set when it is non-null.
        if (downloadButton != null) {
            if (baseInfo != null) {
                downloadButton.setBaseInfo(baseInfo);
            }

            Intent intent = getActivity().getIntent();
            // A download starts when this extra is set; the extra is then cleared so later binds do not start it again.
            Boolean isAutoDownload = intent.getBooleanExtra("KEY_AUTO_DOWNLOAD_GAME", false);
            if (isAutoDownload) {
                intent.removeExtra("KEY_AUTO_DOWNLOAD_GAME");
                downloadButton.startDownload();
            }

            // 请求一次渠道状态
            ChannelDownloadButtonStatusUtil.getInstance().
                    requestButtonStatus(JceCommonData.getChannelId(), new ChannelDownloadButtonStatusUtil.OnGetChannelDownloadButtonStateListener() {
                @Override
                public void onStatus(boolean isDownloadButtonVisible) {
                    // The visibility flag is not read here; the answer only triggers a second
                    // setBaseInfo, guarded because the button or info may be null by the time it
                    // arrives.
                    if (downloadButton != null && baseInfo != null) {
                        downloadButton.setBaseInfo(baseInfo);
                    }
                }
            });

        }
    }

    /**
     * 根据basicInfo更新DownloadButton
     */
    final void updateDownloadButton() {
        // Builds a new TUnitBaseInfo on every call, so a null basicInfo still produces info
        // carrying only the game id and no download info.
        logger.debug("updateDownloadButton");
        // update downloadButton
        baseInfo = new TUnitBaseInfo();
        baseInfo.gameId = gameId;
        if (basicInfo != null) {
            baseInfo.gameName = basicInfo.gameName;
            baseInfo.runPkgName = basicInfo.packageName;
            baseInfo.iconUrl = basicInfo.iconUrl;
            baseInfo.downNum = basicInfo.downloadCount;

            baseInfo.downInfo = new TPkgDownInfo();
            baseInfo.downInfo.downUrl = basicInfo.downloadUrl;
            // pkgSize is assigned only from a non-null size and otherwise keeps whatever the new
            // TPkgDownInfo starts with.
            if (basicInfo.packageSize != null) {
                baseInfo.downInfo.pkgSize = basicInfo.packageSize;
            }
        }
        // Binding comes last so the button sees the info built just above.
        bindDownloadButton();
    }

    final void addQuickEntryView(){
        logger.debug("addQuickEntryView");
        // Returns early if the strip was already added, so repeated identity results do not stack
        // strips.
        if (quickEntryView != null){
            return;
        }
        // The identity callback can arrive after the view is gone; then nothing is added and
        // quickEntryView stays null, so a later result may still add it.
        if (getView() == null){
            logger.debug("get view null");
            return;
        }
        ViewGroup localViewGroup = (ViewGroup) getView().findViewById(R.id.ll_adv);
        if (localViewGroup != null){
            quickEntryView = new QuickentryView(getActivity(),false);
            localViewGroup.addView(quickEntryView);
            // The identity is set before refresh so the first refresh already uses it.
            quickEntryView.setmGameIdentity(gameIdentity);
            quickEntryView.refresh();
        }
    }


    /**
     * 从Intent中获取游戏ID
     */
    private Long getGameIdFromIntent() {
        // Reads the id as a string extra and parses it with StringUtils.parseLong; an exception
        // from getStringExtra is logged and leaves the string null before parsing.
        Intent intent = getActivity().getIntent();

        String sybGameId = null;

        try {
            sybGameId = intent.getStringExtra("SYB_GAME_ID_KEY");
        } catch (Exception ex) {
            logger.error(ex.toString());
        }

        return StringUtils.parseLong(sybGameId);
    }

    /**
     * 获取游戏信息
     */
    final void loadGameInfo() {

        // This can run from a posted Runnable or a retry click, after the activity started
        // finishing, so it bails out then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The intent is read only while gameId is still zero, so a retry from the error view
        // reuses an id found earlier.
        if (gameId == 0) {
            gameId = getGameIdFromIntent();
        }

        logger.info(String.format("loadGameInfo, SybGameId:%d", gameId));

        // Still zero after the intent lookup means there is no game to load; the error view's
        // click lets the user retry this method.
        if (gameId == 0) {
            showLoadErrorView();
        } else {
            // 1.更新频道身份信息
            requestGameIdentity();
            // 2.从Server下载新的信息
            if (detailInfo == null) {
                // The service is created once and reused on retries.
                detailInfo = new GameDetailNormalInfo();
            }
            // Registration runs on every call, including each retry from the error view, before
            // the request is sent.
            detailInfo.registerListener(detailInfoListener);
            detailInfo.requestGameBasicInfo(gameId);
        }
    }

    /**
     * 根据basicInfo更新View
     */
    final void updateGameBasicInfoView() {
        logger.debug("updateGameBasicInfoView");
        // Same finishing-activity guard as the other update methods; it also stops getView() from
        // being used on a screen that is going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (basicInfo == null) {
            return;
        }

        // iv_game_icon
        MGCImageView imageView = (MGCImageView) getView().findViewById(R.id.iv_game_icon);
        // 设置游戏图标
        imageView.setAsyncImageUrl(basicInfo.iconUrl);

        // action_bar_title
        TextView titleView = (TextView) getView().findViewById(R.id.action_bar_title);
        if (titleView != null) {
            titleView.setText(basicInfo.gameName);
        }

        // tv_game_label
        TextView labelView = (TextView) getView().findViewById(R.id.tv_game_label);
        // The label is the download count text, then a space and the formatted size; with neither
        // value it is empty, and with only a size it starts with that space.
        if (labelView != null) {
            String labelText = "";
            if (basicInfo.downloadCount != null) {
                labelText = String.format("%s次下载", Tools.number2Text(basicInfo.downloadCount));
            }
            if (basicInfo.packageSize != null) {
                String packageSizeString = Tools.BaseTool.formatFileSize(basicInfo.packageSize);
                // An empty or null formatted size adds nothing, leaving only the download text.
                if (packageSizeString != null && packageSizeString.length() > 0) {
                    labelText += (" " + packageSizeString);
                }
            }

            labelView.setText(labelText);
        }

    }

    /**
     * description view
     */
    final void updateBriefInfoView() {

        // Sets the brief text, then checks its line count to decide whether the text gets a
        // collapse toggle.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (introduction == null) {
            return;
        }

        TextView briefInfoView = (TextView) getView().findViewById(R.id.tv_brief_info);
        if (briefInfoView != null) {
            briefInfoView.setText(introduction.briefText);

            // 简介超过最大行数时折叠，点击切换展开/收起
            final Integer maxLines = 5;
            // Text past five lines is clamped to five and gets a click toggle; text of five lines
            // or fewer gets no listener and shows in full.
            if (briefInfoView.getLineCount() > maxLines) {

                if (gameIdentity != null) {
                    // Reported once per call, each time the collapsed state is set up, and only
                    // when the identity is already known.
                    ReportNormalGameEvt.reportBriefExpandShown(gameIdentity.getGameId());
                }

                briefInfoView.setMaxLines(maxLines);

                briefInfoView.setOnClickListener(new View.OnClickListener() {
                    // Per-listener state that starts false because setMaxLines(5) was just
                    // applied; each click flips it after changing the limit.
                    boolean briefExpaned = false;

                    @Override
                    public void onClick(View v) {
                        TextView view = (TextView) v;

                        // toggle展开/收起
                        if (briefExpaned) {
                            view.setMaxLines(maxLines);
                        } else {
                            // 500 is the expanded limit, so text longer than 500 lines still stays
                            // cut when expanded.
                            view.setMaxLines(500);
                        }

                        briefExpaned = !briefExpaned;
                    }
                });
            }
        }
    }

    /**
     * label view
     */
    final void updateLabelView() {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Without the container found in initViews nothing can be shown, so labels are skipped.
        if (labelContainer == null) {
            return;
        }

        // A missing introduction, a null list or an empty list all hide the whole label area.
        if (introduction == null || introduction.labels == null || introduction.labels.size() == 0) {
            labelContainer.setVisibility(View.GONE);
        } else {
            labelContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated loads from stacking old rows under new ones.
            labelContainer.removeAllViews();


            final Integer labelCountPerRow = 4;
            final int labelCount = introduction.labels.size();
            // Ceiling division: 9 labels give 9 / 4 = 2 full rows plus 1 for the remainder, so 3
            // rows; 8 labels give exactly 2.
            final int rowCount = labelCount / labelCountPerRow + ((labelCount % labelCountPerRow) > 0 ? 1 : 0);
            // Holds four slots per row in row order, so label i lands in row i / 4, slot i % 4.
            List<TextView> labelViews = new ArrayList<TextView>();

            // 创建行
            for (int i = 0; i < rowCount; i++) {
                View labeItem = LayoutInflater.from(getActivity()).
                        inflate(R.layout.mgc_game_detail_normal_label_item, labelContainer, false);
                TextView label1 = (TextView) labeItem.findViewById(R.id.label1);
                TextView label2 = (TextView) labeItem.findViewById(R.id.label2);
                TextView label3 = (TextView) labeItem.findViewById(R.id.label3);
                TextView label4 = (TextView) labeItem.findViewById(R.id.label4);
                labelViews.add(label1);
                labelViews.add(label2);
                labelViews.add(label3);
                labelViews.add(label4);
                labelContainer.addView(labeItem);
            }

            // 绑定标签数据
            for (int i = 0; i < labelCount; i++) {
                TextView label = labelViews.get(i);
                if (label != null) {
                    label.setText(introduction.labels.get(i));
                    label.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * screenshots view
     */
    final void updateScreenshotView() {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Without the container found in initViews nothing can be shown, so screenshots are
        // skipped.
        if (screenshotContainer == null) {
            return;
        }

        if (screenshots == null || screenshots.size() == 0) {
            screenshotContainer.setVisibility(View.GONE);
        } else {
            if (screenshotUrls == null) {
                screenshotUrls = new ArrayList<String>();
            }
            // Cleared together with the views so each URL index matches its item's position.
            screenshotUrls.clear();
            screenshotContainer.setVisibility(View.VISIBLE);
            screenshotContainer.removeAllViews();

            // 截图的左右边距
            final int margin = 12;
            // 截图可视区域高宽比
            final float heightWidthRatio = 1.5f;
            // 截图可视区域宽度
            int itemWidth = (DLApp.screenWidth - Tools.getPixFromDip(margin, getActivity()) * 3) / 2;
            // 截图可视区域高度
            int itemHeight = (int) (heightWidthRatio * itemWidth);
            // 截图数量
            int screenshotCount = screenshots.size();

            // Two items fit across with three margins, one on each side and one between; for a
            // 1080 px screen where 12 dp is 36 px, width is (1080 - 108) / 2 = 486 px and height
            // 1.5 × 486 = 729 px.
            for (int i = 0; i < screenshotCount; i++) {
                View item = LayoutInflater.from(getActivity()).
                        inflate(R.layout.mgc_game_detail_normal_screenshot_item, screenshotContainer, false);

                MGCImageView imageView = (MGCImageView)(item.findViewById(R.id.image));
                if (imageView != null) {
                    imageView.setAsyncImageUrl(screenshots.get(i).imageUrl);
                }

                logger.debug("截图URL:" + screenshots.get(i).imageUrl);

                screenshotUrls.add(screenshots.get(i).imageUrl);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                // Every item gets a left margin and only the last also a right one, so each gap
                // equals one margin.
                layoutParams.leftMargin = Tools.getPixFromDip(margin, getActivity());
                if (i == screenshotCount - 1) {
                    layoutParams.rightMargin = Tools.getPixFromDip(margin, getActivity());
                }

                // The position is written into the shared data object so the click listener can
                // index screenshotUrls with it.
                screenshots.get(i).position = i;

                // 点击事件的参数
                item.setTag(screenshots.get(i));
                item.setOnClickListener(screenshotClickListener);

                screenshotContainer.addView(item, layoutParams);
            }
        }
    }

    /**
     * 查看截图
     */
    private View.OnClickListener screenshotClickListener = new View.OnClickListener() {
        // Handles only image-type items whose position is inside screenshotUrls, and only logs
        // that URL; video items and views with other tags do nothing.
        @Override
        public void onClick(View v) {

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (screenshotUrls == null) {
                return;
            }
            Object object = v.getTag();
            if (object instanceof OnGameDetailNormalInfoListener.ScreenshotItemData) {
                OnGameDetailNormalInfoListener.ScreenshotItemData item = (OnGameDetailNormalInfoListener.ScreenshotItemData) object;

                // Calling equals on the constant means a null type simply fails to match instead
                // of throwing.
                if (OnGameDetailNormalInfoListener.ScreenshotItemData.typeImage.equals(item.type)) {

                    if (screenshotUrls.size() > item.position) {
                        logger.debug("查看截图:" + screenshotUrls.get(item.position));
                    }
                }
            }
        }
    };

    /**
     * recommendations view
     */
    final void updateRecommendView() {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Both the section wrapper and the inner list are needed, since one is hidden and the
        // other filled.
        if (recommendContainer == null || recommendLayout == null) {
            return;
        }

        if (recommendArticles == null || recommendArticles.size() <= 0) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);

            // Old rows and dividers are removed so a new result replaces rather than appends.
            recommendContainer.removeAllViews();

            final int margin = 8;

            int dividerHeight = Tools.getPixFromDip(margin, getActivity());

            // At most three articles are shown; with five articles, items 0 to 2 are added with
            // dividers after items 0 and 1, and none after item 2.
            int count = recommendArticles.size();

            // 最多绑定3条推荐文章
            for (int i = 0; i < count && i < 3; i++) {
                View item = LayoutInflater.from(getActivity()).
                        inflate(R.layout.mgc_game_detail_normal_recommend_article_item, recommendContainer, false);

                // Position and tag are set on the shared data object, so the click listener gets
                // the article from the view.
                recommendArticles.get(i).position = i;
                item.setTag(recommendArticles.get(i));
                item.setOnClickListener(recommendClickListener);

                // Bound before the row is added to the container, so it appears already filled.
                bindRecommendArticle(recommendArticles.get(i), item);

                recommendContainer.addView(item);

                // Dividers are 8 dp high and are added after an item when another shown article
                // follows it.
                if (i < count - 1 && i < 2) {
                    View dividerLine = new View(getActivity());
                    dividerLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight));
                    dividerLine.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
                    recommendContainer.addView(dividerLine);
                }
            }
        }
    }

    /**
     * Only logs the tapped article's title; views without an article tag are ignored.
     */
    private View.OnClickListener recommendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof OnGameDetailNormalInfoListener.RecommendArticleItemData) {
                OnGameDetailNormalInfoListener.RecommendArticleItemData data =
                        (OnGameDetailNormalInfoListener.RecommendArticleItemData) v.getTag();

                logger.debug("查看推荐文章:" + data.title);
            }
        }
    };

    /**
     * 绑定推荐文章数据
     */
    private void bindRecommendArticle(OnGameDetailNormalInfoListener.RecommendArticleItemData data, View item) {
        // Fills one article row from its data; every field lookup is null-checked except the
        // single-picture view.
        if (data == null || item == null) {
            return;
        }

        // time
        TextView timeView = (TextView) item.findViewById(R.id.time);
        if (timeView != null) {
            // A missing publish time becomes 0; the value is in seconds and is multiplied by the
            // long 1000L, so 60 becomes 60000 ms with no int overflow.
            long publishTime = 0;
            if (data.publishTime != null) {
                publishTime = data.publishTime;
            }
            timeView.setText(DateUtil.formatDateTime(publishTime * 1000L));
        }

        // like
        TextView likeView = (TextView) item.findViewById(R.id.like);
        if (likeView != null) {
            // Missing like and read counts show as 0 rather than leaving the view empty.
            int likeCount = 0;
            if (data.likeCount != null) {
                likeCount = data.likeCount;
            }
            likeView.setText(StringUtils.formatInt(likeCount));
        }

        // read
        TextView readView = (TextView) item.findViewById(R.id.read);
        if (readView != null) {
            int readCount = 0;
            if (data.readCount != null) {
                readCount = data.readCount;
            }
            readView.setText(StringUtils.formatInt(readCount));
        }

        // title
        TextView titleView = (TextView) item.findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(data.title);
        }

        // summary
        TextView summaryView = (TextView) item.findViewById(R.id.summary);
        if (summaryView != null) {
            summaryView.setText(data.summary);
        }

        // picture group
        ViewGroup picGroup = (ViewGroup) item.findViewById(R.id.rl_content_pics);
        // Two or more pictures use the grid of up to four slots; zero or one picture hides the
        // grid and uses the single picture view.
        if (data.picUrls != null && data.picUrls.size() > 1) {
            // pic > 1
            if (picGroup != null) {
                picGroup.setVisibility(View.VISIBLE);
            }

            int picCount = data.picUrls.size();

            if (picCount >= 1) {
                MGCImageView imageView = (MGCImageView) item.findViewById(R.id.pic1);
                if (imageView != null) {
                    imageView.setAsyncImageUrl(data.picUrls.get(0));
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            if (picCount >= 2) {
                MGCImageView imageView = (MGCImageView) item.findViewById(R.id.pic2);
                if (imageView != null) {
                    imageView.setAsyncImageUrl(data.picUrls.get(1));
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            if (picCount >= 3) {
                MGCImageView imageView = (MGCImageView) item.findViewById(R.id.pic3);
                if (imageView != null) {
                    imageView.setAsyncImageUrl(data.picUrls.get(2));
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            if (picCount >= 4) {
                MGCImageView imageView = (MGCImageView) item.findViewById(R.id.pic4);
                if (imageView != null) {
                    imageView.setAsyncImageUrl(data.picUrls.get(3));
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            // Five or more pictures show only the first four plus a total-count label, so seven
            // pictures fill pic1 to pic4 and the label shows 7.
            if (picCount >= 5) {
                // picture count
                TextView imgCountView = (TextView) item.findViewById(R.id.imgiconCount);
                if (imgCountView != null) {
                    imgCountView.setText(String.format("共%d张", picCount));
                    imgCountView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // pic <= 1
            if (picGroup != null) {
                picGroup.setVisibility(View.GONE);
            }

            // one picture
            MGCImageView pictureView = (MGCImageView) item.findViewById(R.id.pic);

            // With one URL the single view is filled and shown; with none it keeps the visibility
            // the item layout gives it.
            if (data.picUrls != null && data.picUrls.size() > 0) {
                pictureView.setAsyncImageUrl(data.picUrls.get(0));
                pictureView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示Content内容
     */
    final void showContentView() {
        // Called only after a successful detail load; it reveals content and hides the error view.
        logger.debug("showContentView");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // ll_content
        View contentView = getView().findViewById(R.id.ll_content);
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }

        if (loadErrorView != null) {
            // INVISIBLE keeps the error view's space in the layout.
            loadErrorView.setVisibility(View.INVISIBLE);
        }

        // dismiss loading view
        LoadingUtils.dismissLoading();
    }

    /**
     * 显示Load失败提示
     */
    final void showLoadErrorView() {
        // Reached for a zero game id and for a failed load; it hides content and shows the error
        // view.
        logger.debug("showLoadErrorView");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // ll_content
        View contentView = getView().findViewById(R.id.ll_content);
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }

        // vs_load_error
        if (loadErrorView == null) {
            // The ViewStub is looked up only while the field is still null.
            loadErrorView = getView().findViewById(R.id.vs_load_error);
        }

        // The first call inflates the stub and replaces the field with the inflated view, so the
        // retry listener is attached once; later calls skip this block because the field is no
        // longer a ViewStub.
        if (loadErrorView != null && loadErrorView instanceof ViewStub) {
            loadErrorView = ((ViewStub) loadErrorView).inflate();

            // 绑定点击事件
            if (loadErrorView != null) {
                loadErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying goes through loadGameInfo, which reuses the stored id and
                        // service.
                        loadGameInfo();
                    }
                });
            }
        }

        // Also covers later calls, where the view was already inflated and was hidden by
        // showContentView or showLoadingView.
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.VISIBLE);
        }

        // dismiss loading view
        LoadingUtils.dismissLoading();
    }

    /**
     * 显示Loading
     */
    final void showLoadingView() {
        // Used only at startup here; it hides both content and the error view before the overlay
        // appears.
        logger.debug("showLoadingView");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // ll_content
        View contentView = getView().findViewById(R.id.ll_content);
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }

        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.INVISIBLE);
        }

        // show loading view
        LoadingUtils.showLoading(getActivity(), "玩命加载中...");
    }

    // ////////////////////////////////////////////////////////////////////////////////
    //
    // 详情Listener
    //
    // ////////////////////////////////////////////////////////////////////////////////
    /**
     * 详情Listener
     */
    OnGameDetailNormalInfoListener detailInfoListener = new OnGameDetailNormalInfoListener() {

        // Each field is assigned before its update method, because the update methods read fields
        // rather than arguments.
        @Override
        public void onDetailInfoLoaded(GameBasicInfo basicInfoNew,
                                       List<ScreenshotItemData> screenshotsNew,
                                       GameIntroduction introductionNew,
                                       List<ByteString> byteStringsNew) {

            logger.debug("onDetailInfoLoaded");

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            basicInfo = basicInfoNew;
            updateGameBasicInfoView();
            // Follows the basic-info update so the download button copies the newly stored values.
            updateDownloadButton();

            introduction = introductionNew;
            updateBriefInfoView();

            // Labels come from introduction, so this has to follow that assignment.
            updateLabelView();

            screenshots = screenshotsNew;
            updateScreenshotView();

            // A null list keeps the list stored by an earlier load.
            if (byteStringsNew != null) {
                byteStrings = byteStringsNew;
            }

            // Content becomes visible and the loading overlay closes only after every section is
            // bound.
            showContentView();
        }

        @Override
        public void onLoadFailed(int error, int statusCode) {
            logger.debug("onLoadFailed");
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // A failed detail load hides the content and offers the retry view.
            showLoadErrorView();
        }

        @Override
        public void onUpdateFailed(int error, int statusCode) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // An update failure leaves the screen as it is and only rebuilds the download button
            // from the basicInfo stored last.
            updateDownloadButton();
        }

		@Override
		public void onRecommendLoaded(List<RecommendArticleItemData> recommendArticlesNew) {
			// Recommendations arrive apart from the detail data and only touch the recommend
			// section; content visibility is left alone.
			logger.debug("onRecommendLoaded");
			
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            
            // Stored first because updateRecommendView reads the field, and a null list hides the
            // section.
            recommendArticles = recommendArticlesNew;
            updateRecommendView();
		}
    };

}
