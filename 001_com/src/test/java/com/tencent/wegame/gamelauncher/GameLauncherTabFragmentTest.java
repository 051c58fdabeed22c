package com.tencent.wegame.gamelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;
import com.tencent.wegame.gamelist.pb.GetPlayedGameReq;
import com.tencent.wegame.gamelist.pb.GetPlayedGameRsp;
import com.tencent.wegame.mangod.MainActivity;
import com.tencent.wegame.mangod.MangodApplication;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** As a guest (signed-in lists need a WT ticket), the hall's launcher tab (tapped) asks for the user's played games (24583/2) and shows a page for each one installed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class GameLauncherTabFragmentTest {
    private static volatile String askedFor;

    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        server.on(24583, 2, (userId, request) -> {
            askedFor = GetPlayedGameReq.ADAPTER.decode(request).user_id.utf8();
            return new GetPlayedGameRsp.Builder().result(0).game_info_list(Arrays.asList(
                    new GameSimpleInfo.Builder().game_id(42L).name("sgame").pkg_name("com.tencent.tmgp.sgame").build(),
                    new GameSimpleInfo.Builder().game_id(43L).name("pubg").pkg_name("com.tencent.tmgp.pubgm").build())).build().encode();
        });
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void launcherTabShowsTheInstalledPlayedGames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.tencent.tmgp.sgame";
        shadowOf(app.getPackageManager()).installPackage(installed);
        MainActivity hall = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = hall.findViewById(com.tencent.wegame.hall.R.id.ll_tab_container);
        assertTrue(tabs.getChildAt(0).performClick());
        ViewPager pages = null;
        for (int i = 0; i < 100 && (pages == null || pages.getAdapter() == null || pages.getAdapter().getCount() == 0); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            pages = hall.findViewById(R.id._detail_viewpager_view_);
        }
        assertEquals("GUEST", askedFor);
        assertEquals(1, pages.getAdapter().getCount());
    }
}
