package com.tencent.gamemgc.ttxd.sociaty.memberlist;

import static com.tencent.gamejoy.ui.channel.ChannelLinkTest.shows;
import static com.tencent.gamejoy.ui.channel.ChannelLinkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.superman.PKListActivityTest;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.mgcproto.gmprofilesvr.GetGuildMemberInfoReq;
import com.tencent.mgcproto.gmprofilesvr.GetGuildMemberInfoRsp;
import com.tencent.mgcproto.gmprofilesvr.GuildMemberInfo;
import com.tencent.mgcproto.gmprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gmprofilesvr.improxy_submcd_type;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;

/**
 * The guild member table, as GuildMenberActivity.start opens it for an account: it asks the guild profile service
 * for the guild's members and shows the column titles over the members' rows.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildMenberActivityTest {

    @Test
    public void memberTableShowsTheGuildsMembers() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(gameprofilesvr_cmd_type.CMD_GMPROFILESVR_BASE.getValue(), improxy_submcd_type.SUBCMD_GET_GUILD_MEMBER_INFO.getValue(), request -> {
            GetGuildMemberInfoReq req = new Wire().parseFrom(request, GetGuildMemberInfoReq.class);
            asked.add(req.guildid.utf8() + "@" + req.areaid);
            GuildMemberInfo member = new GuildMemberInfo.Builder().ruid(ByteString.encodeUtf8("r-2")).dutyLevel(1)
                    .filed_str_value_list(Arrays.asList(ByteString.encodeUtf8("逍遥子"), ByteString.encodeUtf8("45"))).build();
            return PKListActivityTest.zip(new GetGuildMemberInfoRsp.Builder().result(0)
                    .field_name_list(Arrays.asList(ByteString.encodeUtf8("昵称"), ByteString.encodeUtf8("等级")))
                    .member_info_list(Arrays.asList(member)).build());
        });
        System.setProperty("mgc.server.address", server.address());
        MGCContext.getInstance().connect();
        waitFor(() -> MGCContext.getInstance().isLoginSucc());

        GameAcountInfo account = new GameAcountInfo();
        account.userSociatyId = "g-7";
        account.userOpenId = "go-1";
        account.gameAreaId = 3;
        account.userPlatformId = 1;
        account.userAccountType = 1;
        account.userRUID = "r-9";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GuildMenberActivity.start(home, account);
        final GuildMenberActivity page = Robolectric.buildActivity(GuildMenberActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(page, "逍遥子"));
        server.stop();
        assertEquals("[g-7@3]", asked.toString());
        assertTrue("the table shows no members", shows(page, "昵称") && shows(page, "逍遥子") && shows(page, "45"));
    }
}
