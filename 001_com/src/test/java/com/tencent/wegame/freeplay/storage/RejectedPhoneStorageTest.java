package com.tencent.wegame.freeplay.storage;

import static org.junit.Assert.assertEquals;

import com.tencent.wegame.freeplay.RejectedPhone;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class RejectedPhoneStorageTest {

    @Test
    public void rowIdBeyondIntRangeLoadsUnchanged() {
        RejectedPhone phone = new RejectedPhone();
        phone.f_id = 3000000000L;
        phone.f_phone_number = "13800138000";
        RejectedPhoneStorage.getInstance().insert3(phone);

        List<RejectedPhone> phones = RejectedPhoneStorage.getInstance().query("f_phone_number = ?", new String[]{"13800138000"});
        assertEquals(3000000000L, phones.get(0).f_id);
    }
}
