package com.tencent.wegame.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.gamecenter.protocol.pb.BenefitGameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.GetBenefitGameReq;
import com.tencent.wegame.gamecenter.protocol.pb.GetBenefitGameRsp;
import com.tencent.wegame.gamecenter.protocol.pb.GetGameListReq;
import com.tencent.wegame.gamecenter.protocol.pb.GetGameListRsp;
import com.tencent.wegame.gamecenter.protocol.pb.GetNewGameListReq;
import com.tencent.wegame.gamecenter.protocol.pb.GetNewGameListRsp;
import com.tencent.wegame.gamecenter.protocol.pb.NewGameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.PredetermineNewGameReq;
import com.tencent.wegame.gamecenter.protocol.pb.PredetermineNewGameRsp;
import com.tencent.wegame.gamecenter.protocol.pb.cmd_types;
import com.tencent.wegame.gamecenter.protocol.pb.subcmd_types;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wglogin.authsuite.WGLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The main page's game center tab asks the game library for its first page (GetGameListProtocol) and lists the games of the answer;
 * for a user signed in with WeChat its "my benefits" header shows the user's benefit games (GetMyBenefitGamesProtocol),
 * and the new games header's booking button books the game for that user (SubscribeNewGameProtocol). */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the games show below the headers
@Config(application = MangodApplication.class, qualifiers = "w360dp-h1600dp")
public class GameCenterTabFragmentTest {

    private static final java.util.Set<String> BOOKED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    @BeforeClass
    public static void startServer() throws Exception {
        // the library the server knows; it answers the page the request asks for
        String[] names = {"Night raid", "Day off", "Storm"};
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        server.on(cmd_types.CMD_GAME_INFO_SVR.getValue(), subcmd_types.SUBCMD_GET_GAME_LIST.getValue(), (userId, request) -> {
            GetGameListReq req = GetGameListReq.ADAPTER.decode(request);
            List<GameSimpleInfo> page = new ArrayList<>();
            for (int i = req.start_index; i < names.length && page.size() < req.page_size; i++) {
                page.add(new GameSimpleInfo.Builder().game_id(7L + i).name(names[i]).build());
            }
            return new GetGameListRsp(0, page, -1).encode();
        });
        // the user's benefit games: the library's, from the asked index, as many as the page holds, with the count of all
        server.on(cmd_types.CMD_GAME_INFO_SVR.getValue(), subcmd_types.SUBCMD_GET_BENEFIT_GAME.getValue(), (userId, request) -> {
            GetBenefitGameReq req = GetBenefitGameReq.ADAPTER.decode(request);
            List<BenefitGameSimpleInfo> page = new ArrayList<>();
            for (int i = req.start_index; i < names.length && page.size() < req.page_size; i++) {
                page.add(new BenefitGameSimpleInfo.Builder().game_info(new GameSimpleInfo.Builder().game_id(7L + i).name(names[i]).build())
                        .gift_num(1).gift_value(10).build());
            }
            return new GetBenefitGameRsp.Builder().result(0).game_info_list(page).total_num(names.length).build().encode();
        });
        // the new game "Storm" (id 9), booked by the users in BOOKED; booking adds the asking user
        server.on(cmd_types.CMD_GAME_INFO_SVR.getValue(), subcmd_types.SUBCMD_GET_NEW_GAME_LIST.getValue(), (userId, request) -> {
            String user = GetNewGameListReq.ADAPTER.decode(request).user_id.utf8();
            NewGameSimpleInfo game = new NewGameSimpleInfo.Builder().game_info(new GameSimpleInfo.Builder().game_id(9L).name("Storm").build())
                    .determine_num(BOOKED.size()).determine_status(BOOKED.contains(user) ? 1 : 0).build();
            return new GetNewGameListRsp.Builder().result(0).game_info_list(java.util.Collections.singletonList(game)).total_num(1).build().encode();
        });
        server.on(cmd_types.CMD_GAME_INFO_SVR.getValue(), subcmd_types.SUBCMD_PREDETERMINE_NEW_GAME.getValue(), (userId, request) -> {
            PredetermineNewGameReq req = PredetermineNewGameReq.ADAPTER.decode(request);
            boolean known = req.game_id == 9L;
            if (known) {
                BOOKED.add(req.user_id.utf8());
            }
            return new PredetermineNewGameRsp.Builder().result(0).is_determined(known).determine_pos(BOOKED.size()).build().encode();
        });
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void gameCenterTabListsTheLibrary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull("not signed in", LoginActivityTest.signIn());
        Intent main = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.app_page_scheme) + "://"
                + app.getString(com.tencent.wegame.module.login.R.string.host_main))).setClassName(app, MainActivity.class.getName());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewGroup tabs = page.findViewById(com.tencent.wegame.hall.R.id.ll_tab_container);
        assertTrue(tabs.getChildAt(2).performClick());

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ListView list = page.findViewById(R.id.list_view) == null ? null : findList(page.findViewById(R.id.list_view));
            for (int row = 0; list != null && row < list.getChildCount(); row++) {
                if (list.getChildAt(row).getId() == R.id.fragment_mybenefit_header) {
                    continue;
                }
                TextView name = list.getChildAt(row).findViewById(R.id.tv_game_name);
                if (name != null && name.isShown()) {
                    shown.add(name.getText().toString());
                }
            }
            Thread.sleep(50);
        }
        assertEquals("[Night raid, Day off, Storm]", shown.toString());
        // a signed-in user's benefits: the first two games, and the count of all below them
        View benefits = page.findViewById(R.id.fragment_mybenefit_header);
        assertEquals("Night raid", ((TextView) benefits.findViewById(R.id.gameitem1).findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("Day off", ((TextView) benefits.findViewById(R.id.gameitem2).findViewById(R.id.tv_game_name)).getText().toString());
        assertTrue(benefits.findViewById(R.id.footer_more_layout).isShown());

        // the new game's booking button books it for the signed-in user
        TextView book = page.findViewById(R.id.news_game_bigitem1).findViewById(R.id.btn_subscribe);
        assertEquals("预约", book.getText().toString());
        assertTrue(book.performClick());
        // the server records the booking before it answers: the button changes once the answer is back
        for (int i = 0; i < 100 && !"已预约".contentEquals(book.getText()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("[" + WGLogin.getWGLicense().getUserId() + "]", BOOKED.toString());
        assertEquals("已预约", book.getText().toString());
    }

    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ListView && group.getChildAt(i).isShown()) {
                return (ListView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView list = findList((ViewGroup) group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
