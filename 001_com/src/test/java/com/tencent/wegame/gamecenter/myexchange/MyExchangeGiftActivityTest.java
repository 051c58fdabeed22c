package com.tencent.wegame.gamecenter.myexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.tencent.wegame.common.wglist.WGItemListFragment;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.login.session.Session;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wglogin.datastruct.SsoAuthType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The side menu's gift row opens app_page_scheme://my_exchange_gift; the signed-in user's gift list asks
 * MyGiftExchangeListProtocol and shows its answer (here the no-ticket failure) in the empty view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class MyExchangeGiftActivityTest {

    @Test
    public void linkOpensTheGiftListWhichAsksItsProtocol() {
        Application app = RuntimeEnvironment.getApplication();
        Session.Companion.getInstance().updateAccount(SsoAuthType.WX, "u1", "open1", "sso1");
        // as MainMenuFragment's launchActivityUsingDefaultScheme("my_exchange_gift") builds it
        Intent intent = new Intent();
        intent.setData(Uri.parse(app.getString(R.string.app_page_scheme) + "://my_exchange_gift"));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the link is declared", target);
        assertEquals(MyExchangeGiftActivity.class.getName(), target.activityInfo.name);

        MyExchangeGiftActivity activity = Robolectric.buildActivity(MyExchangeGiftActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id._fragment_container_);
        assertTrue(list instanceof WGItemListFragment);
        TextView empty = list.getView().findViewById(R.id.empty_state_view);
        // no web token here (WGLogin has no license), so the protocol fails with -3 and the list shows its failure
        assertTrue(empty.isShown());
        assertEquals("发送错误，请稍后重试", empty.getText().toString());
    }
}
