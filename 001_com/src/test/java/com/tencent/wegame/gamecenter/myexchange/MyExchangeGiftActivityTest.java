package com.tencent.wegame.gamecenter.myexchange;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The side menu's gift row opens app_page_scheme://my_exchange_gift; the signed-in user's gift list asks
 * MyGiftExchangeListProtocol (24587/2) for that user's gifts and lists the gifts of the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class MyExchangeGiftActivityTest {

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
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void linkOpensTheSignedInUsersGifts() throws Exception {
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
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            rows(list.getView(), shown);
            Thread.sleep(50);
        }
        assertEquals(((TextView) list.getView().findViewById(R.id.empty_state_view)).getText().toString(), "[gift 0 of " + uid + ":领取, gift 1 of " + uid + ":已领]", shown.toString());
    }

    /** Adds each shown gift row's name and status label. */
    private static void rows(View view, List<String> shown) {
        ExchangeGiftListItemBinding row = DataBindingUtil.getBinding(view);
        if (row != null && view.isShown()) {
            TextView status = row.receiveGiftText.isShown() ? row.receiveGiftText : row.giftStatusText;
            shown.add(row.giftTitleText.getText() + ":" + status.getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
