package com.tencent.gamejoy.protocol.business;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.protocol.ProtocolResponse;

import TelreZo.TGameVerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The game base info request (MainLogicCtrl asks it for a game's details) as its answer arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBaseInfoRequestTest {

    @Test
    public void aSuccessWithNoBodyIsReportedAsFailure() {
        final List<Message> messages = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        ArrayList<Long> gameIds = new ArrayList<Long>();
        gameIds.add(1001L);
        ArrayList<TGameVerInfo> versions = new ArrayList<TGameVerInfo>();
        versions.add(new TGameVerInfo());
        GameBaseInfoRequest request = new GameBaseInfoRequest(handler, gameIds, versions);

        request.onRequestSuccess(new ProtocolResponse(false)); // result 0, the answer had no body
        ShadowLooper.idleMainLooper();

        assertEquals(1, messages.size());
        assertEquals(6007, messages.get(0).what);
        assertEquals(-3, messages.get(0).arg1);
    }
}
