package com.tencent.gamejoy.ui.search.newsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.taf.jce.JceOutputStream;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.server.LoopbackCommandServer;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleView;

import TelreZo.TBodyCmdContainerRsp;
import TelreZo.TBodyCommGameSearchRsp;
import TelreZo.TCmdRsp;
import TelreZo.TCmdRspHead;
import TelreZo.TPkgDownInfo;
import TelreZo.TSearchGameInfo;
import TelreZo.TUnitBaseInfo;
import TelreZo.TUnitDetailInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The new search as the main title bar's search icon opens it (CommSearchActivity.start): a typed keyword
 * searched with the bar's search button goes out as one merged request (command 0x58) holding the game
 * search (4201); the game of the answer shows on the total tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CommSearchActivityTest {

    private static LoopbackCommandServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        TUnitDetailInfo game = new TUnitDetailInfo();
        game.baseInfo = new TUnitBaseInfo();
        game.baseInfo.gameId = 1001L;
        game.baseInfo.gameName = "天天酷跑";
        game.baseInfo.iconUrl = "";
        game.baseInfo.downInfo = new TPkgDownInfo();
        game.gameIntro = "run";
        ArrayList<TSearchGameInfo> games = new ArrayList<TSearchGameInfo>();
        games.add(new TSearchGameInfo(game));
        JceOutputStream body = new JceOutputStream();
        body.setServerEncoding("UTF-8");
        new TBodyCommGameSearchRsp(games, "", 1).writeTo(body);
        TCmdRsp gameSearch = new TCmdRsp();
        gameSearch.cmdRspHead = new TCmdRspHead();
        gameSearch.cmdRspHead.cmdId = 4201;
        gameSearch.cmdRspBody = body.toByteArray();
        TBodyCmdContainerRsp merged = new TBodyCmdContainerRsp();
        merged.cmdRsps = new ArrayList<TCmdRsp>();
        merged.cmdRsps.add(gameSearch);
        server = new LoopbackCommandServer(0x58, merged);
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchSendsTheMergedRequestAndShowsTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Robolectric.setupActivity(Activity.class); // the screen whose title bar holds the icon
        CommSearchActivity.start(main);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CommSearchActivity.class.getName(), open.getComponent().getClassName());
        CommSearchActivity screen = Robolectric.buildActivity(CommSearchActivity.class, open).setup().get();
        SearchTitleView bar = screen.findViewById(R.id.search_bar);
        bar.getEdittextView().setText("酷跑");
        bar.findViewById(R.id.bar_right_layout).performClick();

        View name = waitForText(screen.getWindow().getDecorView(), "天天酷跑");
        assertTrue("no merged search reached the server: " + server.commands(), server.commands().contains(0x58));
        assertNotNull("the game of the answer is not shown", name);
    }

    private static View waitForText(View root, String text) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            View view = find(root, text);
            if (view != null) {
                return view;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
