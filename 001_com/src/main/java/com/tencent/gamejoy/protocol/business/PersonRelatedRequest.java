/*
 * Sends one TPersonRelatedEvent per Integer param to check person-related events. It forwards the
 * decoded reply, or the failure, to the UndealCountManager singleton together with this request's
 * handler.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCheckPersonRelatedReq;
import TelreZo.TBodyCheckPersonRelatedRsp;
import TelreZo.TPersonRelatedEvent;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.feed.UndealCountManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class PersonRelatedRequest extends QQGameProtocolRequest {

    public PersonRelatedRequest(Handler handler, Object... params) {
        super(0x70, handler, params);
        setNeedLoginStatus(true);
        setNeedDeviceInfo(false);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        // A null body is passed to the manager as null, since the cast accepts it.
        UndealCountManager.getInstance()
                .handlePersonRelatedRsp((TBodyCheckPersonRelatedRsp) response.getBusiResponse(), getHandler());
    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {
        // Failures go to the same manager with the same handler, plus the reason and text.
        UndealCountManager.getInstance().ignoreHandlerResult(getHandler(), reason, errorMsg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyCheckPersonRelatedRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyCheckPersonRelatedReq req = new TBodyCheckPersonRelatedReq();
        ArrayList<TPersonRelatedEvent> personRelatedEvents = new ArrayList<TPersonRelatedEvent>();
        // Null params give an empty event list rather than a null one.
        if (params != null) {
            for (Object param : params) {
                TPersonRelatedEvent personRelatedEvent = new TPersonRelatedEvent();
                // Each param must be an Integer; it is narrowed to short, so values above 32767
                // wrap, for example 40000 becomes -25536.
                personRelatedEvent.cmdId = (short) ((Integer) param).intValue();
                personRelatedEvents.add(personRelatedEvent);
            }
        }
        req.personRelatedEvents = personRelatedEvents;
        return req;
    }

}
