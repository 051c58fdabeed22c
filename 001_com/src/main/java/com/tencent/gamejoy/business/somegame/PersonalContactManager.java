package com.tencent.gamejoy.business.somegame;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.business.FollowRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows recommended people. The result is sent as a "friend" event tagged with the class name
 * of the caller: 20 on success (a map uin -> true, className), 21 on failure (uin, message, code,
 * className).
 */
public class PersonalContactManager extends Observable implements ProtocolRequestListener {

    private static final String KEY_CLASS_NAME = "className";
    private static PersonalContactManager instance;

    private PersonalContactManager() {
        super("friend");
    }

    private static synchronized PersonalContactManager getInstance() {
        if (instance == null) {
            instance = new PersonalContactManager();
        }
        return instance;
    }

    public static void follow(long uin, String className) {
        FollowRequest request = new FollowRequest(null, uin, 0);
        request.putExtraDatas(KEY_CLASS_NAME, className);
        request.setRequestListener(getInstance());
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    @Override
    public void onRequestSucessed(int threadId, ProtocolRequest request, ProtocolResponse response) {
        FollowRequest followRequest = (FollowRequest) request;
        Map<Long, Boolean> uins = new HashMap<Long, Boolean>();
        uins.put(followRequest.targetUin, Boolean.TRUE);
        notifyNormal(20, uins, followRequest.getExtraDatas(KEY_CLASS_NAME));
    }

    @Override
    public void onRequestFailed(int threadId, ProtocolRequest request, ProtocolResponse response) {
        FollowRequest followRequest = (FollowRequest) request;
        notifyNormal(21, followRequest.targetUin, response.getResultMsg(), response.getResultCode(),
                followRequest.getExtraDatas(KEY_CLASS_NAME));
    }
}
