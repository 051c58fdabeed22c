package com.tencent.gamejoy.ui.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.service.UploadPhotoService;
import com.tencent.gamejoy.server.GameJoyServer;
import com.tencent.gamejoy.ui.base.UILogicCrumb;
import com.tencent.gamejoy.ui.friend.SearchFriendActivityTest;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.video.UserVideosActivity;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webviewplugin.basic.UIPlugin;

import SymeTec.TelreZo.TMultiMedia;
import SymeTec.TelreZo.TPublishReq;
import SymeTec.TelreZo.TPublishRsp;
import TelreZo.TPicUploadReq;
import TelreZo.TPicUploadStatusRsp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A forum page opened in SubWebViewActivity asks the bbs bridge for the post button
 * (gjbridge://gamejoyBBS/sendTopic); the button opens TopicActivity, whose 发表 hands the topic to
 * UploadTopicService, which publishes it (command 851); the answer's page address goes back to the
 * forum page, which opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPublishTest {

    /** Answers 851 with the new topic's page, built from the forum and title that were sent, and 430, a picture piece. */
    static class ForumServer extends GameJoyServer {
        volatile TPublishReq sent;
        volatile TPicUploadReq picture;
        volatile CountDownLatch connected;

        ForumServer() throws java.io.IOException {
        }

        @Override
        protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
            if (cmd == 430) { // a picture piece: done up to what was sent, the file id made from its sha1
                JceInputStream pin = new JceInputStream(cmdReq);
                pin.setServerEncoding("UTF-8");
                TPicUploadReq pic = new TPicUploadReq();
                pic.readFrom(pin);
                picture = pic;
                String id = "p" + pic.picMd5sum;
                TPicUploadStatusRsp status = new TPicUploadStatusRsp(pic.picMd5sum, "http://127.0.0.1/pic/" + id,
                        pic.sliceStartPos + pic.picSlice.length, id);
                JceOutputStream pout = new JceOutputStream();
                pout.setServerEncoding("UTF-8");
                status.writeTo(pout);
                return pout.toByteArray();
            }
            if (cmd != 851) {
                return null;
            }
            try {
                connected.await(5, TimeUnit.SECONDS); // answers once the page holds the service, as on a device
            } catch (InterruptedException e) {
                return null;
            }
            JceInputStream in = new JceInputStream(cmdReq);
            in.setServerEncoding("UTF-8");
            TPublishReq req = new TPublishReq();
            req.readFrom(in);
            sent = req;
            TPublishRsp rsp = new TPublishRsp();
            rsp.topic_id = req.forum_id * 100 + (req.topic_title == null ? 0 : req.topic_title.length()); // a reply has no title
            rsp.url = "http://bbs.test/forum/" + req.forum_id + "/topic/" + rsp.topic_id;
            JceOutputStream out = new JceOutputStream();
            out.setServerEncoding("UTF-8");
            rsp.writeTo(out);
            return out.toByteArray();
        }
    }

    static ForumServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ForumServer();
        System.setProperty("robolectric.bindRealServices", "true"); // bindService starts the manifest's service
        System.setProperty("gamejoy.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newPage() {
        server.connected = new CountDownLatch(1);
    }

    /** Asks the bridge for forum 88's post button and taps it; returns what the button started. */
    static ShadowActivity.IntentForResult tapPostButton(SubWebViewActivity page) throws Exception {
        WebView view = ((GameWebView) page.findViewById(R.id.game_webview)).webView;
        String call = "gjbridge://gamejoyBBS/sendTopic?p="
                + URLEncoder.encode("{\"from\":1,\"type\":1,\"forumId\":\"88\",\"title\":\"Sky Racer\"}", "UTF-8");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, call);
        ViewGroup right = (ViewGroup) page.getTitlebar().getRightLayout();
        for (int i = 0; i < right.getChildCount(); i++) {
            Object tag = right.getChildAt(i).getTag();
            if (tag instanceof UIPlugin.ViewJSHolder && "TopicWebviewPlugin_EDITTAG".equals(((UIPlugin.ViewJSHolder) tag).tag)) {
                right.getChildAt(i).performClick();
            }
        }
        return shadowOf(page).getNextStartedActivityForResult();
    }

    static SubWebViewActivity openForumPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchFriendActivityTest.signIn(10001L);
        SubWebViewActivity.start(app, "http://bbs.test/forum/88");
        return Robolectric.buildActivity(SubWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void replySentFromTheForumPagesReplyBarReachesTheServerForThatTopic() throws Exception {
        SubWebViewActivity page = openForumPage();
        WebView view = ((GameWebView) page.findViewById(R.id.game_webview)).webView;
        String call = "gjbridge://gamejoyBBS/replyTopic?p=" + URLEncoder.encode(
                "{\"from\":1,\"forumId\":\"88\",\"tId\":\"8810\",\"replyId\":\"5\",\"authNickName\":\"Tove\"}", "UTF-8");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, call);
        assertEquals("回复Tove", page.getEditText().getHint().toString());
        page.getEditText().setText("Count me in for Friday");
        page.findViewById(R.id.web_sendbutton).performClick();
        ShadowLooper.idleMainLooper(); // the bound service connects
        server.connected.countDown();
        SearchFriendActivityTest.waitFor(() -> server.sent != null && server.sent.topic_id == 8810L);
        assertEquals("requests: " + server.commands(), 8810L, server.sent.topic_id);
        assertEquals(5L, server.sent.reply_id);
        assertEquals("Count me in for Friday", server.sent.content);
    }

    @Test
    public void cloudVideoPickedOnThePostPageGoesOutWithTheTopic() throws Exception {
        ShadowActivity.IntentForResult post = tapPostButton(openForumPage());
        final TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, post.intent).setup().get();
        topic.findViewById(R.id.btn_select_video).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        topic.findViewById(R.id.iv_select_cloud).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(topic).getNextStartedActivityForResult();
        assertEquals(UserVideosActivity.class.getName(), picker.intent.getComponent().getClassName());
        VideoInfo video = new VideoInfo(); // a cloud video row tapped in the picker (CloudVideoAdapter, pick mode)
        video.videoId = "v9";
        video.picUrl = "http://127.0.0.1/v9.jpg";
        Intent picked = new Intent(topic, TopicActivity.class).putExtra("VideoPlayerActivity.videoInfo", video);
        shadowOf(topic).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        ((EditText) topic.findViewById(R.id.et_title)).setText("Lap record");
        ((EditText) topic.findViewById(R.id.et_content)).setText("My best lap on the night track, watch it");
        topic.getTitlebar().getRightTextView().performClick();
        ShadowLooper.idleMainLooper();
        server.connected.countDown();
        SearchFriendActivityTest.waitFor(() -> server.sent != null && "Lap record".equals(server.sent.topic_title));
        assertEquals("requests: " + server.commands(), "Lap record", server.sent.topic_title);
        TMultiMedia media = (TMultiMedia) server.sent.multi_media.get(0);
        assertEquals(1, media.type); // a video
        assertEquals("v9", media.id);
    }

    @Test
    public void pictureAddedOnThePostPageIsUploadedAndGoesOutWithTheTopic() throws Exception {
        ShadowActivity.IntentForResult post = tapPostButton(openForumPage());
        final TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, post.intent).setup().get();
        topic.findViewById(R.id.btn_select_picture).performClick();
        topic.findViewById(R.id.iv_add_picture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(topic).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File photo = new File(topic.getExternalCacheDir(), "track.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("night track photo".getBytes());
        }
        shadowOf(topic).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) topic.findViewById(R.id.et_title)).setText("Track photo");
        ((EditText) topic.findViewById(R.id.et_content)).setText("The night track from the grandstand");
        topic.getTitlebar().getRightTextView().performClick();
        ShadowLooper.idleMainLooper(); // the bound service connects and starts the photo upload
        java.util.List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        Intent upload = started.stream().filter(i -> "com.tencent.gamejoy.PHOTOUPLOAD".equals(i.getAction())).findFirst().orElse(null);
        assertNotNull("started: " + started, upload);
        Robolectric.buildService(UploadPhotoService.class, upload).create().startCommand(0, 1); // a started service is only recorded
        server.connected.countDown();
        SearchFriendActivityTest.waitFor(() -> server.sent != null && "Track photo".equals(server.sent.topic_title));
        assertNotNull("requests: " + server.commands(), server.picture);
        assertEquals("night track photo", new String(server.picture.picSlice));
        assertEquals("requests: " + server.commands(), "Track photo", server.sent.topic_title);
        TMultiMedia media = (TMultiMedia) server.sent.multi_media.get(0);
        assertEquals(2, media.type); // a picture
        assertEquals("p" + server.picture.picMd5sum, media.id);
    }

    @Test
    public void forumPagePostButtonPublishesTheTopicAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SubWebViewActivity page = openForumPage();
        ShadowActivity.IntentForResult post = tapPostButton(page);
        assertNotNull("the page got no post button", post);
        assertEquals(TopicActivity.class.getName(), post.intent.getComponent().getClassName());

        final TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, post.intent).setup().get();
        ((EditText) topic.findViewById(R.id.et_title)).setText("Night race");
        ((EditText) topic.findViewById(R.id.et_content)).setText("Who joins the night race on Friday?");
        topic.getTitlebar().getRightTextView().performClick();
        ShadowLooper.idleMainLooper(); // the bound service connects
        server.connected.countDown();
        SearchFriendActivityTest.waitFor(() -> topic.isFinishing());

        assertNotNull("requests: " + server.commands(), server.sent);
        assertEquals(88L, server.sent.forum_id);
        assertEquals("Night race", server.sent.topic_title);
        assertEquals(Activity.RESULT_OK, shadowOf(topic).getResultCode());
        shadowOf(page).receiveResult(post.intent, Activity.RESULT_OK, shadowOf(topic).getResultIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the forum page opened nothing", opened);
        String url = opened.getStringExtra("URL_KEY"); // the new topic's page, with the session id the program adds
        assertTrue(url, url.startsWith("http://bbs.test/forum/88/topic/8810"));
    }

    @Test
    public void crumbOnThePostPageIsToldOfPauseAfterItsPageStarted() throws Exception {
        ShadowActivity.IntentForResult post = tapPostButton(openForumPage());
        ActivityController<TopicActivity> controller = Robolectric.buildActivity(TopicActivity.class, post.intent).create();
        final int[] paused = new int[1];
        new UILogicCrumb(controller.get()) {
            @Override
            public void onPause() {
                paused[0]++;
            }
        };
        controller.start().resume().pause();
        assertEquals(1, paused[0]);
    }
}
