/*
 * Closes the join validation screen once its request is answered. Only message code 7 with arg2
 * 1002 is handled; 1002 is the same value JoinGangSendClickListener passes to updateGangGroup. The
 * observer calls the platform factory's pause, lets GroupMainLayout.handleJoinResult process the
 * message, and finishes the question screen. Results with any other arg2 are ignored here.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class JoinGangValidateObserver extends GangGroupDataObserver {
    private JoinGangValidateQuestion question;

    JoinGangValidateObserver(JoinGangValidateQuestion joinGangValidateQuestion) {
        question = joinGangValidateQuestion;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (data instanceof Message) {
            Message msg = (Message) data;
            switch (msg.what) {
                case 7:
                    if (msg.arg2 == 1002) {
                        DataModel.getPlatformFactory().pause(question.getContext());
                        GroupMainLayout.handleJoinResult(msg, question.getContext());
                        question.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
