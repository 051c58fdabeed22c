package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import static org.junit.Assert.assertEquals;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.tencent.qqgame.chatgame.MainActivity;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

import DaltaBex.TGetOneGroupAllGiftReq;
import DaltaBex.TGetOneGroupAllGiftRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** The details panel's gift button follows the gift list of the panel's own group. */
@RunWith(RobolectricTestRunner.class)
public class GangDetailsPanelTest {

    @Test
    public void giftListOfThePanelsGroupOnlyChangesTheGiftButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseGanpanelInterface host = (BaseGanpanelInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {BaseGanpanelInterface.class}, (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
        GangGroup group = new GangGroup();
        group.gangGroupId = 40004L;
        GangDetailsPanel panel = new GangDetailsPanel(host, activity, group, null);
        panel.giftButton = new ImageView(activity);
        GangDetailsObserver observer = new GangDetailsObserver(panel);

        observer.onDataUpdate(emptyGiftList("40005")); // another group's list
        assertEquals(View.VISIBLE, panel.giftButton.getVisibility());
        observer.onDataUpdate(emptyGiftList("40004"));
        assertEquals(View.GONE, panel.giftButton.getVisibility());
    }

    private static Message emptyGiftList(String groupId) {
        TGetOneGroupAllGiftReq req = new TGetOneGroupAllGiftReq();
        req.sGroupId = groupId;
        return Message.obtain(null, 17, 0, 0, new Object[] {req, new TGetOneGroupAllGiftRsp()});
    }
}
