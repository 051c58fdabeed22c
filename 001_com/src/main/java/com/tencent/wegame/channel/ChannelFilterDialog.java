/*
 * Builds a bottom-anchored dialog where the user picks one recent game, a zone or channel platform
 * for it and an only-certified flag, then saves that filter to the server. The constructor starts
 * two independent requests: the recent-game list fills a ViewPager with pages of up to eight
 * games, and the saved filter sets selectedGame and the certified flag. Both success paths end in
 * refreshSelection (the game list only when it is non-empty), so whichever reply arrives last
 * matches the saved game to the loaded pages and redraws the zone buttons. selectedGame is shared
 * state changed by page taps, zone taps and both replies. Submitting posts the choice and, on
 * success, passes the selected game to the listener.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.dslist.adapterview.slide.SlidePageIndicatorView;
import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.bean.GameZone;
import com.tencent.wegame.channel.protocol.ChannelGetChannelListFilterProtocol;
import com.tencent.wegame.channel.protocol.ChannelRecentGameItemProtocol;
import com.tencent.wegame.channel.protocol.ChannelSetChannelListFilterProtocol;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ChannelFilterDialog extends CommonDialog implements View.OnClickListener {
    private ViewPager viewPager;
    private SlidePageIndicatorView pageIndicator;
    private List<GameGroup> gameGroups = new ArrayList<>();
    private GameItem selectedGame;
    private CheckBox certifiedCheckBox;
    /**
     * Holds 1 or 0 when set from the checkbox, but takes the server value unchanged on load; any
     * value above zero checks the box.
     */
    private int onlyCertified;
    private ChannelFilterListener listener;

    /**
     * Shared by every page; a game tap replaces selectedGame with that page's item, then the
     * title, page highlights and zone buttons are redrawn.
     */
    private GamePageView.GameSelectListener gameSelectListener = new GamePageView.GameSelectListener() {
        @Override
        public void onGameSelected(GameItem game) {
            selectedGame = game;
            updateZoneTitle();
        }
    };

    public ChannelFilterDialog(Context context) {
        super(context, R.style.wegame_dialog);
        setContentView(R.layout.dialog_channel_filter);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setGravity(Gravity.BOTTOM);
        findViewById(R.id.btn_qq).setOnClickListener(this);
        findViewById(R.id.btn_wx).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.slide_viewpager_view);
        // The indicator count comes from gameGroups, which is replaced once recent games load;
        // pageIndicator is assigned below, before any page change can fire.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageIndicator.setPageState(gameGroups.size(), position);
            }
        });
        pageIndicator = (SlidePageIndicatorView) findViewById(R.id.slide_pager_indicator_view);

        certifiedCheckBox = (CheckBox) findViewById(R.id.only_certified);
        certifiedCheckBox.setOnClickListener(this);

        // Runs last so every view field is set before either network callback touches it.
        init();
    }

    public void setListener(ChannelFilterListener listener) {
        this.listener = listener;
    }

    private void init() {
        loadRecentGames();
        loadFilterSettings();
    }

    private void loadRecentGames() {
        ChannelRecentGameItemProtocol protocol = new ChannelRecentGameItemProtocol();
        ChannelRecentGameItemProtocol.Param param = new ChannelRecentGameItemProtocol.Param();
        param.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        protocol.postReq(true, param, new ProtocolCallback<ChannelRecentGameItemProtocol.Result>() {
            @Override
            public void onSuccess(ChannelRecentGameItemProtocol.Result result) {
                List<GameItem> games = result.game_info_list;
                // With no games the adapter is never set, so updateZoneTitle keeps returning early
                // and refreshSelection only syncs the checkbox.
                if (games == null || games.size() == 0) {
                    showNoGame();
                    return;
                }
                gameGroups = groupGames(games);
                GamePagerAdapter pagerAdapter = new GamePagerAdapter(gameGroups);
                viewPager.setAdapter(pagerAdapter);
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPageState(gameGroups.size(), 0);
                refreshSelection();
            }

            @Override
            public void onFail(int errCode, String msg, @Nullable ChannelRecentGameItemProtocol.Result data) {

            }
        });
    }

    private void loadFilterSettings() {
        requestChannelListFilter(new ProtocolCallback<ChannelGetChannelListFilterProtocol.Result>() {
            @Override
            public void onSuccess(ChannelGetChannelListFilterProtocol.Result result) {
                // Only the first game of the saved filter is used; an empty list leaves
                // selectedGame as it was.
                if (result.game_list != null && result.game_list.size() > 0) {
                    selectedGame = result.game_list.get(0);
                }

                // select_zone holds either a zone id or a channel platform, and the zone id wins
                // when it is non-empty; submitFilter splits them again with
                // GameZone.isChannelPlat.
                if (selectedGame != null) {
                    selectedGame.select_zone = TextUtils.isEmpty(result.zone_id) ? result.channel_plat
                            : result.zone_id;
                }

                onlyCertified = result.only_certified;
                refreshSelection();
            }

            @Override
            public void onFail(int errCode, String msg, @Nullable ChannelGetChannelListFilterProtocol.Result data) {

            }
        });
    }

    /**
     * Static so other screens can read the saved filter with their own callback.
     */
    public final static void requestChannelListFilter(ProtocolCallback<ChannelGetChannelListFilterProtocol.Result> callback) {
        ChannelGetChannelListFilterProtocol protocol = new ChannelGetChannelListFilterProtocol();
        ChannelGetChannelListFilterProtocol.Param param = new ChannelGetChannelListFilterProtocol.Param();
        param.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        protocol.postReq(false, param, callback);
    }

    /**
     * Finds the page holding the selected game by game_id and copies that item's zone_list, since
     * the saved-filter item may arrive without zones; count ends as the page index, or the page
     * count when no match is found.
     */
    private void refreshSelection() {
        GamePagerAdapter pagerAdapter = (GamePagerAdapter) viewPager.getAdapter();
        if (pagerAdapter != null && selectedGame != null) {
            int count = 0;
            for (GameGroup gameGroup : gameGroups) {
                boolean shouldBreak = false;
                for (GameItem item : gameGroup.games) {
                    if (item.game_id == selectedGame.game_id) {
                        selectedGame.zone_list = item.zone_list;
                        shouldBreak = true;
                    }
                }
                if (shouldBreak) {
                    break;
                }
                count++;
            }
            // PagerAdapter's default getItemPosition keeps existing pages, so updateZoneTitle
            // pushes the selection into pages already created.
            pagerAdapter.notifyDataSetChanged();
            updateZoneTitle();
            // Example: the game at list position 10 sits in group 1, so page 1 is shown; an
            // unmatched game gives count equal to getCount, which falls back to page 0.
            viewPager.setCurrentItem(count < pagerAdapter.getCount() ? count : 0);
        }
        certifiedCheckBox.setChecked(onlyCertified > 0);
    }

    private void showNoGame() {
        viewPager.setVisibility(View.GONE);
        pageIndicator.setVisibility(View.GONE);
        findViewById(R.id.no_game).setVisibility(View.VISIBLE);
    }

    /**
     * Games shown on one pager page, at most eight as built by groupGames.
     */
    public static class GameGroup {
        public List<GameItem> games = new ArrayList<>();
    }

    private class GamePagerAdapter extends PagerAdapter {
        List<GameGroup> groups;

        public GamePagerAdapter(List<GameGroup> groups) {
            this.groups = groups;
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page view itself serves as the key object returned by instantiateItem.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * A new page is built each time with the current selectedGame, so pages created later
         * reflect the latest choice.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GamePageView page = new GamePageView(getContext());
            GameGroup group = groups.get(position);
            page.setData(group.games, selectedGame);
            page.setGameSelectedListener(gameSelectListener);
            container.addView(page);
            return page;
        }
    }

    /**
     * Does nothing until the pager has an adapter; the DNF check only switches the title string.
     */
    private void updateZoneTitle() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        TextView zoneTitle = (TextView) findViewById(R.id.zone_title);
        int zoneTitleRes = selectedGame == null || !GameItem.isDNF(selectedGame) ? R.string.game_zone : R.string.game_zone_1;
        zoneTitle.setText(zoneTitleRes);
        // renderZones runs once per GamePageView child, each time rebuilding the same container,
        // so the result matches a single run; with no page children yet, zones are not drawn.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (child == null || !(child instanceof GamePageView)) {
                continue;
            }
            ((GamePageView) child).setSelectedGame(selectedGame);
            renderZones(selectedGame);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Zone buttons inflated in renderZones are routed here by their view id.
        if (id == R.id.zone_btn) {
            onZoneClick(v);
        } else if (id == R.id.btn_submit) {
            submitFilter();
            // The request is asynchronous, so its callback still runs after the dialog is
            // cancelled and reads listener and selectedGame then.
            cancel();
            StatisticUtils.report(600, 23496);
        } else if (id == R.id.only_certified) {
            // Kept current on each tap; submitFilter also re-reads the checkbox before sending.
            onlyCertified = certifiedCheckBox.isChecked() ? 1 : 0;
            Properties properties = new Properties();
            properties.put("certified", onlyCertified);
            StatisticUtils.report(600, 23493, properties);
        }
    }

    /**
     * Toggles the zone: tapping the highlighted zone clears select_zone, any other tag selects it.
     */
    private void onZoneClick(View v) {
        Object tag = v.getTag();
        if (selectedGame == null || tag == null || !(tag instanceof String)) {
            return;
        }
        if (TextUtils.equals(selectedGame.select_zone, (String) tag)) {
            selectedGame.select_zone = null;
        } else {
            selectedGame.select_zone = (String) tag;
        }

        ViewGroup container = (ViewGroup) findViewById(R.id.zone_container);
        // Every zone button is compared with the new select_zone, so after a clear none stays
        // highlighted.
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView zoneItem = (TextView) container.getChildAt(i);

            Object zoneId = zoneItem.getTag();

            if (tag != null && tag instanceof String) {
                setZoneHighlight(zoneItem, TextUtils.equals((String)zoneId, selectedGame.select_zone));
            } else {
                setZoneHighlight(zoneItem, false);
            }
        }
    }

    /**
     * Makes sure selectedGame has zones to show: a null item becomes a fresh GameItem with default
     * zones, and an item with no zones gets defaults; otherwise the passed item, which callers
     * take from selectedGame, is used as is.
     */
    private void  renderZones(GameItem item) {
        if (item == null) {
            selectedGame = new GameItem();
            selectedGame.zone_list = GameZone.getDefault(item);
        } else if (item.zone_list == null || item.zone_list.size() == 0) {
            selectedGame = item;
            selectedGame.zone_list = GameZone.getDefault(item);
        }

        ViewGroup container = (ViewGroup) findViewById(R.id.zone_container);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        container.removeAllViews();
        for (GameZone zone : selectedGame.zone_list) {
            TextView button = (TextView) inflater.inflate(R.layout.layout_zone_item, container, false);
            button.setText(zone.zone_name);
            button.setTag(zone.zone_id);
            button.setOnClickListener(this);
            container.addView(button);

            // Highlights the button whose zone id equals the stored select_zone, including one
            // restored from the saved filter.
            setZoneHighlight(button, TextUtils.equals(selectedGame.select_zone, zone.zone_id));
        }
    }

    private void setZoneHighlight(View zoneItem, boolean zoneSelected) {
        if (zoneItem != null) {
            zoneItem.setBackgroundResource(zoneSelected ? R.drawable.bg_highlight_button : R.drawable.bg_no_obvious_button);
        }
    }

    /**
     * Sends an empty game_ids array when no game is chosen or its game_id is 0, otherwise one id;
     * an empty select_zone sends neither zone_id nor channel_plat.
     */
    private void submitFilter() {
        onlyCertified = certifiedCheckBox.isChecked() ? 1 : 0;

        ChannelSetChannelListFilterProtocol protocol = new ChannelSetChannelListFilterProtocol();
        ChannelSetChannelListFilterProtocol.Param param = new ChannelSetChannelListFilterProtocol.Param();
        param.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();

        param.game_ids = new Long[0];
        if (selectedGame != null && selectedGame.game_id != 0) {
            param.game_ids = new Long[1];
            param.game_ids[0] = selectedGame.game_id;
        }

        if (selectedGame != null && !TextUtils.isEmpty(selectedGame.select_zone)) {
            if (GameZone.isChannelPlat(selectedGame.select_zone)) {
                param.channel_plat = selectedGame.select_zone;
            } else {
                param.zone_id = selectedGame.select_zone;
            }
        }

        param.only_certified = onlyCertified;
        protocol.postReq(false, param, new ProtocolCallback<ChannelSetChannelListFilterProtocol.Result>() {
            @Override
            public void onSuccess(ChannelSetChannelListFilterProtocol.Result result) {
                // The listener gets a list holding the selected game, or an empty list when there
                // is none.
                if (listener != null) {
                    List<GameItem> filterList = new ArrayList<>();
                    if (selectedGame != null) {
                        filterList.add(selectedGame);
                    }
                    listener.onFilterChanged(filterList);
                }
            }

            @Override
            public void onFail(int errCode, String msg, @Nullable ChannelSetChannelListFilterProtocol.Result data) {
                // Shows the server message; the dialog is already closed at this point.
                WGToast.showToast(msg);
            }
        });
    }

    /**
     * Splits the list into runs of eight, e.g. 18 games give pages of 8, 8 and 2; the group
     * created before the loop is replaced at index 0 and never added.
     */
    private List<GameGroup> groupGames(List<GameItem> games) {
        List<GameGroup> groups = new ArrayList<>();
        GameGroup group = new GameGroup();
        for (int i = 0; i < games.size(); i++) {
            if (i % 8 == 0) {
                group = new GameGroup();
                groups.add(group);
            }
            group.games.add(games.get(i));
        }
        return groups;
    }

    /**
     * Implemented by the screen that opens the dialog and set through setListener; called only
     * after the save request succeeds.
     */
    public interface ChannelFilterListener {

        /**
         * 筛选条件保存成功后回调
         */
        void onFilterChanged(List<GameItem> gameList);
    }
}
