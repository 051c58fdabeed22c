/*
 * Shows the game center's advertisement banner: it fetches advertisements for the game-list
 * position, turns each one into a slide and shows them in a paged slide view. onCreateView
 * inflates the layout, wires the title, slide adapter and page listener, then starts the first
 * load. Each service result replaces the shared advertisements list, rebuilds the slide data from
 * it and shows or hides the whole banner. The parent fragment is told whenever that visibility
 * changes. Selecting a page reports the shown advertisement, and tapping a slide opens its jump
 * link through the intent service and reports the tap.
 */
package com.tencent.wegame.gamecenter.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.dslist.adapterview.slide.SlidePageAdapter;
import com.tencent.dslist.adapterview.slide.SlideViewAdapter;
import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.framework.services.base.WGServiceCallbackEmptyImpl;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AdvertisingServiceProtocol;
import com.tencent.wegame.framework.services.business.IntentServiceProtocol;
import com.tencent.wegame.gamecenter.AdvertisingServiceProtocolImpl;
import com.tencent.wegame.gamecenter.IUpdateGameListHeaderView;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.gamecenter.protocol.pb.EOperationPosId;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 游戏中心主界面, 顶部显示的广告条
 */
public class AdvertisementGalleryFragment extends WGFragment {

    /**
     * Inflated root of the banner, null until onCreateView runs; loadAdvertisements does nothing
     * while it is null, and its visibility shows or hides the whole banner.
     */
    private View contentView;

    /**
     * Latest advertisements from the service, cleared and refilled on each result; slide data is
     * built from it in order, so a slide's real position is also its index here.
     */
    private List<AdvertisingServiceProtocol.AdvertisementInfo> advertisements = new ArrayList<>();

    /**
     * Created in reportPageEnd, so the resume and pause calls below depend on onCreateView having
     * run first.
     */
    private SlideViewAdapter slideAdapter;

    public AdvertisementGalleryFragment() {
    }

    public static AdvertisementGalleryFragment newInstance(Context activity) {
        return (AdvertisementGalleryFragment) instantiate(activity,
                AdvertisementGalleryFragment.class.getName());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_advertisement_gallery, container, false);

        // Must run before loadAdvertisements, because the result callback feeds slideAdapter,
        // which is created here.
        reportPageEnd();

        loadAdvertisements(true);

        return contentView;
    }

    private void reportPageEnd() {
        TextView titleView = ((TextView) contentView.findViewById(R.id.tv_games_title));
        titleView.setText("今日活动");

        // Passing SimpleItem.class lets the adapter build its items from that class; those items
        // cast their raw data to SimpleItemData, which is what buildSlideItems supplies.
        slideAdapter = new SlideViewAdapter(getContext(),
                R.layout.layout_advertisement_slide_item,
                SimpleItem.class, null, 2000L);
        slideAdapter.add(contentView.findViewById(R.id.slide_container_view));

        final ViewPager viewPager = (ViewPager) contentView.findViewById(R.id._slide_viewpager_view_);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager's position is mapped to a data index; the range check skips any index
                // outside the current list, for example one left over after a reload returned
                // fewer advertisements.
                int realPosition = ((SlidePageAdapter) viewPager.getAdapter()).toRealPosition(position);
                if (realPosition >= 0 && realPosition < advertisements.size()) {
                    AdvertisingServiceProtocol.AdvertisementInfo advertisementInfo = advertisements
                            .get(realPosition);
                    Properties properties = new Properties();
                    properties.put("id", advertisementInfo.adType);
                    StatisticUtils.report(640, 23805, properties);
                }
            }
        });
    }

    /**
     * True only once the view exists and is visible; false before onCreateView or while the banner
     * is hidden because the list is empty.
     */
    public boolean reportPageStart() {
        if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
            return true;
        }

        return false;
    }

    public void loadAdvertisements(boolean isPullToRefresh) {

        // Before onCreateView there is no view to fill, so the request is skipped rather than
        // queued.
        if (contentView != null) {
            WGServiceCallbackEmptyImpl callback = new WGServiceCallbackEmptyImpl<List<AdvertisingServiceProtocol.AdvertisementInfo>>() {
                @Override
                public void onResult(int totalNum, List<AdvertisingServiceProtocol.AdvertisementInfo> advertisementInfoList) {
                    // The callback can arrive after the screen is gone; returning early avoids
                    // touching views that no longer matter.
                    if(isActivityDestroyed()) {
                        return;
                    }

                    // A null list leaves advertisements empty, which hides the banner in
                    // updateVisibility.
                    advertisements.clear();
                    if (advertisementInfoList != null) {
                        advertisements.addAll(advertisementInfoList);
                    }
                    // Slides are rebuilt before visibility is set, so the banner becomes visible
                    // already holding the new data.
                    refreshSlide();
                    updateVisibility();
                }

                @Override
                public void onError(String errMsg) {
                    if(isActivityDestroyed()) {
                        return;
                    }

                    // On error the previous advertisements stay in place; updateVisibility only
                    // re-applies visibility from them.
                    Log.e(fragmentId, errMsg);
                    updateVisibility();
                }
            };
            AdvertisingServiceProtocolImpl.requestAdvertisements(EOperationPosId.
                    OPER_POS_ID_GAME_LIST.getValue(), callback, isPullToRefresh);
        }
    }

    private void refreshSlide() {
        slideAdapter.setData(buildSlideItems());
    }

    /**
     * Each slide keeps its list index as position and the ad type as id; e.g. three advertisements
     * give items at positions 0, 1 and 2 with an empty extra.
     */
    private List<SimpleItemData> buildSlideItems() {
        List<SimpleItemData> items = new ArrayList<>();
        for (int i = 0; i < advertisements.size(); i++) {
            AdvertisingServiceProtocol.AdvertisementInfo advertisementInfo = advertisements.get(i);
            SimpleItemData item = new SimpleItemData(i,
                    advertisementInfo.adType, advertisementInfo.imageUrl, advertisementInfo.jumpUrl, "");
            items.add(item);
        }
        return items;
    }

    @Override
    public void onResume() {
        super.onResume();

        slideAdapter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        slideAdapter.pause();
    }

    private void updateVisibility() {
        // An empty list hides the banner with GONE, so it takes no space in the parent's header.
        if (CollectionUtils.isEmpty(advertisements)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }

        // The parent is told after every visibility change so it can update its header view;
        // parents that do not implement the interface are left alone.
        if (getParentFragment() instanceof IUpdateGameListHeaderView) {
            ((IUpdateGameListHeaderView) getParentFragment()).updateHeaderView();
        }
    }

    /**
     * One slide page; its raw data is the SimpleItemData built for it.
     */
    private static class SimpleItem extends BaseItem {

        public SimpleItem(Context context, Bundle bundle,
                          Object cacheData, ItemMetaData itemMetaData,
                          int viewType, String type) {
            super(context, bundle, cacheData, itemMetaData, viewType, type);
        }

        @Override
        public void onClick(Context context) {
            SimpleItemData slideItemData = (SimpleItemData) this.rawData;

            // The jump URL is handed on as it stands; an empty or odd link is left to the intent
            // service.
            openLink(context, slideItemData.getJumpUrl(), slideItemData.getPosition());

            Properties properties = new Properties();
            properties.put("id", slideItemData.getId());
            // The click report carries the ad type stored as id, matching the "id" key used when a
            // page is selected.
            StatisticUtils.report(640, 23806, properties);
        }

        private void openLink(Context context, String link, int position) {
            // Link handling is delegated to whatever IntentServiceProtocol implementation the
            // service manager returns.
            IntentServiceProtocol intentService = WGServiceManager.getService(IntentServiceProtocol.class);
            intentService.handleIntent(context, link);
        }

        @Override
        protected void convert2(ViewHolder viewHolder, int position, int viewType, boolean isInclude) {

            SimpleItemData slideItemData = (SimpleItemData) this.rawData;

            ImageView iv = (ImageView) viewHolder.getView(R.id.pic_view);
            // The default image is set first, so a reused view does not keep the previous slide's
            // picture while the new one loads.
            iv.setImageResource(R.drawable.default_img_big);

            WGImageLoader.displayImage(slideItemData.getImageUrl(), iv);
        }
    }

    /**
     * Immutable data for one slide, filled from one advertisement.
     */
    public static class SimpleItemData {

        /**
         * Index of the advertisement in the list when the slides were built.
         */
        private final int position;
        private final int id;
        private final String imageUrl;
        private final String jumpUrl;
        private final String extra;

        public SimpleItemData(int position, int id, String imageUrl, String jumpUrl, String extra) {
            this.position = position;
            this.id = id;
            this.imageUrl = imageUrl;
            this.jumpUrl = jumpUrl;
            this.extra = extra;
        }

        public int getPosition() {
            return position;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
