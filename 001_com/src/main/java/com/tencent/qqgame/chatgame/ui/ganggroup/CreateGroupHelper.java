/*
 * Asks the server whether the current user may create a group, then opens either the creation step
 * or an access-denied message. requestCreateGroup shows a wait prompt and sends request code 10
 * with the user's uin. It passes resultHandler, a CreateGroupAccessHandler built with this helper.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Handler;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.CreateGroupAccessBean;

public class CreateGroupHelper {
    
    static final String TAG = CreateGroupHelper.class.getSimpleName();
    
    private Context context;
    
    public CreateGroupHelper(Context context){
        this.context = context;
    }
    
    public void requestCreateGroup(){
        LogUtil.d(TAG, "requestCreateGroup");
        DataModel.getPlatformFactory().openWithFlag(context, "", "", true);
        
        DataModel.getInstance(context).createGroupAccess(10, resultHandler, PluginConstant.getUin());
    }
    
    /**
     * Initialized when the helper is constructed, so it exists before any request is sent.
     */
    private Handler resultHandler = new CreateGroupAccessHandler(this);
    
    /**
     * Dismisses the wait prompt first. If bean.enabled is set it moves on with stop; otherwise it
     * reads accessType and accessLevel as string resource IDs for the denial message.
     */
    final void handleCreateGroupResult(CreateGroupAccessBean bean) {
        LogUtil.d(TAG, "handleRequestCreateGroup:" + bean);

        //关闭等待提示框
        DataModel.getPlatformFactory().pause(context);
        if (bean.enabled) {
            // 跳转到填写创建信息的界面
            DataModel.getPlatformFactory().stop(context);
        } else {
            LogUtil.d(TAG, "can not create group:" + bean.accessLevel);
            // 显示无权访问的提示
            DataModel.getPlatformFactory().closeWithArgs(context, 
                    context.getResources().getString(bean.accessType), 
                    context.getResources().getString(bean.accessLevel));
        }
    }

}
