package com.tencent.wegame.gamevoice.chat.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.components.MicDescView;
import com.tencent.wegame.login.LoginActivityTest;
import com.qt.qq.middle_room_broadcast_msg.MiddleRoomBroadcastMsg;
import com.tencent.protocol.expressmsg.ext.BusinessType;
import com.tencent.wgroom.BroadcastCenter;
import com.tencent.wgroom.RoomProxyV2;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.WGRoomConst;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The room's members on mic: once the room is entered, its seats show the members of the join answer. Signed in, the room shows
 * the channel's system notices (24627/36) and an empty seat tapped asks the server for it (take-mic, 24627/16); on its answer the
 * room service opens the mic through the GCloud Voice stand-in, and the server's mic change push puts the user on that seat.
 */
public class VoiceRoomSeatsTest extends VoiceRoom {
    /** The take-mic requests that reached the server. */
    private static final List<JsonObject> TAKEN = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        // one system notice for the asked channel
        server.on(24627, 36, LoopbackWeGameServer.json(request -> new JsonParser().parse("{\"sys_notify_infos\":[{\"notify_id\":\"n1\",\"type\":1,"
                + "\"content\":\"Channel " + request.getAsJsonObject().get("channel_id").getAsLong() + " meets at nine\"}]}").getAsJsonObject()));
        // take-mic gives the asked seat
        server.on(24627, 16, LoopbackWeGameServer.json(request -> {
            TAKEN.add(request.getAsJsonObject());
            JsonObject answer = new JsonObject();
            answer.add("mic_pos", request.getAsJsonObject().get("mic_pos"));
            answer.addProperty("gvoice_token", "t");
            return answer;
        }));
        System.setProperty("wegame.server.url", server.url());
    }

    @Test
    public void roomSeatsShowTheMembersOnMic() {
        assertNotNull(LoginActivityTest.signIn());
        ChatActivity room = openRoom(String.format(ROOM, "", ",\"owner_info\":{\"user_id\":\"20002\"},\"mic_user_infos\":[{\"user_id\":\"20002\",\"user_name\":\"Bob\",\"mic_pos\":2},"
                + "{\"user_id\":\"30003\",\"user_name\":\"Cid\",\"mic_pos\":3}]"));
        assertTrue(hasText(room.findViewById(R.id.container), "Bob"));
        assertTrue(hasText(room.findViewById(R.id.container), "Cid"));
        assertTrue("the system notice is not listed", messageRows(room.findViewById(R.id.container)).contains("[系统公告]Channel 42 meets at nine"));

        // an empty seat of the room's seats, those that show Bob
        MicDescView seat = seat((View) seat(room.findViewById(R.id.container), false).getParent(), true);
        assertNotNull("no empty seat", seat);
        assertEquals("off the seats, the mic is closed", WGRoomConst.OpenState.Close.getCode(), WGRoomServerInstance.getInstance().getMicOpenState());
        seat.findViewById(R.id.animation_frame).performClick();
        for (int t = 0; t < 20000 && TAKEN.isEmpty(); t += 100) {
            runFor(100);
        }
        assertEquals(1, TAKEN.size());
        assertEquals(seat.getPosition(), TAKEN.get(0).get("mic_pos").getAsInt());
        assertEquals(1, TAKEN.get(0).get("take_or_not").getAsInt());
        assertEquals(42L, TAKEN.get(0).get("channel_id").getAsLong());
        assertEquals("10001", TAKEN.get(0).get("object_user_id").getAsString());
        for (int t = 0; t < 3000 && WGRoomServerInstance.getInstance().getMicOpenState() != WGRoomConst.OpenState.Open.getCode(); t += 100) {
            runFor(100);
        }
        assertEquals("on the seat, the mic opens", WGRoomConst.OpenState.Open.getCode(), WGRoomServerInstance.getInstance().getMicOpenState());

        // the server's mic change push (1010), handed in where the access channel's receiver hands it (that channel is not here)
        String mics = "{\"mic_user_infos\":[{\"user_id\":\"20002\",\"mic_pos\":2},{\"user_id\":\"30003\",\"mic_pos\":3},"
                + "{\"user_id\":\"10001\",\"mic_pos\":" + seat.getPosition() + "}]}";
        BroadcastCenter.getInstance().onBroadcastBytes(BusinessType.BUSINESS_TYPE_MIDDLE_MIC_CHANGE_NOTIFY.getValue(), new MiddleRoomBroadcastMsg.Builder()
                .user_id(0L).biz_id(RoomProxyV2.getInstance().getAppConfig().getChannelType()).biz_type(0).room_id(777L).room_type(0).client_type(0)
                .online_num(3).timestamp(2).msg_id(1).content(ByteString.encodeUtf8(mics)).build().encode());
        runFor(1000);
        assertTrue("the seat shows the user", hasText(seat, "Ann"));
    }

    /** A seat that is empty (or, empty = false, taken) among the room's seats, other than the first (the C position, which has its own request). */
    private static MicDescView seat(View view, boolean empty) {
        if (view instanceof MicDescView && ((MicDescView) view).getPosition() > 1) {
            MicUserInfosBean speaker = ((MicDescView) view).getSpeakerInfo();
            if (empty == (speaker == null || speaker.isEmpty())) {
                return (MicDescView) view;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MicDescView seat = seat(((ViewGroup) view).getChildAt(i), empty);
            if (seat != null) {
                return seat;
            }
        }
        return null;
    }

    /** The texts of the room's message rows, as its list's adapter binds them (the room's layout gives the list no height here). */
    private static List<String> messageRows(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(row, i);
                View text = row.itemView.findViewById(R.id.text);
                if (text instanceof TextView) {
                    texts.add(((TextView) text).getText().toString());
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(messageRows(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
