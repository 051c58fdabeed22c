package com.tencent.qqgame.chatgame.core.data.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import IxneTia.TFriendInfoV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A friend as the server's friend list gives it (FriendInfoHandler builds it from TFriendInfoV2) comes
 * back whole from a Parcel, the way Android carries it between components.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendInfoParcelTest {

    @Test
    public void friendKeepsGameLevelAndVipTypeThroughAParcel() {
        TFriendInfoV2 received = new TFriendInfoV2();
        received.uin = 20002L;
        received.qqNickName = "阿狸";
        received.level = 12;
        received.gameVipType = 2;
        received.fieldValues = new HashMap<Integer, String>();
        received.recentGameInfos = new ArrayList();
        FriendInfo friend = new FriendInfo(received);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(friend, 0);
        parcel.setDataPosition(0);
        FriendInfo back = parcel.readParcelable(FriendInfo.class.getClassLoader());
        parcel.recycle();

        assertEquals("阿狸", back.nickName);
        assertEquals("game level", 12, back.gameLevel);
        assertEquals("VIP type", 2, back.gameVipType);
    }
}
