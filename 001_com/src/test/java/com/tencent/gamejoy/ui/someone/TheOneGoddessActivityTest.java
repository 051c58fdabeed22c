package com.tencent.gamejoy.ui.someone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.gamejoy.business.push.PushManager;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import TelreZo.TBodyGetPopImgReq;
import TelreZo.TBodyGetPopImgResp;
import TelreZo.TImgItem;
import TelreZo.TUserImgItem;
import TelreZo.TUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A push of view type 11 opens the goddess screen, whose first page asks for the popular pictures (command 433,
 * GameJoy's server on loopback) and shows each picture's owner and likes.
 */
@RunWith(RobolectricTestRunner.class)
public class TheOneGoddessActivityTest {

    @Test
    public void pushOpensTheScreenShowingThePicturesOfTheAnswer() throws Exception {
        GameJoyServer server = new GameJoyServer() {
            @Override
            protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
                if (cmd != 433) {
                    return super.serve(cmd, cmdReq, uuid, clientVersion, now);
                }
                TBodyGetPopImgReq req = new TBodyGetPopImgReq();
                req.readFrom(new JceInputStream(cmdReq));
                TUserInfo owner = new TUserInfo();
                owner.uid = 20002L;
                owner.nickName = "Lily";
                ArrayList<TUserImgItem> pictures = new ArrayList<TUserImgItem>();
                pictures.add(new TUserImgItem(new TImgItem(owner.uid, "http://pic.test/1.png", "", 3, 7, now,
                        "img-" + req.index, false), owner));
                JceOutputStream out = new JceOutputStream();
                out.setServerEncoding("UTF-8");
                new TBodyGetPopImgResp(false, req.index + 1, pictures).writeTo(out);
                return out.toByteArray();
            }
        };
        System.setProperty("gamejoy.server.url", server.url());
        SearchFriendActivityTest.signIn(10001L);

        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> push = new HashMap<String, String>();
        push.put("viewtype", "11");
        PushManager.handlePushData(main, push);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TheOneGoddessActivity.class.getName(), open.getComponent().getClassName());
        final TheOneGoddessActivity screen = Robolectric.buildActivity(TheOneGoddessActivity.class, open).setup().get();

        SearchFriendActivityTest.waitFor(() -> find(screen.getWindow().getDecorView(), "Lily") != null);
        server.stop();
        View name = find(screen.getWindow().getDecorView(), "Lily");
        assertNotNull("the picture's owner shows", name);
        TextView likes = (TextView) ((View) name.getParent()).findViewById(com.tencent.gamejoy.R.id.theone_rencountre_item_like_tv);
        assertEquals("7", likes.getText().toString());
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
