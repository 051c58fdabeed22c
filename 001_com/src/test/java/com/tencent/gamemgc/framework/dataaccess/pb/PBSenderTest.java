package com.tencent.gamemgc.framework.dataaccess.pb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.mgcproto.gmprofilesvr.GetGuildMemberInfoReq;
import com.tencent.mgcproto.gmprofilesvr.GetGuildMemberInfoRsp;
import com.tencent.mgcproto.gmprofilesvr.GuildMemberInfo;
import com.tencent.mgcproto.gmprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gmprofilesvr.improxy_submcd_type;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DLApp is not in the compile list yet
public class PBSenderTest {

    @Test
    public void connectsAsTouristThenSendsTheGuildMemberRequestAndHandsBackTheAnswer() throws Exception {
        // the guild service answers with one member: the guild and the game openid it was asked for
        ServiceProxyServer server = new ServiceProxyServer();
        final int command = gameprofilesvr_cmd_type.CMD_GMPROFILESVR_BASE.getValue();
        final int subCommand = improxy_submcd_type.SUBCMD_GET_GUILD_MEMBER_INFO.getValue();
        server.register(command, subCommand, new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetGuildMemberInfoReq req = new Wire().parseFrom(request, GetGuildMemberInfoReq.class);
                GuildMemberInfo member = new GuildMemberInfo.Builder().ruid(req.game_open_id).dutyLevel(2)
                        .filed_str_value_list(Arrays.asList(req.guildid)).build();
                return new GetGuildMemberInfoRsp.Builder().result(0).member_info_list(Arrays.asList(member)).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        MGCContext.create(RuntimeEnvironment.getApplication());

        final Object[] result = new Object[2];
        new PBSender<String>().send(command, subCommand, new String[]{"guild-7"}, new PBSender.OnPBSenderListener<String>() {
            @Override
            public byte[] onBuildRequest(PBRequest<String> request, PBSender<String>.LoginState loginState) {
                result[1] = loginState;
                return new GetGuildMemberInfoReq.Builder().guildid(ByteString.encodeUtf8(request.params[0]))
                        .game_open_id(ByteString.encodeUtf8(loginState.getOpenid())).areaid(3).platid(1).logintype(1).build().toByteArray();
            }

            @Override
            public void onResponse(PBRequest<String> request, byte[] data) {
                result[0] = data;
            }

            @Override
            public void onError(PBRequest<String> request, BaseError error) {
                result[0] = error;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        server.stop();

        PBSender<String>.LoginState loginState = (PBSender<String>.LoginState) result[1];
        assertNotNull(loginState.getUuid());
        assertEquals(MGCContext.getInstance().getUuid(), loginState.getUuid());
        assertEquals(SSOAuthType.Tourist, loginState.getAuthType());
        GetGuildMemberInfoRsp rsp = new Wire().parseFrom((byte[]) result[0], GetGuildMemberInfoRsp.class);
        assertEquals(Integer.valueOf(0), rsp.result);
        assertEquals("guild-7", rsp.member_info_list.get(0).filed_str_value_list.get(0).utf8());
        assertEquals(loginState.getOpenid(), rsp.member_info_list.get(0).ruid.utf8());
    }
}
