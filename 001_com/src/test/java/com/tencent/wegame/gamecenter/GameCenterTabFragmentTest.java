package com.tencent.wegame.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.GetGameListReq;
import com.tencent.wegame.gamecenter.protocol.pb.GetGameListRsp;
import com.tencent.wegame.gamecenter.protocol.pb.cmd_types;
import com.tencent.wegame.gamecenter.protocol.pb.subcmd_types;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;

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

/** The main page's game center tab asks the game library for its first page (GetGameListProtocol) and lists the games of the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class GameCenterTabFragmentTest {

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
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void gameCenterTabListsTheLibrary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
                TextView name = list.getChildAt(row).findViewById(R.id.tv_game_name);
                if (name != null && name.isShown()) {
                    shown.add(name.getText().toString());
                }
            }
            Thread.sleep(50);
        }
        assertEquals("[Night raid, Day off, Storm]", shown.toString());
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
