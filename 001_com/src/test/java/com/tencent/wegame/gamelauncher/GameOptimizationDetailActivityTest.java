package com.tencent.wegame.gamelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.wegame.gamelist.pb.GameSimpleInfo;
import com.tencent.wegame.gamelist.pb.GetGameDynamicRsp;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegame.mangod.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The launcher's optimization card of a game, tapped: the optimization page of that game opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MangodApplication.class)
public class GameOptimizationDetailActivityTest {

    @Test
    public void optimizationCardOpensTheGamePage() {
        // the hall hosts the launcher tab and its cards
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(host).getNextStartedActivity() != null) { }
        GameSimpleInfo game = new GameSimpleInfo.Builder().game_id(42L).name("sgame").pkg_name("com.tencent.tmgp.sgame").build();
        // the card the detail page shows when the game's dynamic info cannot be fetched
        GetGameDynamicRsp.DynamicInfo card = new GetGameDynamicRsp.DynamicInfo.Builder().jump_url("").type(0).num(4).title("").build();
        MsgListAdapter adapter = new MsgListAdapter(host);
        List<ListMsgInfoItem> items = new ArrayList<>();
        items.add(new ListMsgInfoItem(host, new GameMsgInfo(game, card)));
        adapter.replaceItems(items);
        View cardView = adapter.getView(0, null, new FrameLayout(host));
        // the card ignores taps in the first half second after boot (its double-tap guard)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        cardView.findViewById(R.id.content).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the card opens nothing", next);
        ResolveInfo target = host.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity for " + next.getData(), target);
        assertEquals(GameOptimizationDetailActivity.class.getName(), target.activityInfo.name);

        GameOptimizationDetailActivity page = Robolectric.buildActivity(GameOptimizationDetailActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("sgame", page.getTitle().toString());
        assertEquals("今天对sgame的优化", ((TextView) page.findViewById(R.id.auxiliary_title)).getText().toString());
    }
}
