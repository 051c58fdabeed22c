package com.tencent.wegame.freeplay.storage;

import com.tencent.wegame.common.utils.TimeUtils;
import com.tencent.wegame.freeplay.RejectedMessage;
import com.tencent.wegame.freeplay.event.EventId;
import com.tencent.wegame.freeplay.model.DBItem;

import java.util.Date;
import java.util.List;

public class RejectedMsgStorage extends Storage<RejectedMessage> {
    private static volatile RejectedMsgStorage instance = null;

    /**
     * Lazily created singleton; synchronized ensures only one instance is ever built.
     */
    public static synchronized RejectedMsgStorage getInstance() {
        if (instance == null) {
            instance = new RejectedMsgStorage();
        }

        return instance;
    }

    @Override
    public DBItem.DBInfo getDbInfo() {
        return RejectedMessage.dbInfo;
    }

    @Override
    public RejectedMessage newItem() {
        return createMessage();
    }

    public RejectedMessage createMessage() {
        RejectedMessage message = new RejectedMessage();
        return message;
    }

    @Override
    public EventId getAddEventId() {
        return EventId.ON_STG_REJECT_MSG_ADD;
    }

    @Override
    public EventId getUpdateEventId() {
        // No update event, so saveAll never dispatches an update for rejected messages.
        return null;
    }

    public int countToday() {
        // Counts rows with f_msg_time strictly after the start of today as given by TimeUtils; the
        // bound is passed as a decimal string.
        long todayStart = TimeUtils.startTimeOfDay(new Date());
        List<RejectedMessage> list = query("f_msg_time > ?", new String[] {""+todayStart});
        return list.size();
    }
}
