/*
 * Queues messages per room id in one eagerly created shared instance. addPendingMsg appends to the
 * room's list, creating it on first use, and takePendingMsgs hands the whole list over and forgets
 * it.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import com.tencent.wegame.greendao.model.Msg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfflieMsgManager {
    private static OfflieMsgManager instance = new OfflieMsgManager();

    private HashMap<Long, List<Msg>> pendingMsgs = new HashMap<>();

    public static final OfflieMsgManager getInstance() {
        return instance;
    }

    private OfflieMsgManager() {

    }

    public void addPendingMsg(long roomId, Msg msg) {
        List<Msg> msgs = pendingMsgs.get(roomId);
        if (msgs == null) {
            msgs = new ArrayList<>();
            pendingMsgs.put(roomId, msgs);
        }
        msgs.add(msg);
    }

    /**
     * Returns null when nothing is queued for the room, including on a second call right after a
     * take.
     */
    public List<Msg> takePendingMsgs(long roomId) {
        List<Msg> msgs =  pendingMsgs.get(roomId);
        if (msgs != null) {
            pendingMsgs.remove(roomId);
        }
        return msgs;
    }

}
