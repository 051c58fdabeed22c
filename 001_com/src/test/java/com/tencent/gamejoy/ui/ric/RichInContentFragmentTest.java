package com.tencent.gamejoy.ui.ric;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.channel.ChannelLinkTest;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;

import LandaLor.TGetAppMainCommReq;
import LandaLor.TGetAppMainRecommRsp;
import LandaLor.TJumpActionInfo;
import LandaLor.TRecommRecord;
import TelreZo.TBodyCmdContainerReq;
import TelreZo.TBodyCmdContainerRsp;
import TelreZo.TCmdReq;
import TelreZo.TCmdRsp;
import TelreZo.TCmdRspHead;
import TelreZo.TUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's first tab (RichInContentFragment) asks for its showcases in merged requests (command 0x58), one
 * batch after the other, and shows the recommendations the server answers for the signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class RichInContentFragmentTest {

    /** Answers the tab's batches in the order it sends them: the recommend item names the uin its request gave. */
    static class ShowcaseServer extends GameJoyServer {
        final List<int[]> batches = new ArrayList<>(Arrays.asList(new int[] {2000, 2001, 2003},
                new int[] {2007, 2005}, new int[] {2004, 2008}));

        ShowcaseServer() throws java.io.IOException {
        }

        @Override
        protected synchronized byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
            if (cmd != 0x58 || batches.isEmpty()) {
                return null;
            }
            TBodyCmdContainerReq req = new TBodyCmdContainerReq();
            req.readFrom(in(cmdReq));
            int[] cmds = batches.remove(0);
            TBodyCmdContainerRsp rsp = new TBodyCmdContainerRsp();
            rsp.cmdRsps = new ArrayList<>();
            for (int i = 0; i < req.cmdReqs.size(); i++) {
                TGetAppMainCommReq item = new TGetAppMainCommReq();
                item.readFrom(in(req.cmdReqs.get(i).cmdReqBody));
                TCmdRsp r = new TCmdRsp();
                r.cmdRspHead = new TCmdRspHead();
                r.cmdRspHead.cmdId = cmds[i];
                if (cmds[i] == 2000) {
                    r.cmdRspBody = WupTools.encodeWup(recommend(item.llUin));
                } else {
                    r.cmdRspHead.cmdResultId = -1; // the other showcases are not served
                }
                rsp.cmdRsps.add(r);
            }
            JceOutputStream out = new JceOutputStream();
            out.setServerEncoding("UTF-8");
            rsp.writeTo(out);
            return out.toByteArray();
        }

        private static TGetAppMainRecommRsp recommend(long uin) {
            TGetAppMainRecommRsp recomm = new TGetAppMainRecommRsp();
            recomm.vecRecommRecords = new ArrayList<>();
            for (int i = 1; i <= 5; i++) { // the first row shows five cards
                TRecommRecord record = new TRecommRecord();
                record.sRecomm = "推荐" + i + "给 " + uin;
                record.stUser = new TUserInfo();
                record.stJumpActionInfo = new TJumpActionInfo();
                recomm.vecRecommRecords.add(record);
            }
            return recomm;
        }

        private static JceInputStream in(byte[] bytes) {
            JceInputStream in = new JceInputStream(bytes);
            in.setServerEncoding("UTF-8");
            return in;
        }
    }

    @Test
    public void firstTabShowsTheRecommendationsTheServerAnswersForTheAccount() throws Exception {
        ShowcaseServer server = new ShowcaseServer();
        System.setProperty("gamejoy.server.url", server.url());
        SearchFriendActivityTest.signIn(10001L);
        final GameJoy main = Robolectric.buildActivity(GameJoy.class,
                new Intent(RuntimeEnvironment.getApplication(), GameJoy.class)).setup().get();

        SearchFriendActivityTest.waitFor(() -> ChannelLinkTest.shows(main, "推荐5给 10001"));
        server.stop();
        assertTrue("the tab shows no recommendation; requests: " + server.commands() + ", batches left: "
                + server.batches.size(), ChannelLinkTest.shows(main, "推荐5给 10001"));
    }
}
