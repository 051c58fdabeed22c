/*
 * Shows a module's ads as an auto-scrolling banner. On init it reads the game identity, tab and
 * module from its arguments, sizes the pager and asks AdHelper for the module's ads. The ad
 * callback stores the items and posts message 5 to handler, whose enterCreated builds the adapter,
 * picks one of four layouts and starts or stops scrolling. Touches on the pager toggle a
 * foreground overlay, and a single tap opens the ad on the current page through JumpHelper.
 * Scrolling stops on pause and restarts on host resume.
 */
package com.tencent.gamemgc.generalgame.slide;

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
import com.tencent.gamemgc.framework.autoscrollviewpager.PageIndicatorView;
import com.tencent.gamemgc.framework.viewcontroller.HostType;
import com.tencent.gamemgc.framework.viewcontroller.RefreshableViewController;
import com.tencent.gamemgc.generalgame.ad.AdHelper;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.mgcproto.adproxy.ContentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonSlidesController extends RefreshableViewController {
	private Context context;
    ViewPager viewPager;
    PageIndicatorView pageIndicator;
    View rootView;
	private AutoScrollPager autoScrollPager;
	GameIdentity gameIdentity;
    private ZoneTemplateTab tab;
	private ZoneTemplateModule module;
    /**
     * Found only once enterCreated has ads to show; touches before that skip the overlay.
     */
    View foregroundView = null;
    PointF touchDown = new PointF();
    PointF touchUp = new PointF();

    /**
     * Holds the last value given to notifyRefreshDone; enterCreated reads it to decide whether to
     * hide the indicator when there is a single ad.
     */
    private boolean indicatorVisible = true;
    private AdHelper adHelper = new AdHelper();
	private int gameId = 0;

    /**  最新一次刷新的广告数据条目 */
    List<AdHelper.AdItemInfo> adItems;
    /** 广告所处的模块Id */
    int moduleId = 0;
    /** 跳转工具类 */
    JumpHelper jumpHelper = new JumpHelper();

    @Override
    protected void onInit() {
    	Log.d("slides_dev","CommonSlidesController-onCreate");
        super.onInit();
        // The layout must be inflated before getView and getHost look up views, and
        // registerListeners must run before onRefreshStart because the ad request reads gameId and
        // module.
        inflateLayout(R.layout.mgc_common_slides);
        context = getContext();
        jumpHelper.setContext(context);
        registerListeners();
        rootView = getView();
        getHost();
        onRefreshStart();
    }
    public void registerListeners() {
        // Arguments are read by position as game identity, tab and module; the ad request in
        // onRefreshStart dereferences module, so the arguments must be supplied.
        Object[] args = getArguments();
        if (args != null && args.length > 0 ) {
        	gameIdentity = (GameIdentity) args[0];
        	tab = (ZoneTemplateTab) args[1];
        	module = (ZoneTemplateModule) args[2];
        	gameId = gameIdentity.getGameId();
        	moduleId = module.getTagId();
        }
        // Failed ad lists are ignored, leaving earlier items and layout in place; on success the
        // work is posted to handler so enterCreated runs from its message loop rather than inside
        // the callback.
        adHelper.setAdListListener(new AdHelper.AdListListener() {
            @Override
            public void onGotAdList(boolean isOk, String errMsg, String boardId, String moduleId, String sessionId, List<AdHelper.AdItemInfo> rspAds) {
                if (isOk) {
                    adItems = rspAds;
                    // 通知UI刷新
                    handler.sendEmptyMessage(5);
                }
            }
        });
    }

    @Override
    protected void onPause() {	
    	Log.d("slides_dev","CommonSlidesController-fragment-onHostPause");
		super.onPause();
		if(autoScrollPager != null ) {
			autoScrollPager.stopAutoScroll();
		}
	}
	
	@Override
	protected void onHostResume(HostType hostType) {
    	Log.d("slides_dev","CommonSlidesController-fragment-onHostResume");
		super.onHostResume(hostType);
		if(autoScrollPager != null ) {
			autoScrollPager.startAutoScroll();
		}
	}

    @Override
    protected void onRefreshStart() {
    	Log.d("slides_dev","CommonSlidesController-onRefresh,gameid="+String.valueOf(gameId));
        // 请求广告数据，通过listener 监听回调
        adHelper.requestAds(String.valueOf(gameId),module.getTagId());
    }

    private void notifyRefreshDone(boolean newGameStyle) {
        // Indicator visibility and whether AutoScrollPager updates the indicator are switched
        // together; INVISIBLE keeps its layout space.
        indicatorVisible = newGameStyle;
        if (indicatorVisible) {
            pageIndicator.setVisibility(View.VISIBLE);
            autoScrollPager.setIndicatorEnabled(true);
        } else {
            pageIndicator.setVisibility(View.INVISIBLE);
            autoScrollPager.setIndicatorEnabled(false);
        }
    }

	public void getHost() {
		jumpHelper.setContext(context);
		viewPager = (ViewPager) rootView.findViewById(R.id.news_gallery);
		ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		float density = context.getResources().getDimension(R.dimen.mgc_slides_padding);
		// Example: a 1080 px screen and 24 px padding give a pager 1032 px wide and (int)(1032 ×
		// 0.3) = 309 px tall.
		params.width = (int) (DeviceUtils.getScreenWidth(context) - density*2);
		params.height = (int) (params.width * 0.3);
		viewPager.setLayoutParams(params);
        // Message 1 applies the same size again from the handler on a later pass.
        handler.sendEmptyMessage(1);

		pageIndicator = (PageIndicatorView) rootView.findViewById(R.id.pageControl);
		autoScrollPager = new AutoScrollPager(viewPager, pageIndicator);
		BaseViewpager baseViewpager = (BaseViewpager)viewPager;
        baseViewpager.setOnSingleTouchListener(new BaseViewpager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch() {
                if (adItems != null && adItems.size() > 0) {
                    // The page is reduced modulo the ad count, so page 5 with 3 ads opens ad 2.
                    AdHelper.AdItemInfo item = adItems.get(viewPager.getCurrentItem() % adItems.size());
                    if (item != null && jumpHelper != null) {
                        jumpHelper.jumpAdItem(item, gameIdentity.getGameId());
                    }
                }
            }
        });

		baseViewpager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The overlay is shown while a finger is down and hidden on up or cancel;
				// returning false leaves each event to the pager.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					touchDown.set(event.getRawX(), event.getRawY());
					if (foregroundView != null) {
						foregroundView.setVisibility(View.VISIBLE);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					touchUp.set(event.getRawX(), event.getRawY());
					if (foregroundView != null) {
						foregroundView.setVisibility(View.GONE);
					}
					break;
				}
				return false;
			}
		});
	}


    /**
     * Turns adItems into image maps, works out the style from the module and the content types,
     * then sizes the views, configures the adapter and auto scrolling, and hides the whole module
     * when there are no items.
     */
    final void enterCreated() {
        List<Map<String, Object>> images = new ArrayList();
        boolean newgamestyle = false;
        boolean adVideo = false;
        boolean adTopic = false;
        if ("newgamesstyle".equals(module.getStyle())) {
            newgamestyle = true;
        }
        for (AdHelper.AdItemInfo aii : adItems) {
            Map<String, Object> imgs = new HashMap();
            imgs.put("pic_url", aii.imageUrl);
            imgs.put("title", aii.picWords1);
            imgs.put("Involve", aii.picWords2);
            imgs.put("type", aii.contentType);
            Log.d("slides_dbg", "CommonSlidesController-id=" + aii.adId
                    + ", location=" + aii.location + ", jumpType=" + aii.jumpType
                    + ", hasText=" + aii.hasPicWords + ", adName=" + aii.adName
                    + ", title=" + aii.picWords1  + ", description=" + aii.picWords2
                    + ", imageUrl=" + aii.imageUrl + ", jumpUrl=" + aii.jumpUrl
                    + ", extraNumber=" + aii.num + ", tagType=" + aii.tagId
                    + ", contentType=" + aii.contentType);
            // A video or live item selects the video layout and clears adTopic, which cannot be
            // set again because it needs !adVideo: [TOPIC, VIDEO] gives the video layout, while a
            // TOPIC item with no video or live item gives the topic layout.
            if ((!newgamestyle && aii.contentType == ContentType.AD_VIDEO.getValue())
                    || aii.contentType == ContentType.AD_LIVE.getValue()) {
                adVideo = true;
                adTopic = false;
            }
            if (!newgamestyle && !adVideo && aii.contentType == ContentType.AD_TOPIC.getValue()) {
                adTopic = true;
            }
            images.add(imgs);
        }
        if (images.size() > 0) {

            foregroundView = rootView.findViewById(R.id.foreground);
            NewsGalleryAdapter adapter = new NewsGalleryAdapter(context);

            if (newgamestyle) {
                // New-game style: full screen width and 5/12 of it as height, e.g. 1080 → 450 px,
                // with the indicator centered.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.width = DeviceUtils.getScreenWidth(context);
                layoutParams.height = DeviceUtils.getScreenWidth(context) * 5 / 12;
                viewPager.setLayoutParams(layoutParams);
                viewPager.requestLayout();
                ((RelativeLayout.LayoutParams) pageIndicator.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
                notifyRefreshDone(newgamestyle);
            } else if (adVideo) {
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                // Video style: a 220.5 dp pager and a 184 dp overlay, with the indicator
                // right-aligned, 12 dp from the right and 49 dp minus half its height from the
                // bottom; that height is 0 before the indicator's first layout.
                layoutParams.height = DeviceUtils.dipToPx(context, 220.5f);
                viewPager.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams1 = foregroundView.getLayoutParams();
                layoutParams1.height = DeviceUtils.dipToPx(context, 184f);
                foregroundView.setLayoutParams(layoutParams1);
                ((RelativeLayout.LayoutParams) pageIndicator.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                setIndicatorMargins(-1, -1, DeviceUtils.dipToPx(getContext(), 12.0f),
                        DeviceUtils.dipToPx(getContext(), 49.0f) - pageIndicator.getHeight()/2);
                notifyRefreshDone(adVideo);
                adapter.setMode(2);

            } else if (adTopic) {
                // Topic style hides the indicator by passing false.
                notifyRefreshDone(!adTopic);
                adapter.setMode(1);

            } else {
                ((RelativeLayout.LayoutParams) pageIndicator.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The indicator is shown again here, whatever an earlier refresh left it as.
                setIndicatorMargins(-1, -1, DeviceUtils.dipToPx(getContext(), 12.0f), -1);
                notifyRefreshDone(true);
            }
            adapter.setItems(images);
            adapter.notifyDataSetChanged();
            // setAdapter registers the observer, updates the indicator and starts scrolling; the
            // following lines then adjust that for a single ad.
            autoScrollPager.setAdapter(adapter);
            // One ad leaves nothing to scroll to, and its indicator is removed with GONE if it had
            // been shown.
            if (images.size() > 1){
                autoScrollPager.startAutoScroll();
            } else {
                autoScrollPager.stopAutoScroll();
                if (indicatorVisible) {
                    pageIndicator.setVisibility(View.GONE);
                }
            }
        }
        // 如果条目为空, 隐藏父视图
        if (rootView != null) {
            // Runs even when no items were built, so an empty ad list hides the whole module.
            rootView.setVisibility(CollectionUtils.isNotEmpty(images) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置pageIndicator的margin, -1 表示保持原值
     */
    private void setIndicatorMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams pageIndicatorMargin = (ViewGroup.MarginLayoutParams) pageIndicator.getLayoutParams();
        // Example: (-1, -1, 36, -1) changes only the right margin to 36; a real margin of -1
        // cannot be set through this method.
        pageIndicatorMargin.setMargins(left == -1 ? pageIndicatorMargin.leftMargin : left,
                top == -1 ? pageIndicatorMargin.topMargin : top,
                right == -1 ? pageIndicatorMargin.rightMargin : right,
                bottom == -1 ? pageIndicatorMargin.bottomMargin : bottom);
        pageIndicator.requestLayout();
    }

    //图片 配置成动态宽高
    Handler handler = new Handler() {
        // Made with the no-argument constructor, so it runs on the looper of the thread that
        // builds the controller; message 1 resizes the pager and message 5 builds the slides.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {// 获取消息
                // 此处更新UI
                case 1:
                    ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                    float density = context.getResources().getDimension(R.dimen.mgc_slides_padding);
                    params.width = (int) (DeviceUtils.getScreenWidth(context) - density * 2);
                    params.height = (int) (params.width * 0.3);
                    viewPager.setLayoutParams(params);
                    break;
                case 5:
                    enterCreated();
            }
        }
    };
}
