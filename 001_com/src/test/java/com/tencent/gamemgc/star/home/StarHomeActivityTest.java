package com.tencent.gamemgc.star.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.star.model.StarModel;
import com.tencent.mgcproto.celebrityhallsvr_proto.AddTagReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.AddTagRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.CheckItem;
import com.tencent.mgcproto.celebrityhallsvr_proto.CheckWhiteListBatchReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.CheckWhiteListBatchRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.FavourTagReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.FavourTagRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.GetBannerInfoReq;
import com.tencent.mgcproto.celebrityhallsvr_proto.GetBannerInfoRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_subcmd;
import com.tencent.mgcproto.celebrityhallsvr_proto.tag_info;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

/**
 * GameJoy opens a star player's home through InterfaceLayforGameJoy.launchStarHome: the star hall
 * confirms the uuid is on its white list, the star home (StarHomeActivity) opens, asks the star hall
 * for the star's banner and shows the star's name.
 */
@RunWith(RobolectricTestRunner.class)
public class StarHomeActivityTest {

    @Test
    public void launchStarHomeShowsTheStarsName() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        int hall = celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
        server.register(hall, celebrityhallsvr_subcmd.SUBCMD_CHECK_WHITE_LIST_BATCH.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                List<String> uuids = new Wire().parseFrom(request, CheckWhiteListBatchReq.class).uuids;
                asked.add("white:" + uuids);
                return new CheckWhiteListBatchRsp.Builder().result(0)
                        .items(Arrays.asList(new CheckItem.Builder().uuid(uuids.get(0)).is_white(1).build())).build().toByteArray();
            }
        });
        server.register(hall, celebrityhallsvr_subcmd.SUBCMD_GET_BANNER_INFO.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                asked.add("banner:" + new Wire().parseFrom(request, GetBannerInfoReq.class).uuid);
                return new GetBannerInfoRsp.Builder().result(0).is_follow(0).follow_num(3).fans_num(120).need_float_page(0)
                        .nickname(ByteString.encodeUtf8("酷跑小王子")).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        Application app = RuntimeEnvironment.getApplication();

        InterfaceLayforGameJoy.launchStarHome(app, "88001");
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("launchStarHome opened nothing", started);
        assertEquals(StarHomeActivity.class.getName(), started.getComponent().getClassName());

        StarHomeActivity home = Robolectric.buildActivity(StarHomeActivity.class, started).setup().get();
        TextView name = home.findViewById(R.id.mgc_star_banner_name);
        for (int i = 0; i < 100 && !"酷跑小王子".equals(name.getText().toString()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        assertEquals("[white:[88001], banner:88001]", asked.toString());
        assertEquals("酷跑小王子", name.getText().toString());
    }

    /** A tag the user adds on a star's home goes to the star hall, and the added tag comes back to the page. */
    @Test
    public void aTagAddedOnTheStarsHomeReachesTheStarHall() throws Exception {
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue(), celebrityhallsvr_subcmd.SUBCMD_ADD_TAG.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                AddTagReq req = new Wire().parseFrom(request, AddTagReq.class);
                asked.add(req.uuid + ":" + req.tag.utf8());
                return new AddTagRsp.Builder().result(0).tag_id("t1").tag(req.tag).tag_type(req.tag_type).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        MGCContext.getInstance().connect();
        for (int i = 0; i < 100 && !MGCContext.getInstance().isLoginSucc(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        final List<String> added = Collections.synchronizedList(new ArrayList<String>());
        StarModel model = new StarModel();
        model.init(new StarModel.ListenerAdapter() {
            @Override
            public void onTagAdded(String tagId, String tag, int tagType) {
                added.add(tagId + ":" + tag);
            }
        }, "10001");
        model.addTag("88001", "大神");
        for (int i = 0; i < 100 && added.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        assertEquals("[88001:大神]", asked.toString());
        assertEquals("[t1:大神]", added.toString());
    }

    /** A tag the user favours on a star's home shows as favoured once the star hall accepts it, and a second tap asks nothing more. */
    @Test
    public void aFavouredTagIsMarkedAndNotFavouredTwice() throws Exception {
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        ServiceProxyServer server = new ServiceProxyServer();
        int hall = celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
        server.register(hall, celebrityhallsvr_subcmd.SUBCMD_GET_BANNER_INFO.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) {
                tag_info tag = new tag_info.Builder().tag_id("t1").tag(ByteString.encodeUtf8("大神")).favour_num(2).tag_type(1).build();
                return new GetBannerInfoRsp.Builder().result(0).is_follow(0).follow_num(3).fans_num(120).need_float_page(0)
                        .nickname(ByteString.encodeUtf8("酷跑小王子")).tags(Arrays.asList(tag)).build().toByteArray();
            }
        });
        server.register(hall, celebrityhallsvr_subcmd.SUBCMD_FAVOUR_TAG.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                FavourTagReq req = new Wire().parseFrom(request, FavourTagReq.class);
                asked.add(req.uuid + ":" + req.tag_id);
                return new FavourTagRsp.Builder().result(0).tag_id(req.tag_id).favour_num(3).req_id(1).build().toByteArray();
            }
        });
        System.setProperty("mgc.server.address", server.address());
        MGCContext.getInstance().connect();
        for (int i = 0; i < 100 && !MGCContext.getInstance().isLoginSucc(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarHomeActivity.class).putExtra("UUID", "88001");
        StarHomeActivity home = Robolectric.buildActivity(StarHomeActivity.class, intent).setup().get();
        TextView tag = home.findViewById(R.id.mgc_star_show_tag1);
        for (int i = 0; i < 100 && !tag.getText().toString().startsWith("大神"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        tag.performClick();
        for (int i = 0; i < 100 && !tag.isSelected(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        tag.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        server.stop();
        assertTrue("the favoured tag shows as favoured", tag.isSelected());
        assertEquals("[88001:t1]", asked.toString());
    }
}
