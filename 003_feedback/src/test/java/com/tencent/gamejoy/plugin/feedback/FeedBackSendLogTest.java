package com.tencent.gamejoy.plugin.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.tencent.gamejoy.plugin.GameJoyPluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.server.SMTPServer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class FeedBackSendLogTest extends GameJoyHostTest {

    private final List<String> mails = new CopyOnWriteArrayList<String>();

    private SMTPServer mailServer;

    @Before
    public void startMailServer() {
        // the log mails' server on loopback, logged in to with the sender's account
        mailServer = SMTPServer.port(0)
                .authenticationHandlerFactory(new EasyAuthenticationHandlerFactory((user, password, context) -> { }))
                .messageHandler((context, from, to, data) -> mails.add(to + "\n" + new String(data)))
                .build();
        mailServer.start();
        System.setProperty("feedback.mail.host", "localhost");
        System.setProperty("feedback.mail.port", String.valueOf(mailServer.getPortAllocated()));
    }

    @After
    public void stopMailServer() {
        mailServer.stop();
    }

    @Test
    public void sendLogMailsTheLogsOncePerTask() throws Exception {
        GameJoyPluginManager manager = gameJoyPluginManager();
        // the manager takes commands once its background thread has heard the plugin list
        Thread.sleep(1000);
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("sl_start_time", System.currentTimeMillis() - 60 * 60 * 1000L);
        args.put("sl_end_time", System.currentTimeMillis());
        args.put("sl_taskid", "task-1");
        manager.sendCommand(PLUGIN_ID, "sendLog", args);
        assertTrue("the log mail reaches the server", waitFor(() -> mails.size() == 1));
        assertTrue(mails.get(0).startsWith("log-receiver@mail.example"));
        assertTrue(mails.get(0).contains("log.zip"));
        // the task succeeded: the same task id sends nothing again
        waitFor(() -> FeedBackPlugin.getInstance().getContext().getSharedPreferences("feed_back_" + uid(), 0).getBoolean("task-1", false));
        manager.sendCommand(PLUGIN_ID, "sendLog", args);
        waitFor(() -> mails.size() > 1);
        assertEquals(1, mails.size());
    }

    private static String uid() {
        return String.valueOf(com.tencent.gamejoy.plugin.GameJoyApi.getCurrentUserId());
    }
}
