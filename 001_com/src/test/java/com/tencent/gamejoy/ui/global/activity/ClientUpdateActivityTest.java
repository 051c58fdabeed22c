package com.tencent.gamejoy.ui.global.activity;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.TContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The client update screen as the main screen opens it (GameJoy.startClientUpdate's intent): it
 * shows the start answer's upgrade message and downloads the new client from the given address
 * (a loopback server here).
 */
@RunWith(RobolectricTestRunner.class)
public class ClientUpdateActivityTest {

    @Test
    public void updateShowsItsMessageAndFetchesTheClient() throws Exception {
        final List<String> fetched = new ArrayList<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            synchronized (fetched) {
                fetched.add(exchange.getRequestURI().getPath());
            }
            byte[] apk = new byte[2048];
            exchange.sendResponseHeaders(200, apk.length);
            OutputStream out = exchange.getResponseBody();
            out.write(apk);
            out.close();
        });
        server.start();
        try {
            String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/client.apk";
            TContext.upgradeMessage = "新版本 2.0"; // what the start answer's upgrade sets
            TContext.upgradeVersion = "2";
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Bundle bundle = new Bundle();
            bundle.putInt("update_type", 1);
            bundle.putString("update_new_client_url", url);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientUpdateActivity.class).putExtras(bundle);
            ClientUpdateActivity update = Robolectric.buildActivity(ClientUpdateActivity.class, intent).setup().get();

            assertEquals("新版本 2.0", ((TextView) update.findViewById(R.id.client_update_status)).getText().toString());
            final Button button = update.findViewById(R.id.client_update_button);
            final String install = update.getString(R.string.client_update_install);
            waitFor(() -> install.contentEquals(button.getText()));
            synchronized (fetched) {
                assertTrue("the client was not fetched: " + fetched, fetched.contains("/client.apk"));
            }
            assertEquals(install, button.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
