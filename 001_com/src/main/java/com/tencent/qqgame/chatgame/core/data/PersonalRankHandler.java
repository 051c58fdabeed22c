/*
 * Handler on a given Looper that forwards personal rank responses to the provider's observers. A
 * total brief list response is passed on and, when its inner list is present, saved through the
 * entity manager. A single-game list response is only passed on, and any other obj type produces
 * no notification.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.PersonalRankObserver;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankSingleGameListRsp;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankTotalBriefListRsp;

class PersonalRankHandler extends Handler {
    final PersonalRankProvider provider;

    PersonalRankHandler(PersonalRankProvider personalrankprovider, Looper looper) {
        super(looper);
        provider = personalrankprovider;
    }

    @Override
    public void handleMessage(Message message) {
        // A null obj notifies observers with null. There is no early return, but null fails both
        // instanceof tests below, so exactly one notification is sent.
        if (message.obj == null) {
            provider.notifyObserver(PersonalRankObserver.simpleName, null);
        }
        if (message.obj instanceof GetPersonalRankTotalBriefListRsp) {
            provider.notifyObserver(PersonalRankObserver.simpleName, message.obj);
            GetPersonalRankTotalBriefListRsp getpersonalranktotalbrieflistrsp = (GetPersonalRankTotalBriefListRsp) message.obj;
            if (getpersonalranktotalbrieflistrsp.mRsp != null && getpersonalranktotalbrieflistrsp.mRsp.personalRankTotalBriefList != null) {
                provider.entityManager.saveOrUpdate(getpersonalranktotalbrieflistrsp);
            }
        } else if (message.obj instanceof GetPersonalRankSingleGameListRsp) {
            provider.notifyObserver(PersonalRankObserver.simpleName, message.obj);
        }
        super.handleMessage(message);
    }
}
