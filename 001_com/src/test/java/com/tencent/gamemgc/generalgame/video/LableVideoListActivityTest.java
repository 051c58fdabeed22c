package com.tencent.gamemgc.generalgame.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.wire1.Wire;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateManager;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.jump.JumpHelper;
import com.tencent.mgcproto.recommendsvr.GetVideoListsReq;
import com.tencent.mgcproto.recommendsvr.GetVideoListsRsp;
import com.tencent.mgcproto.recommendsvr.VideoItem;
import com.tencent.mgcproto.recommendsvr.recommendsvr_cmd_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_subcmd_types;
import com.tencent.mgcproto.recommendsvr.video_types;
import com.tencent.mgcproto.templatecfgsvr.AppCfg;
import com.tencent.mgcproto.templatecfgsvr.GetTemplateCfgReq;
import com.tencent.mgcproto.templatecfgsvr.GetTemplateCfgRsp;
import com.tencent.mgcproto.templatecfgsvr.cmd;
import com.tencent.qt.base.net.server.ServiceProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.DeflaterOutputStream;

import okio.ByteString;

/**
 * A zone page (its template loaded) follows native://videolist?lable_name=.. (JumpHelper, VideoListJumper):
 * LableVideoListActivity finds the template's video module and asks the recommend service for that tag's
 * videos when the list is pulled, and lists their titles.
 */
@RunWith(RobolectricTestRunner.class)
public class LableVideoListActivityTest {

    @Test
    public void aVideoListLinkListsTheLabelsVideos() throws Exception {
        final List<String> asked = new ArrayList<String>();
        ServiceProxyServer server = new ServiceProxyServer();
        server.register(cmd.CMD_TEMPLATE_CFG_SVR.getValue(), cmd.SUB_CMD_GET_CFG_REQ.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                String appId = new Wire().parseFrom(request, GetTemplateCfgReq.class).app_item.appid.utf8();
                String template = "{\"version\":3,\"global\":{\"show_dlbutton\":false},"
                        + "\"gameInfo\":{\"gameName\":\"天天酷跑\",\"gameQtId\":\"21\",\"sybGameIdAndroid\":\"" + appId + "\"},"
                        + "\"tabs\":[{\"tabId\":1,\"tabName\":\"视频\",\"tabType\":\"modulelist\",\"modules\":["
                        + "{\"moduleId\":5,\"name\":\"视频\",\"type\":\"listvideo\",\"tagId\":7,\"extra\":{}}]}]}";
                GetTemplateCfgRsp rsp = new GetTemplateCfgRsp.Builder().result(0).cfg(new AppCfg.Builder()
                        .appid(ByteString.encodeUtf8(appId)).cfg_file(ByteString.encodeUtf8(template)).build()).build();
                return zip(rsp.toByteArray());
            }
        });
        server.register(recommendsvr_cmd_types.CMD_RECOMMENDSVR.getValue(), recommendsvr_subcmd_types.SUBCMD_GET_VIDEO_LISTS.getValue(), new ServiceProxyServer.Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                GetVideoListsReq req = new Wire().parseFrom(request, GetVideoListsReq.class);
                String label = req.label == null ? "" : req.label.utf8();
                asked.add(req.game_id + "/" + req.tag_id + "/" + label);
                VideoItem item = new VideoItem.Builder().vid("v1").game_id(req.game_id).index(0)
                        .title(ByteString.encodeUtf8(label + "精彩集锦"))
                        .video_type(video_types.TYPE_PERSONAL_VIDEO.getValue()).build();
                return zip(new GetVideoListsRsp.Builder().result(0).game_id(req.game_id).tag_id(req.tag_id)
                        .video_list(Arrays.asList(item)).build().toByteArray());
            }
        });
        System.setProperty("mgc.server.address", server.address());

        // the zone page has loaded the game's template
        Activity zonePage = Robolectric.buildActivity(Activity.class).setup().get();
        final List<ZoneTemplateModule> modules = new ArrayList<ZoneTemplateModule>();
        ZoneTemplateManager.getInstance(zonePage).requestZoneTemplate("1105", true, new ZoneTemplateManager.ZoneTemplateListener() {
            @Override
            public void callback(int result, List<ZoneTemplateModule> dataList) {
                modules.addAll(dataList);
            }
        });
        for (int i = 0; i < 100 && modules.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        JumpHelper jumper = new JumpHelper(zonePage);
        jumper.setIdentity(new GameIdentity(GameIdentity.GameType.SYB_PLATFORM, 1105, 21, "", "", "天天酷跑", ""));
        assertTrue(jumper.jumpTo("native://videolist?lable_name=%E8%A7%A3%E8%AF%B4"));
        Intent started = shadowOf(zonePage).getNextStartedActivity();
        assertNotNull("the link opened nothing", started);
        assertEquals(LableVideoListActivity.class.getName(), started.getComponent().getClassName());

        LableVideoListActivity page = Robolectric.buildActivity(LableVideoListActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        page.listView.onRefresh(); // the user pulls the list
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 100 && !shown.contains("解说精彩集锦"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = texts(page.listView.getRefreshableView());
        }
        server.stop();
        assertEquals("[21/7/解说]", asked.toString());
        assertTrue("video list shows " + shown, shown.contains("解说精彩集锦"));
    }

    static byte[] zip(byte[] data) throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        DeflaterOutputStream out = new DeflaterOutputStream(zipped);
        out.write(data);
        out.close();
        return zipped.toByteArray();
    }

    static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof CellTextView) {
            texts.add(((CellTextView) view).getText());
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
