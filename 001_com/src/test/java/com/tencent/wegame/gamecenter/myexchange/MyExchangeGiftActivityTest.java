package com.tencent.wegame.gamecenter.myexchange;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.common.wglist.WGItemListFragment;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.gamecenter.databinding.ExchangeGiftListItemBinding;
import com.tencent.wegame.gamecenter.protocol.gift_logic.ExchangeInfo;
import com.tencent.wegame.gamecenter.protocol.gift_logic.GetMyExchangeReq;
import com.tencent.wegame.gamecenter.protocol.gift_logic.GetMyExchangeRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.DeliverGiftReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.DeliverGiftRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameGiftInfoOutput;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameRoleInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameZoneItem;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GetGiftInfoReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GetGiftInfoRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GetUserRoleRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.QueryGameZoneReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.QueryGameZoneRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.QueryRoleByIdipReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.QueryRoleByIdipRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.SetDefaultRoleRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wglogin.authsuite.WGLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The side menu's gift row opens app_page_scheme://my_exchange_gift; the signed-in user's gift list asks
 * MyGiftExchangeListProtocol (24587/2) for that user's gifts and lists the gifts of the answer; a gift's 领取 button claims it
 * (GetGiftHelper, gift server 24584) for the zone and role the user chooses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class MyExchangeGiftActivityTest {

    /** The claims that reached the gift server: "uid gift zone role name level". */
    private static final List<String> CLAIMS = new java.util.concurrent.CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        // the server's gifts are the asking user's: one per requested slot up to two, named after the uid asked
        server.on(24587, 2, (userId, request) -> {
            GetMyExchangeReq req = GetMyExchangeReq.ADAPTER.decode(request);
            List<ExchangeInfo> gifts = new ArrayList<>();
            for (int i = req.start_index; i < Math.min(2, req.start_index + req.page_size); i++) {
                gifts.add(new ExchangeInfo.Builder().gift_id(i + 1).gift_name("gift " + i + " of " + req.uid).status(i).build());
            }
            return new GetMyExchangeRsp.Builder().result(0).exchange_list(gifts).build().encode();
        });
        // the gift server (24584): a gift's game is 100 + its id; the game has two zones, each with one role of that zone's number;
        // the user has no default role, so the claim asks for zone and role; a claim is recorded
        int gifts = 24584;
        server.on(gifts, mwegame_gift_svr_subcmd_types.SUBCMD_GET_GIFT_INFO.getValue(), (userId, request) -> {
            int giftId = GetGiftInfoReq.ADAPTER.decode(request).gift_id;
            return new GetGiftInfoRsp.Builder().result(0).gift_info(new GameGiftInfoOutput.Builder().gift_id(giftId).game_id(100L + giftId).name("gift " + giftId).build()).build().encode();
        });
        server.on(gifts, mwegame_gift_svr_subcmd_types.SUBCMD_GET_USER_ROLE.getValue(), (userId, request) -> new GetUserRoleRsp.Builder().result(0).build().encode());
        server.on(gifts, mwegame_gift_svr_subcmd_types.SUBCMD_QUERY_GAME_ZONE.getValue(), (userId, request) -> {
            int game = QueryGameZoneReq.ADAPTER.decode(request).game_id;
            return new QueryGameZoneRsp.Builder().result(0).zone_list(Arrays.asList(new GameZoneItem.Builder().zone_id(1).zone_name(game + " zone 1").build(),
                    new GameZoneItem.Builder().zone_id(2).zone_name(game + " zone 2").build())).build().encode();
        });
        server.on(gifts, mwegame_gift_svr_subcmd_types.SUBCMD_QUERY_ROLE_BY_IDIP.getValue(), (userId, request) -> {
            QueryRoleByIdipReq req = QueryRoleByIdipReq.ADAPTER.decode(request);
            return new QueryRoleByIdipRsp.Builder().result(0).role(Arrays.asList(new GameRoleInfo.Builder().roleid("r" + req.partition)
                    .role_name(req.uid + " in zone " + req.partition).level(10 * req.partition).partition(req.partition).build())).build().encode();
        });
        server.on(gifts, mwegame_gift_svr_subcmd_types.SUBCMD_SET_DEFAULT_GAME_ROLE.getValue(), (userId, request) -> new SetDefaultRoleRsp.Builder().result(0).build().encode());
        server.on(gifts, mwegame_gift_svr_subcmd_types.SUBCMD_DELIVER_GIFT.getValue(), (userId, request) -> {
            DeliverGiftReq req = DeliverGiftReq.ADAPTER.decode(request);
            CLAIMS.add(req.uid + " " + req.gift_id + " " + req.select_game.partition + " " + req.select_game.role_id + " " + req.select_game.role_name + " " + req.select_game.role_level);
            return new DeliverGiftRsp.Builder().result(0).gift_id(req.gift_id).build().encode();
        });
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void linkOpensTheSignedInUsersGiftsWhichTheyClaim() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull("not signed in", LoginActivityTest.signIn());
        String uid = WGLogin.getWGLicense().getUserId();

        // as MainMenuFragment's launchActivityUsingDefaultScheme("my_exchange_gift") builds it
        Intent intent = new Intent();
        intent.setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://my_exchange_gift"));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the link is declared", target);
        assertEquals(MyExchangeGiftActivity.class.getName(), target.activityInfo.name);

        MyExchangeGiftActivity activity = Robolectric.buildActivity(MyExchangeGiftActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id._fragment_container_);
        assertTrue(list instanceof WGItemListFragment);
        List<ExchangeGiftListItemBinding> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            rows(list.getView(), rows);
            Thread.sleep(50);
        }
        List<String> shown = new ArrayList<>();
        for (ExchangeGiftListItemBinding row : rows) {
            shown.add(row.giftTitleText.getText() + ":" + (row.receiveGiftText.isShown() ? row.receiveGiftText : row.giftStatusText).getText());
        }
        assertEquals(((TextView) list.getView().findViewById(R.id.empty_state_view)).getText().toString(), "[gift 0 of " + uid + ":领取, gift 1 of " + uid + ":已领]", shown.toString());
        claim(rows.get(0), uid);
    }

    /** A gift's 领取 button (the signed-in user has no default role): the user picks a zone in the zone/role dialog (GetGiftHelper),
     * its role is preselected, and 领取 claims the gift for that zone and role; the row then reads 已领. */
    private static void claim(ExchangeGiftListItemBinding row, String uid) throws Exception {
        assertEquals("领取", row.receiveGiftText.getText().toString());
        assertTrue(row.receiveGiftText.performClick());

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_area) != null);
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("礼包领取到", ((TextView) chooser.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(chooser.findViewById(R.id.tv_game_area).performClick());
        waitFor(() -> ShadowDialog.getLatestDialog() != chooser);
        android.widget.ListView zones = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items);
        assertEquals("101 zone 2", zones.getAdapter().getItem(1).toString());
        zones.performItemClick(zones.getAdapter().getView(1, null, zones), 1, 1);
        TextView role = chooser.findViewById(R.id.tv_game_role);
        waitFor(() -> role.getText().length() > 0);
        assertEquals(uid + " in zone 2", role.getText().toString());
        assertTrue(chooser.findViewById(R.id.tv_positive).performClick());
        waitFor(row.giftStatusText::isShown);
        assertEquals("[" + uid + " 1 2 r2 " + uid + " in zone 2 20]", CLAIMS.toString());
        assertEquals("已领", row.giftStatusText.getText().toString());
    }

    /** Adds the shown gift rows. */
    private static void rows(View view, List<ExchangeGiftListItemBinding> rows) {
        ExchangeGiftListItemBinding row = DataBindingUtil.getBinding(view);
        if (row != null && view.isShown()) {
            rows.add(row);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows(((ViewGroup) view).getChildAt(i), rows);
        }
    }
}
