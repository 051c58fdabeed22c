/*
 * Reacts to message 1000 by reading a result code from arg1 and optional text from obj, then
 * drives the AddCircleMember screen it holds through the platform factory. On that message it
 * first calls pause; code 0 shows the success panel and closes the screen, while every other code
 * shows feedback and leaves the screen open.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * 添加圈子成员Handler
 * 
 * 
 */
class AddCircleMemberHandler extends Handler {

    final AddCircleMember member;

    AddCircleMemberHandler(AddCircleMember member) {
        this.member = member;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1000 :
                DataModel.getPlatformFactory().pause(member.getContext());
                if (msg.arg1 == 0) {
                    DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_send_success,
                            member.getContext());
                    // Only type 9 also opens the group by member.groupId, passing -1 and two
                    // nulls, before the screen finishes.
                    if (member.type == 9) {
                        DataModel.getPlatformFactory().openGangGroup(member.getContext(), member.groupId, -1,
                                null, null);

                    }
                    member.finish();
                } else if (msg.arg1 == 10002) {
                    DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_join_gang_over_limit2,
                            member.getContext());
                } else {
                    // For any code besides 0 and 10002, obj's text is shown through openByName
                    // when present; otherwise a generic panel is shown.
                    if (msg.obj != null) {
                        DataModel.getPlatformFactory().openByName(msg.obj.toString(),
                                member.getContext());
                    } else {
                        DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_noaccess_other,
                                member.getContext());
                    }
                }
                break;
        }
    }
}
