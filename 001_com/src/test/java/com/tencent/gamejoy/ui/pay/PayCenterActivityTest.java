package com.tencent.gamejoy.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.gamejoy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The recharge screen as the live room's "get money" button opens it (PayCenterActivity.launch with
 * the balance it knows): it shows that balance and the six amounts; paying with no one signed in
 * reaches no payment and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterActivityTest {

    @Test
    public void opensWithTheBalanceAndRefusesToPayUnsignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        PayCenterActivity.launch(app, 120L);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("launch started nothing", started);

        PayCenterActivity pay = Robolectric.buildActivity(PayCenterActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("120", ((TextView) pay.findViewById(R.id.user_info_money)).getText().toString());
        GridView amounts = (GridView) pay.findViewById(R.id.pay_gridview);
        assertEquals(6, amounts.getAdapter().getCount());
        assertEquals(10, pay.selectedMoney);

        pay.findViewById(R.id.pay_center_payoperaor).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("充值失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }
}
