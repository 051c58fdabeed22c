package com.tencent.wegame.gamefriend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.AccountInfo;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.FriendInfo;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GameBriefInfo;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GetGameFriendReq;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GetGameFriendRsp;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.PreprocessReq;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.PreprocessRsp;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.cmd_types;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.subcmd_types;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoom;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wglogin.wgauth.WGLicense;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import okio.ByteString;

/** Signed in with QQ: the game friend tab (GameFriendTabFragmentTest.openGameFriendTab) lists the friends the server gives
 * for the user (24591/4); the launcher tab hands the user's QQ key to the game friend service (24591/6). Their own class, as
 * the lifecycle provider the tab needs starts once per process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class GameFriendQQContentFragmentTest {
    private static volatile PreprocessReq preprocessed;

    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        // the friend list (24591/4): one friend named after the asked user, given only with the user's QQ key
        server.on(cmd_types.CMD_MWEGAME_GAME_FRIEND.getValue(), subcmd_types.SUBCMD_GET_GAME_FRIEND.getValue(), (user, request) -> {
            GetGameFriendReq req = GetGameFriendReq.ADAPTER.decode(request);
            return new GetGameFriendRsp.Builder().result(req.skey == null || req.skey.size() == 0 ? 1 : 0).next_index(-1)
                    .friend_list(Collections.singletonList(new FriendInfo.Builder()
                            .friend(new AccountInfo.Builder().nick_name(ByteString.encodeUtf8("Friend of " + req.user_id.utf8())).build())
                            .game_info(new GameBriefInfo(7, "Night raid", "")).build())).build().encode();
        });
        // the game friend service's preprocess (24591/6): kept for the test
        server.on(cmd_types.CMD_MWEGAME_GAME_FRIEND.getValue(), subcmd_types.SUBCMD_PREPROCESS.getValue(), (user, request) -> {
            preprocessed = PreprocessReq.ADAPTER.decode(request);
            return new PreprocessRsp.Builder().result(0).build().encode();
        });
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void qqUserSeesTheFriendsTheServerGives() throws Exception {
        WGLicense license = LoginActivityTest.signInWithQQ();
        assertNotNull("not signed in", license);
        MainActivity page = GameFriendTabFragmentTest.openGameFriendTab();
        SearchFriendActivityTest.waitFor(() -> VoiceRoom.hasText(page.getWindow().getDecorView(), "Friend of " + license.getSsoOpenId()));
        assertTrue(VoiceRoom.hasText(page.getWindow().getDecorView(), "Friend of " + license.getSsoOpenId()));
    }

    @Test
    public void launcherTabSendsTheQQKeyToTheGameFriendService() throws Exception {
        preprocessed = null;
        WGLicense license = LoginActivityTest.signInWithQQ();
        assertNotNull("not signed in", license);
        MainActivity hall = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = hall.findViewById(com.tencent.wegame.hall.R.id.ll_tab_container);
        assertTrue(tabs.getChildAt(0).performClick());
        SearchFriendActivityTest.waitFor(() -> preprocessed != null);
        assertNotNull("no preprocess request reached the server", preprocessed);
        assertEquals(license.getUserId(), preprocessed.user_id.utf8());
        byte[] skey = WGServiceManager.getService(SessionServiceProtocol.class).getSessionKey();
        assertTrue("no QQ key", skey != null && skey.length > 0);
        assertArrayEquals(skey, preprocessed.skey.toByteArray());
    }
}
