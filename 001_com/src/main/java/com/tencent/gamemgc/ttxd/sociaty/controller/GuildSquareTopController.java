/*
 * Builds the top strip of the guild square page: two tappable areas that each record an analytics
 * event tagged with the game id and then open a web page. onInit reads the GameIdentity and
 * GameAcountInfo arguments, inflates the layout and wires the left area to the combat ranking and
 * the right area to the liveness ranking. The ranking URLs are built from the stored account info
 * at tap time.
 */
package com.tencent.gamemgc.ttxd.sociaty.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.ttxd.sociaty.SocaityConstant;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

import java.util.Properties;

public class GuildSquareTopController extends ViewController {
    private GameIdentity gameIdentity;
    private GameAcountInfo gameAccountInfo;
    /**
     * Stays 0 when no GameIdentity argument is given, and the events then report gameId 0.
     */
    int gameId;

    @Override
    protected void onInit() {

        super.onInit();
        Object[] args = getArguments();

        if (args != null && args.length > 0) {
            gameIdentity = (GameIdentity) args[0];

            if (gameIdentity != null) {
                gameId = gameIdentity.getGameId();
            }

            if (args.length > 1) {
                gameAccountInfo = (GameAcountInfo) args[1];
            }
        }

        initView();
    }

    private void initView() {
        initLayout();
    }

    final String getCombatRankingUrl() {
        // Built on each tap from the account info onInit stored, which is null when only one
        // argument was passed.
        return SocaityConstant.getRankPowerUrl(gameAccountInfo);
    }

    final String getLivenessRankingUrl() {
        return SocaityConstant.getRankActivenessUrl(gameAccountInfo);
    }

    public void reportCombatRankingClick() {
        Properties tmp = new Properties();
        // Sent as a decimal string property; gameId 1006 becomes "1006".
        tmp.setProperty("gameId", String.format("%d", gameId));
        MtaHelper.trackEventWithProps(MGCMTAEvent.xdSociatyEvent.GUILD_CLICK_COMBATRANKINGLIST.name(), tmp);
    }

    public void reportLivenessRankingClick() {
        Properties tmp = new Properties();
        tmp.setProperty("gameId", String.format("%d", gameId));
        MtaHelper.trackEventWithProps(MGCMTAEvent.xdSociatyEvent.GUILD_CLICK_LIVENESSANKINGLIST.name(), tmp);
    }

    private void initLayout() {
        inflateLayout(R.layout.mgc_sociaty_square_top);
        // register listeners
        LinearLayout l_combat_ranking = (LinearLayout) findView(R.id.nav_left_view);
        l_combat_ranking.setOnClickListener(new NavLeftClickListener(this));

        // register listeners
        LinearLayout l_common_topic = (LinearLayout) findView(R.id.nav_right_view);
        l_common_topic.setOnClickListener(new NavRightClickListener(this));

    }

    /**
     * Left tab: the combat ranking page.
     */
    private static class NavLeftClickListener implements View.OnClickListener {
        private final GuildSquareTopController controller;

        NavLeftClickListener(GuildSquareTopController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            controller.reportCombatRankingClick();
            // The tap is tracked before the page opens; 102 goes to tryOpenWebView unchanged, as
            // in the right tab.
            NewsDetailActivity.tryOpenWebView(controller.getActivity(), controller.getCombatRankingUrl(), 102);
        }
    }

    /**
     * Right tab: the liveness ranking page.
     */
    private static class NavRightClickListener implements View.OnClickListener {
        private final GuildSquareTopController controller;

        NavRightClickListener(GuildSquareTopController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            controller.reportLivenessRankingClick();
            NewsDetailActivity.tryOpenWebView(controller.getActivity(), controller.getLivenessRankingUrl(), 102);
        }
    }
}
