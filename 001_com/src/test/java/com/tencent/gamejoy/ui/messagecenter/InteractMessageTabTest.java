package com.tencent.gamejoy.ui.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.framework.dataaccess.pb.WireHolder;
import com.tencent.mgcproto.commentsvr.PushMsgData;
import com.tencent.mgcproto.msgnotifysvrprotocol.GetSYBMessageReq;
import com.tencent.mgcproto.msgnotifysvrprotocol.GetSYBMessageRsp;
import com.tencent.mgcproto.msgnotifysvrprotocol.SYBMsgBoxContent;
import com.tencent.mgcproto.msgnotifysvrprotocol.TimeStamp;
import com.tencent.mgcproto.msgnotifysvrprotocol.UserInfo;
import com.tencent.mgcproto.msgnotifysvrprotocol.msg_notify_svr_cmd_types;
import com.tencent.mgcproto.msgnotifysvrprotocol.msg_notify_svr_subcmd_types;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.zip.DeflaterOutputStream;

import okio.ByteString;

/**
 * The game zone opens the message center (InterfaceLayforGameJoy.openMessageCenter) on its interaction tab, which pulls
 * the messages from the zone's message server (on the loopback service proxy): the pulled comment shows with its sender.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractMessageTabTest {

    @Test
    public void interactionTabShowsThePulledMessage() throws Exception {
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(msg_notify_svr_cmd_types.CMD_SYBMSG_NOTIFY_SVR.getValue(),
                msg_notify_svr_subcmd_types.SUBCMD_GET_SYB_MESSAGE.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws java.io.IOException {
                GetSYBMessageReq req = WireHolder.getInstance().parseFrom(request, GetSYBMessageReq.class);
                // the signed-in account's comment, from a zone's friend
                PushMsgData comment = new PushMsgData.Builder().detail_url("http://zone.test/t/1")
                        .words(ByteString.encodeUtf8("comment of " + req.sybid)).nick_name(ByteString.encodeUtf8("Ann")).build();
                SYBMsgBoxContent msg = new SYBMsgBoxContent.Builder()
                        .msg_timestamp(new TimeStamp.Builder().msg_sec((int) (System.currentTimeMillis() / 1000)).msg_usec(0).build())
                        .random_value(1).msg_business(301).msg_type(2).msg_content(ByteString.of(comment.toByteArray()))
                        .zone(1105).action(0).src_user_list(Collections.singletonList(new UserInfo.Builder()
                                .src_user_id("10002").src_nick_name(ByteString.encodeUtf8("Ann"))
                                .src_head_icon("http://face.test/ann.png").flag(0).build())).build();
                byte[] rsp = new GetSYBMessageRsp.Builder().result(0).sybid(req.sybid).zone(req.zone)
                        .client_type(req.client_type).order_flag(req.order_flag)
                        .rsp_msg_list(Collections.singletonList(msg)).build().toByteArray();
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                DeflaterOutputStream out = new DeflaterOutputStream(zipped);
                out.write(rsp);
                out.close();
                return zipped.toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        SearchFriendActivityTest.signIn(10001L);

        Activity zone = Robolectric.buildActivity(Activity.class).setup().get();
        InterfaceLayforGameJoy.openMessageCenter(zone, 1105L);
        Intent open = shadowOf(zone).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, open).setup().get();

        SearchFriendActivityTest.waitFor(() -> find(center.getWindow().getDecorView(), "Ann") != null);
        server.stop();
        assertNotNull("the pulled message's sender shows", find(center.getWindow().getDecorView(), "Ann"));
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
