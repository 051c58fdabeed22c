package com.tencent.gamejoy.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;

import PindaoProto.TGetPindaoHeaderInfoRsp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Joining a channel from its home, opened by its sybapp link: the join button sends the follow command
 * (28028), and its answer reloads the header, whose member status hides the button.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJoinTest {

    static ChannelLinkTest.ChannelServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChannelLinkTest.ChannelServer();
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void joinButtonFollowsTheChannelAndTheAnswerHidesIt() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindao_id = 42L;
        header.name = "Raid Hall";
        server.bodies.put(28027, header);
        server.bodies.put(28028, new JceStruct() { // the follow answer has no body
            @Override
            public void writeTo(JceOutputStream out) {
            }

            @Override
            public void readFrom(JceInputStream in) {
            }
        });
        Intent home = ChannelLinkTest.openLink("sybapp://channel/list?id=42");
        final ChannelHomeActivity screen = Robolectric.buildActivity(ChannelHomeActivity.class, home).setup().get();
        ChannelLinkTest.waitFor(() -> screen.findViewById(R.id.join_btn) != null
                && screen.findViewById(R.id.join_btn).getVisibility() == View.VISIBLE);
        View join = screen.findViewById(R.id.join_btn);
        assertEquals("join button of a non-member; requests: " + server.commands(), View.VISIBLE, join.getVisibility());

        header.mermber_status = 1; // the reload after joining answers a member
        join.performClick();
        ChannelLinkTest.waitFor(() -> screen.findViewById(R.id.join_btn).getVisibility() != View.VISIBLE);
        assertTrue("requests: " + server.commands(), server.commands().contains(28028));
        assertTrue("no join toast", ShadowToast.showedToast("加入成功！"));
        assertEquals("requests: " + server.commands(), View.INVISIBLE, screen.findViewById(R.id.join_btn).getVisibility());
    }
}
