/*
 * Shows a banner carousel of ads for one game zone module. onCreate reads the game, tab and module
 * from the args, sizes the pager and wires its touch handling in initViews, then requests ads
 * through AdHelper. When AdHelper reports new items, the listener stores them in adItems and posts
 * message 0, so refreshSlides runs on the handler's thread. refreshSlides turns each item into a
 * map, picks a layout style (new games, live or video, topic, or plain) and installs a new
 * NewsGalleryAdapter on the auto-scrolling pager. Taps on a page jump to the matching ad's target.
 */
package com.tencent.gamemgc.generalgame.news;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.autoscrollviewpager.BaseViewpager;
import com.tencent.gamemgc.framework.viewcontroller.RefreshableViewController;
import com.tencent.gamemgc.generalgame.ad.AdHelper;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.gamemgc.mt2.slides.AutoScrollPager;
import com.tencent.gamemgc.mt2.slides.NewsGalleryAdapter;
import com.tencent.gamemgc.mt2.slides.PageControlView;
import com.tencent.mgcproto.adproxy.ContentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入口控制器,展示轮播图
 */
public class CommonSlidesController extends RefreshableViewController {

    /**
     * Latest ads from AdHelper, read by refreshSlides and by the tap listener, whose page index is
     * taken modulo its size.
     */
    List<AdHelper.AdItemInfo> adItems;
    private Context context;// 上下文对象

    ViewPager viewPager;// 图片轮播器
    private AutoScrollPager autoScrollPager;// 自动轮播容器
    View contentView;// 控制器view
    PageControlView pageControl;// 轮播圆点
    /**
     * Overlay looked up in refreshSlides once there is data; the touch listener hides it on press
     * and reshows it after a mainly horizontal drag. It is null until then, so touch handling
     * skips it.
     */
    View foregroundView = null;
    /**
     * Press point and most recent move point, compared on release to tell a tap from a drag and a
     * horizontal drag from a vertical one.
     */
    PointF downPoint = new PointF();
    PointF lastTouchPoint = new PointF();

    /**
     * Whether the dots were last set visible; refreshSlides uses it to decide whether to remove
     * them when there is a single slide.
     */
    private boolean pageControlVisible = true;
    private AdHelper adHelper = new AdHelper();
    /**
     * 参数列表数据([0]-->[gameIdentity];[1]-->[zoneTab];[2]-->[zoneModule];)
     */
    GameIdentity gameIdentity;
    private ZoneTemplateTab zoneTab;
    private ZoneTemplateModule zoneModule;
    private int gameId = 0; // 游戏id
    int moduleId = 0; // 模块编号
    JumpHelper jumpHelper = new JumpHelper();


    @Override
    protected void onCreate() {
        Log.d("yononony","CommonSlidesController-onCreate");
        super.onCreate();
        setContentView(R.layout.mgc_common_slides);// 加载根布局
        context = getContext();
        // 初始化数据
        initData();
        // 初始化控件
        contentView = getContentView();
        initViews();
        onRefresh();
    }

    public void initData() {
        Object[] args = getArgs();
        if (args != null && args.length > 0) {
            gameIdentity = (GameIdentity) args[0];
            zoneTab = (ZoneTemplateTab) args[1];
            zoneModule = (ZoneTemplateModule) args[2];
            gameId = gameIdentity.getGameId();
            // Both ids come from args; with no args they stay 0.
            moduleId = zoneModule.getModuleId();
        }
        adHelper.setUpdateListener(new AdHelperUpdateListener());
    }

    class AdHelperUpdateListener implements AdHelper.AdHelperUpdateListener {
        @Override
        public void onAdItemsUpdated(List<AdHelper.AdItemInfo> items) {
            adItems = items;
            // The rebuild runs on the thread the handler was created on, whatever thread AdHelper
            // calls back on.
            handler.sendEmptyMessage(0);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                refreshSlides();
            }
        }
    };


    @Override
    protected void onHostPause() {// 停止轮播
        Log.d("yononony", "CommonSlidesController-fragment-onHostPause");
        super.onHostPause();
        if (autoScrollPager != null) {
            autoScrollPager.stopAutoScroll();
        }
    }

    @Override
    protected void onHostResume() {// 开始轮播
        Log.d("yononony","CommonSlidesController-fragment-onHostResume");
        super.onHostResume();
        if (autoScrollPager != null) {
            autoScrollPager.startAutoScroll();
        }
    }

    @Override
    protected void onRefresh() {
        Log.d("yononony", "CommonSlidesController-onRefresh,gameid=" + gameId);
        // Each refresh asks AdHelper again for this game and module; results arrive only through
        // AdHelperUpdateListener.
        adHelper.requestAds(String.valueOf(gameId), zoneModule.getModuleId());
    }

    private void updatePageControlVisibility(boolean show) {
        pageControlVisible = show;
        // Dots and auto scroll are switched together: shown dots enable auto scroll, while hidden
        // dots (INVISIBLE, still taking space) disable it.
        if (pageControlVisible) {
            pageControl.setVisibility(View.VISIBLE);
            autoScrollPager.setAutoScroll(true);
        } else {
            pageControl.setVisibility(View.INVISIBLE);
            autoScrollPager.setAutoScroll(false);
        }
    }

    public void initViews() {
        // 中转站
        jumpHelper.setContext(context);
        // 图片轮播器
        viewPager = (ViewPager) contentView.findViewById(R.id.news_gallery);
        // 动态设置比例
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        float ratio = context.getResources().getDimension(R.dimen.mgc_slides_padding);// 允许左右有一定的边距
        // Width is the screen width less the side padding on both sides, and height is 0.3 of
        // that; with a 1080 px screen and 30 px padding the pager is 1020 x 306.
        layoutParams.width = (int) (DeviceUtils.getScreenWidth(context) - ratio * 2);
        layoutParams.height = (int) (layoutParams.width * 0.3);// 高宽比3：1

        viewPager.setLayoutParams(layoutParams);// 修改比例
        handler.sendEmptyMessage(1);
        // 小圆点
        pageControl = (PageControlView) contentView.findViewById(R.id.pageControl);
        // 初始化 自动轮播器
        autoScrollPager = new AutoScrollPager(viewPager, pageControl);
        // 监听页面点击
        BaseViewpager baseViewPager = (BaseViewpager) viewPager;
        baseViewPager.setOnSingleTouchListener(new BaseViewpager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                if (adItems == null || adItems.isEmpty()) {
                    return;
                }
                // The pager item may run past the data, so it is folded onto adItems: item 7 with
                // 3 ads opens ad 1.
                int index = viewPager.getCurrentItem() % (adItems.size());
                index = Math.max(index, 0);
                if (adItems.size() > index) {
                    AdHelper.AdItemInfo adItemInfo = adItems.get(index);
                    // 跳转，纯图片广告不跳转
                    if (adItemInfo != null && adItemInfo.contentType != ContentType.AD_IMAGE.getValue()
                            && adItemInfo.jumpUrl != null && adItemInfo.jumpUrl.length() > 0) {
                        jumpHelper.jump(adItemInfo.jumpType, adItemInfo.jumpUrl);
                    }
                }
            }
        });
        baseViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                BaseViewpager baseViewpager = (BaseViewpager) v;
                // The event is passed to the pager first and true is returned, so this listener
                // consumes it while the pager still scrolls.
                baseViewpager.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downPoint.set(event.getX(), event.getY());
                        lastTouchPoint.set(downPoint);
                        if (foregroundView != null) {
                            foregroundView.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastTouchPoint.set(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (foregroundView != null) {
                            // Only a release at exactly the press point counts as a tap and is
                            // forwarded as onSingleTapUp. A drag that moved further sideways than
                            // vertically brings the overlay back; after a mainly vertical one it
                            // stays hidden.
                            if (event.getX() == downPoint.x && event.getY() == downPoint.y) {
                                baseViewpager.onSingleTapUp(event);
                            } else if (Math.abs(downPoint.x - lastTouchPoint.x) > Math.abs(downPoint.y - lastTouchPoint.y) ) {//只处理水平滚动
                                foregroundView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                return true;//先不处理其他事件
            }
        });
    }

    final void refreshSlides() {
        boolean topic = false;
        boolean newgames = false;
        boolean livevideo = false;
        List<Map<String, Object>> imgdatas_ = new ArrayList<>();
        // 构造轮播数据
        if ("newgamesstyle".equals(zoneModule.getStyle())) {
            newgames = true;
        }
        for (AdHelper.AdItemInfo info : adItems) {
            Map<String, Object> map = new HashMap<>();
            map.put("pic_url", info.imageUrl);
            map.put("title", info.title);
            map.put("Involve", info.description);
            map.put("type", info.contentType);

            Log.d("yonony","CommonSlidesController-id="+info.id+", location="+info.location+", jumpType="+info.jumpType+", hasText="+info.hasText+", adName="
                    +info.adName+", title="+info.title+", description="+info.description+", imageUrl="+info.imageUrl+", jumpUrl="+info.jumpUrl
                    +", extraNumber="+info.extraNumber+", tagType="+info.tagType+", contentType="+info.contentType);

            //视频播放优先
            if ((!newgames && info.contentType == ContentType.AD_VIDEO.getValue()) || info.contentType == ContentType.AD_LIVE.getValue()) {
                // A video item (outside new-games style) or any live item selects the live layout
                // and clears topic. Once set, the topic test below can no longer turn topic on, so
                // live or video wins over topic in any order.
                livevideo = true;
                topic = false;
            }

            // topic only switches on here, for a topic item when neither new games nor live video
            // applies; for example [topic, image] gives topic, while [topic, live] gives live.
            topic = !newgames && !livevideo && info.contentType == ContentType.AD_TOPIC.getValue() ? true : topic;
            //不进行预过滤
            imgdatas_.add(map);
        }
        if (imgdatas_.size() > 0) {
            foregroundView = contentView.findViewById(R.id.foreground);
            NewsGalleryAdapter galleryAdapterTagTopic = new NewsGalleryAdapter(context);
            if (newgames) {// 新游，大图轮播UI,轮播图距离顶部为零
                // Full screen width at 5:12, so a 1080 px screen gives a 450 px pager, with
                // margins cleared and the dots centred.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                margin.setMargins(0, 0, 0, 0);
                margin.width = DeviceUtils.getScreenWidth(context);
                margin.height = (DeviceUtils.getScreenWidth(context) * 5) / 12;
                viewPager.setLayoutParams(margin);
                viewPager.requestLayout();
                ((RelativeLayout.LayoutParams) pageControl.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
                updatePageControlVisibility(newgames);
            } else if (livevideo) {
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                // Live layout: a fixed 220.5 dp pager with a 184 dp overlay and the dots on the
                // right.
                layoutParams.height = DeviceUtils.dipToPx(context, 220.5f);
                viewPager.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams parentLayoutParams = foregroundView.getLayoutParams();
                parentLayoutParams.height = DeviceUtils.dipToPx(context, 184f);
                foregroundView.setLayoutParams(parentLayoutParams);
                ((RelativeLayout.LayoutParams) pageControl.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // -1 keeps a margin as is; the bottom margin is 49 dp less half the dots' current
                // height.
                setPageControlMargins(-1, -1, DeviceUtils.dipToPx(getContext(), 12f), DeviceUtils.dipToPx(getContext(), 49f) - pageControl.getHeight() / 2);
                updatePageControlVisibility(livevideo);
                galleryAdapterTagTopic.setImageStyle(2);
            } else if (topic) {
                // Topic style passes false, which hides the dots and turns auto scroll off.
                updatePageControlVisibility(!topic);
                galleryAdapterTagTopic.setImageStyle(1);
            } else {
                ((RelativeLayout.LayoutParams) pageControl.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Plain style: dots on the right, 12 dp from the edge, visible and with auto
                // scroll on.
                setPageControlMargins(-1, -1, DeviceUtils.dipToPx(getContext(), 12f), -1);
                updatePageControlVisibility(true);
            }
            galleryAdapterTagTopic.setData(imgdatas_);
            galleryAdapterTagTopic.notifyDataSetChanged();
            // A new adapter is built on every refresh and handed to the pager after its data is
            // set.
            autoScrollPager.setAdapter(galleryAdapterTagTopic);
            if (imgdatas_.size() <= 1) {// 如果只有一张图，就不需要滚动
                autoScrollPager.stopAutoScroll();
                // Auto scroll stops for zero or one slide, and the dots are removed (GONE) only if
                // the chosen style had them visible.
                if (pageControlVisible) {
                    pageControl.setVisibility(View.GONE);
                }
            } else {
                autoScrollPager.startAutoScroll();
            }
        }
        if(contentView != null) {
            boolean notEmpty = CollectionUtils.isNotEmpty(imgdatas_);
            // An empty ad list hides the whole controller view, and any data shows it again.
            contentView.setVisibility(!notEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Passing -1 for a side keeps that side's current margin; requestLayout applies the change.
     */
    private void setPageControlMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) pageControl.getLayoutParams();
        margin.setMargins(left == -1 ? margin.leftMargin : left, top == -1 ? margin.topMargin : top,
                right == -1 ? margin.rightMargin : right, bottom == -1 ? margin.bottomMargin : bottom
        );
        pageControl.requestLayout();
    }
}
