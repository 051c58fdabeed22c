package com.tencent.wegame.gamefriend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.FriendGame;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GameBriefInfo;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GetFriendPlayGameRsp;
import com.tencent.wegame.gamefriend.protocol.GetGameListProtocol;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The game friend page asks for the games of a friend: its link opens the list page with that user and key;
 * the dslist list loads the games the protocol answers (here its cached first answer) and shows them as rows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class GameFriendGameListActivityTest {

    @Test
    public void launchOpensTheGameListOfTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        byte[] skey = {0x1f, (byte) 0xa0};
        // the answer a former visit left in the protocol's cache
        GetFriendPlayGameRsp rsp = new GetFriendPlayGameRsp(0, Collections.singletonList(
                new FriendGame.Builder().game_info(new GameBriefInfo(7, "Night raid", "")).friend_num(3).build()));
        WGServiceManager.getService(CacheServiceProtocol.class).put(new GetGameListProtocol().buildCacheKey(
                new GetGameListProtocol.Param("10001", skey)), Base64.encodeToString(rsp.encode(), Base64.DEFAULT));
        GameFriendGameListActivity.launch(app, "10001", skey);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens nothing", next);
        ResolveInfo target = app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(GameFriendGameListActivity.class.getName(), target.activityInfo.name);

        ActivityController<GameFriendGameListActivity> page = Robolectric.buildActivity(GameFriendGameListActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        assertFalse("the page closed: link not parsed", page.get().isFinishing());
        Fragment list = page.get().getSupportFragmentManager().findFragmentById(R.id._fragment_container_);
        assertNotNull("no game list", list);
        Bundle extras = list.getArguments().getBundle("extras");
        assertEquals("10001", GameFriendCommon.getUserId(extras));
        assertArrayEquals(skey, GameFriendCommon.getQqSkey(extras));
        assertNotNull("the list layout is not shown", list.getView());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the rows bind their game on the next frame
        assertEquals("Night raid", findText(list.getView(), R.id.gamefriend_game_name));
    }

    private static String findText(View view, int id) {
        if (view.getId() == id && view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = findText(((ViewGroup) view).getChildAt(i), id);
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
