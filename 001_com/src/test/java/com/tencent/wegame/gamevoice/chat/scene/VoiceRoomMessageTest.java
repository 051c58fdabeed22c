package com.tencent.wegame.gamevoice.chat.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qt.qq.middle_room_broadcast_msg.MiddleRoomBroadcastMsg;
import com.qt.qq.middle_roommsgsvr.OnlineBroadcastReq;
import com.qt.qq.middle_roommsgsvr.OnlineBroadcastRsp;
import com.qt.qq.middle_roommsgsvr.middle_roommsgsvr_subcmd_types;
import com.qt.qq.middle_roommsgsvr.roommsgsvr_cmd_types;
import com.sun.net.httpserver.HttpServer;
import com.tencent.protocol.expressmsg.ext.BusinessType;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.adapter.ChatRecyclerAdapter;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wglogin.wgauth.WGLicense;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A room message: signed in, the access channel opens with the sign-in's license at the server the sign-in server's
 * redirect names (the libwglogin stand-in's framing); the text typed in the room reaches the room message server, whose
 * answer marks it sent; a message another member sent, pushed by the server, shows in the room.
 */
public class VoiceRoomMessageTest extends VoiceRoom {
    /** The user ids of the licenses the channel opened with, and the room messages that reached the server. */
    private static final List<String> LICENSES = new CopyOnWriteArrayList<>();
    private static final List<OnlineBroadcastReq> SENT = new CopyOnWriteArrayList<>();
    private static DataOutputStream channel;

    @BeforeClass
    public static void startServers() throws Exception {
        ServerSocket access = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> serve(access));
        thread.setDaemon(true);
        thread.start();
        // the sign-in server's redirect: each interface asked is at the access server
        HttpServer auth = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        auth.createContext("/clientapi/redirect/get_interface_list", exchange -> {
            JsonArray found = new JsonArray();
            for (JsonElement type : new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("interface_type_list")) {
                found.add(new JsonParser().parse("{\"inf_type\":" + type + ",\"inf_svr\":[{\"ip\":\"127.0.0.1\"}],\"inf_port\":["
                        + access.getLocalPort() + "]}"));
            }
            JsonObject data = new JsonObject();
            data.add("inf_res", found);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        auth.start();
        System.setProperty("wegame.auth.server", "http://127.0.0.1:" + auth.getAddress().getPort());
    }

    /** Reads the channel's packages (length, command, subcmd, sequence, body); a room message is answered with its id, the count so far. */
    private static void serve(ServerSocket access) {
        try (Socket client = access.accept(); DataInputStream in = new DataInputStream(client.getInputStream());
             DataOutputStream out = new DataOutputStream(client.getOutputStream())) {
            channel = out;
            while (true) {
                byte[] body = new byte[in.readInt()];
                int command = in.readInt(), subcmd = in.readInt(), sequence = in.readInt();
                in.readFully(body);
                if (command == 0) {
                    LICENSES.add(new String(body, StandardCharsets.UTF_8).split("\n")[0]);
                } else if (command == roommsgsvr_cmd_types.CMD_MIDDLE_ROOMMSGSVR.getValue()
                        && subcmd == middle_roommsgsvr_subcmd_types.SUBCMD_ROOM_BROADCAST.getValue()) {
                    SENT.add(OnlineBroadcastReq.ADAPTER.decode(body));
                    send(command, subcmd, sequence, new OnlineBroadcastRsp.Builder().result(0).msg_id(SENT.size())
                            .timestamp((int) (System.currentTimeMillis() / 1000)).build().encode());
                }
            }
        } catch (Exception e) {
            // the channel closed
        }
    }

    private static synchronized void send(int command, int subcmd, int sequence, byte[] body) throws Exception {
        channel.writeInt(body.length);
        channel.writeInt(command);
        channel.writeInt(subcmd);
        channel.writeInt(sequence);
        channel.write(body);
        channel.flush();
    }

    @Test
    public void typedMessageReachesTheRoomServerAndIsSentAndAPushedOneShows() throws Exception {
        WGLicense license = LoginActivityTest.signIn();
        assertNotNull(license);
        ChatActivity room = openRoom(String.format(ROOM, "", ""));
        room.findViewById(R.id.function_msg).performClick();
        View input = ShadowDialog.getLatestDialog().findViewById(R.id.text_input);
        ((EditText) input).setText("Hello room");
        ShadowDialog.getLatestDialog().findViewById(R.id.action_send).performClick();
        ChatItem sent = null;
        for (int t = 0; t < 20000 && (sent == null || sent.msg.getStatus() == -1); t += 100) {
            runFor(100);
            sent = message(room.findViewById(R.id.container), "Hello room");
        }
        assertEquals(1, SENT.size());
        assertEquals("Hello room", new JsonParser().parse(SENT.get(0).content.utf8()).getAsJsonObject().get("content").getAsString());
        assertEquals(777L, SENT.get(0).room_id.longValue());
        assertEquals(license.getUserId(), LICENSES.get(0));
        assertNotNull("the message is not in the room", sent);
        assertEquals("the message is not marked sent", 0, sent.msg.getStatus());
        assertEquals(1L, sent.msg.getMsgId());

        // Bob's message in the room, pushed (sequence 0) as a word notice of the room
        OnlineBroadcastReq req = SENT.get(0);
        JsonObject content = new JsonParser().parse(req.content.utf8()).getAsJsonObject();
        content.addProperty("content", "Hi from Bob");
        content.addProperty("senderId", "42");
        content.addProperty("senderName", "Bob");
        send(BusinessType.BUSINESS_TYPE_MIDDLE_WORD_NOTIFY.getValue(), 0, 0, new MiddleRoomBroadcastMsg.Builder().user_id(42L)
                .biz_id(req.biz_id).biz_type(0).room_id(777L).room_type(0).client_type(0).online_num(2).msg_id(2)
                .timestamp((int) (System.currentTimeMillis() / 1000)).nickname(ByteString.encodeUtf8("Bob"))
                .content(ByteString.encodeUtf8(content.toString())).build().encode());
        ChatItem pushed = null;
        for (int t = 0; t < 20000 && pushed == null; t += 100) {
            runFor(100);
            pushed = message(room.findViewById(R.id.container), "Hi from Bob");
        }
        assertNotNull("Bob's message is not in the room", pushed);
        assertEquals("Bob", pushed.msg.getSenderName());
        assertEquals(2L, pushed.msg.getMsgId());
    }

    /** The room's list item of that text. */
    private static ChatItem message(View view, String text) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ChatRecyclerAdapter) {
            for (ChatItem item : ((ChatRecyclerAdapter) ((RecyclerView) view).getAdapter()).getData()) {
                if (item.msg != null && text.equals(item.msg.getContent())) {
                    return item;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ChatItem item = message(((ViewGroup) view).getChildAt(i), text);
            if (item != null) {
                return item;
            }
        }
        return null;
    }
}
