/*
 * Turns a batch user-info response, delivered as a message on the given looper, into GangUserInfo
 * objects, stores them through the provider and forwards a reply message to it. Only what 1 is
 * handled; any other code is ignored.
 */
package com.tencent.qqgame.chatgame.core.data;

import TelreZo.TUserInfo;

import TelreZo.TBodyGetSimpleUserInfoBatchRsp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

import java.util.ArrayList;

class BatchUserInfoHandler extends Handler
{
  final BatchSimpleUserInfoProvider provider;

  BatchUserInfoHandler(BatchSimpleUserInfoProvider provider, Looper looper)
  {
    super(looper);
    this.provider = provider;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      // Message.obtain(msg) copies what, the args and obj, so on failure the reply still carries
      // the original obj and arg1.
      Message rsp = Message.obtain(msg);
      rsp.what = 1;
      if (msg.arg1 == 0)
      {
        TBodyGetSimpleUserInfoBatchRsp response = (TBodyGetSimpleUserInfoBatchRsp)msg.obj;
        ArrayList users = new ArrayList();
        if ((response != null) && (response.vUserInfo != null))
        {
          // Each entry is wrapped with 0 as its second argument; a null response or null list
          // gives an empty list.
          for (TUserInfo userInfo : (ArrayList<TUserInfo>) response.vUserInfo) {
            users.add(new GangUserInfo(userInfo, 0L));
          }
        }
        rsp.obj = users;
        provider.saveUserInfos(users);
        LogUtil.w(BatchSimpleUserInfoProvider.TAG, "get gang group info bach pro");
      }
      else {
        LogUtil.w(BatchSimpleUserInfoProvider.TAG, "get gang group info error");
      }
      provider.dispatchMessage(rsp);
    }
  }
}
