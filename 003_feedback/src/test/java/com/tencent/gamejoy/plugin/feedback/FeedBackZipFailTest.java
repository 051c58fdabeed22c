package com.tencent.gamejoy.plugin.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.tencent.gamejoy.plugin.GameJoyPluginManager;
import com.tencent.gamejoy.plugin.feedback.mail.MailLogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.server.SMTPServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

@RunWith(RobolectricTestRunner.class)
public class FeedBackZipFailTest extends GameJoyHostTest {

    private final List<byte[]> mails = new CopyOnWriteArrayList<byte[]>();

    private SMTPServer mailServer;

    @Before
    public void startMailServer() {
        // the log mails' server on loopback, logged in to with the sender's account
        mailServer = SMTPServer.port(0)
                .authenticationHandlerFactory(new EasyAuthenticationHandlerFactory((user, password, context) -> { }))
                .messageHandler((context, from, to, data) -> mails.add(data))
                .build();
        mailServer.start();
        System.setProperty("feedback.mail.host", "localhost");
        System.setProperty("feedback.mail.port", String.valueOf(mailServer.getPortAllocated()));
    }

    @After
    public void stopMailServer() {
        mailServer.stop();
    }

    /** When the logs cannot be zipped on mounted storage, the mail goes without an attachment and notes "zip log fail". */
    @Test
    public void sendLogMailsTheFailureNoteWhenTheLogsCannotBeZipped() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the archive's path is taken by a folder that is not empty, so it is neither deleted nor written
        File taken = new File(MailLogUtils.LOG_DIR + "log.zip");
        assertTrue(taken.mkdirs() && new File(taken, "keep.txt").createNewFile());
        GameJoyPluginManager manager = gameJoyPluginManager();
        // the manager takes commands once its background thread has heard the plugin list
        Thread.sleep(1000);
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("sl_start_time", System.currentTimeMillis() - 60 * 60 * 1000L);
        args.put("sl_end_time", System.currentTimeMillis());
        args.put("sl_taskid", "task-1");
        manager.sendCommand(PLUGIN_ID, "sendLog", args);
        assertTrue("the log mail reaches the server", waitFor(() -> mails.size() == 1));
        MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(mails.get(0)));
        MimeMultipart parts = (MimeMultipart) mail.getContent();
        assertEquals("the mail has no attachment", 1, parts.getCount());
        // on the wire the body's line breaks are CRLF
        String body = ((String) parts.getBodyPart(0).getContent()).replace("\r\n", "\n");
        assertTrue("the body notes the zip failure", body.endsWith("\n\n zip log fail"));
    }
}
