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
import TelreZo.TBodyViewPopImgDetailReq;
import TelreZo.TBodyViewPopImgDetailResp;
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
 * GameJoy's server on loopback) and shows each picture's owner and likes; a picture opens the picture viewer, which
 * shows the owner and likes of the picture's detail (command 435).
 */
@RunWith(RobolectricTestRunner.class)
public class TheOneGoddessActivityTest {

    @Test
    public void pushOpensTheScreenShowingThePicturesOfTheAnswer() throws Exception {
        GameJoyServer server = new GameJoyServer() {
            @Override
            protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
                TUserInfo owner = new TUserInfo();
                owner.uid = 20002L;
                owner.nickName = "Lily";
                if (cmd == 435) { // a picture's detail: the picture asked for, its owner, no likes yet
                    TBodyViewPopImgDetailReq req = new TBodyViewPopImgDetailReq();
                    req.readFrom(new JceInputStream(cmdReq));
                    return encode(new TBodyViewPopImgDetailResp(new TImgItem(owner.uid, "http://pic.test/1.png", "", 3, 7,
                            now, req.imgId, false), owner, new ArrayList()));
                }
                if (cmd != 433) {
                    return super.serve(cmd, cmdReq, uuid, clientVersion, now);
                }
                TBodyGetPopImgReq req = new TBodyGetPopImgReq();
                req.readFrom(new JceInputStream(cmdReq));
                ArrayList<TUserImgItem> pictures = new ArrayList<TUserImgItem>();
                pictures.add(new TUserImgItem(new TImgItem(owner.uid, "http://pic.test/1.png", "", 3, 7, now,
                        "img-" + req.index, false), owner));
                return encode(new TBodyGetPopImgResp(false, req.index + 1, pictures));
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
        View name = find(screen.getWindow().getDecorView(), "Lily");
        assertNotNull("the picture's owner shows", name);
        TextView likes = (TextView) ((View) name.getParent()).findViewById(com.tencent.gamejoy.R.id.theone_rencountre_item_like_tv);
        assertEquals("7", likes.getText().toString());

        // the picture opens the picture viewer, which shows the owner and likes of the picture's detail
        ((View) name.getParent()).findViewById(com.tencent.gamejoy.R.id.theone_rencountre_item_iv).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubSexyGoddessActivity.class.getName(), viewer.getComponent().getClassName());
        final SubSexyGoddessActivity pictures = Robolectric.buildActivity(SubSexyGoddessActivity.class, viewer).setup().get();
        final TextView count = (TextView) pictures.findViewById(com.tencent.gamejoy.R.id.momoda_count);
        SearchFriendActivityTest.waitFor(() -> "7人".contentEquals(count.getText()));
        server.stop();
        assertEquals("7人", count.getText().toString());
        assertEquals("Lily", ((TextView) pictures.findViewById(com.tencent.gamejoy.R.id.nickname)).getText().toString());
    }

    private static byte[] encode(com.qq.taf.jce.JceStruct body) {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        body.writeTo(out);
        return out.toByteArray();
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
