package com.tencent.wegame.freeplay.storage;

import com.tencent.wegame.common.utils.TimeUtils;
import com.tencent.wegame.freeplay.RejectedPhone;
import com.tencent.wegame.freeplay.event.EventId;
import com.tencent.wegame.freeplay.model.DBItem;

import java.util.Date;
import java.util.List;

public class RejectedPhoneStorage extends Storage<RejectedPhone> {
    private static volatile RejectedPhoneStorage instance = null;

    /**
     * Lazily created singleton; synchronized ensures only one instance is ever built.
     */
    public static synchronized RejectedPhoneStorage getInstance() {
        if (instance == null) {
            instance = new RejectedPhoneStorage();
        }

        return instance;
    }

    @Override
    public DBItem.DBInfo getDbInfo() {
        return RejectedPhone.dbInfo;
    }

    @Override
    public RejectedPhone newItem() {
        return createPhone();
    }

    public RejectedPhone createPhone() {
        RejectedPhone phone = new RejectedPhone();
        return phone;
    }

    @Override
    public EventId getAddEventId() {
        return EventId.ON_STG_REJECT_PHONE_ADD;
    }

    @Override
    public EventId getUpdateEventId() {
        // No update event, so saveAll never dispatches an update for rejected phones.
        return null;
    }


    public int countToday() {
        // Counts rows with f_phone_time strictly after the start of today as given by TimeUtils;
        // the bound is passed as a decimal string.
        long todayStart = TimeUtils.startTimeOfDay(new Date());
        List<RejectedPhone> phones = query("f_phone_time > ?", new String[]{""+todayStart});
        return phones.size();
    }
}
