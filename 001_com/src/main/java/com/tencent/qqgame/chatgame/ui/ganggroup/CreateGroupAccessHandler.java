/*
 * Handler that passes message code 10 to CreateGroupHelper.handleCreateGroupResult, casting
 * msg.obj to a CreateGroupAccessBean; it ignores every other message code.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Handler;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.CreateGroupAccessBean;

class CreateGroupAccessHandler extends Handler {

    final CreateGroupHelper helper;

    CreateGroupAccessHandler(CreateGroupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 10:
                LogUtil.d(CreateGroupHelper.TAG, "get msg HANDLER_CHECK_CREATE_GROUP");
                // For code 10 the sender must put a CreateGroupAccessBean in obj, or this cast
                // fails.
                CreateGroupAccessBean bean = (CreateGroupAccessBean) msg.obj;
                helper.handleCreateGroupResult(bean);
                break;
            default:
                break;
        }
    }


}
