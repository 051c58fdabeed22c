package com.tencent.wegame.gamevoice.chat.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.adapter.ChatRecyclerAdapter;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.chat.view.dialog.AudioSignView;
import com.tencent.wegame.gamevoice.chat.view.dialog.FirstShowAudioSignDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Entering a room whose voice sign is passed and not shown yet opens the sign dialog, its AudioSignView naming the
 * timbre; the room's list switched to bubble mode (topic toggle_list_mode) builds its text rows as bubbles, with their time.
 */
public class VoiceRoomSignAndBubbleTest extends VoiceRoom {

    @Test
    public void signDialogShowsAndBubbleRowsBuild() {
        ChatActivity room = openRoom(String.format(ROOM, "",
                ",\"voice_sign\":{\"status\":1,\"show_tips\":1,\"timbre_type\":1200,\"timbre_score\":3}"));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(FirstShowAudioSignDialog.class::isInstance).findFirst().get();
        AudioBean sign = new AudioBean();
        sign.timbre_type = 1200;
        View signView = dialog.findViewById(R.id.audioSignView);
        assertTrue(signView instanceof AudioSignView);
        assertEquals(sign.getAudioName(), ((TextView) signView.findViewById(R.id.audioName)).getText().toString());

        WGEventBus.getDefault().post("toggle_list_mode", 1);
        RecyclerView list = chatList(room.findViewById(R.id.container));
        assertEquals(1, ((ChatRecyclerAdapter) list.getAdapter()).getChatMode());
        View row = list.getAdapter().createViewHolder(list, 2).itemView; // 2: a text message's row
        assertTrue(row.findViewById(R.id.time) instanceof TextView);
    }

    private static RecyclerView chatList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ChatRecyclerAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = chatList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
